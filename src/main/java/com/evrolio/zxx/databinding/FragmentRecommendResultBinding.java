/*
 * Holds typed references to the five views of the fragment_recommend_result layout that bind
 * requires. The inflate methods build that layout and pass its root to bind, which checks each ID
 * in turn. Three of the five are included sub-layouts (error, loading and toolbar), each wrapped
 * in its own binding object. The call either yields an instance or throws, naming the first absent
 * field.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentRecommendResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final RecyclerView pageSuccessView;

  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked.
   */
  private FragmentRecommendResultBinding(@NonNull RelativeLayout rootView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull RelativeLayout pageRootView, @NonNull RecyclerView pageSuccessView,
      @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.errorInclude = errorInclude;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a non-null parent only provides layout params. Attaching, if
    // the caller asked for it, is done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recommend_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendResultBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is set before each lookup. For example, if page_success_view is absent, the break
    // leaves "pageSuccessView" for the exception message.
    missingId: {
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      RecyclerView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar include is looked up last and bound here, so a failure in any earlier lookup
      // or nested bind stops the method before this line runs.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all lookups succeed.
      return new FragmentRecommendResultBinding((RelativeLayout) rootView, binding_errorInclude,
          binding_loadingInclude, pageRootView, pageSuccessView, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
