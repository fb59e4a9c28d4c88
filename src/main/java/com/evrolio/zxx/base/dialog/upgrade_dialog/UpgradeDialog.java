/*
 * Centred upgrade prompt with a confirm button and an optional cancel button, each forwarding its
 * click to a DialogClickCallback. The initDialog overload that is called sets cancleAble. initView
 * reads that flag to hide the cancel view and its separator line, so initDialog has to be called
 * before the views are created.
 */
package com.evrolio.zxx.base.dialog.upgrade_dialog;

import android.view.View;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseMiddleDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;

@SuppressWarnings("all")
public class UpgradeDialog extends BaseMiddleDialog implements View.OnClickListener
{
    private TextView cancleView;
    private View lineView;
    private TextView confirmView;
    private DialogClickCallback cancleCallBack;
    private DialogClickCallback confirmCallBack;
    private boolean cancleAble = true;

    //用户不能取消更新升级
    public UpgradeDialog initDialog(DialogClickCallback confirmCallBack)
    {
        // The one-argument form sets no cancel callback and marks the dialog as not cancellable.
        cancleAble = false;
        this.confirmCallBack = confirmCallBack;
        return this;
    }

    //用户可以取消更新升级
    public UpgradeDialog initDialog(DialogClickCallback cancleCallBack, DialogClickCallback confirmCallBack)
    {
        cancleAble = true;
        this.confirmCallBack = confirmCallBack;
        this.cancleCallBack = cancleCallBack;
        return this;
    }

    @Override
    protected int initLayout()
    {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected void initView(View contentView)
    {
        cancleView = contentView.findViewById(R.id.dialog_upgrade_cancle_view);
        lineView = contentView.findViewById(R.id.dialog_upgrade_separate_1);
        confirmView = contentView.findViewById(R.id.dialog_upgrade_confirm_view);
        //不能取消则不显示
        if (!cancleAble)
        {
            // Hiding the cancel view also removes it as a click target, so only the confirm
            // callback can be reached.
            cancleView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent()
    {
        cancleView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Neither branch dismisses the dialog; the callback receives it and decides what happens
        // next.
        switch (v.getId())
        {
            case R.id.dialog_upgrade_cancle_view:
                cancleCallBack.onViewClick(this);
                break;
            case R.id.dialog_upgrade_confirm_view:
                confirmCallBack.onViewClick(this);
                break;
        }
    }

    @Override
    protected void disposeData()
    {
        // Clearing the callbacks means the dialog holds no reference to the caller's objects after
        // disposal.
        confirmCallBack = null;
        cancleCallBack = null;
    }
}
