/*
 * Shows the career home tab: a banner, the area and type test results, a target occupation, a
 * horizontal list of recommended certificates and a vertical list of planned ones.
 * CareerFragment_DataBinder fills dataHelper and viewBinder, and initView needs both. initData
 * sends request 1801, and onTaskSuccess then rebuilds the banner and refreshes every section from
 * the helper's page model. Each adapter gets the model's list once, when it is created, and later
 * refreshes call notifyDataSetChanged. EventBus messages about tests, targets, plans and login
 * mark the page for a refresh, and refreshPage sends the same request again. Most click handlers
 * send a visitor with no logged-in user to LoginActivity first.
 */
package com.evrolio.zxx.pages.home.career;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.banner.BannerViewType;
import com.evrolio.zxx.base.banner.CustomBannerAdapter;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentCareerBinding;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.message.AddPlanMessage;
import com.evrolio.zxx.modle.message.AddTargetMessage;
import com.evrolio.zxx.modle.message.DeletePlanMessage;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.TestFinishMessage;
import com.evrolio.zxx.pages.certificate.CertificateDetailActivity;
import com.evrolio.zxx.pages.home.career.adapter.CareerPlanRecyclerAdapter;
import com.evrolio.zxx.pages.home.career.adapter.CareerRecommendRecyclerAdapter;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.occupation.OccupationActivity;
import com.evrolio.zxx.pages.plan.PlanActivity;
import com.evrolio.zxx.pages.recommend.RecommendActivity;
import com.evrolio.zxx.pages.target.TargetActivity;
import com.evrolio.zxx.pages.test.TestActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareerFragment extends BaseDataFragment implements RecyclerItemClickCallBack {


    /**
     * Package-private so that CareerFragment_DataBinder can assign it; restoreMapData replaces it
     * and unBind sets it to null.
     */
    CareerDataHelper dataHelper;
    FragmentCareerBinding viewBinder;

    /**
     * The three adapters are created at most once and kept until onDestroy, so a new view reuses
     * them.
     */
    private CustomBannerAdapter bannerAdapter;
    private CareerPlanRecyclerAdapter planAdapter;
    private CareerRecommendRecyclerAdapter recommendAdapter;


    @Override
    protected int initLayout() {
        return R.layout.fragment_career;
    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {

    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView(View viewRoot) {
        // initEvent calls methods on both adapters, so these two init steps must create them
        // before any listener is attached.
        initRecommendRecycler();
        initPlanRecycler();
        initTargetTextFont();
        // Fills every section from whatever the model holds now, before any network response has
        // come in.
        refreshPageSubViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner's looping when the view goes away; the adapters themselves stay alive
        // until onDestroy.
        viewBinder.bannerView.stop();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The banner loops only while the fragment is visible, and it starts again when the
        // fragment is shown.
        if (hidden) {
            viewBinder.bannerView.stop();
        } else {
            viewBinder.bannerView.start();
        }
    }

    private void initRecommendRecycler() {
        // An adapter kept from an earlier view is bound to the new RecyclerView, not rebuilt.
        if (recommendAdapter == null) {
            recommendAdapter = new CareerRecommendRecyclerAdapter(R.layout.career_recommend_recycler_item, dataHelper.getPageModle().getRecommendList(), getActivity());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The recommended list scrolls sideways; the plan list keeps the default vertical layout.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewBinder.recommendRecyclerView.setLayoutManager(linearLayoutManager);
        viewBinder.recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.bindToRecyclerView(viewBinder.recommendRecyclerView);
    }

    private void initPlanRecycler() {
        if (planAdapter == null) {
            planAdapter = new CareerPlanRecyclerAdapter(R.layout.career_plan_recycler_item, dataHelper.getPageModle().getPlanList(), getActivity());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        viewBinder.planRecyclerView.setLayoutManager(linearLayoutManager);
        viewBinder.planRecyclerView.setAdapter(planAdapter);
        planAdapter.bindToRecyclerView(viewBinder.planRecyclerView);
    }

    private void initTargetTextFont() {
        // Loads the bundled font resource; only the target title uses it.
        Typeface font = ResourcesCompat.getFont(getActivity(), R.font.text_font);
        viewBinder.targetTitleView.setTypeface(font);

    }

    @Override
    protected void initEvent() {
        // Both lists send their clicks to onRecyclerItemClick, which tells them apart by adapter
        // type.
        recommendAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));
        planAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's type chooses the list, and position indexes the same model list that
        // adapter shows. Either way the certificate id is narrowed to int and the detail page
        // opens with true.
        if (adapter instanceof CareerRecommendRecyclerAdapter) {
            CertificateModle data = dataHelper.getPageModle().getRecommendList().get(position);
            long certId = data.getId();
            startActivity(CertificateDetailActivity.initDetailIntent(getActivity(), (int) certId, true));
        } else if (adapter instanceof CareerPlanRecyclerAdapter) {
            CertificateModle data = dataHelper.getPageModle().getPlanList().get(position);
            long certId = data.getId();
            startActivity(CertificateDetailActivity.initDetailIntent(getActivity(), (int) certId, true));
        }
    }

    @Override
    protected void initData() {
        // The request code 1801 must match the check in CareerDataHelper.onRequestSuccess and the
        // one in onTaskSuccess, or the result is never parsed or shown.
        dataHelper.getCareerDataThroughNet(getBaseActivity(), 1801, true);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // Drops results while pageExist is false, so a late response does not touch a binding that
        // may have been cleared.
        if (!pageExist) {
            return;
        }
        if (requestCode == 1801) {
            // The banner is rebuilt before the sections, which then read the freshly parsed model.
            initBannerView(dataHelper.getPageModle() != null);
            refreshPageSubViews();
        }
    }


    @Override
    public void onTaskFail(int requestCode, String errorMsg) {
        if (!pageExist) {
            return;
        }
        showToast(errorMsg);
    }

    private void refreshPageSubViews() {
        // The helper creates its model in its constructor and never reassigns it, so this flag is
        // true whenever dataHelper is set.
        boolean isPageModleExist = dataHelper.getPageModle() != null;

        refreshAreaTest(isPageModleExist);

        refreshTypeTest(isPageModleExist);

        refreshTargetPart(isPageModleExist);

        refreshRecommendPart(isPageModleExist);

        refreshPlanPart(isPageModleExist);

    }


    private void initBannerView(boolean isPageModleExist) {
        if (bannerAdapter == null) {
            // The first call builds the adapter over the model's banner list; later calls hand the
            // list again through setDatas.
            bannerAdapter = new CustomBannerAdapter(getActivity(), BannerViewType.Corner, dataHelper.getPageModle().getBannerList());

        }
        viewBinder.bannerView.setIndicator(new CircleIndicator(getActivity()));
        viewBinder.bannerView.setIndicatorNormalColor(getResources().getColor(R.color.white));
        viewBinder.bannerView.setIndicatorSelectedColor(getResources().getColor(R.color.colorPrimary));
        // Indicator gravity 1 and loop time 5000 are passed to the banner library as they stand.
        viewBinder.bannerView.setIndicatorGravity(1);
        viewBinder.bannerView.setLoopTime(5000);
        // no auto loop while the banner contains a video
        if (dataHelper.getPageModle().isHaveVideo()) {
            viewBinder.bannerView.isAutoLoop(false);
        } else {
            viewBinder.bannerView.isAutoLoop(true);
        }
        // The adapter is set on the banner only once; after that only its data is replaced, so the
        // view is not rebound on each response.
        if (viewBinder.bannerView.getAdapter() == bannerAdapter) {
            bannerAdapter.setDatas(dataHelper.getPageModle().getBannerList());
        } else {
            viewBinder.bannerView.setAdapter(bannerAdapter);
        }
        // Starts the banner after every rebuild, whether or not auto loop is on.
        viewBinder.bannerView.start();
    }

    private void refreshAreaTest(boolean isPageModleExist) {
        // With a result, its name is shown and the no-result view hidden; otherwise only the
        // no-result view shows.
        if (isPageModleExist && dataHelper.getPageModle().getAreaTestResult() != null) {
            viewBinder.testAreaResultView.setVisibility(View.VISIBLE);
            viewBinder.testAreaResultView.setText(dataHelper.getPageModle().getAreaTestResult().getResultName());
            viewBinder.testAreaNoresultView.setVisibility(View.GONE);
        } else {
            viewBinder.testAreaResultView.setVisibility(View.GONE);
            viewBinder.testAreaNoresultView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTypeTest(boolean isPageModleExist) {
        if (isPageModleExist && dataHelper.getPageModle().getTypeTestResult() != null) {
            viewBinder.testTypeResultView.setVisibility(View.VISIBLE);
            viewBinder.testTypeResultView.setText(dataHelper.getPageModle().getTypeTestResult().getResultName());
            viewBinder.testTypeNoresultView.setVisibility(View.GONE);
        } else {
            viewBinder.testTypeResultView.setVisibility(View.GONE);
            viewBinder.testTypeNoresultView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTargetPart(boolean isPageModleExist) {
        // With no target, the title, subtitle and edit label switch to their add-prompt texts;
        // with a target, the title is the occupation name.
        OccupationModle target = dataHelper.getPageModle().getTarget();
        if (isPageModleExist && target != null) {

            viewBinder.targetTitleView.setText(target.getName());
            viewBinder.targetSubtitleView.setText("查看智能推荐,让目标更进一步");
            viewBinder.targetEditView.setText("编辑");
        } else {
            viewBinder.targetTitleView.setText("快去添加吧");
            viewBinder.targetSubtitleView.setText("职业推荐,看看自己适合什么");
            viewBinder.targetEditView.setText("添加");
        }
    }

    private void refreshRecommendPart(boolean isPageModleExist) {
        // There are three cases. A user who is not tested sees the prompt text with the go-test
        // button. A tested user with an empty list sees a different message and no button. A
        // tested user with one or more items sees the list, which is notified to redraw.
        if (isPageModleExist && dataHelper.getPageModle().userIsTested()) {
            if (dataHelper.getPageModle().getRecommendList().size() > 0) {
                viewBinder.recommendUntestImgView.setVisibility(View.INVISIBLE);
                viewBinder.recommendUntestTextView.setVisibility(View.INVISIBLE);
                viewBinder.recommendUntestGotestView.setVisibility(View.INVISIBLE);
                viewBinder.recommendRecyclerView.setVisibility(View.VISIBLE);
                // The adapter holds the model's list, so a notify is enough to show the newly
                // parsed items.
                recommendAdapter.notifyDataSetChanged();
            } else {
                viewBinder.recommendUntestImgView.setVisibility(View.VISIBLE);
                viewBinder.recommendUntestTextView.setVisibility(View.VISIBLE);
                viewBinder.recommendUntestGotestView.setVisibility(View.GONE);
                viewBinder.recommendUntestTextView.setText("无智能推荐信息");
                viewBinder.recommendRecyclerView.setVisibility(View.GONE);
            }
        } else {
            viewBinder.recommendUntestImgView.setVisibility(View.VISIBLE);
            viewBinder.recommendUntestTextView.setVisibility(View.VISIBLE);
            viewBinder.recommendUntestGotestView.setVisibility(View.VISIBLE);
            viewBinder.recommendUntestTextView.setText("您还没有进行职业测试");
            viewBinder.recommendRecyclerView.setVisibility(View.GONE);
        }
    }

    private void refreshPlanPart(boolean isPageModleExist) {
        // The plan list shows only when it has at least one item; otherwise the no-plan group
        // shows in its place.
        if (isPageModleExist && dataHelper.getPageModle().getPlanList().size() > 0) {
            viewBinder.planRecyclerPartView.setVisibility(View.VISIBLE);
            viewBinder.planNoplanGroupView.setVisibility(View.GONE);
            planAdapter.notifyDataSetChanged();
        } else {
            viewBinder.planRecyclerPartView.setVisibility(View.GONE);
            viewBinder.planNoplanGroupView.setVisibility(View.VISIBLE);
        }
    }

    //---------------------------------------------
//-----------------bind---click-----------------

    public void onCareerListClick(View v) {
        // Opens without a login check, unlike most handlers below.
        startActivity(new Intent(getActivity(), OccupationActivity.class));
    }

    public void onCareerRecommendationClick(View v) {
        startActivity(new Intent(getActivity(), RecommendActivity.class));
    }

    public void onCareerTestClick(View v) {
        // A visitor with no logged-in user is sent to LoginActivity and does not reach the test
        // page.
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), TestActivity.class));
    }

    void onTestAreaClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Guards against an absent model before either test result id is read.
        if (dataHelper.getPageModle() == null) {
            showToast("页面数据获取异常");
            return;
        }
        // The area entry passes 1 and the type entry passes 2, with both result ids, each -1 when
        // there is no result.
        startActivity(TestActivity.initTestIntent(getActivity(), 1, dataHelper.getAreaTestResultId(), dataHelper.getTypeTestResultId()));
    }

    void onTestTypeClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (dataHelper.getPageModle() == null) {
            showToast("页面数据获取异常");
            return;
        }
        startActivity(TestActivity.initTestIntent(getActivity(), 2, dataHelper.getAreaTestResultId(), dataHelper.getTypeTestResultId()));
    }

    void onAddTargetClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), TargetActivity.class));
    }

    void onGoTestClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), TestActivity.class));
    }

    void onEditPlanClick(View view) {
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), PlanActivity.class));
    }

    //----------------------message----------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestMessageReceived(TestFinishMessage message) {
        // Each message marks the page stale rather than reloading at once; refreshPage does the
        // reload itself.
        setPageNeedToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTargetMessageReceived(AddTargetMessage message) {
        setPageNeedToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlanMessageReceived(AddPlanMessage message) {
        setPageNeedToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePlanMessageReceived(DeletePlanMessage message) {
        setPageNeedToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateMessageReceived(LoginStateChangeMessage message) {
        setPageNeedToRefresh();
    }

    @Override
    protected void refreshPage() {
        // Sends the same request as initData, with a loading dialog, so onTaskSuccess refreshes
        // the page in the same way.
        dataHelper.getCareerDataThroughNet(getBaseActivity(), 1801, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapters are dropped only here, not in onDestroyView, so they survive while the view
        // is recreated.
        bannerAdapter = null;
        planAdapter = null;
        recommendAdapter = null;
    }
}
