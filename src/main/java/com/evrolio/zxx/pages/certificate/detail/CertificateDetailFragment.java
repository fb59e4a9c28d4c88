/*
 * Shows one certificate's detail page: a header with image, name, expandable introduction and an
 * optional notice marquee, above four tabbed sub-pages. onDataBinded passes the argument id to the
 * helper, and initData requests the detail as task 1901. Success on 1901 only starts the
 * notice-hidden sync (-1009). That sync's result, success or failure, reveals the content and
 * fills the title and notices. Header animation is driven by onParentScroll, using end percents
 * measured lazily on the first scroll. The extra buttons add the certificate to the prepare list
 * as task 1903, through a level-picking dialog when there is more than one level.
 */
package com.evrolio.zxx.pages.certificate.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.databinding.FragmentCertificateDetailBinding;
import com.evrolio.zxx.modle.certificate.CertificateDetailModle;
import com.evrolio.zxx.modle.certificate.NoticeModle;
import com.evrolio.zxx.modle.message.UserCertificateChangeMessage;
import com.evrolio.zxx.pages.certificate.detail.dialog.AddPrepareDialog;
import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;
import com.evrolio.zxx.pages.certificate.detail.sub_page.book_part.BookSubFragment;
import com.evrolio.zxx.pages.certificate.detail.sub_page.class_part.ClassSubFragment;
import com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.RequirementSubFragment;
import com.evrolio.zxx.pages.certificate.detail.sub_page.value_part.ValueSubFragment;
import com.evrolio.zxx.pages.certificate.notice.CertificateNoticeFragment;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.widget.marquee_view.TextSwitcherClickCallBack;
import com.evrolio.zxx.widget.scroll_view.ParentSmoothScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.ArrayList;
import java.util.List;

