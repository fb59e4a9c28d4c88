/*
 * Screen where a password is typed twice, either to finish registration or to add a password to a
 * logged-in account. The mode depends on whether a Code argument was given:
 * initFragment(phoneNumber, code) leads to registration, while initFragment(phoneNumber) leaves
 * the code null and leads to setting the password. Input is filtered and checked as it is typed,
 * which gates the confirm view. Results come back through onTaskSuccess, which posts a login-state
 * event or a password-set event. SetPwdFragment_DataBinder injects the helper and the view
 * binding.
 */
package com.evrolio.zxx.pages.login.set_pwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentSetPwdBinding;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.SetPwdMessage;

import java.util.List;

/**
 * Fixme 设置密码页面
 */
public class SetPwdFragment extends BaseDataFragment {
    SetPwdDataHelper dataHelper;
    FragmentSetPwdBinding viewBinder;

    /**
     * Both values go into the arguments, which stay with the fragment and are handed to the helper
     * in onDataBinded.
     */
    public SetPwdFragment initFragment(String phoneNumber, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("PhoneNumber", phoneNumber);
        bundle.putString("Code", code);
        setArguments(bundle);
        return this;
    }

    /**
     * Leaves out the Code key, so onDataBinded binds a null code and onConfirmClick takes the
     * set-password path.
     */
    public SetPwdFragment initFragment(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("PhoneNumber", phoneNumber);
        setArguments(bundle);
        return this;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Needs the arguments from one of the initFragment overloads; a missing key gives null.
        String phoneNumber = getArguments().getString("PhoneNumber", null);
        String code = getArguments().getString("Code", null);
        dataHelper.bindData(phoneNumber, code);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_set_pwd;
    }

    @Override
    protected void addMarginTopViewList(List<View> addViewList) {

    }

    @Override
    protected void initView(View view) {
        viewBinder.titleView.setText("设置密码");
        showSoftInput(viewBinder.newPwdView);
    }

    @Override
    protected void initEvent() {
        initInputFilter(viewBinder.newPwdView);
        initInputFilter(viewBinder.confirmPwdView);
        initPwdInputEvent(viewBinder.newPwdView);
        initPwdInputEvent(viewBinder.confirmPwdView);
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        // 1005 and 1006 match the task codes used by registThroughNet and setPwdThroughNet; other
        // codes are ignored.
        switch (taskCode) {
            //注册
            case 1005:
                showToast("注册成功");
                //发送登录状态改变通知
                postEvent(new LoginStateChangeMessage().login());
                break;
            //设置密码
            case 1006:
                showToast("设置密码成功");
                //通知密码已设置
                postEvent(new SetPwdMessage());
                break;
        }
    }

    @Override
    public void onTaskFail(int taskCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Fixme 输入密码校验
     *
     * @param et
     */
    private void initPwdInputEvent(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Re-checks both fields on every change in either one; only a null result from
                // checkInputPwd counts as valid and enables the confirm view.
                String errorMsg = dataHelper.checkInputPwd(viewBinder.newPwdView.getText().toString(), viewBinder.confirmPwdView.getText().toString());
                if (errorMsg == null) {
                    hideErrorData();
                    viewBinder.confirmView.setEnabled(true);
                } else {
                    showErrorData(errorMsg);
                    viewBinder.confirmView.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fixme 输入过滤
     *
     * @param et
     */
    private void initInputFilter(final EditText et) {
        //给设置监听
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insertion equal to the one-space string by returning an empty result;
                // returning null accepts the input unchanged.
                if (" ".equals(source)) {
                    return "";
                }
                return null;
            }
        };
        et.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Fixme 点击返回
     *
     * @param v
     */
    void onBackClick(View v) {
        pop();
    }

    /**
     * Fixme 点击确认
     *
     * @param v
     */
    void onConfirmClick(View v) {
        viewBinder.errorDataView.setVisibility(View.GONE);
        // A null code, which comes from the one-argument initFragment, means setting a password
        // for the logged-in user; otherwise the bound phone number and code register a new
        // account.
        if (dataHelper.getCode() == null) {
            //设置密码
            dataHelper.setPwdThroughNet(getBaseActivity(), true, viewBinder.newPwdView.getText().toString());
        } else {
            //注册
            dataHelper.registThroughNet(getBaseActivity(), true, viewBinder.newPwdView.getText().toString());
        }
    }

    /**
     * Fixme 展示错误信息
     *
     * @param errorMsg
     */
    private void showErrorData(String errorMsg) {
        viewBinder.errorDataView.setVisibility(View.VISIBLE);
        viewBinder.errorDataView.setText(errorMsg);
    }

    /**
     * 隐藏错误信息
     */
    private void hideErrorData() {
        viewBinder.errorDataView.setVisibility(View.GONE);
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Hides the keyboard for all three password views of the shared layout, including
        // oldPwdView, which this page does not otherwise use.
        hideSoftInput(viewBinder.oldPwdView);
        hideSoftInput(viewBinder.newPwdView);
        hideSoftInput(viewBinder.confirmPwdView);
    }
}
