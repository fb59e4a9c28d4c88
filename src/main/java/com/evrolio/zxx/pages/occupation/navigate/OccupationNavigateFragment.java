/*
 * Shows an industry list, the checked industry's fields, and a search box whose results open in a
 * popup window under the toolbar. initData shows the loading view and starts task -1004.
 * onTaskSuccess and onTaskFail then switch between the content and error views and refresh
 * adapters, and a -2002 success refreshes the search window. Clicking an industry re-checks it and
 * redraws both lists, clicking a field opens the occupation list for that field, and clicking a
 * search result opens the occupation detail. Keyboard show and hide events resize the popup list,
 * and a size reported before the window exists is held until the window opens.
 */
package com.evrolio.zxx.pages.occupation.navigate;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.base.window.occupation.OccupationItemCallBack;
import com.evrolio.zxx.base.window.occupation.OccupationWindow;
import com.evrolio.zxx.databinding.FragmentOccupationNavigateBinding;
import com.evrolio.zxx.modle.foundation.FieldModle;
import com.evrolio.zxx.pages.occupation.detail.OccupationDetailFragment;
import com.evrolio.zxx.pages.occupation.list.OccupationListFragment;
import com.evrolio.zxx.pages.occupation.navigate.adapter.FieldRecyclerAdapter;
import com.evrolio.zxx.pages.occupation.navigate.adapter.IndustryRecyclerAdapter;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

