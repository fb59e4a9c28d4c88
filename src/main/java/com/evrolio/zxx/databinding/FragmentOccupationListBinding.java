/*
 * Binds the inflated occupation-list layout. inflate inflates R.layout.fragment_occupation_list
 * unattached and hands the root to bind. bind looks up five ids in order, wraps the three include
 * roots in their own binding classes, and keeps the page container and the RecyclerView directly.
 * The first missing id aborts with a NullPointerException naming its field; otherwise the
 * binding's getRoot is the inflated root.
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

public final class FragmentOccupationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * Typed as RecyclerView here; the detail binding types the same id name as ScrollTitleView.
   */
  @NonNull
  public final RecyclerView pageSuccessView;

  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  private FragmentOccupationListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentOccupationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same unattached inflation as the detail binding, so the returned root is the layout's own
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_occupation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupationListBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name and leaves the block to throw below.
    int id;
    String missingId;
    // Lookups run error, loading, page root, list, then toolbar. If both error_include and
    // toolbar_include are missing, only errorInclude is reported.
    missingId: {
      id = R.id.error_include;
      View errorInclude = rootView.findViewById(id);
      if (errorInclude == null) {
        missingId = "errorInclude";
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      id = R.id.loading_include;
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        missingId = "loadingInclude";
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      id = R.id.page_root_view;
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        missingId = "pageRootView";
        break missingId;
      }

      id = R.id.page_success_view;
      RecyclerView pageSuccessView = rootView.findViewById(id);
      if (pageSuccessView == null) {
        missingId = "pageSuccessView";
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        missingId = "toolbarInclude";
        break missingId;
      }
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // The RelativeLayout cast runs only after all five lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new FragmentOccupationListBinding((RelativeLayout) rootView, binding_errorInclude,
          binding_loadingInclude, pageRootView, pageSuccessView, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
