/*
 * Shows the user's icon and display name in a header, or a default icon and a login prompt when
 * TheApp.Application holds no user model. It also sends taps on its sections to their activities,
 * opening LoginActivity first when no one is logged in. MineFragment_DataBinder fills viewBinder
 * and dataHelper before the view and data setup runs. initData asks the helper whether the stored
 * user info is dirty and, only then, fetches it with request code 2001. onTaskSuccess redraws the
 * header for that code. The EventBus handlers mark the user info dirty or flag the page for
 * refresh, and refreshPage reruns initData.
 */
package com.evrolio.zxx.pages.home.mine;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.databinding.FragmentMineBinding;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.SetPwdMessage;
import com.evrolio.zxx.modle.message.UserInfoChangeMessage;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.mine.MyCarActivity;
import com.evrolio.zxx.pages.mine.MyCollectionActivity;
import com.evrolio.zxx.pages.mine.MyCurriculumActivity;
import com.evrolio.zxx.pages.mine.MyOrderActivity;
import com.evrolio.zxx.pages.plan.PlanActivity;
import com.evrolio.zxx.pages.setting.SettingActivity;
import com.evrolio.zxx.pages.user.UserActivity;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseDataFragment {

    /**
     * Assigned by MineFragment_DataBinder and set back to null by its unBind, so views must not be
     * touched after that.
     */
    FragmentMineBinding viewBinder;

    MineDataHelper dataHelper;

    @Override
    protected void addMarginTopViewList(List<View> marginPartViews) {
        // no need to add margin view
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // The outline from CircleProvider only crops the icon because clipping to the outline is
        // switched on in the next step.
        viewBinder.userIconView.setOutlineProvider(new CircleProvider(getActivity()));
        viewBinder.userIconView.setClipToOutline(true);

        // Draws the header from the cached model at once, before any network result arrives.
        refreshPageSubViews();
    }

    @Override
    protected void initData() {
        // Request code 2001 is the one onTaskSuccess matches to redraw the header; when the model
        // is missing or not dirty, nothing is fetched.
        if (dataHelper.isUserInfoNeedToRefresh()) {
            dataHelper.getUserInfoThroughNet(getBaseActivity(), 2001, true);
        }
    }

    @Override
    protected void refreshPage() {
        // A refresh only reruns the conditional fetch, so with a clean model it neither fetches
        // nor redraws.
        initData();
    }

    private void refreshPageSubViews() {
        UserModle userModle = TheApp.Application.getUserModle();
        // A null model is drawn as logged out: the default drawable and the "请登录" prompt instead
        // of getImg and getUserShowName.
        if (userModle == null) {
            Glide.with(getBaseActivity()).load(R.drawable.default_user_icon).apply(GlideOptionUtil.getUserIconOption()).into(viewBinder.userIconView);
            viewBinder.userNicknameView.setText("请登录");
        } else {
            Glide.with(getBaseActivity()).load(userModle.getImg()).apply(GlideOptionUtil.getUserIconOption()).into(viewBinder.userIconView);
            viewBinder.userNicknameView.setText(userModle.getUserShowName());
        }
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // pageExist keeps callbacks that arrive after the page is gone away from the views; codes
        // other than 2001 are ignored here.
        if (pageExist && requestCode == 2001) {
            refreshPageSubViews();
        }
    }

    @Override
    public void onTaskFail(int requestCode, String errorMsg) {
        // Failures for any request code are shown as a toast while the page exists.
        if (pageExist) {
            showToast(errorMsg);
        }
    }

    /**
     * Each section handler below follows one rule: with no user model it opens LoginActivity
     * instead of the section.
     */
    void onUserInfoPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), UserActivity.class));
        }
    }

    void onUserPlanPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PlanActivity.class));
        }
    }

    void onUserClassPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getBaseActivity(), MyCurriculumActivity.class));
        }
    }

    void onUserCollectionPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getBaseActivity(), MyCollectionActivity.class));
        }
    }

    void onUserOrderPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getBaseActivity(), MyOrderActivity.class));
        }
    }

    /**
     * The cart opens without the login check that the other sections apply.
     */
    void onUserCartPartClick(View view) {
        startActivity(new Intent(getActivity(), MyCarActivity.class));
    }

    void onSettingPartClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeMessageReceived(UserInfoChangeMessage message) {
        // The model is marked dirty first, so the following refresh sees isUserInfoNeedToRefresh
        // as true and fetches again.
        dataHelper.changeUserInfoToDirty();
        setPageNeedToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeMessageReceived(LoginStateChangeMessage message) {
        // A dismiss message redraws at once from whatever model is stored now, with no fetch. A
        // login message only flags the page, and the later refresh fetches only if the model is
        // dirty.
        if (message.isDismiss()) {
            refreshPageSubViews();
        } else if (message.isLogin()) {
            setPageNeedToRefresh();
        }
    }

    /**
     * 当密码被设置的时候，将界面设置为需要刷新
     *
     * @param setPwdMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdMessageReceived(SetPwdMessage setPwdMessage) {
        setPageNeedToRefresh();
    }
}