public class CertificateDetailFragment extends BaseDataFragment implements TextSwitcherClickCallBack, TabLayout.OnTabSelectedListener,
        ScrollCallBack, ParentSmoothScrollCallBack {
    FragmentCertificateDetailBinding viewBinder;
    CertificateDetailDataHelper dataHelper;

    private final List<CertificateSubFragment> subFragmentList = new ArrayList<>();
    private CertificatePagerAdapter adapter;

    /**
     * -1 marks the percents as not yet computed; onParentScroll computes them on its first call,
     * when the views have been measured.
     */
    private float bezierEndPercent = -1;
    private float imgEndPercent = -1;
    private int titleStartWidth = 0;
    /**
     * Stays 0 when the title already fits, which turns off the narrowing in onParentScroll.
     */
    private int titleDiffWidth = 0;

    /**
     * Set by initFragment and read in initView to show or hide both extra buttons.
     */
    private boolean showExtra = true;

    /**
     * The order must match the sub-fragments added in initPageView.
     */
    private String[] tabTitles = new String[]{"证书价值", "报考条件", "学习材料", "推荐课程"};

    @Override
    protected void addMarginTopViewList(List<View> list) {
        list.add(viewBinder.backInclude.getRoot());
        list.add(viewBinder.extraLightView);
        list.add(viewBinder.extraPrimaryView);
        list.add(viewBinder.noticePartView);
    }

    /**
     * The id goes into the arguments so onDataBinded can read it back; returns this so creation
     * and setup can be chained.
     */
    public CertificateDetailFragment initFragment(int certificateId, boolean showExtra) {
        this.showExtra = showExtra;

        Bundle bundle = new Bundle();
        bundle.putInt("CertificateId", certificateId);
        setArguments(bundle);

        return this;
    }

    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Defaults to -1 when absent, which makes both helper requests fail with their error
        // message.
        int certificateId = getArguments().getInt("CertificateId", -1);
        dataHelper.bindData(certificateId);
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);
        viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark, viewBinder.extraPrimaryView);

        // Stays hidden until initNoticeView decides, after the detail and sync have finished.
        viewBinder.noticePartView.setVisibility(View.GONE);//默认隐藏
        viewBinder.titleImgView.setOutlineProvider(new MiddleCornerProvider(getActivity()));
        viewBinder.titleImgView.setClipToOutline(true);
        viewBinder.contentIntroductionView.initExpannableLineLimit(3);
        viewBinder.contentIntroductionView.initExpannableHintTextColor(getResources().getColor(R.color.text_blue));

        if (showExtra) {
            viewBinder.extraLightView.setVisibility(View.VISIBLE);
            viewBinder.extraPrimaryView.setVisibility(View.VISIBLE);
        } else {
            viewBinder.extraLightView.setVisibility(View.GONE);
            viewBinder.extraPrimaryView.setVisibility(View.GONE);
        }

        initPageView();
    }

    /*根据测量结果计算各部分动画结束的滚动比例*/
    private void initTitlePercent() {
        // Both end percents are fractions of allDeltaHeight, the title height minus the page's
        // remaining height. For example, with scroll 600, remains 200, bezier 100 and image 160,
        // allDelta is 400, bezierEnd is (500 - 200) / 400 = 0.75, and imgEnd is (500 - 80) / 400 =
        // 1.05.
        float scroll = viewBinder.scrollTitleView.getMeasuredHeight();

        float allDeltaHeight = scroll - viewBinder.pageSuccessView.getRemainsHeight();

        float bezierHeight = viewBinder.bezierView.getMeasuredHeight();
        float imgHeight = viewBinder.titleImgPartView.getMeasuredHeight();

        bezierEndPercent = ((scroll - bezierHeight) - viewBinder.pageSuccessView.getRemainsHeight()) / allDeltaHeight;
        imgEndPercent = ((scroll - bezierHeight) - imgHeight / 2) / allDeltaHeight;

        titleStartWidth = viewBinder.titleView.getMeasuredWidth();
        // The narrowest the title may become is the title area width minus two extra-button widths
        // and three paddings.
        int minWidth = viewBinder.scrollTitleView.getMeasuredWidth()
                - viewBinder.extraLightView.getMeasuredWidth() * 2
                - getResources().getDimensionPixelOffset(R.dimen.view_padding) * 3;

        if (titleStartWidth > minWidth) {
            titleDiffWidth = titleStartWidth - minWidth;
        }

    }

    @Override
    public void onParentScroll(ViewGroup parent, int dX, int dY, float percent) {
        if (bezierEndPercent == -1) {
            initTitlePercent();
        }

        // The notice is toggled between VISIBLE and INVISIBLE only, so this check keeps running
        // while it scrolls. GONE means it was closed or has no notices.
        if (viewBinder.noticePartView.getVisibility() != View.GONE) {
            //公告栏随滚动淡出
            float newAlpha = 1 - percent * 4;
            if (newAlpha < 0f) {
                newAlpha = 0f;
            }

            viewBinder.noticePartView.setAlpha(newAlpha);
            if (newAlpha > 0 && viewBinder.noticePartView.getVisibility() == View.INVISIBLE) {
                viewBinder.noticePartView.setVisibility(View.VISIBLE);
            } else if (newAlpha == 0 && viewBinder.noticePartView.getVisibility() == View.VISIBLE) {
                viewBinder.noticePartView.setVisibility(View.INVISIBLE);
            }
        }

        // value rises from 0 to 1 as percent reaches bezierEndPercent and stays at 1 after. The
        // foreground and bezier fade out while extraPrimaryView fades in.
        float value = percent > bezierEndPercent ? 1 : percent / bezierEndPercent;
        float newAlpha = 1 - value;
        viewBinder.foregroundImgView.setAlpha(newAlpha);
        viewBinder.bezierView.updateYPercent(newAlpha);
        viewBinder.extraPrimaryView.setAlpha(value);

        float imgAlphaValue = percent > imgEndPercent ? 1 : percent / imgEndPercent;
        viewBinder.titleImgPartView.setAlpha(1 - imgAlphaValue);
        // The scale shrinks linearly, down to 0.25 at percent 1.
        float newScale = 1 - percent * 0.75f;
        viewBinder.titleImgPartView.setScaleX(newScale);
        viewBinder.titleImgPartView.setScaleY(newScale);

        if (titleDiffWidth != 0) {
            //标题过长时随滚动收窄
            int changeWidth = titleStartWidth - (int) (titleDiffWidth * percent);
            ViewGroup.LayoutParams layoutParams = viewBinder.titleView.getLayoutParams();
            layoutParams.width = changeWidth;
            viewBinder.titleView.setLayoutParams(layoutParams);
        }
    }

    private void initPageView() {

        // The same list object is refilled, so an adapter that already exists sees the new
        // sub-pages.
        subFragmentList.clear();
        subFragmentList.add(new ValueSubFragment());
        subFragmentList.add(new RequirementSubFragment());
        subFragmentList.add(new BookSubFragment());
        subFragmentList.add(new ClassSubFragment());

        if (adapter == null) {
            adapter = new CertificatePagerAdapter(getChildFragmentManager(), 1, tabTitles, subFragmentList, dataHelper, viewBinder.scrollContentView);
        }

        viewBinder.pageView.setAdapter(adapter);
        viewBinder.tabView.setupWithViewPager(viewBinder.pageView);

        // The first tab's sub-page is bound as the initial motion provider of the scroll content.
        viewBinder.scrollContentView.bindMotionProvider(subFragmentList.get(0));
    }

    @Override
    protected void initEvent() {
        viewBinder.noticeView.setSwitchClickCallBack(this);
        viewBinder.tabView.addOnTabSelectedListener(this);
    }

    @Override
    public void onSwitcherClick(int pos) {
        // The position indexes the notice list directly, matching the order built by getNoticeStr.
        NoticeModle note = dataHelper.getDetailModle().getNoticeList().get(pos);

        pushAndHide(new CertificateNoticeFragment().initFragment(note.getId(), note.getTitle()));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab change scrolls the page back to the top.
        viewBinder.pageSuccessView.scrollToTop(this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void initData() {
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        // No loading dialog is shown, because the page shows its own loading view.
        dataHelper.getCertificateDetailThroughNet(getBaseActivity(), 1901, false);
    }

    @Override
    public void onTaskSuccess(int methodId) {
        // Results that arrive after the page is gone are dropped, so no views are touched.
        if (!pageExist) {
            return;
        }

        switch (methodId) {
            case 1903: {
                showToast("添加备考成功");
                // Posts a change message so other parts of the app can react to the new prepare
                // entry.
                postEvent(new UserCertificateChangeMessage());
            }
            break;
            case 1901: {
                // The detail alone does not reveal the page; the -1009 sync runs first and its
                // callback shows the content.
                dataHelper.syncCertificateNoteHiddenState(getBaseActivity());
            }
            break;
            case -1009: {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                initTitleView();
                initNoticeView();
            }
            break;
        }
    }

    @Override
    public void onTaskFail(int methodId, String msg) {
        if (!pageExist) {
            return;
        }

        // A toast is shown for every failure, including 1903, which changes no views.
        showToast(msg);

        switch (methodId) {
            case 1901: {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
            }
            break;
            // A failed sync still shows the page, because the detail has already loaded.
            case -1009: {
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                initTitleView();
                initNoticeView();
            }
            break;
        }
    }

    private void initTitleView() {
        CertificateDetailModle detail = dataHelper.getDetailModle();
        Glide.with(getActivity()).load(detail.getImg()).apply(GlideOptionUtil.getDefaultWhiteSmallOption()).into(viewBinder.titleImgView);
        viewBinder.titleView.setText(detail.getName());

        RitchTextParseUtil.parseTarget(getActivity(), detail.getIntroduction(), viewBinder.contentIntroductionView);
    }

    private void initNoticeView() {
        List<String> noticeList = dataHelper.getNoticeStr();

        // Shown only when the model allows notes and at least one notice exists; the header then
        // grows to the with-notice height.
        if (dataHelper.getDetailModle().isShowNotes() && noticeList.size() > 0) {
            viewBinder.noticePartView.setVisibility(View.VISIBLE);

            changeTitlePartHeight(getResources().getDimensionPixelSize(R.dimen.certificate_detail_top_height_with_notice));

            viewBinder.noticeView.initView(getResources().getDimensionPixelSize(R.dimen.text_normal),
                    getResources().getColor(R.color.white), noticeList, 5000);
        } else {
            viewBinder.noticePartView.setVisibility(View.GONE);
        }
    }

    /*调整标题区高度，内容区上边距随之变化*/
    private void changeTitlePartHeight(int newHeight) {
        // The title height and the content's top margin get the same value, so the content starts
        // right below the header.
        ViewGroup.LayoutParams scrollParams = viewBinder.scrollTitleView.getLayoutParams();
        scrollParams.height = newHeight;
        viewBinder.scrollTitleView.setLayoutParams(scrollParams);

        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) viewBinder.scrollContentView.getLayoutParams();
        contentParams.setMargins(contentParams.leftMargin, newHeight, contentParams.rightMargin, contentParams.bottomMargin);
        viewBinder.scrollContentView.setLayoutParams(contentParams);
    }

    void onShowMoreClick(View view) {
        viewBinder.contentIntroductionView.changeViewExpandState();
    }

    void onSwitcherCloseClick(View view) {
        // Hides the notice, persists the closing through task -10000, and shrinks the header back.
        viewBinder.noticePartView.setVisibility(View.GONE);
        dataHelper.updateCertificatNoticeState(getBaseActivity());
        changeTitlePartHeight(getResources().getDimensionPixelSize(R.dimen.certificate_detail_top_height_no_nocice));
    }

    void onBackClick(View view) {
        pop();
    }

    void onExtraClick(View view) {
        // With several levels the user must pick one in the dialog; with one or none the request
        // goes straight out.
        if (dataHelper.getRequirementList().size() > 1) {
            //多个等级时先弹窗选择
            showAddPrepareDialog();
        } else {
            dataHelper.addToPrepareThroughNet(getBaseActivity(), 1903, true);
        }
    }

    void onErrorClick(View view) {
        initData();
    }

    private void showAddPrepareDialog() {
        new AddPrepareDialog().initDialog(dataHelper.getRequirementList(), new DialogClickCallback() {
            @Override
            public void onViewClick(BaseDialog dialog) {
                // The dialog stays open until a level is checked, so the add request always
                // carries a chosen level.
                if (!dataHelper.haveSelectedRequirement()) {
                    showToast("请先选择一个证书");
                    return;
                }

                dataHelper.addToPrepareThroughNet(getBaseActivity(), 1903, true);
                dialog.dismiss();
            }
        }).showDialog(getBaseActivity(), getFragmentManager());
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Custom views are disposed, and the sub-page list is emptied so the adapter no longer
        // reaches the old fragments.
        viewBinder.scrollContentView.disposeData();
        viewBinder.pageSuccessView.disposeData();
        viewBinder.noticeView.disposeData();

        subFragmentList.clear();
    }

    @Override
    public void onScrollFinished(int finishState) {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initStatusbarMode() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_certificate_detail;
    }
}
