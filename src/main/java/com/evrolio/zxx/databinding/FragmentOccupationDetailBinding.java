/*
 * Turns the inflated occupation-detail layout into one object with a typed reference per required
 * view. inflate inflates R.layout.fragment_occupation_detail without attaching it, optionally adds
 * it to the parent, and passes the root to bind. bind looks up every required id in a fixed order
 * and wraps the four include roots in their own binding classes. It then calls the private
 * constructor. The first id not found stops bind with a NullPointerException naming the matching
 * field, so no partly filled binding is ever returned.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.bar_chart.BarChartView;
import com.evrolio.zxx.widget.scroll_view.ScrollContentView;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;
import com.evrolio.zxx.widget.scroll_view.program.SubScrollTitle;

/**
 * Instances come only from bind, so once construction succeeds every public field is set and
 * non-null. All fields are final, so a binding stays tied to the view tree it was built from.
 * Inflating again gives a new instance rather than refreshing this one.
 */
public final class FragmentOccupationDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind fills it by casting the
   * view it was passed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the layout included under R.id.back_include rather than a view. Views
   * inside that layout are reached through this object.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final BezierTopCornerChangeView contentBezierView;

  @NonNull
  public final ImageView contentEducateImgView;

  @NonNull
  public final TextView contentEducateTextView;

  @NonNull
  public final TextView contentEducateView;

  @NonNull
  public final ImageView contentMajorImgView;

  @NonNull
  public final TextView contentMajorTextView;

  @NonNull
  public final TextView contentMajorView;

  @NonNull
  public final ImageView contentRequirementImgView;

  @NonNull
  public final TextView contentRequirementTextView;

  @NonNull
  public final TextView contentRequirementView;

  /**
   * Nested binding built from the view found under R.id.error_include, not the view itself.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  /**
   * Nested binding built from the view found under R.id.extra_include.
   */
  @NonNull
  public final PageRightTransformExtraBinding extraInclude;

  @NonNull
  public final ImageView foregroundImgView;

  /**
   * Nested binding built from the view found under R.id.loading_include.
   */
  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final TextView occupationIntroView;

  @NonNull
  public final TextView occupationTextView;

  @NonNull
  public final TextView otherIntroView;

  @NonNull
  public final View otherSeparateLineView;

  @NonNull
  public final TextView otherTextView;

  /**
   * Found by R.id.page_root_view inside rootView. Because findViewById also tests the view it is
   * called on, this is the same object as rootView only if the root itself carries that id.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * Bound to a ScrollTitleView variable in bind, so a view of another class under
   * page_success_view fails there with ClassCastException.
   */
  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final TextView pathIntroView;

  @NonNull
  public final View pathSeparateLineView;

  @NonNull
  public final TextView pathTextView;

  @NonNull
  public final TextView promoteIntroView;

  @NonNull
  public final View promoteSeparateLineView;

  @NonNull
  public final TextView promoteTextView;

  @NonNull
  public final BarChartView salaryChartView;

  @NonNull
  public final View salaryHintLineView;

  @NonNull
  public final TextView salaryHintView;

  @NonNull
  public final TextView salaryIntroView;

  @NonNull
  public final TextView salaryTextView;

  /**
   * Bound from R.id.scoll_target_view. The field keeps the id's spelling, so a search for the
   * other spelling will not find it.
   */
  @NonNull
  public final NestedScrollView scollTargetView;

  @NonNull
  public final SubScrollTitle scrollContentTitleView;

  @NonNull
  public final ScrollContentView scrollContentView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  /**
   * separate1 to separate4 come from R.id.separate_1 to R.id.separate_4. They are typed only as
   * View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  @NonNull
  public final View separate4;

  @NonNull
  public final View separateChart;

  @NonNull
  public final View tabSeparate;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView titleDarkView;

  @NonNull
  public final ImageView titleImgView;

  @NonNull
  public final TextView titleLightView;

  @NonNull
  public final RelativeLayout titlePartView;

  /**
   * Called only at the end of bind, after every lookup has succeeded. The include arguments arrive
   * already wrapped in their binding classes.
   */
  private FragmentOccupationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude, @NonNull ImageView collectView,
      @NonNull BezierTopCornerChangeView contentBezierView,
      @NonNull ImageView contentEducateImgView, @NonNull TextView contentEducateTextView,
      @NonNull TextView contentEducateView, @NonNull ImageView contentMajorImgView,
      @NonNull TextView contentMajorTextView, @NonNull TextView contentMajorView,
      @NonNull ImageView contentRequirementImgView, @NonNull TextView contentRequirementTextView,
      @NonNull TextView contentRequirementView, @NonNull PageErrorViewBinding errorInclude,
      @NonNull PageRightTransformExtraBinding extraInclude, @NonNull ImageView foregroundImgView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull TextView occupationIntroView,
      @NonNull TextView occupationTextView, @NonNull TextView otherIntroView,
      @NonNull View otherSeparateLineView, @NonNull TextView otherTextView,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView pageSuccessView,
      @NonNull TextView pathIntroView, @NonNull View pathSeparateLineView,
      @NonNull TextView pathTextView, @NonNull TextView promoteIntroView,
      @NonNull View promoteSeparateLineView, @NonNull TextView promoteTextView,
      @NonNull BarChartView salaryChartView, @NonNull View salaryHintLineView,
      @NonNull TextView salaryHintView, @NonNull TextView salaryIntroView,
      @NonNull TextView salaryTextView, @NonNull NestedScrollView scollTargetView,
      @NonNull SubScrollTitle scrollContentTitleView,
      @NonNull ScrollContentView scrollContentView, @NonNull ScrollTitle scrollTitleView,
      @NonNull View separate1, @NonNull View separate2, @NonNull View separate3,
      @NonNull View separate4, @NonNull View separateChart, @NonNull View tabSeparate,
      @NonNull TabLayout tabView, @NonNull TextView titleDarkView,
      @NonNull ImageView titleImgView, @NonNull TextView titleLightView,
      @NonNull RelativeLayout titlePartView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.collectView = collectView;
    this.contentBezierView = contentBezierView;
    this.contentEducateImgView = contentEducateImgView;
    this.contentEducateTextView = contentEducateTextView;
    this.contentEducateView = contentEducateView;
    this.contentMajorImgView = contentMajorImgView;
    this.contentMajorTextView = contentMajorTextView;
    this.contentMajorView = contentMajorView;
    this.contentRequirementImgView = contentRequirementImgView;
    this.contentRequirementTextView = contentRequirementTextView;
    this.contentRequirementView = contentRequirementView;
    this.errorInclude = errorInclude;
    this.extraInclude = extraInclude;
    this.foregroundImgView = foregroundImgView;
    this.loadingInclude = loadingInclude;
    this.occupationIntroView = occupationIntroView;
    this.occupationTextView = occupationTextView;
    this.otherIntroView = otherIntroView;
    this.otherSeparateLineView = otherSeparateLineView;
    this.otherTextView = otherTextView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.pathIntroView = pathIntroView;
    this.pathSeparateLineView = pathSeparateLineView;
    this.pathTextView = pathTextView;
    this.promoteIntroView = promoteIntroView;
    this.promoteSeparateLineView = promoteSeparateLineView;
    this.promoteTextView = promoteTextView;
    this.salaryChartView = salaryChartView;
    this.salaryHintLineView = salaryHintLineView;
    this.salaryHintView = salaryHintView;
    this.salaryIntroView = salaryIntroView;
    this.salaryTextView = salaryTextView;
    this.scollTargetView = scollTargetView;
    this.scrollContentTitleView = scrollContentTitleView;
    this.scrollContentView = scrollContentView;
    this.scrollTitleView = scrollTitleView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.separate4 = separate4;
    this.separateChart = separateChart;
    this.tabSeparate = tabSeparate;
    this.tabView = tabView;
    this.titleDarkView = titleDarkView;
    this.titleImgView = titleImgView;
    this.titleLightView = titleLightView;
    this.titlePartView = titlePartView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, already narrowed to RelativeLayout by the cast in bind,
    // which fulfils the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentOccupationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: with a null parent LayoutInflater creates no layout params
    // for the root, so whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the view is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentOccupationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching, because LayoutInflater returns
    // the parent instead of the new view when it attaches itself. Inflating unattached keeps root
    // as the layout's own root, which bind needs, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_occupation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an id is missing, a view already added by the step above stays in
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree by calling findViewById on rootView for each
   * required id. That search covers rootView and its descendants. Lookups run in alphabetical
   * field order, and the first failure stops the method, so later ids are never checked. Example:
   * if both collect_view and tab_view are absent, the message is "Missing required view with ID:
   * collectView" and tab_view goes unreported. The message names the Java field, not the resource
   * id.
   */
  @NonNull
  public static FragmentOccupationDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name and leaves the block to throw below.
    int id;
    String missingId;
    // break missingId jumps to the statement right after this block, the throw. The only other way
    // out is the return at the block's end, so the throw runs only after a break.
    missingId: {
      id = R.id.back_include;
      // For an include, the id locates the included layout's root view, found like any other view.
      View backInclude = rootView.findViewById(id);
      if (backInclude == null) {
        missingId = "backInclude";
        break missingId;
      }
      // Any exception from the nested bind propagates from this point, before any later id in this
      // layout is checked.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(backInclude);

      id = R.id.collect_view;
      // findViewById is generic in its return type, so the result is cast to the variable's type.
      // A view of another class under this id throws ClassCastException instead of the
      // missing-view exception.
      ImageView collectView = rootView.findViewById(id);
      if (collectView == null) {
        missingId = "collectView";
        break missingId;
      }

      id = R.id.content_bezier_view;
      // Custom view classes are matched the same way: the cast succeeds only if the found view is
      // this class or a subclass of it.
      BezierTopCornerChangeView contentBezierView = rootView.findViewById(id);
      if (contentBezierView == null) {
        missingId = "contentBezierView";
        break missingId;
      }

      id = R.id.content_educate_img_view;
      ImageView contentEducateImgView = rootView.findViewById(id);
      if (contentEducateImgView == null) {
        missingId = "contentEducateImgView";
        break missingId;
      }

      id = R.id.content_educate_text_view;
      TextView contentEducateTextView = rootView.findViewById(id);
      if (contentEducateTextView == null) {
        missingId = "contentEducateTextView";
        break missingId;
      }

      id = R.id.content_educate_view;
      TextView contentEducateView = rootView.findViewById(id);
      if (contentEducateView == null) {
        missingId = "contentEducateView";
        break missingId;
      }

      id = R.id.content_major_img_view;
      ImageView contentMajorImgView = rootView.findViewById(id);
      if (contentMajorImgView == null) {
        missingId = "contentMajorImgView";
        break missingId;
      }

      id = R.id.content_major_text_view;
      TextView contentMajorTextView = rootView.findViewById(id);
      if (contentMajorTextView == null) {
        missingId = "contentMajorTextView";
        break missingId;
      }

      id = R.id.content_major_view;
      TextView contentMajorView = rootView.findViewById(id);
      if (contentMajorView == null) {
        missingId = "contentMajorView";
        break missingId;
      }

      id = R.id.content_requirement_img_view;
      ImageView contentRequirementImgView = rootView.findViewById(id);
      if (contentRequirementImgView == null) {
        missingId = "contentRequirementImgView";
        break missingId;
      }

      id = R.id.content_requirement_text_view;
      TextView contentRequirementTextView = rootView.findViewById(id);
      if (contentRequirementTextView == null) {
        missingId = "contentRequirementTextView";
        break missingId;
      }

      id = R.id.content_requirement_view;
      TextView contentRequirementView = rootView.findViewById(id);
      if (contentRequirementView == null) {
        missingId = "contentRequirementView";
        break missingId;
      }

      id = R.id.error_include;
      View errorInclude = rootView.findViewById(id);
      if (errorInclude == null) {
        missingId = "errorInclude";
        break missingId;
      }
      // Same wrapping as for back_include: the found view is handed to PageErrorViewBinding.bind
      // and only that binding is kept.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      id = R.id.extra_include;
      View extraInclude = rootView.findViewById(id);
      if (extraInclude == null) {
        missingId = "extraInclude";
        break missingId;
      }
      PageRightTransformExtraBinding binding_extraInclude = PageRightTransformExtraBinding.bind(extraInclude);

      id = R.id.foreground_img_view;
      ImageView foregroundImgView = rootView.findViewById(id);
      if (foregroundImgView == null) {
        missingId = "foregroundImgView";
        break missingId;
      }

      id = R.id.loading_include;
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        missingId = "loadingInclude";
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      id = R.id.occupation_intro_view;
      TextView occupationIntroView = rootView.findViewById(id);
      if (occupationIntroView == null) {
        missingId = "occupationIntroView";
        break missingId;
      }

      id = R.id.occupation_text_view;
      TextView occupationTextView = rootView.findViewById(id);
      if (occupationTextView == null) {
        missingId = "occupationTextView";
        break missingId;
      }

      id = R.id.other_intro_view;
      TextView otherIntroView = rootView.findViewById(id);
      if (otherIntroView == null) {
        missingId = "otherIntroView";
        break missingId;
      }

      id = R.id.other_separate_line_view;
      View otherSeparateLineView = rootView.findViewById(id);
      if (otherSeparateLineView == null) {
        missingId = "otherSeparateLineView";
        break missingId;
      }

      id = R.id.other_text_view;
      TextView otherTextView = rootView.findViewById(id);
      if (otherTextView == null) {
        missingId = "otherTextView";
        break missingId;
      }

      id = R.id.page_root_view;
      // Not the rootView argument itself unless the root carries page_root_view. This is a
      // separate lookup result.
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        missingId = "pageRootView";
        break missingId;
      }

      id = R.id.page_success_view;
      // Typed as ScrollTitleView here, whereas the list binding looks up the same id name as a
      // RecyclerView. Each layout's lookup casts to its own type.
      ScrollTitleView pageSuccessView = rootView.findViewById(id);
      if (pageSuccessView == null) {
        missingId = "pageSuccessView";
        break missingId;
      }

      id = R.id.path_intro_view;
      TextView pathIntroView = rootView.findViewById(id);
      if (pathIntroView == null) {
        missingId = "pathIntroView";
        break missingId;
      }

      id = R.id.path_separate_line_view;
      View pathSeparateLineView = rootView.findViewById(id);
      if (pathSeparateLineView == null) {
        missingId = "pathSeparateLineView";
        break missingId;
      }

      id = R.id.path_text_view;
      TextView pathTextView = rootView.findViewById(id);
      if (pathTextView == null) {
        missingId = "pathTextView";
        break missingId;
      }

      id = R.id.promote_intro_view;
      TextView promoteIntroView = rootView.findViewById(id);
      if (promoteIntroView == null) {
        missingId = "promoteIntroView";
        break missingId;
      }

      id = R.id.promote_separate_line_view;
      View promoteSeparateLineView = rootView.findViewById(id);
      if (promoteSeparateLineView == null) {
        missingId = "promoteSeparateLineView";
        break missingId;
      }

      id = R.id.promote_text_view;
      TextView promoteTextView = rootView.findViewById(id);
      if (promoteTextView == null) {
        missingId = "promoteTextView";
        break missingId;
      }

      id = R.id.salary_chart_view;
      BarChartView salaryChartView = rootView.findViewById(id);
      if (salaryChartView == null) {
        missingId = "salaryChartView";
        break missingId;
      }

      id = R.id.salary_hint_line_view;
      View salaryHintLineView = rootView.findViewById(id);
      if (salaryHintLineView == null) {
        missingId = "salaryHintLineView";
        break missingId;
      }

      id = R.id.salary_hint_view;
      TextView salaryHintView = rootView.findViewById(id);
      if (salaryHintView == null) {
        missingId = "salaryHintView";
        break missingId;
      }

      id = R.id.salary_intro_view;
      TextView salaryIntroView = rootView.findViewById(id);
      if (salaryIntroView == null) {
        missingId = "salaryIntroView";
        break missingId;
      }

      id = R.id.salary_text_view;
      TextView salaryTextView = rootView.findViewById(id);
      if (salaryTextView == null) {
        missingId = "salaryTextView";
        break missingId;
      }

      id = R.id.scoll_target_view;
      // Lookups of library classes such as NestedScrollView follow the same cast rule as the plain
      // widgets.
      NestedScrollView scollTargetView = rootView.findViewById(id);
      if (scollTargetView == null) {
        missingId = "scollTargetView";
        break missingId;
      }

      id = R.id.scroll_content_title_view;
      SubScrollTitle scrollContentTitleView = rootView.findViewById(id);
      if (scrollContentTitleView == null) {
        missingId = "scrollContentTitleView";
        break missingId;
      }

      id = R.id.scroll_content_view;
      ScrollContentView scrollContentView = rootView.findViewById(id);
      if (scrollContentView == null) {
        missingId = "scrollContentView";
        break missingId;
      }

      id = R.id.scroll_title_view;
      ScrollTitle scrollTitleView = rootView.findViewById(id);
      if (scrollTitleView == null) {
        missingId = "scrollTitleView";
        break missingId;
      }

      id = R.id.separate_1;
      View separate1 = rootView.findViewById(id);
      if (separate1 == null) {
        missingId = "separate1";
        break missingId;
      }

      id = R.id.separate_2;
      View separate2 = rootView.findViewById(id);
      if (separate2 == null) {
        missingId = "separate2";
        break missingId;
      }

      id = R.id.separate_3;
      View separate3 = rootView.findViewById(id);
      if (separate3 == null) {
        missingId = "separate3";
        break missingId;
      }

      id = R.id.separate_4;
      View separate4 = rootView.findViewById(id);
      if (separate4 == null) {
        missingId = "separate4";
        break missingId;
      }

      id = R.id.separate_chart;
      View separateChart = rootView.findViewById(id);
      if (separateChart == null) {
        missingId = "separateChart";
        break missingId;
      }

      id = R.id.tab_separate;
      View tabSeparate = rootView.findViewById(id);
      if (tabSeparate == null) {
        missingId = "tabSeparate";
        break missingId;
      }

      id = R.id.tab_view;
      // TabLayout comes from the Material library; a plain view under tab_view would fail this
      // cast.
      TabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        missingId = "tabView";
        break missingId;
      }

      id = R.id.title_dark_view;
      TextView titleDarkView = rootView.findViewById(id);
      if (titleDarkView == null) {
        missingId = "titleDarkView";
        break missingId;
      }

      id = R.id.title_img_view;
      ImageView titleImgView = rootView.findViewById(id);
      if (titleImgView == null) {
        missingId = "titleImgView";
        break missingId;
      }

      id = R.id.title_light_view;
      TextView titleLightView = rootView.findViewById(id);
      if (titleLightView == null) {
        missingId = "titleLightView";
        break missingId;
      }

      id = R.id.title_part_view;
      RelativeLayout titlePartView = rootView.findViewById(id);
      if (titlePartView == null) {
        missingId = "titlePartView";
        break missingId;
      }

      // The root cast runs only after every lookup has passed. A root of another type therefore
      // clears all id checks and fails only here, with ClassCastException instead of the
      // missing-view message.
      return new FragmentOccupationDetailBinding((RelativeLayout) rootView, binding_backInclude,
          collectView, contentBezierView, contentEducateImgView, contentEducateTextView,
          contentEducateView, contentMajorImgView, contentMajorTextView, contentMajorView,
          contentRequirementImgView, contentRequirementTextView, contentRequirementView,
          binding_errorInclude, binding_extraInclude, foregroundImgView, binding_loadingInclude,
          occupationIntroView, occupationTextView, otherIntroView, otherSeparateLineView,
          otherTextView, pageRootView, pageSuccessView, pathIntroView, pathSeparateLineView,
          pathTextView, promoteIntroView, promoteSeparateLineView, promoteTextView, salaryChartView,
          salaryHintLineView, salaryHintView, salaryIntroView, salaryTextView, scollTargetView,
          scrollContentTitleView, scrollContentView, scrollTitleView, separate1, separate2,
          separate3, separate4, separateChart, tabSeparate, tabView, titleDarkView, titleImgView,
          titleLightView, titlePartView);
    }
    // missingId is definitely assigned on every path that reaches here, since each break follows
    // an assignment. concat appends the field name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
