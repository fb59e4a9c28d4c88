/*
 * Drives a registration screen where a phone number is typed, checked on every keystroke, and
 * passed on to a code step once the agreement box is ticked. Each text change asks the helper to
 * check the number; a null answer hides the error line and enables the confirm button, and any
 * other answer is shown as the error and disables it. The agreement checkbox is a boolean flag
 * paired with an image, and every toggle changes both together. Confirm only moves on when the
 * flag is true; otherwise it shows a toast asking the user to accept both agreements.
 */
package com.evrolio.zxx.pages.login.regist;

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
import com.evrolio.zxx.databinding.FragmentRegistBinding;
import com.evrolio.zxx.pages.agreement.AgreementActivity;
import com.evrolio.zxx.pages.login.LoginCheckDataHelper;
import com.evrolio.zxx.pages.login.code.CodeFragment;
import com.evrolio.zxx.widget.clickable_text.ClickTextCallBack;
import com.evrolio.zxx.widget.clickable_text.ClickableText;

import java.util.List;

public class RegistFragment extends BaseDataFragment {

    LoginCheckDataHelper dataHelper;
    FragmentRegistBinding viewBinder;

    /**
     * Whether the agreements are accepted. It is read by onConfirmClick and flipped only through
     * refreshAgreementStateView, so the image stays in step with it.
     */
    private boolean agreeOrNot = false;

    @Override
    protected int initLayout() {
        return R.layout.fragment_regist;
    }

    @Override
    protected void initData() {
        // The flag is set to the opposite of the wanted start state because the next call inverts
        // it. With no user model it is set true and then flipped to false, so the box starts
        // unticked; with a user model it ends true and starts ticked.
        agreeOrNot = TheApp.Application.getUserModle() == null;
        refreshAgreementStateView();
    }

    @Override
    protected void initView(View v) {
        initClickText();
        showSoftInput(viewBinder.phoneEditView);
    }

    @Override
    protected void addMarginTopViewList(List<View> topViewList) {
    }

    @Override
    protected void initEvent() {
        initPhoneEvent();
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    private void initClickText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("未注册用户登录时将自动创建账号,且代表您已同意《用户服务协议》和《隐私协议》");
        ClickableText serverClick = new ClickableText(getActivity(), new ClickTextCallBack() {
            @Override
            public void onTextClick() {
                Intent serverIntent = AgreementActivity.initServerIntent(getActivity());
                startActivity(serverIntent);
            }
        });
        // Span ranges are half-open character offsets into the sentence. 23 to 31 covers the eight
        // characters of 《用户服务协议》 including its brackets, and 32 to 38 covers 《隐私协议》 up to the end,
        // so editing the text means recounting both.
        spannableStringBuilder.setSpan(serverClick, 23, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableText privacyClick = new ClickableText(getActivity(), new ClickTextCallBack() {
            @Override
            public void onTextClick() {
                Intent privacyIntent = AgreementActivity.initPrivacyIntent(getActivity());
                startActivity(privacyIntent);
            }
        });
        spannableStringBuilder.setSpan(privacyClick, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        viewBinder.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinder.agreementView.setText(spannableStringBuilder);
    }

    private void initPhoneEvent() {
        viewBinder.phoneEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-null return is treated as a message to show; null means the number
                // passed.
                String hintInfo = dataHelper.checkPhoneNumber(charSequence.toString());
                if (hintInfo == null) {
                    hideErrorData();
                    viewBinder.confirmView.setEnabled(true);
                } else {
                    showErrorData(hintInfo);
                    viewBinder.confirmView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onTaskSuccess(int taskId) {

    }

    @Override
    public void onTaskFail(int taskId, String info) {

    }

    void onBackClick(View view) {
        pop();
    }

    void onConfirmClick(View view) {
        if (agreeOrNot) {
            // Removes this fragment while opening the code fragment, initialised with the value 3
            // and the helper's input phone.
            popAndPust(new CodeFragment().initFragment(3, dataHelper.getInputPhone()));
        } else {
            showToast("请先阅读并同意《用户服务协议》与《隐私协议》");
        }
    }

    void onAgreementClick(View view) {
        refreshAgreementStateView();
    }

    /**
     * Acts as a toggle rather than a refresh: it inverts the flag and sets the matching drawable,
     * so each call flips the box.
     */
    private void refreshAgreementStateView() {
        if (agreeOrNot) {
            agreeOrNot = false;
            viewBinder.agreementStateView.setImageDrawable(getActivity().getDrawable(R.drawable.shape_white_bg_lightgray_stroke_round_sides));
        } else {
            agreeOrNot = true;
            viewBinder.agreementStateView.setImageDrawable(getActivity().getDrawable(R.drawable.shape_white_bg_primary_inside_lightgray_stroke_round_sides));
        }
    }

    private void showErrorData(String text) {
        viewBinder.errorDataView.setVisibility(View.VISIBLE);
        viewBinder.errorDataView.setText(text);
    }

    private void hideErrorData() {
        // GONE rather than INVISIBLE, so the hidden error line takes up no layout space.
        viewBinder.errorDataView.setVisibility(View.GONE);
    }
}
