/*
 * Gives typed access to the fragment_login layout: a TabLayout, a ViewPager, an ImageView and an
 * inner LinearLayout under a LinearLayout root. inflate loads R.layout.fragment_login and hands
 * the root to bind. bind looks up four views by id and stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageRootView;

  @NonNull
  public final ViewPager pageView;

  /**
   * TabLayout comes from the Material components library. This binding only stores it and does not
   * connect it to pageView.
   */
  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final ImageView topbackView;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageRootView, @NonNull ViewPager pageView, @NonNull TabLayout tabView,
      @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.pageRootView = pageRootView;
    this.pageView = pageView;
    this.tabView = tabView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand when requested, so bind sees
    // the layout root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order of checks decides which name the exception reports when several views are absent:
    // pageRootView is tested first and topbackView last.
    missingId: {
      id = R.id.page_root_view;
      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.page_view;
      missingId = "pageView";
      ViewPager pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.tab_view;
      missingId = "tabView";
      TabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.topback_view;
      missingId = "topbackView";
      ImageView topbackView = rootView.findViewById(id);
      if (topbackView == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views.
      return new FragmentLoginBinding((LinearLayout) rootView, pageRootView, pageView, tabView,
          topbackView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
