/*
 * Screen for choosing a new password once the phone number and SMS code are known. initFragment
 * packs both into the arguments, onDataBinded hands them to the data helper, and a confirm tap
 * sends the reset request under task code 1004. Both password fields drop a typed single space and
 * re-run the helper's checkInputPwd on every change. That check shows or hides the error line and
 * enables the confirm view only for valid input. On success the page shows a toast and is replaced
 * by the login page; a failure message is shown as a toast.
 */
package com.evrolio.zxx.pages.login.reset_pwd;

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
import com.evrolio.zxx.pages.login.login.LoginFragment;

import java.util.List;

/**
 * Fixme 重置密码页面
 */
public class ResetPwdFragment extends BaseDataFragment {
    ResetPwdDataHelper dataHelper;
    FragmentSetPwdBinding viewBinder;

    /**
     * Returns this so the call can follow the constructor; the keys PhoneNumber and Code must
     * match the ones read in onDataBinded.
     */
    public ResetPwdFragment initFragment(String phoneNumber, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("PhoneNumber", phoneNumber);
        bundle.putString("Code", code);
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
        // initFragment must have set the arguments before this runs; a missing key yields null,
        // which goes to the helper unchanged.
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
        viewBinder.titleView.setText("设置新密码");
        showSoftInput(viewBinder.newPwdView);
    }

    @Override
    protected void initEvent() {
        // The filters are set before the watchers, and setFilters replaces any filter already on
        // the field.
        initInputFilter(viewBinder.newPwdView);
        initInputFilter(viewBinder.confirmPwdView);
        initPwdInputEvent(viewBinder.newPwdView);
        initPwdInputEvent(viewBinder.confirmPwdView);
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        //密码重置
        if (taskCode == 1004) {
            showToast("重置密码成功");
            replace(new LoginFragment());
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
                // Both fields are read on each change, so editing either one re-checks the pair;
                // only a null result from checkInputPwd counts as valid.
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
                // An insertion whose source equals the one-space string is dropped by returning an
                // empty result; returning null keeps the text as typed.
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
    void onResetPwdClick(View v) {
        viewBinder.errorDataView.setVisibility(View.GONE);
        // Only the new password field is sent, since the confirm field is used only by
        // checkInputPwd; true is passed as showWaitView for this request.
        dataHelper.resetPwdThroughNet(getBaseActivity(), true, viewBinder.newPwdView.getText().toString());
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
}
