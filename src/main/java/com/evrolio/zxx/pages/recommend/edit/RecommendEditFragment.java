/*
 * Drives a three-step form: the user picks an education level from a dialog, then picks a major
 * and a certificate from popup lists filtered by fuzzy database search, and finally opens a result
 * page with the chosen ids. Tapping an entry first scrolls the outer page to the top.
 * onScrollFinished then smooth-scrolls the inner NestedScrollView to the matching part and opens
 * its dialog or window, using ActionViewId to remember which entry started it. Scroll offsets
 * drive a collapsing title and per-part progress animations, whose geometry is measured lazily
 * after layout. Database results come back through onTaskSuccess and onTaskFail, keyed by request
 * code, and dataHelper holds every selection and search list.
 */
package com.evrolio.zxx.pages.recommend.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.window.certificate.CertificateItemCallBack;
import com.evrolio.zxx.base.window.certificate.CertificateWindow;
import com.evrolio.zxx.base.window.major.MajorItemCallBack;
import com.evrolio.zxx.base.window.major.MajorWindow;
import com.evrolio.zxx.databinding.FragmentRecommendEditBinding;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.EducationModle;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.recommend.edit.dialog.EducationDialog;
import com.evrolio.zxx.pages.recommend.edit.dialog.EducationItemCallBack;
import com.evrolio.zxx.pages.recommend.result.RecommendResultFragment;
import com.evrolio.zxx.utils.SoftKeyBoardListener;
import com.evrolio.zxx.widget.scroll_view.ParentSmoothScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;
import com.evrolio.zxx.widget.search_view.SearchEnableCallBack;
import com.evrolio.zxx.widget.search_view.SearchView;

import java.util.List;

/**
 * Registers itself as the listener for the search inputs, both scroll views, the education dialog,
 * both popup windows and the soft keyboard, so every callback below reads and writes the same
 * fields.
 */
