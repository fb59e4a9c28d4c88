/*
 * Builds a centered warning dialog whose content text, optional title and bottom buttons are
 * configured through chained init calls that return the dialog itself. Each initDialog overload
 * stores text and callbacks in fields and sets singleBottom. initView later copies those fields
 * into the inflated views, so configuration must be done before it runs. It shows either the
 * two-button group or the single bottom button, and initEvent wires only the shown buttons to
 * onClick. onClick forwards each tap to the matching callback, passing this dialog, and
 * disposeData detaches the button listeners afterwards.
 */
package com.evrolio.zxx.base.dialog.warn_dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseMiddleDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;

public class WarnDialog extends BaseMiddleDialog implements View.OnClickListener{

    private String contentText;                                                                     //content内容文本
    private String cancleText;                                                                      //取消按钮文本
    private String confirmText;                                                                     //确认按钮文本
    private String confirmSingleText;                                                               //底部点击文本
    private String titleText;                                                                       //title文本

    private DialogClickCallback confirmCallBack;                                                    //确认按钮点击回调
    private DialogClickCallback cancleCallBack;                                                     //取消按钮点击回调
    private DialogClickCallback singleConfirmCallBack;                                              //底部点击回调

    private TextView title;                                                                         //显示的标题
    private View titleSeparate;                                                                     //标题底部分割线
    private TextView content;                                                                       //显示的内容
    private Group group;                                                                            //底部一排按钮
    private TextView cancle;                                                                        //取消按钮
    private TextView confirm;                                                                       //确认按钮
    private TextView confirmSingle;                                                                 //底部点击
    /**
     * Overloads taking one callback set this true and overloads taking two set it false, so the
     * last initDialog call decides the layout. Callbacks stored by an earlier call of the other
     * kind stay in their fields, but their buttons are neither shown nor wired.
     */
    private boolean singleBottom=false;                                                             //是否是单个的Bottom


    public WarnDialog() {

    }

    /**
     *  (顶部有标题样式)
     *
     * @param titleText                                                                             标题
     */
    public WarnDialog initTitle(String titleText) {
        // A null title, the default, makes initView hide both the title and its separator line.
        // Any non-null string, even an empty one, shows both.
        this.titleText=titleText;
        return this;
    }


  /**
     *
     *  (底部两个按钮)
     * @param contentText                                                                           内容
     * @param cancleCallBack                                                                        取消按钮回调
     * @param confirmCallBack                                                                       确认按钮回调
     */
    public WarnDialog initDialog ( String contentText
                                 ,DialogClickCallback cancleCallBack
                                 ,DialogClickCallback confirmCallBack
                                 ){
        // Only content and callbacks are set here; cancleText and confirmText keep their current
        // values. With no earlier custom labels, the buttons show the text declared in the layout.
        this.contentText=contentText;
        this.cancleCallBack=cancleCallBack;
        this.confirmCallBack=confirmCallBack;
        this.singleBottom=false;
        return this;
    }

    /**
     *  (底部一个按钮)
     * @param contentText                                                                           内容
     * @param singleConfirmCallBack                                                                 确认按钮回调
     */
    public WarnDialog initDialog ( String contentText
                                  ,DialogClickCallback singleConfirmCallBack
    ){
        // Leaves confirmSingleText untouched, so the bottom button keeps the layout's label unless
        // an earlier call set one.
        this.contentText=contentText;
        this.singleConfirmCallBack=singleConfirmCallBack;
        this.singleBottom=true;
        return this;
    }



    /**
     * (自定义)
     *  (底部两个按钮)
     * @param contentText                                                                            内容
     * @param cancleText                                                                             取消按钮文字
     * @param cancleCallBack                                                                         取消按钮回调
     * @param confirmText                                                                           确认按钮文字
     * @param confirmCallBack                                                                       确认按钮回调
     */
    public WarnDialog initDialog(String contentText
                                , String cancleText
                                ,DialogClickCallback cancleCallBack
                                , String confirmText
                                ,DialogClickCallback confirmCallBack
    )
    {
        this.contentText=contentText;
        this.cancleText=cancleText;
        this.confirmText=confirmText;
        this.cancleCallBack=cancleCallBack;
        this.confirmCallBack=confirmCallBack;
        this.singleBottom=false;
        return this;
    }

