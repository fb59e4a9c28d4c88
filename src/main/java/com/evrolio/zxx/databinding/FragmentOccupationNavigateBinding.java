/*
 * Holds typed references to the views of the fragment_occupation_navigate layout so callers can
 * reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or they call bind directly on a
 * tree they already have. bind looks up eleven required views by ID in a fixed order and wraps the
 * two included sub-layouts in their own binding objects. It either returns a fully populated
 * instance or throws, naming the first view it could not find.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.anim_view.AnimTextView;
import com.evrolio.zxx.widget.search_view.SearchView;

public final class FragmentOccupationNavigateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object that bind builds from the view with ID error_include, rather than that
   * view itself.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final RecyclerView fieldRecyclerView;

  @NonNull
  public final RecyclerView industryRecyclerView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final View pageLineView;

  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final LinearLayout pageSuccessView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout toolbarView;

  @NonNull
  public final ImageView topbackView;

  @NonNull
  public final AnimTextView windowView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes in
   * views it has already checked for null.
   */
  private FragmentOccupationNavigateBinding(@NonNull RelativeLayout rootView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull RecyclerView fieldRecyclerView,
      @NonNull RecyclerView industryRecyclerView, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull View pageLineView, @NonNull RelativeLayout pageRootView,
      @NonNull LinearLayout pageSuccessView, @NonNull SearchView searchView,
      @NonNull RelativeLayout toolbarView, @NonNull ImageView topbackView,
      @NonNull AnimTextView windowView) {
    this.rootView = rootView;
    this.errorInclude = errorInclude;
    this.fieldRecyclerView = fieldRecyclerView;
    this.industryRecyclerView = industryRecyclerView;
    this.loadingInclude = loadingInclude;
    this.pageLineView = pageLineView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.searchView = searchView;
    this.toolbarView = toolbarView;
    this.topbackView = topbackView;
    this.windowView = windowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccupationNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root starts detached and the inflater
    // does not build layout params for it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupationNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asked to attach, so the parent is used only to
    // build layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_occupation_navigate, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupationNavigateBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each step sets missingId before its lookup, so a break carries the name of the absent field
    // to the throw below the block. For example, if field_recycler_view is missing, the message
    // ends with "fieldRecyclerView", which is the field name, not the resource ID.
    missingId: {
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      // The include is bound before the later lookups run, so an exception from the nested bind
      // reaches the caller ahead of any missing-view error further down.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "fieldRecyclerView";
      RecyclerView fieldRecyclerView = rootView.findViewById(R.id.field_recycler_view);
      if (fieldRecyclerView == null) {
        break missingId;
      }

      missingId = "industryRecyclerView";
      RecyclerView industryRecyclerView = rootView.findViewById(R.id.industry_recycler_view);
      if (industryRecyclerView == null) {
        break missingId;
      }

      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "pageLineView";
      View pageLineView = rootView.findViewById(R.id.page_line_view);
      if (pageLineView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      LinearLayout pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "searchView";
      SearchView searchView = rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      missingId = "toolbarView";
      RelativeLayout toolbarView = rootView.findViewById(R.id.toolbar_view);
      if (toolbarView == null) {
        break missingId;
      }

      missingId = "topbackView";
      ImageView topbackView = rootView.findViewById(R.id.topback_view);
      if (topbackView == null) {
        break missingId;
      }

      missingId = "windowView";
      AnimTextView windowView = rootView.findViewById(R.id.window_view);
      if (windowView == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a RelativeLayout.
      return new FragmentOccupationNavigateBinding((RelativeLayout) rootView, binding_errorInclude,
          fieldRecyclerView, industryRecyclerView, binding_loadingInclude, pageLineView,
          pageRootView, pageSuccessView, searchView, toolbarView, topbackView, windowView);
    }
    // This line is reached only through a break, so missingId holds the name assigned just before
    // the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
