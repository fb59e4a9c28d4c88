/*
 * Lets the user pick a university by typing into a search field and choosing from a popup list,
 * then posts the chosen id as a SchoolMessage and leaves the page. Text changes and searches start
 * a fuzzy university query in the helper, and when that task succeeds the popup list is refreshed.
 * Clicking a row records the pick in the helper, closes the popup and shows the name in the field.
 * The keyboard callbacks move the list's bottom above the keyboard, and they keep the height until
 * the popup exists.
 */
package com.evrolio.zxx.pages.user.query;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.window.university.UniversityItemCallBack;
import com.evrolio.zxx.base.window.university.UniversityWindow;
import com.evrolio.zxx.databinding.FragmentEditUserInfoBinding;
import com.evrolio.zxx.modle.foundation.UniversityModle;
import com.evrolio.zxx.modle.message.SchoolMessage;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

public class QuerySchoolFragment extends BaseDataFragment implements UniversityItemCallBack,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
        SearchView.OnSearchListener{

    QueryUserInfoDataHelper dataHelper;
    FragmentEditUserInfoBinding viewBinder;

    private UniversityWindow universityWindow;
    /**
     * Keyboard height not yet applied because no popup existed, and 0 means none is pending.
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
        viewBinder.toolbarInclude.baseToolbarTitle.setText("学校");
        // Of the shared layout's two inputs, only the search field is used here.
        viewBinder.infoEditView.setVisibility(View.GONE);
        viewBinder.infoSearchView.setVisibility(View.VISIBLE);
        viewBinder.infoSearchView.setHint("查询");
        viewBinder.infoSearchView.initMaxInputLength();
        viewBinder.infoSearchView.unUseDefaultBg();
    }

    @Override
    protected void initEvent() {
        viewBinder.infoSearchView.setOnSearchListener(this);
        // Registration is made against the hosting activity, whose keyboard changes then reach
        // keyBoardShow and keyBoardHide.
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void keyBoardShow(Activity activity, int windowChangeSize) {
        // With the popup present, the height goes straight to its list and the pending value
        // returns to 0, and otherwise it waits for showSearchWindow. For example, a height of 700
        // reported before any touch is applied when the popup first opens.
        currentWindowChangeSize = windowChangeSize;
        if (universityWindow != null) {
            universityWindow.changeListBottomSize(windowChangeSize);
            currentWindowChangeSize = 0;
        }
    }

    @Override
    public void keyBoardHide(Activity activity, int windowChangeSize) {
        currentWindowChangeSize = 0;
        if (universityWindow != null) {
            universityWindow.changeListBottomSize(0);
        }
    }

    @Override
    public void onInputerTouch(View view, EditText editText) {
        // A touch opens the popup, and the query itself starts only from text changes or a search
        // action.
        showSearchWindow();
    }

    @Override
    public void onInputTextChange(View view, EditText editText, String text) {
        // Every text change issues a fresh query, and the list updates only after onTaskSuccess.
        dataHelper.fuzzyQueryUniversityDataFromDatabase(getBaseActivity(), false, text);
    }

    @Override
    public void onSearch(View view, EditText editText, String text) {
        dataHelper.fuzzyQueryUniversityDataFromDatabase(getBaseActivity(), false, text);
    }

    @Override
    public void onInputerClear(View view, EditText editText) {
        dataHelper.clearUniversitySearch();
        if (universityWindow != null) {
            universityWindow.refreshList();
        }
    }

    @Override
    public void onUniversityItemClick(int pos) {
        dataHelper.updateSelectedUniversity(pos);
        tryDismissWindow();
        refreshEditViews();
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        // Callbacks that arrive after the page has gone are ignored.
        if (!pageExist) return;
        // fuzzy university query finished
        if (taskCode == -2001) {
            viewBinder.infoSearchView.searchComplete();
            if (universityWindow != null) {
                universityWindow.refreshList();
            }
        }
    }

    @Override
    public void onTaskFail(int taskCode, String msg) {
        // A failure of any task ends the busy state and shows its message.
        if (!pageExist) return;
        viewBinder.infoSearchView.searchComplete();
        showToast(msg);
    }

    private void refreshEditViews() {
        UniversityModle university = dataHelper.getSelectedUniversity();
        // A null selection empties the field, so the field never shows an unselected name.
        if (university == null) {
            viewBinder.infoSearchView.setText("");
        } else {
            viewBinder.infoSearchView.setText(university.getName());
        }
    }

    void onBackClick(View view) {
        pop();
    }

    void onExtraClick(View view) {
        // Only a row chosen from the popup counts, and free text leaves the selection null.
        if (dataHelper.getSelectedUniversity() == null) {
            showToast("需先选择学校");
            return;
        }
        postEvent(new SchoolMessage(dataHelper.getSelectedUniversity().getId()));
        pop();
    }

    private void showSearchWindow() {
        int[] location = new int[2];
        viewBinder.infoSearchView.getLocationOnScreen(location);
        // py is the screen y of the field's bottom edge, so a top of 250 and a height of 100 place
        // the popup at 350.
        int py = location[1] + viewBinder.infoSearchView.getMeasuredHeight();
        if (universityWindow == null) {
            // The popup is created lazily and kept until tryDismissWindow discards it, and it is
            // then rebuilt at the field's current position.
            universityWindow = new UniversityWindow(getBaseActivity(), viewBinder.pageRootView, 0, py, 0, 0);
        }
        if (!universityWindow.isShowing()) {
            // The list is handed over on each show, so it reflects the latest results.
            universityWindow.initWindow(this, dataHelper.getUniversityList());
            universityWindow.showAtLocation(rootView, Gravity.TOP, 0, py);
            if (currentWindowChangeSize != 0) {
                universityWindow.changeListBottomSize(currentWindowChangeSize);
                currentWindowChangeSize = 0;
            }
        }
    }

    public boolean tryDismissWindow() {
        if (universityWindow != null && universityWindow.isShowing()) {
            universityWindow.dismiss();
            // Clearing the reference makes the next touch build a new popup.
            universityWindow = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // The reference is dropped without dismissing the popup.
        universityWindow = null;
    }
}