    /**
     *  (自定义)
     *  (底部一个按钮)
     * @param contentText                                                                           内容
     * @param confirmSingleText                                                                     底部文字
     * @param singleConfirmCallBack                                                                 底部点击回调
     */
    public WarnDialog initDialog ( String contentText
                                 , String confirmSingleText
                                 ,DialogClickCallback singleConfirmCallBack
    ){
        this.contentText=contentText;
        this.confirmSingleText=confirmSingleText;
        this.singleConfirmCallBack=singleConfirmCallBack;
        this.singleBottom=true;
        return this;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Turns off dismissal by tapping outside the dialog, and does so again on every resume.
        getDialog().setCanceledOnTouchOutside(false);                                               //屏蔽外部点击
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_warn;
    }

    @Override
    protected void initView(View view) {

        title=view.findViewById(R.id.dialog_warn_title);
        titleSeparate =view.findViewById(R.id.dialog_warn_title_separate);
        // The title's visibility depends only on whether titleText is null, so set it with
        // initTitle before the view is built.
        if(titleText==null){
            title.setVisibility(View.GONE);
            titleSeparate.setVisibility(View.GONE);
        }else{
            title.setVisibility(View.VISIBLE);
            titleSeparate.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }

        content=view.findViewById(R.id.dialog_warn_content);
        // A null contentText leaves the content view empty, because TextView shows null as empty
        // text.
        content.setText(contentText);

        group=view.findViewById(R.id.dialog_warn_bottomgroup);

        cancle=view.findViewById(R.id.dialog_warn_cancle);
        confirm=view.findViewById(R.id.dialog_warn_confirm);
        confirmSingle =view.findViewById(R.id.dialog_warn_confirm_single);

        // In single mode the whole two-button Group is hidden and the lone button is shown;
        // otherwise it is the reverse. A null custom label keeps the text from the layout.
        if(singleBottom){
            group.setVisibility(View.GONE);
            confirmSingle.setVisibility(View.VISIBLE);
            if(confirmSingleText!=null){
                confirmSingle.setText(confirmSingleText);
            }
        }else{
            group.setVisibility(View.VISIBLE);
            confirmSingle.setVisibility(View.GONE);
            if(cancleText!=null){
                cancle.setText(cancleText);
            }
            if(confirmText!=null){
                confirm.setText(confirmText);
            }
        }

    }


    @Override
    protected void initEvent() {
        // Only the visible buttons get the listener, so hidden buttons can never reach onClick.
        if(singleBottom){
            confirmSingle.setOnClickListener(this);                                                 //底部点击
        }else{
            cancle.setOnClickListener(this);                                                        //取消
            confirm.setOnClickListener(this);                                                       //确认
        }
    }

    @Override
    protected void disposeData() {

        // All three buttons are cleared whatever mode was shown, which needs initView to have run;
        // before that these fields are null.
        confirmSingle.setOnClickListener(null);
        cancle.setOnClickListener(null);
        confirm.setOnClickListener(null);

        confirmCallBack=null;
        cancleCallBack=null;
        confirmCallBack=null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id and hands this dialog to the callback. A null
        // callback or an id not listed makes the tap do nothing.
        switch ((v.getId())){
            case R.id.dialog_warn_confirm:                                                          //确认
                if(confirmCallBack!=null){confirmCallBack.onViewClick(this);}
                break;
            case R.id.dialog_warn_cancle:                                                           //取消
                if(cancleCallBack!=null){cancleCallBack.onViewClick(this);}
                break;
            case R.id.dialog_warn_confirm_single:                                                   //底部点击
                if(singleConfirmCallBack!=null){singleConfirmCallBack.onViewClick(this);}
                break;
        }
    }
}
