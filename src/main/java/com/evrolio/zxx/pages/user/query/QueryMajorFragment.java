/*
 * Lets the user pick a major by typing into a search field and choosing from a popup list, then
 * posts the chosen id and leaves the page. Typing and search actions start a fuzzy query in the
 * helper, and when that task succeeds the popup is refreshed from the helper's major list.
 * Clicking a row stores the selection in the helper, closes the popup and writes the name back
 * into the field. The keyboard callbacks shift the list's bottom clear of the keyboard, and they
 * hold the height until the popup exists.
 */
package com.evrolio.zxx.pages.user.query;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.window.major.MajorItemCallBack;
import com.evrolio.zxx.base.window.major.MajorWindow;
import com.evrolio.zxx.databinding.FragmentEditUserInfoBinding;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.message.MajorMessage;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

public class QueryMajorFragment extends BaseDataFragment implements MajorItemCallBack,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
        SearchView.OnSearchListener {

    QueryUserInfoDataHelper dataHelper;
    FragmentEditUserInfoBinding viewBinder;

    private MajorWindow majorWindow;
    /**
     * This is the keyboard height still waiting for a popup that has not been shown, and 0 means
     * nothing is pending.
     */
    private int currentWindowChangeSize = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_edit_user_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        marginTopViewList.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View view) {
        viewBinder.toolbarInclude.baseToolbarExtraText.setText("完成");
        viewBinder.toolbarInclude.baseToolbarExtraText.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);
        viewBinder.toolbarInclude.baseToolbarTitle.setText("专业");
        // The shared layout's plain edit field is hidden and its search field is shown instead.
        viewBinder.infoEditView.setVisibility(View.GONE);
        viewBinder.infoSearchView.setVisibility(View.VISIBLE);
        viewBinder.infoSearchView.setHint("查询");
        viewBinder.infoSearchView.initMaxInputLength();
        viewBinder.infoSearchView.unUseDefaultBg();
    }

    @Override
    protected void initEvent() {
        viewBinder.infoSearchView.setOnSearchListener(this);
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void keyBoardShow(Activity activity, int windowChangeSize) {
        // If the popup exists, the height is applied at once and nothing stays pending, and
        // otherwise showSearchWindow applies it later. For example, a keyboard of 800 opening
        // before the first touch stays pending until the popup appears, which then applies 800 and
        // resets the value to 0.
        currentWindowChangeSize = windowChangeSize;
        if (majorWindow != null) {
            majorWindow.changeListBottomSize(windowChangeSize);
            currentWindowChangeSize = 0;
        }
    }

    @Override
    public void keyBoardHide(Activity activity, int windowChangeSize) {
        currentWindowChangeSize = 0;
        if (majorWindow != null) {
            majorWindow.changeListBottomSize(0);
        }
    }

    @Override
    public void onInputerTouch(View view, EditText editText) {
        showSearchWindow();
    }

    @Override
    public void onInputTextChange(View view, EditText editText, String text) {
        // Each text change starts a new query, and its results reach the popup only when
        // onTaskSuccess refreshes the list.
        dataHelper.fuzzyQueryMajorDataFromDatabase(getBaseActivity(), false, text);
    }

    @Override
    public void onSearch(View view, EditText editText, String text) {
        dataHelper.fuzzyQueryMajorDataFromDatabase(getBaseActivity(), false, text);
    }

    @Override
    public void onInputerClear(View view, EditText editText) {
        dataHelper.clearUniversitySearch();
        if (majorWindow != null) {
            majorWindow.refreshList();
        }
    }

    @Override
    public void onMajorItemClick(int pos) {
        dataHelper.updateSelectedMajor(pos);
        tryDismissWindow();
        refreshEditViews();
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        // Results that arrive after the page has gone are ignored, so no released view is touched.
        if (!pageExist) return;
        // fuzzy major query finished
        if (taskCode == -2003) {
            viewBinder.infoSearchView.searchComplete();
            if (majorWindow != null) {
                majorWindow.refreshList();
            }
        }
    }

    @Override
    public void onTaskFail(int taskCode, String msg) {
        // Any failing task, whatever its code, shows the message and ends the search field's busy
        // state.
        if (!pageExist) return;
        showToast(msg);
        viewBinder.infoSearchView.searchComplete();
    }

    private void refreshEditViews() {
        MajorModle major = dataHelper.getSelectedMajor();
        // With no selection the field is emptied, so it never shows a name that is not selected.
        if (major == null) {
            viewBinder.infoSearchView.setText("");
        } else {
            viewBinder.infoSearchView.setText(major.getName());
        }
    }

    void onBackClick(View view) {
        pop();
    }

    void onExtraClick(View view) {
        // Only a row picked from the popup counts, and typed text alone leaves the selection null.
        if (dataHelper.getSelectedMajor() == null) {
            showToast("需先选择专业");
            return;
        }
        postEvent(new MajorMessage(dataHelper.getSelectedMajor().getId()));
        pop();
    }

    private void showSearchWindow() {
        int[] location = new int[2];
        viewBinder.infoSearchView.getLocationOnScreen(location);
        // This places the popup just below the search field, so a field whose top is at 300 on
        // screen and which measures 120 high gives a py of 420.
        int py = location[1] + viewBinder.infoSearchView.getMeasuredHeight();
        if (majorWindow == null) {
            // The popup is built once and reused, and after tryDismissWindow drops it the next
            // touch builds it again at the field's current position.
            majorWindow = new MajorWindow(getBaseActivity(), viewBinder.pageRootView, 0, py, 0, 0);
        }
        if (!majorWindow.isShowing()) {
            // The list is passed in again on every show, so it holds the latest query results.
            majorWindow.initWindow(this, dataHelper.getMajorList());
            majorWindow.showAtLocation(rootView, Gravity.TOP, 0, py);
            if (currentWindowChangeSize != 0) {
                majorWindow.changeListBottomSize(currentWindowChangeSize);
                currentWindowChangeSize = 0;
            }
        }
    }

    public boolean tryDismissWindow() {
        if (majorWindow != null && majorWindow.isShowing()) {
            majorWindow.dismiss();
            majorWindow = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Only the reference is released here, and the popup is not dismissed.
        majorWindow = null;
    }
}
