/*
 * Wraps the page_right_transform_extra layout, a FrameLayout root with a dark and a light
 * ImageView. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind resolves the two image views in order and either returns a
 * binding holding them or throws.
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

public final class PageRightTransformExtraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pageExtraDark;

  @NonNull
  public final ImageView pageExtraLight;

  private PageRightTransformExtraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pageExtraDark, @NonNull ImageView pageExtraLight) {
    this.rootView = rootView;
    this.pageExtraDark = pageExtraDark;
    this.pageExtraLight = pageExtraLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRightTransformExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRightTransformExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_right_transform_extra, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted as long as attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRightTransformExtraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.page_extra_dark;
      name = "pageExtraDark";
      ImageView pageExtraDark = rootView.findViewById(id);
      if (pageExtraDark == null) {
        break missingId;
      }

      id = R.id.page_extra_light;
      name = "pageExtraLight";
      ImageView pageExtraLight = rootView.findViewById(id);
      if (pageExtraLight == null) {
        break missingId;
      }

      return new PageRightTransformExtraBinding((FrameLayout) rootView, pageExtraDark,
          pageExtraLight);
    }
    // If the dark view is found but the light one is not, name was already set to "pageExtraLight"
    // before the failing lookup, so the message names that field.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
