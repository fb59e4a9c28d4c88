/*
 * Drives the SMS verification page: it requests a code for the phone number in its arguments, runs
 * a resend countdown, checks the six-digit entry, and then either logs in or moves on to a
 * password page. CodeDataHelper does the network work and calls back onTaskSuccess or onTaskFail
 * by request code, 1003 for the code and 1002 for login. The shared field time ties the pieces
 * together: a background loop counts it down, 0 enables resend, and -1 marks a correct entry.
 * pageFlag picks the purpose: 1 login, 2 reset password, 3 register.
 */
package com.evrolio.zxx.pages.login.code;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentCodeBinding;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.pages.login.reset_pwd.ResetPwdFragment;
import com.evrolio.zxx.pages.login.set_pwd.SetPwdFragment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CodeFragment extends BaseDataFragment {

    CodeDataHelper dataHelper;
    FragmentCodeBinding viewBinder;

    private int time = 0;//单位s
    /**
     * Set by initFragment rather than stored in the arguments, and passed unchanged to
     * getCodeThroughNet as its type.
     */
    private int pageFlag = 1;//1:login 2:reset password 3:register

    /**
     * One worker thread runs the countdown loop, which keeps the sleeps off the UI thread.
     */
    private final ExecutorService threadPool = Executors.newSingleThreadExecutor();

    /**
     * Must be called before the fragment is shown, because onDataBinded reads PhoneNumber from the
     * arguments and initData uses pageFlag.
     */
    public CodeFragment initFragment(int pageFlag,String phoneNumber){
        this.pageFlag = pageFlag;
        Bundle args = new Bundle();
        args.putString("PhoneNumber",phoneNumber);
        this.setArguments(args);
        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        Bundle args = getArguments();
        dataHelper.bindData(args.getString("PhoneNumber"));
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_code;
    }

    @Override
    protected void initView(View parentView) {
        viewBinder.phoneView.setText("短信验证码已发送至 "+dataHelper.getPhoneNumber());
    }

    @Override
    protected void initEvent() {
        viewBinder.codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves fewer than six characters replaces an earlier error text
                // with the prompt.
                if(s.length() < 6){
                    viewBinder.errorDataView.setText("请输入验证码");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinder.codeView.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // The check is local, against the code from the last 1003 reply; null means a
                // match.
                String result = dataHelper.checkInput(str.toString());
                if(result == null){
                    onInputCorrect();
                }else{
                    viewBinder.errorDataView.setText(result);
                }
            }
        });
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        dataHelper.getCodeThroughNet(getBaseActivity(),true,dataHelper.getPhoneNumber(),pageFlag);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        switch (requestCode){
            case 1002:
                showToast("登陆成功");
                postEvent(new LoginStateChangeMessage().login());
                break;
            case 1003:
                showToast("获取验证码成功");
                startCountDown();
                break;
        }
    }

    @Override
    public void onTaskFail(int requestCode, String msg) {
        // A failure of either request ends the countdown and shows the resend text, and time 0 is
        // the value onCountdownClick checks before requesting again.
        showToast(msg);
        time = 0;
        onTimeOut();
    }

    private void startCountDown(){
        // Starting at 59, the first tick shows 58s, and the 59th tick reaches 0 and switches to
        // the resend text, about one minute in all.
        time = 59;
        showSoftInput(viewBinder.codeView);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The loop re-reads time after every tick, so setting it to 0 or -1 from the UI
                // thread ends the loop after the current sleep.
                while (time > 0){
                    try {
                        Thread.sleep(998L);
                        time = time - 1;
                        if(time <= 0){
                            // UI updates are posted to the main thread and skipped once the page
                            // no longer exists.
                            if(pageExist) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onTimeOut();
                                    }
                                });
                            }
                        }else{
                            if(pageExist) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onTimeChange();
                                    }
                                });
                            }
                        }
                    } catch (InterruptedException e) {
                        showToast("记时异常");
                    }
                }
            }
        });
    }

    private void onTimeChange(){
        if(pageExist) {
            viewBinder.countDownView.setTextColor(getActivity().getResources().getColor(R.color.text_black));
            String string = "" + time;
            string = string + "s后再次发送";
            SpannableString spannableString = new SpannableString(string);//(规范写法)(有特殊样式的文字需求就使用)
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary));
            spannableString.setSpan(colorSpan, 0, ("" + time).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 变色的范围
            viewBinder.countDownView.setText(time + "s后再次发送");
        }
    }

    private void onTimeOut(){
        if(pageExist) {
            viewBinder.countDownView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            viewBinder.countDownView.setText("点击重新发送");
        }
    }

    /**
     * Setting -1 stops the countdown loop and makes onCountdownClick ignore taps, since it only
     * resends at exactly 0.
     */
    private void onInputCorrect(){
        time = -1;
        viewBinder.errorDataView.setVisibility(View.GONE);
        viewBinder.countDownView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        viewBinder.countDownView.setText("输入正确");

        // Login sends the entered code to the server; reset and register pass the phone and code
        // on to the next password page without making a request here.
        switch (pageFlag){
            case 1:
                dataHelper.checkLoginThroughNet(getBaseActivity(),true,dataHelper.getPhoneNumber(),viewBinder.codeView.getText().toString());
                break;
            case 2:
                popAndPust(new ResetPwdFragment().initFragment(dataHelper.getPhoneNumber(),viewBinder.codeView.getText().toString()));
                break;
            case 3:
                popAndPust(new SetPwdFragment().initFragment(dataHelper.getPhoneNumber(),viewBinder.codeView.getText().toString()));
                break;
        }
    }

    void onBackClick(View view){
        pop();
    }

    void onCountdownClick(View view){
        // Taps during the countdown or after a correct entry do nothing; a resend clears the old
        // entry first.
        if(time == 0) {
            viewBinder.codeView.setText("");
            dataHelper.getCodeThroughNet(getBaseActivity(), true,dataHelper.getPhoneNumber() ,pageFlag);
        }
    }
}
