/*
 * Wraps the page_error_view layout, whose ConstraintLayout root must contain one TextView exposed
 * as pageErrorText. Both inflate overloads inflate the layout and end in bind, which looks the
 * text view up and either builds the binding or throws.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class PageErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageErrorText;

  private PageErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageErrorText) {
    this.rootView = rootView;
    this.pageErrorText = pageErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is the layout's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.page_error_text;
      name = "pageErrorText";
      TextView pageErrorText = rootView.findViewById(id);
      if (pageErrorText == null) {
        break missingId;
      }

      return new PageErrorViewBinding((ConstraintLayout) rootView, pageErrorText);
    }
    // Reached only when the lookup fails; the message carries the field name "pageErrorText", not
    // the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
