/*
 * Wraps the page_left_transform_back layout, a FrameLayout root holding a dark and a light
 * ImageView. inflate creates the view tree and hands it to bind, which finds both image views by
 * ID in a fixed order and stores them in final public fields. getRoot returns the FrameLayout for
 * placing on screen.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class PageLeftTransformBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pageTopbackDark;

  @NonNull
  public final ImageView pageTopbackLight;

  private PageLeftTransformBackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pageTopbackDark, @NonNull ImageView pageTopbackLight) {
    this.rootView = rootView;
    this.pageTopbackDark = pageTopbackDark;
    this.pageTopbackLight = pageTopbackLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLeftTransformBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLeftTransformBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView attaches only when asked, which keeps bind working
    // on the layout root itself.
    View root = inflater.inflate(R.layout.page_left_transform_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLeftTransformBackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.page_topback_dark;
      name = "pageTopbackDark";
      ImageView pageTopbackDark = rootView.findViewById(id);
      if (pageTopbackDark == null) {
        break missingId;
      }

      id = R.id.page_topback_light;
      name = "pageTopbackLight";
      ImageView pageTopbackLight = rootView.findViewById(id);
      if (pageTopbackLight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new PageLeftTransformBackBinding((FrameLayout) rootView, pageTopbackDark,
          pageTopbackLight);
    }
    // name is the field of the first missing view. If the dark image is absent, the light one is
    // never looked up and the message ends in "pageTopbackDark".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
