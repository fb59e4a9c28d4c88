/*
 * Shows the user's career plans as a certificate list whose data lives in UserPlanDataHelper,
 * switching between loading, error and content views on the result of request 1701. Tapping a row
 * opens the certificate detail page; a long press asks for confirmation and sends delete request
 * 1704, after which the list is redrawn and a DeletePlanMessage is posted. Scrolling slides and
 * shrinks the title, and an AddPlanMessage marks the page for reloading. The dataHelper and
 * viewBinder fields are filled in by UserPlanFragment_DataBinder.
 */
package com.evrolio.zxx.pages.plan.user_plan;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentUserPlanBinding;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.message.AddPlanMessage;
import com.evrolio.zxx.modle.message.DeletePlanMessage;
import com.evrolio.zxx.pages.certificate.CertificateDetailActivity;
import com.evrolio.zxx.pages.plan.add.AddPlanFragment;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UserPlanFragment
 * <p>
 * 我的生涯规划页面
 */
public class UserPlanFragment extends BaseDataFragment implements
        ScrollCallBack, RecyclerItemClickCallBack, BaseQuickAdapter.OnItemLongClickListener {

    FragmentUserPlanBinding viewBinder;
    UserPlanDataHelper dataHelper;

    //标题文字移动距离
    private float moveLength = -1;
    /**
     * Fraction the title shrinks by at full scroll; 0.3 scales it to 0.7.
     */
    private float textP;

    public UserPlanFragment() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_user_plan;
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        marginTopViewList.add(viewBinder.topbackView);
    }

    @Override
    protected void initView(View rootView) {
        //设置滑动监听
        viewBinder.scrollTitleView.initTitleScrollCallBack(null, this);

        initRecyclerView();
    }

    /**
     * 由于recyclerview的存在，这里需要延迟执行，防止被后续未知操作破坏
     * 以此获取标题栏文字动画移动距离
     */
    private void initTitleText() {
        // Runs on the first scroll callback, once views are measured. moveLength is the shift that
        // centres the title within the scroll title view's width less both side margins: width
        // 1080, margin 40 and title 300 give (1080 - 80) / 2 - 150 = 350. The operands are ints,
        // so the halving truncates before the result becomes a float.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBinder.titleView.getLayoutParams();
        moveLength = (viewBinder.scrollTitleView.getMeasuredWidth() - 2 * layoutParams.leftMargin) / 2 -
                viewBinder.titleView.getMeasuredWidth() / 2;
        float textWidth = viewBinder.titleView.getMeasuredWidth();

        //计算多出的宽度
        Paint paint = viewBinder.titleView.getPaint();
        // Measures the fixed six-character title at text_large, then sets the paint to
        // text_very_large; textP is the share of the current title width that the smaller text
        // does not need, e.g. (300 - 210) / 300 = 0.3.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_large));
        Rect rect = new Rect();
        //标题文字写死
        paint.getTextBounds("我的生涯计划", 0, 6, rect);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_very_large));
        textP = (textWidth - rect.width()) / textWidth;
    }

    @Override
    public void onParentScroll(ViewGroup parentView, int scrollX, int scrollY, float alpha) {
        // -1 marks the distances as not yet computed, so they are worked out once, on the first
        // scroll event.
        if (moveLength == -1) {
            //由于recyclerview的存在，这里需要延迟执行，防止被后续未知操作破坏
            initTitleText();
        }

        //移动x轴
        float tranX = moveLength * alpha;
        // At alpha 0 the title keeps its place and full size; at alpha 1 it moves by moveLength
        // and scales to 1 - textP, e.g. 350 px and 0.7 with the numbers above.
        viewBinder.titleView.setTranslationX(tranX);

        //修改缩放量
        float p = 1 - textP * alpha;
        viewBinder.titleView.setScaleX(p);
        viewBinder.titleView.setScaleY(p);
    }

    private CertificateRecyclerAdapter recyclerAdapter;

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // The adapter is built once and shares the helper's list, so refilling that list and
        // calling notifyDataSetChanged updates the rows; a later initView reuses it and only
        // reattaches it. The empty view appears while that list has no items.
        if (recyclerAdapter == null) {
            recyclerAdapter = new CertificateRecyclerAdapter(
                    R.layout.certificate_recycler_item, dataHelper.getCertificateList(), getActivity());
            //设置layoutmanager
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            viewBinder.scrollTargetView.setLayoutManager(layoutManager);
            //关于设置无数据页
            LinearLayout emptyView = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.page_recycler_empty_view, viewBinder.scrollTargetView, false);
            ((ImageView) emptyView.findViewById(R.id.page_recycler_empty_img)).setImageResource(R.drawable.career_no_plan_img);
            ((TextView) emptyView.findViewById(R.id.page_recycler_empty_text)).setText("您还未添加任何计划");
            recyclerAdapter.setEmptyView(emptyView);
        }
        //绑定adapter
        viewBinder.scrollTargetView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.scrollTargetView);
    }

    /**
     * Uses recyclerAdapter from initRecyclerView, so it must run after initView or the adapter is
     * still null.
     */
    @Override
    protected void initEvent() {
        //recyclerview点击事件
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));
        //长按事件，删除指定生涯计划
        recyclerAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转至资格证详情页
        long id = dataHelper.getCertificateList().get(position).getId();
        // The position indexes the helper's list directly; the long id is narrowed to int for the
        // detail intent.
        startActivity(CertificateDetailActivity.initDetailIntent(getActivity(), (int) id, true));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        //显示删除提示框
        showDeleteWarnDialog(position);
        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }

    @Override
    protected void initData() {
        // The first load shows the in-page loading view, so the request goes out without a dialog;
        // refreshPage sends it with one.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        //通讯
        dataHelper.getUserPlanThroughNet(getBaseActivity(), 1701, false);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // Results can arrive after the page is gone; when pageExist is false no view is touched.
        if (!pageExist) {
            return;
        }
        switch (requestCode) {
            case 1701:
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                recyclerAdapter.notifyDataSetChanged();
                break;
            case 1704:
                //删除我的生涯规划成功
                showToast("删除成功");
                // The helper has already removed the row, so this only redraws; the
                // DeletePlanMessage goes to other EventBus subscribers.
                postEvent(new DeletePlanMessage());
                recyclerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskFail(int requestCode, String reason) {
        if (!pageExist) {
            return;
        }
        // Every failure shows its reason; only 1701 switches to the error view, whose click
        // retries through initData, while 1704 just clears the stored delete index.
        showToast(reason);
        switch (requestCode) {
            case 1701:
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
                break;
            case 1704:
                dataHelper.clearDeleteTarget();
                break;
            default:
                break;
        }
    }

    //返回按钮
    void onBackClick(View view) {
        pop();
    }

    //点击重试
    void onErrorViewClick(View view) {
        //重新加载页面
        initData();
    }

    //跳转到添加我的生涯计划页面
    void onAddPlanClick(View view) {
        //跳转到添加生涯计划页
        pushAndHide(new AddPlanFragment());
    }

    //显示删除提示框
    private void showDeleteWarnDialog(final int position) {
        //添加提示框
        WarnDialog warnDialog = new WarnDialog();
        // The first callback is cancel and the second confirm; the position is captured when the
        // dialog opens and sent only on confirm.
        warnDialog.initDialog("是否删除资格证", new DialogClickCallback() {
                    @Override
                    public void onViewClick(BaseDialog dialog) {
                        //取消
                        dialog.dismissDialog();
                    }
                }, new DialogClickCallback() {
                    @Override
                    public void onViewClick(BaseDialog dialog) {
                        //确定，发起删除请求
                        dataHelper.deleteUserPlanThroughNet(getBaseActivity(),
                                1704, true, position);
                        dialog.dismissDialog();
                    }
                })
                .showDialog(getActivity(), getFragmentManager());
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * EventBus delivers this on the main thread; the page is only marked here, not reloaded at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlanMessageReceived(AddPlanMessage addPlanMessage) {
        //由职业规划添加页发布的消息，重新加载页面
        setPageNeedToRefresh();
    }

    @Override
    protected void refreshPage() {
        //加载职业规划集合数据
        dataHelper.getUserPlanThroughNet(getBaseActivity(), 1701, true);
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        viewBinder.pageSuccessView.disposeData();
    }
}
