/*
 * Binds the activity_navigate layout: a FrameLayout root containing a page root and a ViewPager.
 * inflate inflates the layout and hands it to bind. bind throws a NullPointerException naming the
 * first of the two ids it cannot find, so both fields are non-null in any returned instance.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.R;

public final class ActivityNavigateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageRootView;

  @NonNull
  public final ViewPager pageView;

  private ActivityNavigateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pageRootView, @NonNull ViewPager pageView) {
    this.rootView = rootView;
    this.pageRootView = pageRootView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigateBinding bind(@NonNull View rootView) {
    String missingId;
    // The name stored just before each lookup is what the exception reports. If page_view is
    // missing, for example, the message ends in "pageView".
    missingId: {
      missingId = "pageRootView";
      FrameLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageView";
      ViewPager pageView = rootView.findViewById(R.id.page_view);
      if (pageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException here.
      return new ActivityNavigateBinding((FrameLayout) rootView, pageRootView, pageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
