/*
 * Shows one occupation's details loaded over the network, switching between loading, error and
 * content panels as request callbacks arrive. The id stored by initFragment is read back in
 * onDataBinded and handed to the data helper, and initData starts the detail request tagged
 * UPDATE_SUCCESS. A successful load runs initSubViews, which fills the texts, builds the salary
 * bar chart and adds two to four tabs. Scroll callbacks drive the collapsing title, and each tab's
 * section is scrolled to through the shared tabTitlesY list. Collect taps send a collect or
 * uncollect request, and on success the model's flag and the heart icon both flip.
 */
package com.evrolio.zxx.pages.occupation.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.databinding.FragmentOccupationDetailBinding;
import com.evrolio.zxx.modle.occupation.OccupationDetailModle;
import com.evrolio.zxx.modle.occupation.SalaryModle;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.utils.text.TextUtil;
import com.evrolio.zxx.widget.chart_view.bar_chart.BarChartModle;
import com.evrolio.zxx.widget.chart_view.bar_chart.BarModle;
import com.evrolio.zxx.widget.scroll_view.ParentSmoothScrollCallBack;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.ArrayList;
import java.util.List;

public class OccupationDetailFragment
    extends BaseDataFragment
    implements ScrollCallBack, ParentSmoothScrollCallBack {
  //<editor-fold desc="原生方法">

  OccupationDetailDataHelper dataHelper;
  FragmentOccupationDetailBinding viewBinder;

  /**
   * Index 0 is the intro, 1 salary, 2 path and 3 promote; the path and promote tabs are only added
   * when their text is non-empty, so a page has two to four tabs.
   */
  private final String[] tabTitle = new String[]{"职业介绍", "薪资待遇", "发展路径", "职业提升"};

  /**
   * Top y of each tabbed section heading, in tab order, so a tab position indexes straight into
   * it; filled on the first tab selection and cleared in disposeData.
   */
  private List<Integer> tabTitlesY = new ArrayList<>();

  /**
   * Fraction the title shrinks by at full collapse; set in initTitleText.
   */
  private float textP ;
  /**
   * -1 means the title has not been measured yet; onParentScroll calls initTitleText while it
   * still holds -1.
   */
  private float moveLength = -1;


  /**
   * Returns this so creation and argument setup can be chained.
   */
  public OccupationDetailFragment initFragment(int occupationId) {
    Bundle bundle = new Bundle();
    bundle.putInt("OccupationId", occupationId);
    setArguments(bundle);
    return this;
  }

  @Override
  protected void onDataBinded() {
    super.onDataBinded();
    // Falls back to -1 when the fragment was created without initFragment.
    int occupationId = getArguments().getInt("OccupationId", -1);
    dataHelper.bindData(occupationId);
  }

  @Override
  protected void initView(View rootView) {
    // Both share icons get their images but are hidden just below.
    viewBinder.extraInclude.pageExtraLight
        .setImageDrawable(getActivity().getDrawable(R.drawable.share_white));
    viewBinder.extraInclude.pageExtraDark
        .setImageDrawable(getActivity().getDrawable(R.drawable.share_black));

    viewBinder.extraInclude.pageExtraLight.setVisibility(View.GONE);
    viewBinder.extraInclude.pageExtraDark.setVisibility(View.GONE);
    viewBinder.titleImgView.setOutlineProvider(new CircleProvider(getActivity()));
    viewBinder.titleImgView.setClipToOutline(true);

    // This fragment is passed as both the scroll callback and the parent smooth-scroll callback,
    // and the dark back button, title and extra icon are handed to the title view.
    viewBinder.scrollTitleView.initTitleScrollCallBack(this, this);
    viewBinder.scrollTitleView.initModeChildViews(viewBinder.backInclude.pageTopbackDark,
                                                 viewBinder.titleDarkView,
                                                 viewBinder.extraInclude.pageExtraDark);
  }


  @Override
  protected void addMarginTopViewList(List<View> viewList) {
    // The back and extra bars are the views handed to the base class through this list.
    viewList.add(viewBinder.backInclude.getRoot());
    viewList.add(viewBinder.extraInclude.getRoot());
  }


  /**
   * 根据折叠数值动态计算title的移动距离，缩放位置
   */
  private void initTitleText() {
    String titleStr = dataHelper.getDetailModle().getName();

    // Measured widths are only meaningful after layout, which is why this runs lazily from the
    // first scroll rather than from initView.
    float lightWidth = viewBinder.titleLightView.getMeasuredWidth();
    Paint paint = viewBinder.titleLightView.getPaint();
    // getPaint returns the view's own paint, so the size is changed just to measure the name at
    // text_large and then set back to text_very_large.
    paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_large));
    Rect rect = new Rect();
    paint.getTextBounds(titleStr, 0, titleStr.length(), rect);
    paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_very_large));

    // Example: view width 600 and text bounds 400 give textP = 200/600 ≈ 0.333, so at full
    // collapse the scale 1 - 0.333 shrinks the view to about 400 px.
    textP = (lightWidth - rect.width()) / lightWidth;

    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) viewBinder.titlePartView.getLayoutParams();
    // All operands are ints, so both halvings truncate before the float is stored. Example: scroll
    // view 1080, left margin 40, title part 700, light title 600 give (1000)/2 - (700 - 300) = 100
    // px of travel.
    moveLength = (viewBinder.scrollTitleView.getMeasuredWidth() - layoutParams.leftMargin * 2) / 2
                 - (viewBinder.titlePartView.getMeasuredWidth() - viewBinder.titleLightView.getMeasuredWidth() / 2);
  }

  @Override
  public void onParentScroll(ViewGroup nestedView,
                             int scrollX,
                             int scrollY,
                             float offsetProgress) {
    if (moveLength == -1) {
      initTitleText();
    }

    // Example at offsetProgress 0.5 with textP 0.333: the title part moves half of moveLength, the
    // foreground alpha is 0.5, the titles scale to 0.833, and the image and collect alphas reach
    // 0.5 - 0.5 = 0.
    float vibrateP = 1 - offsetProgress;
    //titlepart的移动
    float titleTranslation = offsetProgress * moveLength;
    viewBinder.titlePartView.setTranslationX(titleTranslation);

    viewBinder.foregroundImgView.setAlpha(vibrateP);

    float scale = 1 - offsetProgress * textP;
    viewBinder.titleLightView.setScaleX(scale);
    viewBinder.titleLightView.setScaleY(scale);
    viewBinder.titleDarkView.setScaleX(scale);
    viewBinder.titleDarkView.setScaleY(scale);

    // Subtracting the progress again makes these views fade twice as fast as the foreground and
    // hit zero at half progress.
    viewBinder.titleImgView.setAlpha(vibrateP - offsetProgress);
    viewBinder.collectView.setAlpha(vibrateP - offsetProgress);

    // 贝塞尔曲线y和其他视图变化同步
    viewBinder.contentBezierView.updateYPercent(vibrateP);
  }

  @Override
  public void onScrollFinished(int scrollState) {
    // The list index is the selected tab position; onTabSelected fills tabTitlesY before asking
    // pageSuccessView to scroll with this fragment as callback.
    int pos = viewBinder.tabView.getSelectedTabPosition();
    viewBinder.scollTargetView.smoothScrollTo(0, tabTitlesY.get(pos));
  }

  @Override
  protected void initData() {
    // Also the retry path from onErrorClick, so the panels are reset to loading each time.
    viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
    viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
    viewBinder.pageSuccessView.setVisibility(View.GONE);

    // The flag passed here comes back in onTaskSuccess or onTaskFail to say which request
    // finished.
    dataHelper.getOccupationDetailThroughNet(getBaseActivity(),
                                             UPDATE_SUCCESS,
                                             false);
  }

  @Override
  protected void initEvent() {
    //donothing
  }

  @Override
  public void onTaskSuccess(int flag) {
    // Results arriving while pageExist is false are dropped so no view is touched.
    if (!pageExist) {
      return;
    }
    switch (flag) {
      case UPDATE_SUCCESS:
        viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.VISIBLE);
        initSubViews();
        break;

      case UPDATE_COLLECT_SUCCESS:
        showToast("职业收藏成功");
        // The local flag flips only after the server confirms; onCollectClick reads it to pick the
        // next request.
        dataHelper.getDetailModle().changeCollectState();

        Glide.with(getActivity())
             .load(getActivity().getDrawable(R.drawable.heart_primary))
             .into(viewBinder.collectView);
        break;

      case UPDATE_UNCOLLECT_SUCCESS:
        showToast("取消职业收藏");
        dataHelper.getDetailModle().changeCollectState();
        Glide.with(getActivity())
             .load(getActivity().getDrawable(R.drawable.heart_gray))
             .into(viewBinder.collectView);
        break;
    }
  }

  @Override
  public void onTaskFail(int flag, String response) {
    if (!pageExist) {
      return;
    }
    // Every failure shows the message, but only a failed detail load swaps to the error panel;
    // collect failures leave the flag and icon unchanged.
    showToast(response);
    switch (flag) {
      case UPDATE_SUCCESS:
        viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
        viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);
        break;
    }

  }


  /**
   * 关键数据加载完成，展示其余子Views
   */
  private void initSubViews() {
    OccupationDetailModle modle = dataHelper.getDetailModle();

    Glide.with(getActivity())
         .load(modle.getImg())
         .apply(GlideOptionUtil.getOccupationIconOption())
         .into(viewBinder.titleImgView);


    if (modle.isCollected()) {
      Glide.with(getActivity())
           .load(getActivity().getDrawable(R.drawable.heart_primary))
           .into(viewBinder.collectView);
    }
    else {
      Glide.with(getActivity())
           .load(getActivity().getDrawable(R.drawable.heart_gray))
           .into(viewBinder.collectView);
    }

    viewBinder.titleLightView.setText(modle.getName());
    viewBinder.titleDarkView.setText(modle.getName());

    viewBinder.contentEducateView.setText(modle.getEducation());

    viewBinder.contentMajorView.setText(modle.getMajorStr());
    viewBinder.contentRequirementView.setText(modle.getCertificateStr());

    // Order matters: tabs are added inside these calls as intro, salary, path, promote, matching
    // the order initTabTitlePosition records section tops; the other section adds no tab.
    refreshIntroductionPartView(modle);

    refreshSalaryPartView(modle);
    refreshPathPartView(modle);
    refreshPromotePartView(modle);
    refreshOtherPartView(modle);

    initTabView();
  }

  /**
   * 更新职业介绍部分
   */
  private void refreshIntroductionPartView(OccupationDetailModle modle) {
    //职业介绍
    viewBinder.tabView.addTab(viewBinder.tabView.newTab().setText(tabTitle[0]));
    RitchTextParseUtil.parseTarget(getBaseActivity(), modle.getOccupationIntro(), viewBinder.occupationIntroView);
  }

  /**
   * 初始化薪资待遇的图表
   */
  private void initBarChartView() {
    // Legend order matches the bar order inside each group: the first legend and the up bar share
    // the primary drawable family, the second and the down bar the gray one.
    List<Pair<String, Drawable>> legends = new ArrayList<>();
    legends.add(new Pair<>("平均薪资",
                           getActivity().getDrawable(R.drawable.shape_primary_vertical_translate_lightorange_round_sides)));
    legends.add(new Pair<>("最低薪资",
                           getActivity().getDrawable(R.drawable.shape_middlegray_vertical_translate_verylightgray_round_sides)));


    List<Pair<String, List<BarModle>>> groups = new ArrayList<>();

    OccupationDetailModle modle = dataHelper.getDetailModle();

    for (int pos = 0; pos < modle.getSalaryList().size(); pos++) {
      // An empty salary list leaves groups empty.
      SalaryModle salaryModle = (SalaryModle) modle.getSalaryList().get(pos);

      // Values become thousands as text cut to three characters. Example: 12500 gives "12.5", cut
      // to "12.", parsed as 12.0; 6500 stays "6.5"; 150000 gives "150".
      String upStr = salaryModle.getUpValue() / 1000f + "";
      String downStr = salaryModle.getDownValue() / 1000f + "";

      if (upStr.length() > 3) {
        upStr = upStr.substring(0, 3);
      }
      if (downStr.length() > 3) {
        downStr = downStr.substring(0, 3);
      }


      List<BarModle> barList = new ArrayList<>();
      barList.add(new BarModle(Float.valueOf(upStr),
                               getActivity().getDrawable(R.drawable.shape_primary_vertical_translate_lightorange_top_round)));
      barList.add(new BarModle(Float.valueOf(downStr), getActivity().getDrawable(R.drawable.shape_middlegray_vertical_translate_verylightgray_top_round)));

      groups.add(new Pair<>(salaryModle.getTitle(), barList));
    }

    // The "K" unit label pairs with the division by 1000 above.
    viewBinder.salaryChartView.initChartData(new BarChartModle(5, legends, groups, "K"));
    viewBinder.salaryChartView.showWhenReady(1500);
  }

  /**
   * 更新薪资待遇部分
   */
  private void refreshSalaryPartView(OccupationDetailModle modle) {
    //薪资待遇
    viewBinder.tabView.addTab(viewBinder.tabView.newTab().setText(tabTitle[1]));

    initBarChartView();

    // The salary tab is added whatever the intro says; only the hint line and intro text are
    // hidden when it is empty.
    if(TextUtil.isEmpty(modle.getSalaryIntro())){
      viewBinder.salaryHintLineView.setVisibility(View.GONE);
      viewBinder.salaryIntroView.setVisibility(View.GONE);
    }else{
      viewBinder.salaryHintLineView.setVisibility(View.VISIBLE);
      viewBinder.salaryIntroView.setVisibility(View.VISIBLE);

      RitchTextParseUtil.parseTarget(getActivity(), modle.getSalaryIntro(), viewBinder.salaryIntroView);
    }
  }


  /**
   * 更新发展路径部分
   */
  private void refreshPathPartView(OccupationDetailModle modle) {
    //发展路径
    if(TextUtil.isEmpty(modle.getPathIntro())) {
      viewBinder.pathSeparateLineView.setVisibility(View.GONE);

      viewBinder.pathTextView.setVisibility(View.GONE);
      viewBinder.pathIntroView.setVisibility(View.GONE);
    }else{
      viewBinder.pathSeparateLineView.setVisibility(View.VISIBLE);

      viewBinder.pathTextView.setVisibility(View.VISIBLE);
      viewBinder.pathIntroView.setVisibility(View.VISIBLE);

      // The tab is added only in this branch, and initTabTitlePosition checks pathTextView's
      // visibility so its list stays aligned with the tabs.
      viewBinder.tabView.addTab(viewBinder.tabView.newTab().setText(tabTitle[2]));
      RitchTextParseUtil.parseTarget(getBaseActivity(), modle.getPathIntro(), viewBinder.pathIntroView);
    }
  }

  /**
   * 更新职业提升部分
   */
  private void refreshPromotePartView(OccupationDetailModle modle) {
    //职业提升
    if(TextUtil.isEmpty(modle.getPromoteIntro())){
      viewBinder.promoteSeparateLineView.setVisibility(View.GONE);

      viewBinder.promoteTextView.setVisibility(View.GONE);
      viewBinder.promoteIntroView.setVisibility(View.GONE);
    }else{
      viewBinder.promoteSeparateLineView.setVisibility(View.VISIBLE);

      viewBinder.promoteTextView.setVisibility(View.VISIBLE);
      viewBinder.promoteIntroView.setVisibility(View.VISIBLE);

      // Same rule as the path section: no text means no tab and no recorded position.
      viewBinder.tabView.addTab(viewBinder.tabView.newTab().setText(tabTitle[3]));
      RitchTextParseUtil.parseTarget(getBaseActivity(), modle.getPromoteIntro(), viewBinder.promoteIntroView);
    }
  }

  private void refreshOtherPartView(OccupationDetailModle modle) {
    // This section adds no tab and is never a scroll target.
    if(TextUtil.isEmpty(modle.getOthersIntro())){
      viewBinder.otherSeparateLineView.setVisibility(View.GONE);

      viewBinder.otherTextView.setVisibility(View.GONE);
      viewBinder.otherIntroView.setVisibility(View.GONE);
    }else{
      viewBinder.otherSeparateLineView.setVisibility(View.VISIBLE);

      viewBinder.otherTextView.setVisibility(View.VISIBLE);
      viewBinder.otherIntroView.setVisibility(View.VISIBLE);

      RitchTextParseUtil.parseTarget(getBaseActivity(), modle.getOthersIntro(), viewBinder.otherIntroView);
    }
  }

  /**
   * 遍历tab，记录tab的添加后子文本的位置
   */
  private void initTabView() {
    // Registered after the tabs exist, so TabLayout's automatic selection of the first added tab
    // does not reach this listener.
    viewBinder.tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        initTabTitlePosition();
        viewBinder.pageSuccessView.scrollToTop(OccupationDetailFragment.this);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * 获取tab每个title的y轴位置
   */
  private void initTabTitlePosition() {
    // Section tops are read only while the list is empty, so they are captured once after layout;
    // disposeData clears them to allow a fresh read.
    if (tabTitlesY.size() == 0) {
      tabTitlesY.clear();
      //职业介绍
      tabTitlesY.add(viewBinder.occupationTextView.getTop());
      //薪资待遇
      tabTitlesY.add(viewBinder.salaryTextView.getTop());
      //发展路径
      if (viewBinder.pathTextView.getVisibility() == View.VISIBLE) {
        tabTitlesY.add(viewBinder.pathTextView.getTop());
      }
      //职业提升
      if (viewBinder.promoteTextView.getVisibility() == View.VISIBLE) {
        tabTitlesY.add(viewBinder.promoteTextView.getTop());
      }
    }
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_occupation_detail;
  }

  @Override
  protected int initStatusbarMode() {
    return 0;
  }

  @Override
  protected void disposeData() {
    super.disposeData();
    // Releases data held by the two scroll containers and drops the cached section positions.
    viewBinder.scrollContentView.disposeData();
    viewBinder.pageSuccessView.disposeData();
    tabTitlesY.clear();
  }

  @Override
  protected boolean enableEventBus() {
    return false;
  }

  void onShareClick(View rootView) {

  }

  /**
   * 页面关闭
   */
  void onBackClick(View rootView) {
    pop();
  }

  /**
   * 加载错误后重新加载数据
   */
  void onErrorClick(View rootView) {
    // Re-runs the whole detail load, including resetting the panels to loading.
    initData();
  }

  /**
   * 收藏职业
   */
  void onCollectClick(View rootView) {
    // A null user model means no login: the login screen opens and no request is sent.
    if (TheApp.Application.getUserModle() == null) {
      //未登录情况，进入登陆部分
      startActivity(new Intent(getActivity(), LoginActivity.class));
      return;
    }

    // The current local flag decides whether this tap collects or uncollects.
    if (dataHelper.getDetailModle().isCollected()) {
      dataHelper.unCollectOccupationThroughNet(getBaseActivity(), UPDATE_UNCOLLECT_SUCCESS, true);
    }
    else {
      dataHelper.collectOccupationThroughNet(getBaseActivity(), UPDATE_COLLECT_SUCCESS, true);
    }
  }

  //</editor-fold>

  private static final int UPDATE_SUCCESS = 1401;
  /**
   * Each flag marks which request a callback belongs to; the three values differ so the switch
   * cases in onTaskSuccess never collide.
   */
  private static final int UPDATE_COLLECT_SUCCESS = 1302;
  private static final int UPDATE_UNCOLLECT_SUCCESS = 1301;



}