public class RecommendEditFragment extends BaseDataFragment implements SearchEnableCallBack, NestedScrollView.OnScrollChangeListener, ParentSmoothScrollCallBack, SearchView.OnSearchListener, ScrollCallBack, EducationItemCallBack, MajorItemCallBack, CertificateItemCallBack, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_recommend_edit;
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.backInclude.getRoot());
    }

    /**
     * Layout binding and the helper that owns education, major and certificate data; both are used
     * from initView onward without null checks.
     */
    FragmentRecommendEditBinding viewBinder;
    RecommendEditDataHelper dataHelper;

    @Override
    protected void initView(View rootView) {
        // Title scroll callbacks go to this fragment, which then receives onParentScroll and
        // onScrollFinished.
        initScrollTitle(rootView);
        // Both search inputs get the same styling; only their hint text differs.
        viewBinder.majorView.useMiddleText();
        viewBinder.majorView.unShowLeftIcon();
        viewBinder.majorView.centerInputText();
        viewBinder.majorView.unUseDefaultBg();
        viewBinder.majorView.setHint("请填写你的专业");
        viewBinder.majorView.initMaxInputLength();

        viewBinder.certificateView.useMiddleText();
        viewBinder.certificateView.unShowLeftIcon();
        viewBinder.certificateView.centerInputText();
        viewBinder.certificateView.unUseDefaultBg();
        viewBinder.certificateView.setHint("请选择你拥有的资格证书(非必填)");
        viewBinder.certificateView.initMaxInputLength();

        // Locks the inputs when no education is selected, so tapping them shows a prompt instead
        // of opening a list.
        refreshEditViewState();
    }

    /**
     * Makes changeScrollInnerPartSize size the bottom spacer only once; refreshEditViewState
     * clears it when part visibility changes.
     */
    private boolean innerPartSizeChanged = false;

    /**
     * Sets bottomView's height to the viewport height minus the bottom edge of edithintView plus
     * the top of certificatePartView. For example, viewport 1000, hint bottom 300 and certificate
     * top 900 give 1600. This extra content below the parts lets smoothScrollTo reach a part's top
     * even for the last part. It reads measured values, so it only gives real sizes after layout.
     */
    private void changeScrollInnerPartSize() {
        if (!innerPartSizeChanged) {
            int scrollViewHeight = viewBinder.scrollTargetView.getMeasuredHeight();
            int firstPartHeight = viewBinder.edithintView.getTop() + viewBinder.edithintView.getMeasuredHeight();
            int firstPartHeightCount = viewBinder.certificatePartView.getTop();
            int targetBottomHeight = scrollViewHeight - firstPartHeight + firstPartHeightCount;

            ViewGroup.LayoutParams params = viewBinder.bottomView.getLayoutParams();
            // Reassigns layout params only when the height differs, avoiding a needless relayout
            // request.
            if (params.height != targetBottomHeight) {
                params.height = targetBottomHeight;
                viewBinder.bottomView.setLayoutParams(params);
            }
            innerPartSizeChanged = true;
        }
    }

    private void initScrollTitle(View rootView) {
        viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);
        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark);
    }

    /**
     * -1 marks moveLength, titleConsumeY and animPartY as not yet measured; onParentScroll tests
     * moveLength to decide whether to call initTitleText.
     */
    private float moveLength = -1;
    /**
     * Fraction by which the title shrinks at full collapse, set in initTitleText.
     */
    private float textP;
    private float titleConsumeY = -1, animPartY = -1;

    /**
     * animPartY is the distance between the education and major part tops and serves as the scroll
     * length of one part's animation; titleConsumeY is that distance minus the education top. For
     * example, education top 400 and major top 700 give animPartY 300 and titleConsumeY -100.
     */
    private void initAnimYLength() {
        animPartY = viewBinder.majorPartView.getTop() - viewBinder.educationPartView.getTop();
        titleConsumeY = animPartY - viewBinder.educationPartView.getTop();
    }

    private void initTitleText() {
        initAnimYLength();

        ViewGroup.MarginLayoutParams titleMargin = (ViewGroup.MarginLayoutParams) viewBinder.titleView.getLayoutParams();
        // Width inside symmetric horizontal margins. Half of it minus half the title's width is
        // how far the title moves at full collapse. For example, 1080 wide with 40 margins gives
        // 1000, so 500 minus 100 for a 200-wide title gives 400.
        int realWidth = viewBinder.scrollTitleView.getMeasuredWidth() - titleMargin.leftMargin * 2;
        // Both halvings are integer divisions, so odd widths lose the half pixel before conversion
        // to float.
        float toLeftTitle = realWidth / 2;
        float centerWidth = viewBinder.titleView.getMeasuredWidth() / 2;
        moveLength = toLeftTitle - centerWidth;

        float startWidth = viewBinder.titleView.getMeasuredWidth();
        // This is the TextView's own Paint, so its size is changed only to measure the text and is
        // then set to text_very_large again.
        Paint paint = viewBinder.titleView.getPaint();

        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_large));
        Rect rect = new Rect();
        String text = "职业推荐";
        paint.getTextBounds(text, 0, text.length(), rect);

        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_very_large));
        float endWidth = rect.width();
        // Relative width loss from the current title width to the text bounds at text_large. For
        // example, 400 down to 300 gives 0.25, so at full collapse the title scales to 0.75.
        textP = (startWidth - endWidth) / startWidth;
    }


    /**
     * Collapses the title as the outer view scrolls: it moves the title by percent of moveLength,
     * shrinks it by percent of textP, and fades both the title and the foreground image to 1 -
     * percent. Geometry is measured on the first call, because widths are only known after layout.
     */
    @Override
    public void onParentScroll(ViewGroup target, int currentY, int oldY, float percent) {
        changeScrollInnerPartSize();

        if (moveLength == -1) {
            initTitleText();
        }
        float currentPercent = 1 - percent;
        float moveLength = this.moveLength * percent;

        float textPer = percent * this.textP;
        viewBinder.titleView.setTranslationX(moveLength);

        viewBinder.foregroundImgView.setAlpha(currentPercent);
        viewBinder.titleView.setScaleX(1 - textPer);
        viewBinder.titleView.setScaleY(1 - textPer);

        viewBinder.titleView.setScaleX(1 - textPer);
        viewBinder.titleView.setScaleY(1 - textPer);

        viewBinder.titleView.setAlpha(currentPercent);
        if (viewBinder.bezierView != null) {
            viewBinder.bezierView.updateYPercent(currentPercent);
        }

        // Scales the previous offset by the remaining expansion; while the result stays below
        // titleConsumeY, the education animation advances by the gap divided by animPartY.
        float currentY2 = oldY * currentPercent;
        if (currentY2 < titleConsumeY) {
            float dtY = titleConsumeY - currentY2;
            float animPercent = dtY / animPartY;
            viewBinder.educationAnimView.setPercent(animPercent);
        }
    }

    @Override
    protected void initEvent() {
        viewBinder.majorView.setOnSearchListener(this);
        viewBinder.certificateView.setOnSearchListener(this);
        // Inner scroll offsets feed onScrollChange, which drives the per-part progress animations.
        viewBinder.scrollTargetView.setOnScrollChangeListener(this);

        SoftKeyBoardListener.setListener(getBaseActivity(), this);
    }

    @Override
    public void onInputerTouch(View targetView, EditText editText) {
        ActionViewId = targetView.getId();
        scrollContentViewToTop();
    }

    @Override
    public void onInputTextChange(View targetView, EditText editText, String text) {
        switch (targetView.getId()) {
            case R.id.major_view: {
                dataHelper.fuzzyQueryMajorDataFromDatabase(getBaseActivity(), false, text);
            }
            break;
            case R.id.certificate_view: {
                dataHelper.fuzzyQueryCertificateDataFromDatabase(getBaseActivity(), false, text);
            }
            break;
        }
    }

    @Override
    public void onSearch(View targetView, EditText editText, String text) {
        switch (targetView.getId()) {
            case R.id.major_view: {
                dataHelper.fuzzyQueryMajorDataFromDatabase(getBaseActivity(), false, text);
            }
            break;
            case R.id.certificate_view: {
                dataHelper.fuzzyQueryCertificateDataFromDatabase(getBaseActivity(), false, text);
            }
            break;
        }
    }

    @Override
    public void onInputerClear(View targetView, EditText editText) {
        switch (targetView.getId()) {
            case R.id.major_view: {
                dataHelper.clearMajorSearch();
                if (majorWindow != null) {
                    majorWindow.refreshList();
                }
            }
            break;
            case R.id.certificate_view: {
                dataHelper.clearCertificateSearch();
                if (certificateWindow != null) {
                    certificateWindow.refreshList();
                }
            }
            break;
        }
    }

    /**
     * Advances the progress animations part by part. While scrollY is below a part's top, only the
     * animation leading into that part moves, at (scrollY minus the previous part's top) /
     * animPartY. The method then returns, so later animations keep their values. Once a part is
     * passed, its animation is pinned to 1. For example, education top 400, major top 700 and
     * scrollY 550 give a major percent of 0.5.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        changeScrollInnerPartSize();

        if (scrollY < viewBinder.educationPartView.getTop()) {
            // Before the education part, progress counts from titleConsumeY; with the numbers in
            // initAnimYLength, scrollY 250 gives (-100 + 250) / 300 = 0.5.
            float dtY = titleConsumeY + scrollY;
            float animPercent = dtY / animPartY;
            viewBinder.educationAnimView.setPercent(animPercent);
            return;
        } else {
            viewBinder.educationAnimView.setPercent(1);
        }

        if (dataHelper.educationHaveMajor()) {
            //有专业
            if (scrollY < viewBinder.majorPartView.getTop()) {
                float dtY = scrollY - viewBinder.educationPartView.getTop();
                float animPercent = dtY / animPartY;
                viewBinder.majorAnimView.setPercent(animPercent);
                return;
            } else {
                viewBinder.majorAnimView.setPercent(1);
            }

            if (scrollY < viewBinder.certificatePartView.getTop()) {
                float dtY = scrollY - viewBinder.majorPartView.getTop();
                float animPercent = dtY / animPartY;
                viewBinder.certificateAnimView.setPercent(animPercent);
                return;
            } else {
                viewBinder.certificateAnimView.setPercent(1);
            }
        } else {
            //没有专业
            if (scrollY < viewBinder.certificatePartView.getTop()) {
                // Without a major part, the certificate animation is measured from the education
                // part's top instead.
                float dtY = scrollY - viewBinder.educationPartView.getTop();
                float animPercent = dtY / animPartY;
                viewBinder.certificateAnimView.setPercent(animPercent);
                return;
            } else {
                viewBinder.certificateAnimView.setPercent(1);
            }
        }
    }

    /**
     * 软件盘变化的高度
     */
    private int currentWindowChangeSize = 0;

    @Override
    public void keyBoardShow(Activity activity, int windowChangeSize) {
        // A keyboard height is kept only when no open window's input has focus; showMajorWindow
        // and showCertificateWindow apply it later and reset it to 0.
        currentWindowChangeSize = windowChangeSize;
        if (majorWindow != null && viewBinder.majorView.hasFocus()) {
            majorWindow.changeListBottomSize(windowChangeSize);
            currentWindowChangeSize = 0;
        }
        if (certificateWindow != null && viewBinder.certificateView.hasFocus()) {
            certificateWindow.changeListBottomSize(windowChangeSize);
            currentWindowChangeSize = 0;
        }
    }

    @Override
    public void keyBoardHide(Activity activity, int windowChangeSize) {
        // Hiding the keyboard drops any pending size and restores zero bottom inset on the open
        // lists.
        currentWindowChangeSize = 0;
        if (majorWindow != null && majorWindow.isShowing()) {
            majorWindow.changeListBottomSize(0);
        }
        if (certificateWindow != null && viewBinder.certificateView.hasFocus()) {
            certificateWindow.changeListBottomSize(0);
        }
    }

    @Override
    public void onEducationItemClick(int pos) {
        dataHelper.updateSelectedEducation(pos);
        refreshUniversityViews();
        refreshEditViewState();
    }

    @Override
    public void onMajorItemClick(int pos) {
        // Stores the selection first, then closes the window and sets the input text from the
        // stored selection.
        dataHelper.updateSelectedMajor(pos);
        tryDismissWindow();
        refreshMajorViews();
    }

    @Override
    public void onCertificateItemClick(int pos) {
        dataHelper.updateSelectedCertificate(pos);
        tryDismissWindow();
        refreshCertificateViews();
    }

    @Override
    protected void initData() {
        // Shows only the loading view; the -1005 case in onTaskSuccess or onTaskFail later
        // replaces it with the content or the error view.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        dataHelper.queryAllEducationDataFromDatabase(getBaseActivity(), false);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // When pageExist is false the result is ignored and no views are touched.
        if (!pageExist) {
            return;
        }
        switch (requestCode) {
            case -1005: {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
                // All three displays are refreshed from the helper's selections once the page
                // content appears.
                refreshUniversityViews();
                refreshMajorViews();
                refreshCertificateViews();
            }
            break;
            case -2003: {
                viewBinder.majorView.searchComplete();
                if (majorWindow != null) {
                    majorWindow.refreshList();
                }
            }
            break;
            case -2004: {
                viewBinder.certificateView.searchComplete();
                if (certificateWindow != null) {
                    certificateWindow.refreshList();
                }
            }
            break;
        }
    }

    @Override
    public void onTaskFail(int requestCode, String errorMsg) {
        if (!pageExist) {
            return;
        }
        switch (requestCode) {
            case -1005: {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
            }
            break;
            case -2003: {
                viewBinder.majorView.searchComplete();
            }
            break;
            case -2004: {
                viewBinder.certificateView.searchComplete();
            }
            break;
        }
    }

    /**
     * 设置编辑框状态，通过了学历选择后可以填写
     */
    private void refreshEditViewState() {
        // Passing this makes a tap on a locked input call onEditorClick; returning early leaves
        // part visibility and spacer size untouched.
        if (dataHelper.getSelectedEducation() == null) {
            viewBinder.majorView.changeToUneditAble(this);
            viewBinder.certificateView.changeToUneditAble(this);
            return;
        } else {
            viewBinder.majorView.changeToEditAble();
            viewBinder.certificateView.changeToEditAble();
        }

        if (!dataHelper.educationHaveMajor()) {
            //没有专业
            viewBinder.majorPartView.setVisibility(View.GONE);
        } else {
            viewBinder.majorPartView.setVisibility(View.VISIBLE);
        }
        // Clearing the flag and posting the resize lets the spacer be recomputed after the layout
        // pass that the visibility change triggers.
        innerPartSizeChanged = false;
        viewBinder.scrollTargetView.post(new Runnable() {
            @Override
            public void run() {
                changeScrollInnerPartSize();
            }
        });
    }

    @Override
    public void onEditorClick() {
        showToast("请先填写学历");
    }

    /**
     * 刷新选择的学历显示
     */
    private void refreshUniversityViews() {
        EducationModle modle = dataHelper.getSelectedEducation();
        if (modle == null) {
            viewBinder.educationView.setTextColor(getResources().getColor(R.color.text_gray));
            viewBinder.educationView.setText("请选择你的学历");
        } else {
            viewBinder.educationView.setTextColor(getResources().getColor(R.color.text_black));
            viewBinder.educationView.setText(modle.getName());
        }
    }

    private void refreshMajorViews() {
        MajorModle majorModle = dataHelper.getSelectedMajor();
        if (majorModle == null) {
            viewBinder.majorView.clearText();
        } else {
            viewBinder.majorView.setText(majorModle.getName());
        }
    }

    private void refreshCertificateViews() {
        CertificateModle certificateModle = dataHelper.getSelectedCertificate();
        if (certificateModle == null) {
            viewBinder.certificateView.clearText();
        } else {
            viewBinder.certificateView.setText(certificateModle.getName());
        }
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        viewBinder.pageSuccessView.disposeData();
        // Dropping the window references means any later show builds fresh windows.
        majorWindow = null;
        certificateWindow = null;

        viewBinder.majorAnimView.disposeData();
        viewBinder.certificateAnimView.disposeData();

        viewBinder.majorWindowView.disposeData();
        viewBinder.certificateWindowView.disposeData();
    }

    /*****************
     * 事件处理
     ***********************/
    void onBackClick(View view) {
        // Back first closes an open popup window; the fragment is popped only when none was open.
        if (!tryDismissWindow()) {
            pop();
        }
    }

    void onErrorClick(View view) {
        // Retry reruns initData, which starts again from the loading view.
        initData();
    }

    /**
     * Starts as education, so a scroll finish before any input is touched opens the education
     * dialog.
     */
    private int ActionViewId = R.id.education_view;

    void onEducationClick(View view) {
        // Sizes the spacer before scrolling so the education part can reach the top.
        changeScrollInnerPartSize();
        ActionViewId = viewBinder.educationView.getId();
        scrollContentViewToTop();
    }

    void onDismissWindowClick(View view) {
        tryDismissWindow();
    }

    void onConfirmClick(View view) {
        // Without a signed-in user, the login screen opens and the form is not checked.
        if (TheApp.Application.getUserModle() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // checkEdit returns null when the form is complete; otherwise it returns a message that is
        // shown as a toast.
        String msg = dataHelper.checkEdit();
        if (msg == null) {
            long selectedEducationId = dataHelper.getSelectedEducation().getId();
            long selectedMajorId = dataHelper.getSelectedMajorId();
            long selectedCertificateId = dataHelper.getSelectedCertificateId();

            // The long ids are narrowed to int for initFragment.
            pushAndHide(new RecommendResultFragment().initFragment((int) selectedEducationId, (int) selectedMajorId, (int) selectedCertificateId));
        } else {
            showToast(msg);
        }
    }

    private void scrollContentViewToTop() {
        viewBinder.pageSuccessView.scrollToTop(this);
    }

    /**
     * Opens the target for ActionViewId after the outer scroll settles. The inner smoothScrollTo
     * is posted to the scroll view's queue so it runs after the current layout, while the dialog
     * or window is shown right away.
     */
    @Override
    public void onScrollFinished(int viewId) {
        switch (ActionViewId) {
            case R.id.education_view: {
                viewBinder.scrollTargetView.post(new Runnable() {
                    @Override
                    public void run() {
                        viewBinder.scrollTargetView.smoothScrollTo(0, viewBinder.educationPartView.getTop());
                    }
                });
                showEducationDialog();
            }
            break;
            case R.id.major_view: {
                viewBinder.scrollTargetView.post(new Runnable() {
                    @Override
                    public void run() {
                        viewBinder.scrollTargetView.smoothScrollTo(0, viewBinder.majorPartView.getTop());
                    }
                });
                showMajorWindow();
            }
            break;
            case R.id.certificate_view: {
                viewBinder.scrollTargetView.post(new Runnable() {
                    @Override
                    public void run() {
                        viewBinder.scrollTargetView.smoothScrollTo(0, viewBinder.certificatePartView.getTop());
                    }
                });
                showCertificateWindow();
            }
            break;
        }
    }

    private void showEducationDialog() {
        new EducationDialog().initDialog(this, dataHelper.getEducationList())
                .showDialog(getActivity(), getFragmentManager());
    }

    private MajorWindow majorWindow;

    private void showMajorWindow() {
        // Without an education the major list cannot be used, so the education dialog opens
        // instead.
        if (dataHelper.getSelectedEducation() == null) {
            showToast("请先选择学历");
            showEducationDialog();
            return;
        }

        int[] locations = new int[2];
        viewBinder.scrollTargetView.getLocationOnScreen(locations);
        // The window's top is the scroll view's screen y plus the major part's height, which
        // places the list just below a part scrolled to the top.
        int yTop = locations[1] + viewBinder.majorPartView.getMeasuredHeight();

        // The window is built once and reused until tryDismissWindow clears the reference.
        if (majorWindow == null) {
            majorWindow = new MajorWindow(getBaseActivity(), viewBinder.pageRootView, 0, yTop, 0, 0);
        }
        if (!majorWindow.isShowing()) {
            majorWindow.initWindow(this, dataHelper.getMajorList());

            majorWindow.showAtLocation(rootView, Gravity.TOP, 0, yTop);

            // While a window is open the page switches to intercept mode; tryDismissWindow
            // switches it back.
            viewBinder.pageSuccessView.changeToInterceptMode();
            viewBinder.majorWindowView.startAnim();
            // Applies a keyboard height that keyBoardShow saved before the window existed.
            if (currentWindowChangeSize != 0) {
                majorWindow.changeListBottomSize(currentWindowChangeSize);
                currentWindowChangeSize = 0;
            }
        }

    }

    private CertificateWindow certificateWindow;

    private void showCertificateWindow() {
        if (dataHelper.getSelectedEducation() == null) {
            showToast("请先选择学历");
            showEducationDialog();
            return;
        }
        int[] locations = new int[2];
        viewBinder.scrollTargetView.getLocationOnScreen(locations);
        // Same placement as the major window, but using the certificate part's height.
        int yTop = locations[1] + viewBinder.certificatePartView.getMeasuredHeight();

        if (certificateWindow == null) {
            certificateWindow = new CertificateWindow(getBaseActivity(), viewBinder.pageRootView, 0, yTop, 0, 0);
        }
        if (!certificateWindow.isShowing()) {
            certificateWindow.initWindow(this, dataHelper.getCertificateList());

            certificateWindow.showAtLocation(rootView, Gravity.TOP, 0, yTop);

            viewBinder.pageSuccessView.changeToInterceptMode();
            viewBinder.certificateWindowView.startAnim();
            if (currentWindowChangeSize != 0) {
                certificateWindow.changeListBottomSize(currentWindowChangeSize);
                currentWindowChangeSize = 0;
            }
        }

    }

    /**
     * Always returns the page to normal mode, then dismisses at most one window, checking the
     * major one first. It clears that window's reference so the next show creates a new window.
     * Returns true when a window was closed, which onBackClick uses to decide whether to pop.
     */
    public boolean tryDismissWindow() {
        viewBinder.pageSuccessView.changeToNormalMode();
        if (majorWindow != null && majorWindow.isShowing()) {
            majorWindow.dismiss();
            viewBinder.majorWindowView.reverseAnim();
            majorWindow = null;
            return true;
        } else if (certificateWindow != null && certificateWindow.isShowing()) {
            certificateWindow.dismiss();
            viewBinder.certificateWindowView.reverseAnim();
            certificateWindow = null;
            return true;
        }
        return false;
    }
    /*****************
     * 事件处理
     ***********************/
}
