/*
 * Lists the available tests, fetched through TestPaperDataHelper, and opens an introduction,
 * result or question page from buttons in each row. initData shows the loading view and requests
 * mode 1101. On success it shows the list, tells the host TestCallBack which tests are finished
 * and refreshes the adapter; on failure it shows the error view, where a retry runs initData
 * again. Because the adapter renders the helper's own list, helper updates appear after
 * notifyDataSetChanged. A TestFinishMessage patches one test's result, and header scrolling
 * slides, shrinks and fades the title.
 */
package com.evrolio.zxx.pages.test.papers;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClicker;
import com.evrolio.zxx.databinding.FragmentTestPaperBinding;
import com.evrolio.zxx.modle.message.TestFinishMessage;
import com.evrolio.zxx.modle.test.TestPaperModle;
import com.evrolio.zxx.pages.test.TestCallBack;
import com.evrolio.zxx.pages.test.introduction.TestIntroductionFragment;
import com.evrolio.zxx.pages.test.questions.TestQuestionFragment;
import com.evrolio.zxx.pages.test.result.TestResultFragment;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测评列表页面
 */
public class TestPaperFragment extends BaseDataFragment implements ScrollCallBack, RecyclerItemChildClickCallBack {
    //region 内部变量
    FragmentTestPaperBinding viewBinder;
    TestPaperDataHelper dataHelper;
    /**
     * Set by initFragment before the page is shown, and cleared in disposeData.
     */
    TestCallBack callBack;

    private final String titleStr = "职业测评";
    /**
     * Kept across view recreation: initRecyclerView builds it once and binds it again to each new
     * RecyclerView.
     */
    private TestPaperRecyclerAdapter recyclerAdapter;
    //endregion

    //region 初始化相关
    public TestPaperFragment initFragment(TestCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_test_paper;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViews) {
        marginTopViews.add(viewBinder.backInclude.getRoot());
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.titleLightView.setText(titleStr);
        viewBinder.titleDarkView.setText(titleStr);

        viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);
        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark, viewBinder.titleDarkView);

        initRecyclerView();
    }

    private void initRecyclerView() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new TestPaperRecyclerAdapter(getActivity(), R.layout.test_paper_recycler_item, dataHelper.getPaperList());
        }
        viewBinder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinder.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.recyclerView);
    }

    @Override
    protected void initEvent() {
        // Child clicks in rows reach onRecyclerItemChildClick through RecyclerItemChildClicker.
        recyclerAdapter.setOnItemChildClickListener(new RecyclerItemChildClicker(true, this));
    }

    @Override
    protected void initData() {
        // Resets to the loading state before each request, including retries from the error view.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        // Passes false for hasDialog, so the page's own loading view is the only progress shown.
        dataHelper.getAllPaperThroughNet(getBaseActivity(), 1101, false);
    }
    //endregion

    //region 标题滑动
    private float moveLength = -1, textP;

    /**
     * moveLength starts at -1 to mark "not measured"; onParentScroll runs this on the first
     * scroll, after the views have widths.
     */
    private void initTitleText() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBinder.titleLightView.getLayoutParams();
        // Shift that centres the title within the margins: width 1080, margin 40 and title 200
        // give (1080 - 80) / 2 - 100 = 400.
        moveLength = (viewBinder.scrollTitleView.getMeasuredWidth() - params.leftMargin * 2) / 2 - viewBinder.titleLightView.getMeasuredWidth() / 2;
        float rawWidth = viewBinder.titleLightView.getMeasuredWidth();

        Paint paint = viewBinder.titleLightView.getPaint();
        // Measures the title at text_large, then sets text_very_large back on the paint, so the
        // view keeps the larger size.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_large));
        Rect rect = new Rect();
        paint.getTextBounds(titleStr, 0, titleStr.length(), rect);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_very_large));

        // Share to shrink at full scroll: raw width 300 with a measured text width of 210 gives
        // 0.3, so the scale runs from 1 to 0.7.
        textP = (rawWidth - rect.width()) / rawWidth;
    }

    @Override
    public void onParentScroll(ViewGroup parent, int l, int t, float percent) {
        if (moveLength == -1)
            initTitleText();
        float moveX = moveLength * percent;

        viewBinder.titleLightView.setTranslationX(moveX);
        viewBinder.titleDarkView.setTranslationX(moveX);

        // The foreground image fades from opaque at percent 0 to transparent at percent 1.
        viewBinder.foregroundImgView.setAlpha(1 - percent);

        float scale = 1 - textP * percent;
        viewBinder.titleLightView.setScaleX(scale);
        viewBinder.titleLightView.setScaleY(scale);
        viewBinder.titleDarkView.setScaleX(scale);
        viewBinder.titleDarkView.setScaleY(scale);
    }
    //endregion

    //region 网络请求相关接口
    @Override
    public void onTaskSuccess(int mode) {
        // Replies that arrive after the page is gone are ignored, so no released views are
        // touched.
        if (!pageExist) {
            return;
        }
        if (1101 == mode) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
            viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

            //同步测评完成状态
            for (TestPaperModle modle : dataHelper.getPaperList()) {
                // Syncs the host's finished flags with the server list, so TestActivity answers
                // isAreaTestFinished and isTypeTestFinished correctly.
                if (modle.isPaperFinished()) {
                    callBack.setTestFinish(modle.getTypeId());
                }
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskFail(int mode, String message) {
        if (!pageExist) {
            return;
        }
        showToast(message);
        if (1101 == mode) {
            viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
            viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
            viewBinder.pageSuccessView.setVisibility(View.GONE);
        }
    }
    //endregion

    //region 点击相关
    @Override
    public void onRecyclerItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the helper's list directly, the same list the adapter renders.
        TestPaperModle modle = dataHelper.getPaperList().get(position);
        switch (view.getId()) {
            case R.id.test_paper_recycler_item_introduction:
                pushAndHide(new TestIntroductionFragment().initFragment(modle.getName(), modle.getIntroduction()));
                break;
            case R.id.test_paper_recycler_item_goresult:
                pushAndHide(new TestResultFragment().initFragment(modle.getId(), modle.getTypeId(), modle.getResultId(), callBack));
                break;
            case R.id.test_paper_recycler_item_gotest:
                pushAndHide(new TestQuestionFragment().initFragment(modle.getId(), modle.getTypeId(), callBack));
                break;
        }
    }

    void onBackClick(View view) {
        pop();
    }

    void onErrorViewClick(View view) {
        // A retry repeats the whole load, loading view included.
        initData();
    }

    void onVisitClick(View view) {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestFinishMessageReceived(TestFinishMessage message) {
        dataHelper.updatePaperResult(message.getPaperId(), message.getResultId());
        // The adapter is null after disposeData; in that case only the data is updated.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        viewBinder.pageSuccessView.disposeData();
        // Released here; initRecyclerView builds a new adapter if the view is created again.
        recyclerAdapter = null;
        callBack = null;
    }
}
