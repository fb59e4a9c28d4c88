/*
 * Binds the fragment_exam_question layout to typed fields. inflate creates the view tree
 * unattached and optionally adds it to the parent, then bind looks up each required view by id,
 * wraps the error, loading and toolbar includes in their own binding classes, and builds the
 * object through the private constructor. The first missing view ends the lookups and raises a
 * NullPointerException that names its field, so a partly filled binding is never returned.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.R;

/**
 * Holds one final reference per required view of the layout; the constructor sets each field once.
 */
public final class FragmentExamQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the layout included at error_include, not a view itself.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final TextView finishExamView;

  @NonNull
  public final Guideline guidelineView;

  /**
   * Nested binding for the layout included at loading_include.
   */
  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  /**
   * Looked up by id inside the tree, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout pageRootView;

  @NonNull
  public final ViewPager pageSuccessView;

  @NonNull
  public final TextView timeCounterView;

  @NonNull
  public final LinearLayout timePartView;

  @NonNull
  public final LinearLayout toCardPartView;

  @NonNull
  public final LinearLayout toLastPartView;

  @NonNull
  public final LinearLayout toNextPartView;

  /**
   * Nested binding for the layout included at toolbar_include, built by
   * BaseToolbarDarkBinding.bind.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * Private, so only bind creates instances, and only after all lookups succeed.
   */
  private FragmentExamQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull TextView finishExamView,
      @NonNull Guideline guidelineView, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull ConstraintLayout pageRootView, @NonNull ViewPager pageSuccessView,
      @NonNull TextView timeCounterView, @NonNull LinearLayout timePartView,
      @NonNull LinearLayout toCardPartView, @NonNull LinearLayout toLastPartView,
      @NonNull LinearLayout toNextPartView, @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.errorInclude = errorInclude;
    this.finishExamView = finishExamView;
    this.guidelineView = guidelineView;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.timeCounterView = timeCounterView;
    this.timePartView = timePartView;
    this.toCardPartView = toCardPartView;
    this.toLastPartView = toLastPartView;
    this.toNextPartView = toNextPartView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent is only used to build layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks to the throw with missingId naming the field tried; if error_include
    // is absent, the message ends with errorInclude.
    missingId: {
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "finishExamView";
      TextView finishExamView = rootView.findViewById(R.id.finish_exam_view);
      if (finishExamView == null) {
        break missingId;
      }

      missingId = "guidelineView";
      Guideline guidelineView = rootView.findViewById(R.id.guideline_view);
      if (guidelineView == null) {
        break missingId;
      }

      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "pageRootView";
      ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      ViewPager pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "timeCounterView";
      TextView timeCounterView = rootView.findViewById(R.id.time_counter_view);
      if (timeCounterView == null) {
        break missingId;
      }

      missingId = "timePartView";
      LinearLayout timePartView = rootView.findViewById(R.id.time_part_view);
      if (timePartView == null) {
        break missingId;
      }

      missingId = "toCardPartView";
      LinearLayout toCardPartView = rootView.findViewById(R.id.to_card_part_view);
      if (toCardPartView == null) {
        break missingId;
      }

      missingId = "toLastPartView";
      LinearLayout toLastPartView = rootView.findViewById(R.id.to_last_part_view);
      if (toLastPartView == null) {
        break missingId;
      }

      missingId = "toNextPartView";
      LinearLayout toNextPartView = rootView.findViewById(R.id.to_next_part_view);
      if (toNextPartView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The last lookup; once it succeeds, every reference the constructor needs is non-null.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // Casting the root to ConstraintLayout means any other root type fails here with
      // ClassCastException.
      return new FragmentExamQuestionBinding((ConstraintLayout) rootView, binding_errorInclude,
          finishExamView, guidelineView, binding_loadingInclude, pageRootView, pageSuccessView,
          timeCounterView, timePartView, toCardPartView, toLastPartView, toNextPartView,
          binding_toolbarInclude);
    }
    // Reached only through a break; the message names the Java field, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
