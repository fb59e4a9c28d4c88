/*
 * Validates a phone number as it is typed on the forgot-password page and, once it passes, hands
 * it on to the code page. ForgetPwdFragment_DataBinder fills viewBinder and dataHelper and routes
 * the back and confirm clicks to onBackClick and onForgetPwdClick. Each text change runs
 * LoginCheckDataHelper.checkPhoneNumber. A null result hides the error text and enables the
 * confirm button, and any other result shows that message and disables the button.
 */
package com.evrolio.zxx.pages.login.forget_pwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentForgetPwdBinding;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;
import com.evrolio.zxx.pages.login.code.CodeFragment;

import java.util.List;

public class ForgetPwdFragment extends BaseDataFragment {

    FragmentForgetPwdBinding viewBinder;

    LoginCheckDataHelper dataHelper;

    @Override
    protected int initLayout() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // viewBinder must already be assigned by the data binder before this runs, or this line
        // throws.
        showSoftInput(viewBinder.phoneEditView);
    }

    @Override
    protected void initEvent() {
        initPhoneEvent();
    }

    @Override
    protected void initData() {

    }

    private void initPhoneEvent(){
        viewBinder.phoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, so the button state follows the
                // latest input. For example, deleting one digit from a passing number re-checks
                // the shorter string and may disable the button again.
                final String errorMsg = dataHelper.checkPhoneNumber(s.toString());
                if (errorMsg == null) {
                    hideErrorData();
                    viewBinder.confirmView.setEnabled(true);
                } else {
                    showErrorData(errorMsg);
                    viewBinder.confirmView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void addMarginTopViewList(List<View> topList) {

    }

    @Override
    public void onTaskSuccess(int flag) {

    }

    @Override
    public void onTaskFail(int flag, String errorMsg) {

    }

    void onBackClick(View view) {
        pop();
    }

    void onForgetPwdClick(View view) {
        // The phone number is read from dataHelper, not from the edit view, and the value 2 is
        // passed to CodeFragment unchanged.
        final CodeFragment fragment = new CodeFragment()
                .initFragment(2, dataHelper.getInputPhone());
        popAndPust(fragment);
    }

    private void showErrorData(String errorMsg) {
        viewBinder.errorDataView.setVisibility(View.VISIBLE);
        viewBinder.errorDataView.setText(errorMsg);
    }

    private void hideErrorData() {
        // GONE rather than INVISIBLE, so the error line gives up its layout space while hidden.
        viewBinder.errorDataView.setVisibility(View.GONE);
    }
}
