/*
 * Phone-number entry step of a code-based login. It re-validates the number on every edit, shows a
 * consent line with two tappable agreement titles, and on confirm pushes a CodeFragment carrying
 * the number, but only if the agreement toggle is on. The view binding and LoginCheckDataHelper
 * are not created here; LoginByCodeFragment_DataBinder assigns them into the package-private
 * fields. The overridden hooks build the spans, the text listener and the agreement state, and
 * disposeData tears the spans and listener down again.
 */
package com.evrolio.zxx.pages.login.login.code_login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentLoginBycodeBinding;
import com.evrolio.zxx.pages.agreement.AgreementActivity;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;
import com.evrolio.zxx.pages.login.code.CodeFragment;
import com.evrolio.zxx.widget.clickable_text.ClickTextCallBack;
import com.evrolio.zxx.widget.clickable_text.ClickableText;

import java.util.List;

public class LoginByCodeFragment extends BaseDataFragment implements TextWatcher {

    FragmentLoginBycodeBinding viewBinder;

    LoginCheckDataHelper dataHelper;

    /**
     * Consent flag. onConfirmClick reads it and refreshAgreementStateView inverts it each time it
     * runs.
     */
    private boolean agreeOrNot = false;

    @Override
    protected int initLayout() {
        return R.layout.fragment_login_bycode;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initClickText();
        showSoftInput(viewBinder.phoneEditView);
    }

    @Override
    protected void initEvent() {
        initPhoneEvent();
    }

    @Override
    protected void initData() {
        // The refresh call below flips this value, so the stored result is inverted. With no user
        // model the flag becomes true, then false after the flip, and the box starts unticked.
        // With a user model it starts ticked.
        agreeOrNot = TheApp.Application.getUserModle() == null;
        refreshAgreementStateView();
    }

    private ClickableText privacyText;
    private ClickableText serverText;
    private SpannableStringBuilder textBuilder;

    private void initClickText(){
        // The prefix before the first 《 is 23 characters, so 《用户服务协议》 spans 23 to 31 (exclusive),
        // 和 sits at 31, and 《隐私协议》 spans 32 to 38. Editing this text means recomputing both span
        // ranges.
        textBuilder = new SpannableStringBuilder("未注册用户登录时将自动创建账号,且代表您已同意" +
                "《用户服务协议》和《隐私协议》");
        privacyText = new ClickableText(getActivity(), new ClickTextCallBack() {
            @Override
            public void onTextClick() {
                final Intent intent = AgreementActivity.initPrivacyIntent(getActivity());
                startActivity(intent);
            }
        });
        serverText = new ClickableText(getActivity(), new ClickTextCallBack() {
            @Override
            public void onTextClick() {
                final Intent intent = AgreementActivity.initServerIntent(getActivity());
                startActivity(intent);
            }
        });
        // character ranges of the two agreement titles inside the text above
        textBuilder.setSpan(serverText,23,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.setSpan(privacyText,32,38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets a movement method so the TextView routes taps on its spans.
        viewBinder.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinder.agreementView.setText(textBuilder);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String errorMsg = dataHelper.checkPhoneNumber(s.toString());
        if (errorMsg == null) {
            hideErrorData();
            viewBinder.confirmView.setEnabled(true);
        } else {
            showErrorData(errorMsg);
            viewBinder.confirmView.setEnabled(false);
        }
    }

    private void initPhoneEvent(){
        viewBinder.phoneEditView.addTextChangedListener(this);
    }

    @Override
    protected void addMarginTopViewList(List<View> topList) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTaskSuccess(int flag) {

    }

    @Override
    public void onTaskFail(int flag, String errorMsg) {

    }

    void onConfirmClick(View view) {
        if(agreeOrNot){
            final CodeFragment fragment = new CodeFragment()
                    .initFragment(1, dataHelper.getInputPhone());
            pushAndHide(fragment);
        }else {
            showToast("请先阅读并同意《用户服务协议》与《隐私协议》");
        }
    }

    void onAgreementStateClick(View view) {
        refreshAgreementStateView();
    }

    /**
     * Pure toggle: it ignores the current image and sets the opposite state, so each call both
     * flips agreeOrNot and swaps the drawable to match.
     */
    private void refreshAgreementStateView(){
        if(agreeOrNot){
            agreeOrNot = false;
            viewBinder.agreementStateView.setImageDrawable(getActivity().getDrawable(R.drawable.shape_white_bg_lightgray_stroke_round_sides));
        }else {
            agreeOrNot = true;
            viewBinder.agreementStateView.setImageDrawable(getActivity().getDrawable(R.drawable.shape_white_bg_primary_inside_lightgray_stroke_round_sides));
        }
    }

    private void showErrorData(String errorMsg) {
        viewBinder.errorDataView.setVisibility(View.VISIBLE);
        viewBinder.errorDataView.setText(errorMsg);
    }

    private void hideErrorData() {
        viewBinder.errorDataView.setVisibility(View.GONE);
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        serverText.disposeData();
        privacyText.disposeData();
        textBuilder.removeSpan(serverText);
        textBuilder.removeSpan(privacyText);
        serverText = null;
        privacyText = null;
        viewBinder.phoneEditView.removeTextChangedListener(this);
        hideSoftInput(viewBinder.phoneEditView);
    }
}
