/*
 * The page where the user searches for an occupation and confirms it as their target. Typing or
 * searching starts a fuzzy database query through the data helper. Its completion, with code
 * -2002, refreshes the list, and tapping a row selects that occupation and writes its name back
 * into the search box. Confirming sends the request at once, or first shows a warning dialog when
 * an old target exists. A success with code 1601 shows a toast, posts an AddTargetMessage and pops
 * the page. Scrolling the parent shrinks the search box and fades the titles, and the keyboard
 * callbacks resize the footer at the bottom of the list.
 */
package com.evrolio.zxx.pages.target.add;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.databinding.FragmentAddTargetBinding;
import com.evrolio.zxx.modle.message.AddTargetMessage;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.utils.text.TextUtil;
import com.evrolio.zxx.widget.scroll_view.ParentSmoothScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

/**
 * 添加目标的页面
 */
public class AddTargetFragment extends BaseDataFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, RecyclerItemClickCallBack, SearchView.OnSearchListener, ScrollCallBack, ParentSmoothScrollCallBack {

    @Override
    protected int initLayout() {
        return R.layout.fragment_add_target;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }


    /**
     * AddTargetFragment_DataBinder assigns both fields and sets them back to null in unBind.
     */
    AddTargetDataHelper dataHelper;
    FragmentAddTargetBinding viewBinder;

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        marginTopViewList.add(viewBinder.topbackView);
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.searchView.setHint("搜索");
        viewBinder.searchView.initMaxInputLength();
        // Registers this page as the parent-scroll callback; the first callback slot is left null.
        // This is what drives onParentScroll.
        viewBinder.scrollTitleView.initTitleScrollCallBack(null, this);
        initRecyclerView();
    }

    private AddTargetRecyclerAdapter recyclerAdapter;
    private View recyclerBottomView;

    /**
     * The adapter is created only once. Later calls just attach it to the current RecyclerView.
     * The adapter is given the helper's occupation list, and refreshRecyclerView only calls
     * notifyDataSetChanged, so new results show only if the helper updates that same list.
     */
    private void initRecyclerView() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new AddTargetRecyclerAdapter(R.layout.search_window_recycler_item, dataHelper.getOccupationList(), getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            viewBinder.scrollTargetView.setLayoutManager(linearLayoutManager);
            RelativeLayout emptyBottomView = (RelativeLayout) getLayoutInflater().inflate(R.layout.recycler_bottom_empty_view, viewBinder.scrollTargetView, false);
            // The inner view of the footer is kept so that the keyboard callbacks can change its
            // height.
            recyclerBottomView = emptyBottomView.findViewById(R.id.recycler_bottom_empty_view_view);
            recyclerAdapter.addFooterView(emptyBottomView);
            LinearLayout emptyView = (LinearLayout) getLayoutInflater().inflate(R.layout.search_recycler_empty_view, viewBinder.scrollTargetView, false);
            // BaseQuickAdapter shows this view in place of rows when the list is empty.
            recyclerAdapter.setEmptyView(emptyView);
        }
        viewBinder.scrollTargetView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.scrollTargetView);
    }

    /**
     * A value of -1 means "not measured yet". Both values are filled in on the first scroll, after
     * layout has run.
     */
    private int startWidth = -1;
    private int diffWidth = -1;


    private void initSearchPart() {
        startWidth = viewBinder.searchView.getMeasuredWidth();
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) (viewBinder.searchView.getLayoutParams()));
        // This is how much the search box shrinks at full scale. Example: a back view 90px wide
        // and a left margin of 12px give 60 + 12 = 72.
        diffWidth = viewBinder.topbackView.getMeasuredWidth() * 2 / 3 + layoutParams.leftMargin;
    }

    @Override
    public void onParentScroll(ViewGroup rootView, int totalScroll, int diffScroll, float scale) {
        if (diffWidth == -1) {
            initSearchPart();
        }
        float minusWidth = diffWidth * scale;
        float searchWidth = startWidth - minusWidth;
        ViewGroup.LayoutParams searchLayoutParams = viewBinder.searchView.getLayoutParams();
        searchLayoutParams.width = (int) searchWidth;
        viewBinder.searchView.setLayoutParams(searchLayoutParams);


        float offsetY = viewBinder.scrollTitleView.getViewMeasureHeight() * scale;
        viewBinder.titleTitleView.setAlpha(1 - 4 * scale);
        // Both views are shifted sideways by the header height times scale, with the hint moving
        // half as far as the title.
        viewBinder.titleTitleView.setTranslationX(offsetY);
        viewBinder.titleHintView.setAlpha(1 - 2.5f * scale);
        viewBinder.titleHintView.setTranslationX(offsetY / 2);

    }

    @Override
    public void onScrollFinished(int scrollState) {

    }

    @Override
    protected void initEvent() {
        viewBinder.searchView.setOnSearchListener(this);
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));
        // Registers this page for the keyboard show and hide callbacks below.
        SoftKeyBoardListener.setListener(getActivity(), this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void keyBoardShow(Activity activity, int keyBoardHeight) {
        if (recyclerBottomView != null) {
            ViewGroup.LayoutParams params = recyclerBottomView.getLayoutParams();
            // The footer grows by the full keyboard height plus the keyboard-mode dimension, so
            // the last rows can scroll clear of the keyboard.
            params.height = keyBoardHeight + getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height_keyboard_mode);
            recyclerBottomView.setLayoutParams(params);
        }
    }

    @Override
    public void keyBoardHide(Activity activity, int keyBoardHeight) {
        if (recyclerBottomView != null) {
            ViewGroup.LayoutParams params = recyclerBottomView.getLayoutParams();
            params.height = getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height_fullscreen_mode);
            recyclerBottomView.setLayoutParams(params);
        }
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter recyclerView, View target, int position) {
        // The selection is stored before setText, so the text change that follows is treated as
        // coming from a pick and does not clear it.
        dataHelper.updateSelectedOccupation(position);
        viewBinder.searchView.setText(dataHelper.getSelectedOccupation().getName());
    }


    @Override
    public void onInputerTouch(View target, EditText editText) {
        viewBinder.scrollRootView.scrollToTop(this);
    }


    @Override
    public void onInputTextChange(View target, EditText editText, String content) {
        // Empty text clears the results and does not run a query. Any other text starts a fuzzy
        // query, whose result comes back through onTaskSuccess or onTaskFail with code -2002.
        if (TextUtil.isEmpty(content)) {
            dataHelper.clearOccupationSearch();
            refreshRecyclerView();
        } else {
            dataHelper.fuzzyQueryOccupationDataFromDatabase(getBaseActivity(), false, content);
        }
    }

    @Override
    public void onSearch(View target, EditText editText, String content) {
        // Handles the search action in the same way as a text change.
        if (TextUtil.isEmpty(content)) {
            dataHelper.clearOccupationSearch();
            refreshRecyclerView();
        } else {
            dataHelper.fuzzyQueryOccupationDataFromDatabase(getBaseActivity(), false, content);
        }
    }

    @Override
    public void onInputerClear(View target, EditText editText) {
        dataHelper.clearOccupationSearch();
        refreshRecyclerView();
    }


    @Override
    public void onTaskSuccess(int requestCode) {
        // Results can arrive after the page is gone. The pageExist guard skips all UI work in that
        // case.
        if (!pageExist) {
            return;
        }
        if (-2002 == requestCode) {
            //职业模糊搜索完成
            viewBinder.searchView.searchComplete();
            refreshRecyclerView();
        } else if (1601 == requestCode) {
            //添加目标成功
            showToast("添加目标成功");
            // Other pages learn about the new target through this event before this page is
            // popped.
            postEvent(new AddTargetMessage());
            pop();
        }
    }

    @Override
    public void onTaskFail(int requestCode, String errorMsg) {
        if (!pageExist) {
            return;
        }
        showToast(errorMsg);
        // Only a failed search needs to end the search view's loading state. A failed add only
        // shows the toast.
        if (-2002 == requestCode) {
            viewBinder.searchView.searchComplete();
        }
    }


    private void refreshRecyclerView() {
        recyclerAdapter.notifyDataSetChanged();
    }


    void onBackClick(View view) {
        pop();
    }

    void onConfirmTargetClick(View view) {
        // The warning is shown only when the helper was told, through bindData, that an old target
        // exists.
        if (dataHelper.isHaveOldTarget()) {
            showWarnDialog();
        } else {
            dataHelper.addTargetThroughNet(getBaseActivity(), 1601, true);

        }
    }


    private void showWarnDialog() {
        // The dialog's button sends the request and then dismisses the dialog. If the dialog is
        // closed any other way, no request is sent.
        new WarnDialog().initDialog("新添加的目标会覆盖原有目标", "我知道了", new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                dataHelper.addTargetThroughNet(getBaseActivity(), 1601, true);
                dialog.dismissDialog();
            }
        }).showDialog(getActivity(), getFragmentManager());
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        viewBinder.scrollRootView.disposeData();
        viewBinder.searchView.disposeData();
        // Setting the adapter to null makes the next initRecyclerView build a new adapter, footer
        // and empty view.
        recyclerAdapter = null;
        recyclerBottomView = null;
    }
}
