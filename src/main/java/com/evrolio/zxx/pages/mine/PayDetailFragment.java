/*
 * Bottom dialog for choosing between two payment rows and handing the choice to
 * MyOrderActivity.pay. payType holds "1" for the ali row or "2" for the weixin row. Row clicks
 * change it through initPayType, which also swaps the selection icons, and the pay button
 * dismisses the dialog and passes the current value on.
 */
package com.evrolio.zxx.pages.mine;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class PayDetailFragment extends DialogFragment implements View.OnClickListener{

    private View bt_clean;
    private View im_weixin_select, im_ali_select;
    private RelativeLayout rl_ali, rl_weixin;
    private TextView tv_pay;
    /**
     * Starts as "2", so the weixin row is selected when the dialog opens.
     */
    private String payType = "2";
    private MyOrderActivity activity;
    public PayDetailFragment(){
    }

    public PayDetailFragment(MyOrderActivity act){
        activity = act;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built with the no-argument constructor, for example when the
        // system recreates it, the host activity is used instead and has to be a MyOrderActivity.
        if (activity == null) {
            activity = (MyOrderActivity) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_pay, null);
        initView(view);
        // Scales the inflated layout with AutoUtils before it is attached to the dialog.
        AutoUtils.autoSize(view);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Touching outside does not close the dialog; bt_clean and the pay button dismiss it in
        // onClick.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // Anchors the window to the bottom at full screen width and lets the content decide its
        // height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    private void initView(View view) {
        bt_clean = view.findViewById(R.id.bt_clean);
        im_weixin_select = view.findViewById(R.id.im_weixin_select);
        im_ali_select = view.findViewById(R.id.im_ali_select);
        rl_ali = view.findViewById(R.id.rl_ali);
        rl_weixin = view.findViewById(R.id.rl_weixin);
        tv_pay = view.findViewById(R.id.tv_pay);

        // All four views share onClick; initPayType then applies the initial payType to the icons,
        // so it has to run after the icon views are found.
        bt_clean.setOnClickListener(this);
        rl_ali.setOnClickListener(this);
        rl_weixin.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        // 初始化支付
        initPayType(payType);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // A true result from MotionInterceptUtil ignores the click.
        if(MotionInterceptUtil.checkMotionIntercept()){
            return;
        }
        switch (v.getId()) {
            case R.id.bt_clean:
                getDialog().dismiss();
                break;
            case R.id.rl_ali:
                initPayType("1");
                break;
            case R.id.rl_weixin:
                initPayType("2");
                break;
            case R.id.tv_pay:
                // Dismisses first, then passes the selected type to the activity.
                getDialog().dismiss();
                activity.pay(payType);
                break;
        }
    }

    private void initPayType(String type) {
        payType = type;
        // Any value other than "1" or "2" is stored but leaves both icons unchanged.
        if("2".equals(payType)){
            im_weixin_select.setBackgroundResource(R.drawable.select_sel);
            im_ali_select.setBackgroundResource(R.drawable.select_del);
        }else if ("1".equals(payType)){
            im_weixin_select.setBackgroundResource(R.drawable.select_del);
            im_ali_select.setBackgroundResource(R.drawable.select_sel);
        }
    }
}
