/*
 * Binds the base_toolbar_dark layout: a back image, an extra image, an extra text and a title
 * under a RelativeLayout root. Besides standalone inflation, FragmentAboutBinding calls bind on an
 * included view to reuse this class for its toolbar. bind checks each id in turn and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class BaseToolbarDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseToolbarBack;

  @NonNull
  public final ImageView baseToolbarExtraImg;

  @NonNull
  public final TextView baseToolbarExtraText;

  @NonNull
  public final TextView baseToolbarTitle;

  private BaseToolbarDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseToolbarBack, @NonNull ImageView baseToolbarExtraImg,
      @NonNull TextView baseToolbarExtraText, @NonNull TextView baseToolbarTitle) {
    this.rootView = rootView;
    this.baseToolbarBack = baseToolbarBack;
    this.baseToolbarExtraImg = baseToolbarExtraImg;
    this.baseToolbarExtraText = baseToolbarExtraText;
    this.baseToolbarTitle = baseToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives its root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_toolbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the toolbar's own root, because it is cast to RelativeLayout below
   * and every id is searched beneath it.
   */
  @NonNull
  public static BaseToolbarDarkBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view currently being looked up. If
    // base_toolbar_extra_text is missing, for example, the message ends in "baseToolbarExtraText"
    // and the title is never checked.
    missingId: {
      missingId = "baseToolbarBack";
      ImageView baseToolbarBack = rootView.findViewById(R.id.base_toolbar_back);
      if (baseToolbarBack == null) {
        break missingId;
      }

      missingId = "baseToolbarExtraImg";
      ImageView baseToolbarExtraImg = rootView.findViewById(R.id.base_toolbar_extra_img);
      if (baseToolbarExtraImg == null) {
        break missingId;
      }

      missingId = "baseToolbarExtraText";
      TextView baseToolbarExtraText = rootView.findViewById(R.id.base_toolbar_extra_text);
      if (baseToolbarExtraText == null) {
        break missingId;
      }

      missingId = "baseToolbarTitle";
      TextView baseToolbarTitle = rootView.findViewById(R.id.base_toolbar_title);
      if (baseToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, including when an
      // included view of another type is passed in by an outer binding.
      return new BaseToolbarDarkBinding((RelativeLayout) rootView, baseToolbarBack,
          baseToolbarExtraImg, baseToolbarExtraText, baseToolbarTitle);
    }
    // Reached only through a break, because the labelled block ends by returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
