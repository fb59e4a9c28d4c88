/*
 * A settings screen whose password row reads as change or set depending on the logged-in user, and
 * whose rows open address selection, about, feedback, cache clearing and logout. Cache clearing
 * and logout each show a blocking dialog, run a background operation and dismiss the dialog by its
 * id in either callback. Logout clears the stored user and broadcasts a login-state message. A
 * password message from the event bus makes the row label refresh.
 */
package com.evrolio.zxx.pages.setting.setting;

import android.content.Intent;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.databinding.FragmentSettingBinding;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.SetPwdMessage;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.order.AddrSclectListActivity;
import com.evrolio.zxx.pages.setting.about.AboutFragment;
import com.evrolio.zxx.pages.setting.feedback.FeedBackFragment;
import com.evrolio.zxx.thread.extra.ThreadOperation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingFragment extends BaseFragment {

    @Override
    protected int initLayout() {
        return R.layout.fragment_setting;
    }

    /**
     * Each id ties one Loader.showDialog call to its Loader.dismissDialog call, so the two ids
     * must stay distinct.
     */
    private final int ClearCacheCode = -10010;
    private final int DismissLoginCode = -10011;

    /**
     * All view access in this fragment goes through this binding, including the toolbar and the
     * password label.
     */
    FragmentSettingBinding viewBinder;

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        // The toolbar's root goes into the list that receives top-margin handling.
        marginTopViewList.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("设置");
        refreshPwdView();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * A null user model counts the same as a user without a password, so the label falls back to
     * "设置密码".
     */
    private void refreshPwdView() {
        UserModle modle = TheApp.Application.getUserModle();
        if (modle != null && modle.isHavePassWord()) {
            viewBinder.pwdTextView.setText("修改密码");
        } else {
            viewBinder.pwdTextView.setText("设置密码");
        }
    }

    @Override
    protected void initData() {

    }


    void onBackClick(View view) {
        pop();
    }


    void onAddressPartClick(View view) {
        startActivity(new Intent(getActivity(), AddrSclectListActivity.class));
    }


    void onPwdPartClick(View view) {
        UserModle modle = TheApp.Application.getUserModle();
        // This is the same check as in refreshPwdView, so the label and the screen it opens always
        // agree.
        if (modle != null && modle.isHavePassWord()) {
            startActivity(LoginActivity.initChangePwdIntent(getActivity()));
        } else {
            startActivity(LoginActivity.initSetPwdIntent((getActivity())));
        }
    }

    void onAboutPartClick(View view) {
        pushAndHide(new AboutFragment());
    }

    void onFeedbackPartClick(View view) {
        pushAndHide(new FeedBackFragment());
    }


    void onCleanPartClick(View view) {
        // The false argument is passed the same way in the logout dialog.
        Loader.showDialog(getActivity(), null, ClearCacheCode, false);
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>() {
            @Override
            public String operate() throws Exception {
                return "";
            }

            @Override
            public void onOperationSuccees(String s) {
                // The dialog is dismissed in both callbacks, so a failed run does not leave it
                // showing.
                Loader.dismissDialog(ClearCacheCode);
                showToast("清理成功");
            }

            @Override
            public void onOperationFail(Exception exception) {
                Loader.dismissDialog(ClearCacheCode);
                showToast("清理失败");
            }
        }, 450);
    }

    void onUserExitClick(View view) {
        Loader.showDialog(getActivity(), null, DismissLoginCode, false);
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>() {
            @Override
            public String operate() throws Exception {
                return "";
            }

            @Override
            public void onOperationSuccees(String s) {
                Loader.dismissDialog(DismissLoginCode);
                // The stored user is cleared before the login-state message is posted.
                TheApp.Application.dismissLoginUser();
                showToast("用户注销成功");
                postEvent(new LoginStateChangeMessage().dismiss());
                getActivity().finish();
            }

            @Override
            public void onOperationFail(Exception exception) {
                // Failure also ends with the user logged out and the message posted, but here the
                // hosting activity stays open.
                Loader.dismissDialog(DismissLoginCode);
                TheApp.Application.dismissLoginUser();
                showToast("用户注销成功");
                postEvent(new LoginStateChangeMessage().dismiss());
            }
        }, 450);
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true registers this fragment for event-bus delivery, so onSetPwdReceived
        // receives its messages.
        return true;
    }

    /**
     * MAIN delivery means the password label is updated on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdReceived(SetPwdMessage message) {
        refreshPwdView();
    }

}
