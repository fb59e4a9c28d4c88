/*
 * Binds the layout R.layout.fragment_test_result to typed final fields, so callers read views from
 * fields instead of searching the tree by id. Either inflate overload builds the tree and passes
 * its root to bind, or a caller hands an existing tree straight to bind. bind looks up
 * twenty-three ids in a fixed order and wraps the four included layouts in their own binding
 * objects. It builds an instance only when every lookup succeeds; otherwise it throws, naming the
 * first absent field. After construction the object holds references only and performs no further
 * lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.pie_chart.PieChartView;
import com.evrolio.zxx.widget.chart_view.radar_chart.RadarChartView;
import com.evrolio.zxx.widget.image_view.CircleImageView;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind, either directly or through inflate.
 */
public final class FragmentTestResultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object built from the view with id back_include, not that view itself;
   * errorInclude, extraInclude and loadingInclude are built the same way from their own ids.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final BezierTopCornerChangeView bezierView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final PageRightTransformExtraBinding extraInclude;

  @NonNull
  public final ImageView foregroundImgView;

  @NonNull
  public final TextView goAnotherTestView;

  @NonNull
  public final TextView introductionView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  /**
   * findViewById also tests the view it is called on, so this can be the same object as rootView
   * if the root itself carries the id page_root_view.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final RecyclerView percentRecyclerView;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final PieChartView piechartView;

  @NonNull
  public final RadarChartView radarchartView;

  @NonNull
  public final TextView resultView;

  /**
   * This field is typed NestedScrollView, while the same id scroll_target_view binds to a
   * RecyclerView field in FragmentUserPlanBinding, so the field type comes from each layout, not
   * from the id.
   */
  @NonNull
  public final NestedScrollView scrollTargetView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final TextView testAgainView;

  @NonNull
  public final TextView titleDarkView;

  @NonNull
  public final TextView titleLightView;

  @NonNull
  public final CircleImageView titlePartImgView;

  @NonNull
  public final TextView titlePartSubtitleView;

  @NonNull
  public final TextView titlePartTitleView;

  private FragmentTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude,
      @NonNull BezierTopCornerChangeView bezierView, @NonNull PageErrorViewBinding errorInclude,
      @NonNull PageRightTransformExtraBinding extraInclude, @NonNull ImageView foregroundImgView,
      @NonNull TextView goAnotherTestView, @NonNull TextView introductionView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull RelativeLayout pageRootView,
      @NonNull ScrollTitleView pageSuccessView, @NonNull RecyclerView percentRecyclerView,
      @NonNull TextView percentView, @NonNull PieChartView piechartView,
      @NonNull RadarChartView radarchartView, @NonNull TextView resultView,
      @NonNull NestedScrollView scrollTargetView, @NonNull ScrollTitle scrollTitleView,
      @NonNull TextView testAgainView, @NonNull TextView titleDarkView,
      @NonNull TextView titleLightView, @NonNull CircleImageView titlePartImgView,
      @NonNull TextView titlePartSubtitleView, @NonNull TextView titlePartTitleView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.bezierView = bezierView;
    this.errorInclude = errorInclude;
    this.extraInclude = extraInclude;
    this.foregroundImgView = foregroundImgView;
    this.goAnotherTestView = goAnotherTestView;
    this.introductionView = introductionView;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.percentRecyclerView = percentRecyclerView;
    this.percentView = percentView;
    this.piechartView = piechartView;
    this.radarchartView = radarchartView;
    this.resultView = resultView;
    this.scrollTargetView = scrollTargetView;
    this.scrollTitleView = scrollTitleView;
    this.testAgainView = testAgainView;
    this.titleDarkView = titleDarkView;
    this.titleLightView = titleLightView;
    this.titlePartImgView = titlePartImgView;
    this.titlePartSubtitleView = titlePartSubtitleView;
    this.titlePartTitleView = titlePartTitleView;
  }

  /**
   * Returns exactly the view passed to bind; after inflate(inflater) it has no parent, and after
   * inflate with attachToParent true it is already a child of parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, so the root gets no layout params
    // from a container and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent without adding it; attaching by hand below keeps the layout's own root, rather
    // than parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_test_result, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the twenty-three lookups fails. It throws
   * ClassCastException if rootView is not a RelativeLayout, and that cast is only tried after all
   * lookups pass.
   */
  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    String id;
    // Each failed lookup assigns id and breaks out of this labeled block to the throw below, so id
    // is always assigned when the throw runs; the block ends only by return or by such a break.
    missingId: {
      // Lookups run in alphabetical order of field name. For example, if both bezier_view and
      // result_view are absent, bezierView is checked first and the message reads Missing required
      // view with ID: bezierView.
      View back_include = rootView.findViewById(R.id.back_include);
      if (back_include == null) {
        id = "backInclude";
        break missingId;
      }
      // The included view is null-checked before its own binding class binds it; any exception
      // from that nested bind propagates out of this method unchanged, before the later ids are
      // checked.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(back_include);

      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here rather than returning null.
      BezierTopCornerChangeView bezierView = rootView.findViewById(R.id.bezier_view);
      if (bezierView == null) {
        id = "bezierView";
        break missingId;
      }

      View error_include = rootView.findViewById(R.id.error_include);
      if (error_include == null) {
        id = "errorInclude";
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(error_include);

      View extra_include = rootView.findViewById(R.id.extra_include);
      if (extra_include == null) {
        id = "extraInclude";
        break missingId;
      }
      PageRightTransformExtraBinding binding_extraInclude = PageRightTransformExtraBinding.bind(extra_include);

      ImageView foregroundImgView = rootView.findViewById(R.id.foreground_img_view);
      if (foregroundImgView == null) {
        id = "foregroundImgView";
        break missingId;
      }

      TextView goAnotherTestView = rootView.findViewById(R.id.go_another_test_view);
      if (goAnotherTestView == null) {
        id = "goAnotherTestView";
        break missingId;
      }

      TextView introductionView = rootView.findViewById(R.id.introduction_view);
      if (introductionView == null) {
        id = "introductionView";
        break missingId;
      }

      View loading_include = rootView.findViewById(R.id.loading_include);
      if (loading_include == null) {
        id = "loadingInclude";
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loading_include);

      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        id = "pageRootView";
        break missingId;
      }

      ScrollTitleView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        id = "pageSuccessView";
        break missingId;
      }

      RecyclerView percentRecyclerView = rootView.findViewById(R.id.percent_recycler_view);
      if (percentRecyclerView == null) {
        id = "percentRecyclerView";
        break missingId;
      }

      TextView percentView = rootView.findViewById(R.id.percent_view);
      if (percentView == null) {
        id = "percentView";
        break missingId;
      }

      PieChartView piechartView = rootView.findViewById(R.id.piechart_view);
      if (piechartView == null) {
        id = "piechartView";
        break missingId;
      }

      RadarChartView radarchartView = rootView.findViewById(R.id.radarchart_view);
      if (radarchartView == null) {
        id = "radarchartView";
        break missingId;
      }

      TextView resultView = rootView.findViewById(R.id.result_view);
      if (resultView == null) {
        id = "resultView";
        break missingId;
      }

      NestedScrollView scrollTargetView = rootView.findViewById(R.id.scroll_target_view);
      if (scrollTargetView == null) {
        id = "scrollTargetView";
        break missingId;
      }

      ScrollTitle scrollTitleView = rootView.findViewById(R.id.scroll_title_view);
      if (scrollTitleView == null) {
        id = "scrollTitleView";
        break missingId;
      }

      TextView testAgainView = rootView.findViewById(R.id.test_again_view);
      if (testAgainView == null) {
        id = "testAgainView";
        break missingId;
      }

      TextView titleDarkView = rootView.findViewById(R.id.title_dark_view);
      if (titleDarkView == null) {
        id = "titleDarkView";
        break missingId;
      }

      TextView titleLightView = rootView.findViewById(R.id.title_light_view);
      if (titleLightView == null) {
        id = "titleLightView";
        break missingId;
      }

      CircleImageView titlePartImgView = rootView.findViewById(R.id.title_part_img_view);
      if (titlePartImgView == null) {
        id = "titlePartImgView";
        break missingId;
      }

      TextView titlePartSubtitleView = rootView.findViewById(R.id.title_part_subtitle_view);
      if (titlePartSubtitleView == null) {
        id = "titlePartSubtitleView";
        break missingId;
      }

      TextView titlePartTitleView = rootView.findViewById(R.id.title_part_title_view);
      if (titlePartTitleView == null) {
        id = "titlePartTitleView";
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the four include bindings passed
      // in place of their raw views.
      return new FragmentTestResultBinding((RelativeLayout) rootView, binding_backInclude,
          bezierView, binding_errorInclude, binding_extraInclude, foregroundImgView,
          goAnotherTestView, introductionView, binding_loadingInclude, pageRootView, pageSuccessView,
          percentRecyclerView, percentView, piechartView, radarchartView, resultView,
          scrollTargetView, scrollTitleView, testAgainView, titleDarkView, titleLightView,
          titlePartImgView, titlePartSubtitleView, titlePartTitleView);
    }
    // Reached only through a break above; the appended text is the field name such as backInclude,
    // not the resource name back_include.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
