/*
 * Binds the layout R.layout.fragment_user_plan to typed final fields. inflate builds the tree and
 * forwards its root to bind, which looks up nine ids in alphabetical order of field name. The two
 * included layouts, error_include and loading_include, are wrapped in their own binding objects.
 * Any absent id makes bind throw a NullPointerException that names the first missing field;
 * otherwise one instance holds all the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has passed.
 */
public final class FragmentUserPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addplanView;

  /**
   * Holds the binding built from the view with id error_include, not the view itself;
   * loadingInclude is built the same way.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView pageSuccessView;

  /**
   * Here the id scroll_target_view binds to a RecyclerView, while FragmentTestResultBinding types
   * the same id as NestedScrollView.
   */
  @NonNull
  public final RecyclerView scrollTargetView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  private FragmentUserPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView addplanView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView pageSuccessView,
      @NonNull RecyclerView scrollTargetView, @NonNull ScrollTitle scrollTitleView,
      @NonNull TextView titleView, @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.addplanView = addplanView;
    this.errorInclude = errorInclude;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.scrollTargetView = scrollTargetView;
    this.scrollTitleView = scrollTitleView;
    this.titleView = titleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root stays detached and addView is
    // not reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back with layout params from parent;
    // a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPlanBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    String id;
    // A failed lookup assigns id and breaks to the throw below; a full pass returns from inside
    // the block. For example, if both title_view and topback_view are absent, titleView is checked
    // first and is the one reported.
    missingId: {
      TextView addplanView = rootView.findViewById(R.id.addplan_view);
      if (addplanView == null) {
        id = "addplanView";
        break missingId;
      }

      View error_include = rootView.findViewById(R.id.error_include);
      if (error_include == null) {
        id = "errorInclude";
        break missingId;
      }
      // Runs only after error_include has been found; an exception inside this nested bind leaves
      // the method before the later ids are checked.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(error_include);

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

      RecyclerView scrollTargetView = rootView.findViewById(R.id.scroll_target_view);
      if (scrollTargetView == null) {
        id = "scrollTargetView";
        break missingId;
      }

      ScrollTitle scrollTitleView = rootView.findViewById(R.id.scroll_title_view);
      if (scrollTitleView == null) {
        id = "scrollTitleView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        id = "titleView";
        break missingId;
      }

      ImageView topbackView = rootView.findViewById(R.id.topback_view);
      if (topbackView == null) {
        id = "topbackView";
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // id was found.
      return new FragmentUserPlanBinding((RelativeLayout) rootView, addplanView, binding_errorInclude,
          binding_loadingInclude, pageRootView, pageSuccessView, scrollTargetView, scrollTitleView,
          titleView, topbackView);
    }
    // The appended text is the field name such as addplanView, not the resource name addplan_view.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
