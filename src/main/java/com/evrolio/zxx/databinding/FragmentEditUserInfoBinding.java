/*
 * Binds the fragment_edit_user_info layout, a LinearLayout root, to final fields for its four
 * required views and one included toolbar. The inflate methods build the tree and pass its root to
 * bind. bind finds each view by id in field order, wraps the toolbar_include root in its own
 * nested binding, and constructs the instance only when every lookup succeeds.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.search_view.SearchView;

public final class FragmentEditUserInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearEditView;

  @NonNull
  public final EditText infoEditView;

  @NonNull
  public final SearchView infoSearchView;

  @NonNull
  public final LinearLayout pageRootView;

  /**
   * This is a nested binding built from the toolbar_include subtree, so its children are reached
   * through its fields.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * Private, so bind is the only route to an instance.
   */
  private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearEditView, @NonNull EditText infoEditView,
      @NonNull SearchView infoSearchView, @NonNull LinearLayout pageRootView,
      @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.clearEditView = clearEditView;
    this.infoEditView = infoEditView;
    this.infoSearchView = infoSearchView;
    this.pageRootView = pageRootView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root. If attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a break reports the missing view.
    int id;
    String missingId;
    // A break skips the return and lands on the throw. For example, if info_search_view is absent,
    // clearEditView and infoEditView are found, missingId becomes "infoSearchView", and the
    // exception names it.
    missingId: {
      id = R.id.clear_edit_view;
      missingId = "clearEditView";
      ImageView clearEditView = rootView.findViewById(id);
      if (clearEditView == null) {
        break missingId;
      }

      id = R.id.info_edit_view;
      missingId = "infoEditView";
      EditText infoEditView = rootView.findViewById(id);
      if (infoEditView == null) {
        break missingId;
      }

      id = R.id.info_search_view;
      missingId = "infoSearchView";
      SearchView infoSearchView = rootView.findViewById(id);
      if (infoSearchView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar root is passed to the nested bind only after the null check above.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // The cast runs after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentEditUserInfoBinding((LinearLayout) rootView, clearEditView, infoEditView,
          infoSearchView, pageRootView, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
