/*
 * Binds the fragment_test_question layout. Its tree holds a ViewPager, included error, loading and
 * toolbar layouts wrapped in their own bindings, a Guideline, a text view and two LinearLayouts.
 * inflate builds the tree and passes its root to bind. bind checks nine ids in a fixed order and
 * either builds the binding or throws, naming the first missing one. getRoot returns the
 * ConstraintLayout that bind was given.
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

public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final ConstraintLayout pageRootView;

  /**
   * Typed as ViewPager, the androidx paging container.
   */
  @NonNull
  public final ViewPager pageSuccessView;

  /**
   * A ConstraintLayout Guideline: a non-drawing reference line that other views constrain against.
   */
  @NonNull
  public final Guideline testQuestionGuideline;

  @NonNull
  public final TextView timeCounterView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final LinearLayout tolastView;

  /**
   * The toolbar include's binding, through which the toolbar's own views are reached.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private FragmentTestQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull ConstraintLayout pageRootView, @NonNull ViewPager pageSuccessView,
      @NonNull Guideline testQuestionGuideline, @NonNull TextView timeCounterView,
      @NonNull LinearLayout timeView, @NonNull LinearLayout tolastView,
      @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.errorInclude = errorInclude;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.testQuestionGuideline = testQuestionGuideline;
    this.timeCounterView = timeCounterView;
    this.timeView = timeView;
    this.tolastView = tolastView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is built without a container's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, since attach is false; addView below does the attaching
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. A root that is not a ConstraintLayout makes the
   * final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // First null lookup wins. For example, if time_view is absent, the message ends in timeView,
    // and tolast_view and toolbar_include are never checked.
    missingId: {
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      // Wrapped as soon as the include is found, so later failures still leave this nested bind
      // already run.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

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

      missingId = "testQuestionGuideline";
      Guideline testQuestionGuideline = rootView.findViewById(R.id.test_question_guideline);
      if (testQuestionGuideline == null) {
        break missingId;
      }

      missingId = "timeCounterView";
      TextView timeCounterView = rootView.findViewById(R.id.time_counter_view);
      if (timeCounterView == null) {
        break missingId;
      }

      missingId = "timeView";
      LinearLayout timeView = rootView.findViewById(R.id.time_view);
      if (timeView == null) {
        break missingId;
      }

      missingId = "tolastView";
      LinearLayout tolastView = rootView.findViewById(R.id.tolast_view);
      if (tolastView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so it is bound only after every plain view has been found.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // Reached only after all nine lookups succeeded; three fields get nested bindings rather
      // than raw views.
      return new FragmentTestQuestionBinding((ConstraintLayout) rootView, binding_errorInclude,
          binding_loadingInclude, pageRootView, pageSuccessView, testQuestionGuideline,
          timeCounterView, timeView, tolastView, binding_toolbarInclude);
    }
    // Reached only via a break, with missingId naming the field whose lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
