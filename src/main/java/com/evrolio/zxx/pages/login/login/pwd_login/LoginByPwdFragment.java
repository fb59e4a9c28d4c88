/*
 * Runs the phone-and-password login form. Every edit in either field revalidates both values
 * through the data helper, which shows or hides the error text and enables or disables the confirm
 * button. Clicks reach the package-private handlers through LoginByPwdFragment_DataBinder, which
 * also assigns dataHelper and viewBinder before this class uses them. Confirm sends the raw field
 * text to the helper. The outcome returns through onTaskSuccess or onTaskFail, and success posts a
 * login state message.
 */
package com.evrolio.zxx.pages.login.login.pwd_login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentLoginBypwdBinding;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.pages.login.forget_pwd.ForgetPwdFragment;
import com.evrolio.zxx.pages.login.regist.RegistFragment;

import java.util.List;

public class LoginByPwdFragment extends BaseDataFragment implements TextWatcher {

    /**
     * Assigned by the data binder's bindInject rather than here, replaced on state restore, and
     * set to null by unBind, so it is package-private.
     */
    PwdLoginDataHelper dataHelper;
    FragmentLoginBypwdBinding viewBinder;

    /**
     * Starts false to match the masked transformation that initView applies; only onShowPwdClick
     * flips it.
     */
    private boolean showPassword = false;

    @Override
    protected int initLayout() {
        return R.layout.fragment_login_bypwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        // Masks the password from the first frame so the field agrees with showPassword being
        // false.
        viewBinder.pwdEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        showSoftInput(viewBinder.phoneEditView);
    }

    @Override
    protected void addMarginTopViewList(List<View> topViewList) {

    }

    @Override
    protected void initEvent() {
        // The phone field gets the shared watcher but no space filter.
        initInputEvent(viewBinder.phoneEditView);

        // Only the password field drops typed spaces.
        initInputFilter(viewBinder.pwdEditView);
        initInputEvent(viewBinder.pwdEditView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initInputEvent(EditText input) {
        input.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This fragment is the single watcher for both fields, so a keystroke in either one
        // re-checks both values. Typing in the phone field can therefore show the password message
        // too.
        checkInputeData();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void initInputFilter(EditText input) {
        InputFilter moveSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // charSequence is only the newly inserted text. A single typed space is dropped,
                // but pasted text such as "a b" is not equal to " " and is kept as is.
                if (" ".equals(charSequence)) {
                    return "";
                }
                // Returning null tells the framework to accept the insertion unchanged.
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, including any filters set in the
        // layout.
        input.setFilters(new InputFilter[]{moveSpaceFilter});
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    // 这些方法是控件回调的方法,在对应的 data_binder 回调类中会调用到这些方法，所以不可以是 private
    void onShowPwdClick(View view) {
        if (showPassword) {
            showPassword = false;
            // 设置隐藏的
            viewBinder.pwdEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // 修改游标到正确位置
            viewBinder.pwdEditView.setSelection(viewBinder.pwdEditView.getText().toString().length());
            viewBinder.showPwdView.setImageDrawable(getActivity().getDrawable(R.drawable.hide_pwd));
        } else {
            showPassword = true;
            // 设置显示明文密码
            viewBinder.pwdEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // 修改游标到正确位置
            viewBinder.pwdEditView.setSelection(viewBinder.pwdEditView.getText().toString().length());
            viewBinder.showPwdView.setImageDrawable(getActivity().getDrawable(R.drawable.show_pwd));
        }
    }

    void onConfirmClick(View view) {
        // Sends untrimmed text with the loading flag set; the helper tags this request with task
        // id 1001.
        dataHelper.checkLoginThroughNet(getBaseActivity(), true, viewBinder.phoneEditView.getText().toString(), viewBinder.pwdEditView.getText().toString());
    }

    void onRegistClick(View view) {
        pushAndHide(new RegistFragment());
    }

    void onForgetPwdClick(View view) {
        pushAndHide(new ForgetPwdFragment());
    }

    private void showErrorData(String text) {
        viewBinder.errorDataView.setVisibility(View.VISIBLE);
        viewBinder.errorDataView.setText(text);
    }

    private void hideErrorData() {
        viewBinder.errorDataView.setVisibility(View.GONE);
    }

    @Override
    public void onTaskSuccess(int taskId) {
        // 1001 is the task id checkLoginThroughNet uses, so only the login request triggers the
        // toast and the login state message.
        if (taskId == 1001) {
            showToast("登陆成功");
            postEvent(new LoginStateChangeMessage().login());
        }
    }

    @Override
    public void onTaskFail(int taskId, String info) {
        // Every failure, whatever its task id, shows the helper's message as a toast.
        showToast(info);
    }

    private void checkInputeData() {
        String errorInfo = dataHelper.checkInput(viewBinder.phoneEditView.getText().toString(), viewBinder.pwdEditView.getText().toString());
        // A null result means both checks passed. With an invalid phone, the phone message wins
        // whatever the password is, because checkInput tests the phone first.
        if (errorInfo == null) {
            hideErrorData();
            viewBinder.confirmView.setEnabled(true);
        } else {
            showErrorData(errorInfo);
            viewBinder.confirmView.setEnabled(false);
        }
    }

    @Override
    protected void disposeData() {
        super.disposeData();

        // Detaches the watcher added in initEvent from both fields so later text changes no longer
        // call checkInputeData.
        viewBinder.phoneEditView.removeTextChangedListener(this);
        viewBinder.pwdEditView.removeTextChangedListener(this);
        hideSoftInput(viewBinder.phoneEditView);
        hideSoftInput(viewBinder.pwdEditView);
    }
}