public class OccupationNavigateFragment extends BaseDataFragment
        implements SearchView.OnSearchListener, OccupationItemCallBack,
        RecyclerItemClickCallBack, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    OccupationNavigateDataHelper dataHelper;

    private OccupationWindow searchWindow;
    private IndustryRecyclerAdapter industryAdapter;
    private FieldRecyclerAdapter fieldAdapter;

    /**
     * Keyboard height change reported while no search window exists; showSearchWindow applies it
     * once and then resets it to 0.
     */
    private int currentWindowChangeSize = 0;

    FragmentOccupationNavigateBinding viewBinder;

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        marginTopViewList.add(viewBinder.toolbarView);
    }

    @Override
    protected void initView(View rootView) {
        initSearchView();
        initIndustryRecycler();
        initFieldRecycler();
    }

    // 初始化搜索框
    private void initSearchView() {
        viewBinder.searchView.setHint("输入关键词快速查找职业");
        viewBinder.searchView.initMaxInputLength();
    }

    // 初始化行业列表
    private void initIndustryRecycler() {
        // Adapters persist across repeated initView calls and are only recreated after disposeData
        // clears them.
        if (industryAdapter == null) {
            // The adapter is given the helper's industry list object, which the helper refills in
            // place, so notifyDataSetChanged is enough after a reload.
            industryAdapter = new IndustryRecyclerAdapter(R.layout.industry_recycler_item, dataHelper.getIndustryList(), getActivity());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.industryRecyclerView.setLayoutManager(layoutManager);
        viewBinder.industryRecyclerView.setAdapter(industryAdapter);
        industryAdapter.bindToRecyclerView(viewBinder.industryRecyclerView);
    }

    // 初始化领域列表
    private void initFieldRecycler() {
        if (fieldAdapter == null) {
            // Given the helper's current field list object, which is refilled in place whenever
            // the checked industry changes.
            fieldAdapter = new FieldRecyclerAdapter(R.layout.field_recycler_item, dataHelper.getCurrentFieldList(), getActivity());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.fieldRecyclerView.setLayoutManager(layoutManager);
        viewBinder.fieldRecyclerView.setAdapter(fieldAdapter);
        fieldAdapter.bindToRecyclerView(viewBinder.fieldRecyclerView);
    }

    @Override
    protected void initEvent() {
        viewBinder.searchView.setOnSearchListener(this);

        industryAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));
        fieldAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));

        // Registers this fragment for keyboard show and hide callbacks on the hosting activity.
        SoftKeyBoardListener.setListener(getBaseActivity(), this);
    }


    // 当搜索框被点击的时候，弹出窗口
    @Override
    public void onInputerTouch(View searchView, EditText edittext) {
        showSearchWindow();
    }

    // 当搜索框关键词被清空的时候，清空列表内容，并刷新适配器
    @Override
    public void onInputerClear(View searchView, EditText edittext) {
        // Clears the inherited search results, then refreshes the popup if one exists so that it
        // shows the empty list.
        dataHelper.clearOccupationSearch();
        if (searchWindow != null) {
            searchWindow.refreshList();
        }
    }

    // 当搜索框关键词改变时，做模糊查询请求
    @Override
    public void onInputTextChange(View searchView, EditText edittext, String keyWords) {
        // Typing runs the same fuzzy query as pressing the search key below.
        dataHelper.fuzzyQueryOccupationDataFromDatabase(getBaseActivity(), false, keyWords);
    }

    // 当搜索框键盘输入了搜索按钮
    @Override
    public void onSearch(View searchView, EditText edittext, String keyWords) {
        dataHelper.fuzzyQueryOccupationDataFromDatabase(getBaseActivity(), false, keyWords);
    }


    // ==== 搜索 - 键盘工具类监听器 ==============================================

    @Override
    public void keyBoardShow(Activity activity, int changeSize) {
        // Stores the size first; if the window already exists, it is resized directly and the
        // pending value is cleared. A change of 600 reported with no window stays in the field
        // until showSearchWindow applies it.
        currentWindowChangeSize = changeSize;
        if (searchWindow != null) {
            searchWindow.changeListBottomSize(changeSize);
            currentWindowChangeSize = 0;
        }
    }

    @Override
    public void keyBoardHide(Activity activity, int changeSize) {
        // Hiding cancels any pending size and sets the list bottom back to 0.
        currentWindowChangeSize = 0;
        if (searchWindow != null) {
            searchWindow.changeListBottomSize(0);
        }
    }


    /**
     * ==== 行业&领域RecyclerView上的点击事件监听 ===== <br>
     * 点击行业列表时，切换选中的行业并刷新两个列表。 <br>
     * 点击领域列表时，跳转到对应的职业列表页面。
     */
    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        if (adapter instanceof IndustryRecyclerAdapter) {
            // Re-checks the industry and refills the field list in place, so both adapters are
            // notified to redraw.
            dataHelper.updateIndustryListCheckState(position);
            industryAdapter.notifyDataSetChanged();
            fieldAdapter.notifyDataSetChanged();

        } else if (adapter instanceof FieldRecyclerAdapter) {
            // position indexes the current field list, which always holds the checked industry's
            // fields.
            FieldModle fieldModle = dataHelper.getCurrentFieldList().get(position);
            long fieldId = fieldModle.getId();
            // The field id is narrowed to int for initFragment.
            pushAndHide(new OccupationListFragment().initFragment((int) fieldId));
        }
    }


    /**
     * 当从搜索窗口的职业列表中点击了某一个item时候的回调
     */
    @Override
    public void onOccupationItemClick(int clickPosition) {
        // Dismissing first also nulls searchWindow, so the next search builds a new window.
        tryDismissWindow();
        // Must run before setText: it sets the helper's flag so that an input change caused by
        // setText keeps the selection instead of clearing it.
        dataHelper.updateSelectedOccupation(clickPosition);

        // 搜索框设置为新选择的值
        viewBinder.searchView.setText(dataHelper.getSelectedOccupation().getName());

        long occupationId = dataHelper.getSelectedOccupation().getId();
        pushAndHide(new OccupationDetailFragment().initFragment((int) occupationId));
    }

    @Override
    protected void initData() {
        // The loading view is on and the error and content views are off until task -1004 reports
        // back.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        dataHelper.getAllDataFromDatabase(getBaseActivity(), -1004, false);
    }

    /**
     * 任务成功后，在页面仍存在时刷新UI
     */
    @Override
    public void onTaskSuccess(int taskCode) {
        // Skips all UI work once the page no longer exists.
        if (pageExist) {
            if (-2002 == taskCode) {
                viewBinder.searchView.searchComplete();
                if (searchWindow != null) {
                    searchWindow.refreshList();
                }

            } else if (-1004 == taskCode) {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                industryAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 任务失败后，在页面仍存在时提示错误并刷新UI
     */
    @Override
    public void onTaskFail(int taskCode, String errorMessage) {
        if (pageExist) {
            showToast(errorMessage);
            // Ends the search box's searching state for any failed task, not only searches.
            viewBinder.searchView.searchComplete();

            // Only a failed -1004 load switches to the error view, which onErrorClick uses to
            // retry.
            if (-1004 == taskCode) {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 显示搜索框popupWindow
     */
    private void showSearchWindow() {
        int[] location = new int[2];
        viewBinder.toolbarView.getLocationOnScreen(location);
        int x = 0;
        // Places the window just under the toolbar: a toolbar whose top is at 72 on screen with a
        // height of 168 gives y = 240.
        int y = location[1] + viewBinder.toolbarView.getMeasuredHeight();

        // Created lazily; tryDismissWindow nulls it, so each opening after a dismissal builds a
        // new window.
        if (searchWindow == null) {
            searchWindow = new OccupationWindow(getBaseActivity(), viewBinder.pageRootView, 0, y, 0, 0);
        }

        if (!searchWindow.isShowing()) {
            // Binds the window to the inherited occupation result list before showing it.
            searchWindow.initWindow(this, dataHelper.getOccupationList());
            searchWindow.showAtLocation(rootView, Gravity.TOP, x, y);
            viewBinder.windowView.startAnim();

            // Applies a keyboard size recorded before the window existed, then clears it so it is
            // not applied twice.
            if (currentWindowChangeSize != 0) {
                searchWindow.changeListBottomSize(currentWindowChangeSize);
                currentWindowChangeSize = 0;
            }
        }
    }


    void onBackClick(View view) {
        // Back first closes an open search window; the page is popped only when no window was
        // showing.
        if (!tryDismissWindow()) {
            pop();
        }
    }

    // 点击重新加载
    void onErrorClick(View view) {
        initData();
    }

    /**
     * 点击事件，如果窗口存在，则收起窗口
     */
    void onDismissWindowClick(View view) {
        tryDismissWindow();
    }

    /**
     * 收起popupWindow
     */
    public boolean tryDismissWindow() {
        // Returns true only when a showing window was closed, which tells onBackClick whether the
        // back press was used up.
        if (searchWindow != null && searchWindow.isShowing()) {
            searchWindow.dismiss();
            searchWindow = null;
            viewBinder.windowView.reverseAnim();
            return true;
        }
        return false;
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        viewBinder.searchView.disposeData();
        viewBinder.windowView.disposeData();

        // Nulling these makes the next initView build fresh adapters and the next search build a
        // fresh window.
        industryAdapter = null;
        fieldAdapter = null;
        searchWindow = null;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_occupation_navigate;
    }
}
