/*
 * Lets the user pick a certificate and add it as a plan. On entry it shows a loading view and asks
 * AddPlanDataHelper for the recommend list under code 1702. Search text drives fuzzy queries whose
 * results come back as code -2004, and the confirm button submits the pick as code 1703. Results
 * arrive through onTaskSuccess and onTaskFail, which switch between the loading, error and content
 * views and between the search and recommend lists. Both adapters are built on list objects owned
 * by the helper, so changes the helper makes show up after notifyDataSetChanged. While the page
 * scrolls, the search view narrows and the title fades out.
 */
package com.evrolio.zxx.pages.plan.add;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentAddPlanBinding;
import com.evrolio.zxx.modle.message.AddPlanMessage;
import com.evrolio.zxx.pages.certificate.AddQualificationActivity;
import com.evrolio.zxx.pages.plan.add.adapter.AddPlanRecommendRecyclerAdapter;
import com.evrolio.zxx.pages.plan.add.adapter.AddPlanRecyclerAdapter;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.utils.text.TextUtil;
import com.evrolio.zxx.widget.flow_layout_manager.FlowLayoutManager;
import com.evrolio.zxx.widget.scroll_view.ParentSmoothScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

/**
 * 添加计划页面
 */
public class AddPlanFragment extends BaseDataFragment implements
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
        RecyclerItemClickCallBack, SearchView.OnSearchListener,
        ScrollCallBack, ParentSmoothScrollCallBack {

    /**
     * Both fields are assigned by AddPlanFragment_DataBinder before any of the view code here uses
     * them.
     */
    FragmentAddPlanBinding viewBinder;
    AddPlanDataHelper dataHelper;

    //搜索RecyclerView的适配器
    private AddPlanRecyclerAdapter searchRecyclerAdapter;
    //推荐RecyclerView的适配器
    private AddPlanRecommendRecyclerAdapter recommendRecyclerAdapter;
    //搜索RecyclerView底部的View
    private View searchBottomView;

    //搜索部件缩放比例
    private float scalePercent = -1;

    //搜索部件初始宽度
    private int startWidth = -1;
    //搜索部件宽度差值
    private int diffWidth = -1;

    @Override
    protected int initLayout() {
        return R.layout.fragment_add_plan;
    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {
        viewList.add(viewBinder.topbackView);
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.searchView.setHint("搜索");

        //初始化最大输入长度
        viewBinder.searchView.initMaxInputLength();

        //滚动标题部件初始化
        viewBinder.scrollTitleView.initTitleScrollCallBack(null, this);

        //取消显示“显示全部资格证按钮”
        viewBinder.showAllCertificateView.setVisibility(View.GONE);

        //“确定”按钮隐藏
        viewBinder.confirmView.setVisibility(View.GONE);

        /**==============================搜索适配器==============================*/
        initSearchRecyclerView();

        /**==============================推荐适配器==============================*/
        initRecommendRecyclerView();

        //显示推荐界面
        refreshRecyclerShowState(false);
    }

    /**
     * 初始化搜索RecyclerView
     */
    private void initSearchRecyclerView() {
        // The null check means construction, footer and empty view are added only once per
        // adapter. Setting the adapter and binding still run on every call, so the adapter
        // reattaches to the current RecyclerView.
        if (searchRecyclerAdapter == null) {
            searchRecyclerAdapter = new AddPlanRecyclerAdapter(
                    R.layout.search_window_recycler_item,
                    dataHelper.getCertificateList(), getActivity()
            );
            //设置布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            viewBinder.searchRecyclerView.setLayoutManager(manager);
            //底部View
            RelativeLayout bottomView = (RelativeLayout) getLayoutInflater().inflate(
                    R.layout.recycler_bottom_empty_view,
                    viewBinder.searchRecyclerView, false);
            // This inner view is the one whose height keyBoardShow and keyBoardHide change, which
            // alters the blank space below the last search row.
            searchBottomView = bottomView.findViewById(R.id.recycler_bottom_empty_view_view);
            searchRecyclerAdapter.addFooterView(bottomView);
            //emptyView空布局
            LinearLayout emptyView = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.search_recycler_empty_view,
                    viewBinder.searchRecyclerView, false);
            searchRecyclerAdapter.setEmptyView(emptyView);
        }
        viewBinder.searchRecyclerView.setAdapter(searchRecyclerAdapter);
        searchRecyclerAdapter.bindToRecyclerView(viewBinder.searchRecyclerView);
    }

    /**
     * 初始化推荐RecyclerView
     */
    private void initRecommendRecyclerView() {
        // Built once, like the search adapter. disposeData nulls it so the next initView builds a
        // new one.
        if (recommendRecyclerAdapter == null) {
            recommendRecyclerAdapter = new AddPlanRecommendRecyclerAdapter(
                    R.layout.user_plan_recommend_recycler_item,
                    dataHelper.getRecommendCertificateList(), getActivity()
            );
            //流式布局
            FlowLayoutManager manager = new FlowLayoutManager();
            viewBinder.recommendRecyclerView.setLayoutManager(manager);
            View headerView = getLayoutInflater().inflate(R.layout.user_plan_recycler_header,
                    viewBinder.recommendRecyclerView, false);
            //添加头布局
            recommendRecyclerAdapter.addHeaderView(headerView);
        }
        viewBinder.recommendRecyclerView.setAdapter(recommendRecyclerAdapter);
        recommendRecyclerAdapter.bindToRecyclerView(viewBinder.recommendRecyclerView);
    }


    /**
     * 刷新“搜索适配器”显示状态
     *
     * @param showSearch true：显示“搜索列表”   false：显示“推荐列表”
     */
    private void refreshRecyclerShowState(boolean showSearch) {
        // Only one list is visible at a time, and the one being shown is refreshed so it reflects
        // whatever the helper has just changed.
        if (showSearch) {
            //显示“搜索recyclerView”
            viewBinder.recommendRecyclerView.setVisibility(View.GONE);
            viewBinder.searchRecyclerView.setVisibility(View.VISIBLE);
            searchRecyclerAdapter.notifyDataSetChanged();
        } else {
            //显示“推荐列表”
            viewBinder.recommendRecyclerView.setVisibility(View.VISIBLE);
            recommendRecyclerAdapter.notifyDataSetChanged();
            viewBinder.searchRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化“搜索部件”右滑动画相关
     */
    private void initSearchPart() {
        //搜索部件未滑动时的宽度
        startWidth = viewBinder.searchView.getMeasuredWidth();
        // Measured widths are zero until layout has run, so this method is called lazily on the
        // first scroll instead of from initView. Example: with startWidth 1000, a topback width of
        // 120 and a left margin of 30, diffWidth is 150 and scalePercent is 0.15. Beyond that,
        // scalePercent serves only as the already-measured flag.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBinder.searchView.getLayoutParams();
        //搜索部件应该缩小的宽度
        diffWidth = viewBinder.topbackView.getMeasuredWidth() + layoutParams.leftMargin;
        //搜索部件缩小后与未缩小前宽度比例
        scalePercent = (float) diffWidth / startWidth;
    }


    /**
     * 父容器滚动回调
     *
     * @param parent 父容器
     * @param dx     滚动距离
     */
    @Override
    public void onParentScroll(ViewGroup parent, int dx, int dy, float scrollPercent) {
        //父容器每次滚动回调
        if (scalePercent == -1) {
            //第一次滑动时初始化scale相关
            initSearchPart();
        }

        /**==============================搜索部件收缩==============================*/
        float diff = diffWidth * scrollPercent;
        // The width shrinks linearly with the scroll. With diffWidth 150 and startWidth 1000, a
        // scrollPercent of 0.5 gives 1000 − 75 = 925 px, and a scrollPercent of 1 takes off the
        // whole back button width plus margin.
        float currentWidth = startWidth - diff;
        ViewGroup.LayoutParams layoutParams = viewBinder.searchView.getLayoutParams();
        layoutParams.width = (int) currentWidth;
        viewBinder.searchView.setLayoutParams(layoutParams);

        /**==============================标题部件渐变==============================*/
        float translateMax = viewBinder.scrollTitleView.getViewMeasureHeight();
        float translateX = translateMax * scrollPercent;
        //1.alpha
        //2.translate
        viewBinder.titleView.setAlpha(1 - 4 * scrollPercent);
        viewBinder.titleView.setTranslationX(translateX);
        viewBinder.hintView.setAlpha(1 - 2.5f * scrollPercent);
        viewBinder.hintView.setTranslationX(translateX / 2);
    }


    @Override
    protected void initEvent() {
        //搜索部件监听
        viewBinder.searchView.setOnSearchListener(this);

        /**==============================适配器点击事件==============================*/
        //列表点击回调添加
        searchRecyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));
        // Both lists share this fragment as their callback, and onRecyclerItemClick tells them
        // apart by adapter class.
        recommendRecyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));

        //输入法状态监听
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    /**
     * 软键盘显示
     */
    @Override
    public void keyBoardShow(Activity activity, int height) {
        //搜索列表底部留白加上软键盘高度
        if (searchBottomView != null) {
            ViewGroup.LayoutParams layoutParams = searchBottomView.getLayoutParams();
            // While the keyboard is up, the blank footer grows by the keyboard height plus a fixed
            // dimension.
            layoutParams.height = height + getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height_keyboard_mode);
            searchBottomView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 软键盘隐藏
     */
    @Override
    public void keyBoardHide(Activity activity, int height) {
        //软键盘隐藏：搜索列表底部留白恢复全屏高度
        if (searchBottomView != null) {
            ViewGroup.LayoutParams layoutParams = searchBottomView.getLayoutParams();
            // Once the keyboard is hidden, the footer drops back to the fullscreen dimension with
            // no keyboard height added.
            layoutParams.height = getActivity().getResources().getDimensionPixelSize(R.dimen.addplan_recycler_bottom_height_fullscreen_mode);
            searchBottomView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Item点击回调
     */
    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        //根据适配器类型区分“搜索列表”和“推荐列表”
        if (adapter instanceof AddPlanRecyclerAdapter) {
            //点击的是“搜索列表”
            dataHelper.updateSelectedCertificate(position);
            // The helper stores the pick first and the name is written afterwards. That order
            // means clickTextChange is already true when the resulting text change reaches the
            // helper, so the pick is kept.
            viewBinder.searchView.setText(dataHelper.getSelectedCertificate().getName());
        } else if (adapter instanceof AddPlanRecommendRecyclerAdapter) {
            //点击的是“推荐列表”
            dataHelper.updateSelectedRecommend(position);
            viewBinder.searchView.setText(dataHelper.getSelectedCertificate().getName());
        }
    }


    /**
     * 搜索输入回调
     */
    @Override
    public void onInputerTouch(View view, EditText edittext) {
        //输入搜索框触摸时，父容器滚动到顶
        viewBinder.pageSuccessView.scrollToTop(this);
    }

    @Override
    public void onInputTextChange(View view, EditText edittext, String text) {
        //输入文本变化回调：动态查询数据库
        if (TextUtil.isEmpty(text)) {
            //隐藏结果列表，显示推荐列表
            dataHelper.clearCertificateSearch();
            refreshRecyclerShowState(false);
        } else {
            //动态查询数据库
            dataHelper.fuzzyQueryCertificateDataFromDatabase(getBaseActivity(), false, text);
        }
    }

    @Override
    public void onSearch(View view, EditText editText, String text) {
        //搜索回调
        if (TextUtil.isEmpty(text)) {
            //隐藏结果列表，显示推荐列表
            dataHelper.clearCertificateSearch();
            refreshRecyclerShowState(false);
        } else {
            //动态查询数据库
            dataHelper.fuzzyQueryCertificateDataFromDatabase(getBaseActivity(), false, text);
        }
    }

    @Override
    public void onInputerClear(View view, EditText editText) {
        //输入清空回调
        dataHelper.clearCertificateSearch();
        // Clearing the input drops the search results and brings back the recommend list.
        refreshRecyclerShowState(false);
    }

    /**
     * 数据初始化：初始时全部显示“推荐列表”
     */
    @Override
    protected void initData() {
        /**
         * 进入页面时，显示loading，后请求推荐列表
         */
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        // This method is also called from onErrorViewClick as a retry, so it first resets the page
        // to the loading state.
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        //请求推荐列表数据
        dataHelper.getRecommendCertificateThroughNet(getBaseActivity(), 1702, false);
    }


    @Override
    public void onTaskSuccess(int requestCode) {
        // Callbacks that arrive after the page is gone are ignored here, before any view is
        // touched.
        if (!pageExist) {
            return;
        }
        switch (requestCode) {
            case -2004:
                //查询数据库成功，显示搜索结果
                viewBinder.searchView.searchComplete();
                refreshRecyclerShowState(true);
                break;
            case 1702:
                //请求推荐资格证列表成功
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
                // The show-all and confirm buttons stay hidden from initView until the recommend
                // list has loaded, so no plan can be confirmed before that.
                viewBinder.showAllCertificateView.setVisibility(View.VISIBLE);
                viewBinder.confirmView.setVisibility(View.VISIBLE);
                refreshRecyclerShowState(false);
                break;
            case 1703:
                //创建计划成功:计划界面刷新数据
                showToast("添加计划成功");
                // Other pages get an AddPlanMessage so they can refresh, and then this fragment is
                // popped.
                postEvent(new AddPlanMessage());
                pop();
                break;
        }
    }

    @Override
    public void onTaskFail(int requestCode, String error) {
        if (!pageExist) {
            return;
        }
        // Every failure shows its error text as a toast. A 1703 failure, such as no user or no
        // pick, gets only the toast and the page stays open.
        showToast(error);
        switch (requestCode) {
            case -2004:
                //查询数据库失败
                viewBinder.searchView.searchComplete();
                break;
            case 1702:
                //推荐列表加载失败
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                // A failed 1702 request replaces the whole content with the error view, and
                // clicking that view calls initData again.
                viewBinder.pageSuccessView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 返回按钮点击
     */
    void onBackClick(View view) {
        pop();
    }

    /**
     * 加载失败时页面点击
     *
     * @param view
     */
    void onErrorViewClick(View view) {
        //重新刷新数据
        initData();
    }

    /**
     * 显示全部资格证
     *
     * @param view
     */
    void onShowAllCertificateClick(View view) {
        startActivity(new Intent(getActivity(), AddQualificationActivity.class));
    }

    /**
     * 确定按钮点击
     *
     * @param view
     */
    void onConfirmTargetClick(View view) {
        //添加计划后刷新user_plan页面
        dataHelper.addPlanThroughNet(getBaseActivity(), 1703, true);
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // The adapters and footer view are released so the next initView builds them again against
        // fresh views.
        viewBinder.pageSuccessView.disposeData();
        searchRecyclerAdapter = null;
        recommendRecyclerAdapter = null;
        searchBottomView = null;
    }

    @Override
    public void onScrollFinished(int move) {

    }
}
