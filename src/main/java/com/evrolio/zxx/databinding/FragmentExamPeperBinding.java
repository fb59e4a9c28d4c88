/*
 * Binds the fragment_exam_peper layout to typed fields. inflate creates the view tree without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * required view by id in a fixed order, wraps four included layouts in their own binding classes,
 * and passes everything to the private constructor, so an instance exists only when every view was
 * found. A missing view stops the lookups and raises a NullPointerException naming its field.
 * After that the object only holds final references and does no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;

/**
 * Holds one final reference per required view, so callers reach views through fields instead of
 * repeated findViewById calls; the constructor sets every field once.
 */
public final class FragmentExamPeperBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the binding of the layout included at back_include, built by
   * PageLeftTransformBackBinding.bind on that include's root; the include's children are reached
   * through it.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final BezierTopCornerChangeView bezierView;

  /**
   * Nested binding for the layout included at error_include, built the same way as backInclude.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  /**
   * Nested binding for the layout included at extra_include.
   */
  @NonNull
  public final PageRightTransformExtraBinding extraInclude;

  @NonNull
  public final ImageView foregroundImgView;

  @NonNull
  public final TextView haveAnswerTextView;

  @NonNull
  public final TextView haveAnswerView;

  @NonNull
  public final TextView introductionView;

  /**
   * Nested binding for the layout included at loading_include.
   */
  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final TextView newExamView;

  /**
   * Found by the page_root_view id inside the tree, unlike rootView, which is whatever view bind
   * was given.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final TextView paperTitleView;

  @NonNull
  public final TextView paperTypeTextView;

  @NonNull
  public final TextView peperTypeView;

  @NonNull
  public final ConstraintLayout repeatPartView;

  @NonNull
  public final TextView repeatTimeTextView;

  @NonNull
  public final TextView repeatTimeView;

  @NonNull
  public final NestedScrollView scrollTargetView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final View separate1;

  @NonNull
  public final TextView startExamView;

  @NonNull
  public final TextView timeLimitTextView;

  @NonNull
  public final TextView timeLimitView;

  @NonNull
  public final TextView titleDarkView;

  @NonNull
  public final TextView toResultTextView;

  @NonNull
  public final ImageView toResultView;

  @NonNull
  public final TextView totalScoreTextView;

  @NonNull
  public final TextView totalScoreView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing.
   */
  private FragmentExamPeperBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude, @NonNull BezierTopCornerChangeView bezierView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull PageRightTransformExtraBinding extraInclude,
      @NonNull ImageView foregroundImgView, @NonNull TextView haveAnswerTextView,
      @NonNull TextView haveAnswerView, @NonNull TextView introductionView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull TextView newExamView,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView pageSuccessView,
      @NonNull TextView paperTitleView, @NonNull TextView paperTypeTextView,
      @NonNull TextView peperTypeView, @NonNull ConstraintLayout repeatPartView,
      @NonNull TextView repeatTimeTextView, @NonNull TextView repeatTimeView,
      @NonNull NestedScrollView scrollTargetView, @NonNull ScrollTitle scrollTitleView,
      @NonNull View separate1, @NonNull TextView startExamView,
      @NonNull TextView timeLimitTextView, @NonNull TextView timeLimitView,
      @NonNull TextView titleDarkView, @NonNull TextView toResultTextView,
      @NonNull ImageView toResultView, @NonNull TextView totalScoreTextView,
      @NonNull TextView totalScoreView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.bezierView = bezierView;
    this.errorInclude = errorInclude;
    this.extraInclude = extraInclude;
    this.foregroundImgView = foregroundImgView;
    this.haveAnswerTextView = haveAnswerTextView;
    this.haveAnswerView = haveAnswerView;
    this.introductionView = introductionView;
    this.loadingInclude = loadingInclude;
    this.newExamView = newExamView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.paperTitleView = paperTitleView;
    this.paperTypeTextView = paperTypeTextView;
    this.peperTypeView = peperTypeView;
    this.repeatPartView = repeatPartView;
    this.repeatTimeTextView = repeatTimeTextView;
    this.repeatTimeView = repeatTimeView;
    this.scrollTargetView = scrollTargetView;
    this.scrollTitleView = scrollTitleView;
    this.separate1 = separate1;
    this.startExamView = startExamView;
    this.timeLimitTextView = timeLimitTextView;
    this.timeLimitView = timeLimitView;
    this.titleDarkView = titleDarkView;
    this.toResultTextView = toResultTextView;
    this.toResultView = toResultView;
    this.totalScoreTextView = totalScoreTextView;
    this.totalScoreView = totalScoreView;
  }

  /**
   * Returns the view bind received, typed as RelativeLayout because bind cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentExamPeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentExamPeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent is
    // still used to build layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_exam_peper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, such as one inflated elsewhere; each lookup
   * searches rootView and its descendants.
   */
  @NonNull
  public static FragmentExamPeperBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, with missingId still naming the view just tried. For example, if back_include is
    // found but bezier_view is not, the message ends with bezierView.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in that
      // order is reported.
      missingId = "backInclude";
      View backInclude = rootView.findViewById(R.id.back_include);
      if (backInclude == null) {
        break missingId;
      }
      // The include's root is wrapped right after its null check, so the nested binding is built
      // before the next lookup starts.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(backInclude);

      missingId = "bezierView";
      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // error.
      BezierTopCornerChangeView bezierView = rootView.findViewById(R.id.bezier_view);
      if (bezierView == null) {
        break missingId;
      }

      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "extraInclude";
      View extraInclude = rootView.findViewById(R.id.extra_include);
      if (extraInclude == null) {
        break missingId;
      }
      PageRightTransformExtraBinding binding_extraInclude = PageRightTransformExtraBinding.bind(extraInclude);

      missingId = "foregroundImgView";
      ImageView foregroundImgView = rootView.findViewById(R.id.foreground_img_view);
      if (foregroundImgView == null) {
        break missingId;
      }

      missingId = "haveAnswerTextView";
      TextView haveAnswerTextView = rootView.findViewById(R.id.have_answer_text_view);
      if (haveAnswerTextView == null) {
        break missingId;
      }

      missingId = "haveAnswerView";
      TextView haveAnswerView = rootView.findViewById(R.id.have_answer_view);
      if (haveAnswerView == null) {
        break missingId;
      }

      missingId = "introductionView";
      TextView introductionView = rootView.findViewById(R.id.introduction_view);
      if (introductionView == null) {
        break missingId;
      }

      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "newExamView";
      TextView newExamView = rootView.findViewById(R.id.new_exam_view);
      if (newExamView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      ScrollTitleView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "paperTitleView";
      TextView paperTitleView = rootView.findViewById(R.id.paper_title_view);
      if (paperTitleView == null) {
        break missingId;
      }

      missingId = "paperTypeTextView";
      TextView paperTypeTextView = rootView.findViewById(R.id.paper_type_text_view);
      if (paperTypeTextView == null) {
        break missingId;
      }

      missingId = "peperTypeView";
      TextView peperTypeView = rootView.findViewById(R.id.peper_type_view);
      if (peperTypeView == null) {
        break missingId;
      }

      missingId = "repeatPartView";
      ConstraintLayout repeatPartView = rootView.findViewById(R.id.repeat_part_view);
      if (repeatPartView == null) {
        break missingId;
      }

      missingId = "repeatTimeTextView";
      TextView repeatTimeTextView = rootView.findViewById(R.id.repeat_time_text_view);
      if (repeatTimeTextView == null) {
        break missingId;
      }

      missingId = "repeatTimeView";
      TextView repeatTimeView = rootView.findViewById(R.id.repeat_time_view);
      if (repeatTimeView == null) {
        break missingId;
      }

      missingId = "scrollTargetView";
      NestedScrollView scrollTargetView = rootView.findViewById(R.id.scroll_target_view);
      if (scrollTargetView == null) {
        break missingId;
      }

      missingId = "scrollTitleView";
      ScrollTitle scrollTitleView = rootView.findViewById(R.id.scroll_title_view);
      if (scrollTitleView == null) {
        break missingId;
      }

      missingId = "separate1";
      View separate1 = rootView.findViewById(R.id.separate_1);
      if (separate1 == null) {
        break missingId;
      }

      missingId = "startExamView";
      TextView startExamView = rootView.findViewById(R.id.start_exam_view);
      if (startExamView == null) {
        break missingId;
      }

      missingId = "timeLimitTextView";
      TextView timeLimitTextView = rootView.findViewById(R.id.time_limit_text_view);
      if (timeLimitTextView == null) {
        break missingId;
      }

      missingId = "timeLimitView";
      TextView timeLimitView = rootView.findViewById(R.id.time_limit_view);
      if (timeLimitView == null) {
        break missingId;
      }

      missingId = "titleDarkView";
      TextView titleDarkView = rootView.findViewById(R.id.title_dark_view);
      if (titleDarkView == null) {
        break missingId;
      }

      missingId = "toResultTextView";
      TextView toResultTextView = rootView.findViewById(R.id.to_result_text_view);
      if (toResultTextView == null) {
        break missingId;
      }

      missingId = "toResultView";
      ImageView toResultView = rootView.findViewById(R.id.to_result_view);
      if (toResultView == null) {
        break missingId;
      }

      missingId = "totalScoreTextView";
      TextView totalScoreTextView = rootView.findViewById(R.id.total_score_text_view);
      if (totalScoreTextView == null) {
        break missingId;
      }

      missingId = "totalScoreView";
      TextView totalScoreView = rootView.findViewById(R.id.total_score_view);
      if (totalScoreView == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; any other view type causes a
      // ClassCastException here even though every id was found.
      return new FragmentExamPeperBinding((RelativeLayout) rootView, binding_backInclude,
          bezierView, binding_errorInclude, binding_extraInclude, foregroundImgView,
          haveAnswerTextView, haveAnswerView, introductionView, binding_loadingInclude,
          newExamView, pageRootView, pageSuccessView, paperTitleView, paperTypeTextView,
          peperTypeView, repeatPartView, repeatTimeTextView, repeatTimeView, scrollTargetView,
          scrollTitleView, separate1, startExamView, timeLimitTextView, timeLimitView, titleDarkView,
          toResultTextView, toResultView, totalScoreTextView, totalScoreView);
    }
    // Reached only through a break; the message carries the Java field name, such as
    // totalScoreView, rather than the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
