/*
 * Gives typed access to the views of the fragment_add_target layout. inflate builds the view tree
 * and passes it to bind, or a caller passes an existing root to bind directly. bind finds nine
 * views by id in a fixed order and hands them, with the root, to the private constructor. Unlike
 * the add-plan binding, it wraps no included sub-layouts, and the first id not found aborts with a
 * NullPointerException naming the field.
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
import com.evrolio.zxx.widget.search_view.SearchView;

/**
 * All fields are final and set once by the constructor, so each instance describes exactly one
 * inflated tree.
 */
public final class FragmentAddTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmView;

  /**
   * If the root itself carries page_root_view, findViewById returns the root, and this field is
   * then the same object as rootView.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView scrollRootView;

  @NonNull
  public final RecyclerView scrollTargetView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleHintView;

  @NonNull
  public final TextView titleTitleView;

  @NonNull
  public final ImageView topbackView;

  /**
   * Private: only bind creates instances, after confirming that every view exists.
   */
  private FragmentAddTargetBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmView,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView scrollRootView,
      @NonNull RecyclerView scrollTargetView, @NonNull ScrollTitle scrollTitleView,
      @NonNull SearchView searchView, @NonNull TextView titleHintView,
      @NonNull TextView titleTitleView, @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.pageRootView = pageRootView;
    this.scrollRootView = scrollRootView;
    this.scrollTargetView = scrollTargetView;
    this.scrollTitleView = scrollTitleView;
    this.searchView = searchView;
    this.titleHintView = titleHintView;
    this.titleTitleView = titleTitleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, comes back; the parent is still
    // used to derive the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_target, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTargetBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any null lookup breaks to the throw after this block. Only the first missing view in this
    // order is reported: with search_view and topback_view both absent, the message names
    // searchView.
    missingId: {
      id = R.id.confirm_view;
      // The generic findViewById casts at assignment, so a wrong class under this id fails with
      // ClassCastException, not the missing-view path.
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        missingId = "confirmView";
        break missingId;
      }

      id = R.id.page_root_view;
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        missingId = "pageRootView";
        break missingId;
      }

      id = R.id.scroll_root_view;
      ScrollTitleView scrollRootView = rootView.findViewById(id);
      if (scrollRootView == null) {
        missingId = "scrollRootView";
        break missingId;
      }

      id = R.id.scroll_target_view;
      RecyclerView scrollTargetView = rootView.findViewById(id);
      if (scrollTargetView == null) {
        missingId = "scrollTargetView";
        break missingId;
      }

      id = R.id.scroll_title_view;
      ScrollTitle scrollTitleView = rootView.findViewById(id);
      if (scrollTitleView == null) {
        missingId = "scrollTitleView";
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        missingId = "searchView";
        break missingId;
      }

      id = R.id.title_hint_view;
      TextView titleHintView = rootView.findViewById(id);
      if (titleHintView == null) {
        missingId = "titleHintView";
        break missingId;
      }

      id = R.id.title_title_view;
      TextView titleTitleView = rootView.findViewById(id);
      if (titleTitleView == null) {
        missingId = "titleTitleView";
        break missingId;
      }

      id = R.id.topback_view;
      ImageView topbackView = rootView.findViewById(id);
      if (topbackView == null) {
        missingId = "topbackView";
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException when bind receives a root
      // of another type.
      return new FragmentAddTargetBinding((RelativeLayout) rootView, confirmView, pageRootView,
          scrollRootView, scrollTargetView, scrollTitleView, searchView, titleHintView,
          titleTitleView, topbackView);
    }
    // Reachable only through a break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
