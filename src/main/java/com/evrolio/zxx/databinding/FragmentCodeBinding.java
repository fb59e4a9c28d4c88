/*
 * Binds the fragment_code layout, a ConstraintLayout root with seven required views, to final
 * fields. The inflate methods build the tree and hand its root to bind. bind checks each view by
 * id in a fixed order and constructs the binding only if none is missing. There are no includes,
 * so every field is a plain view reference.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.VerificationView;

public final class FragmentCodeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationView codeView;

  @NonNull
  public final TextView countDownView;

  @NonNull
  public final TextView errorDataView;

  /**
   * This is a separate lookup by page_root_view. It is the root itself if the root carries that
   * id, since findViewById also tests the view it is called on.
   */
  @NonNull
  public final ConstraintLayout pageRootView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  /**
   * Private, so an instance exists only after bind has found all seven views.
   */
  private FragmentCodeBinding(@NonNull ConstraintLayout rootView, @NonNull VerificationView codeView,
      @NonNull TextView countDownView, @NonNull TextView errorDataView,
      @NonNull ConstraintLayout pageRootView, @NonNull TextView phoneView,
      @NonNull TextView titleView, @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.countDownView = countDownView;
    this.errorDataView = errorDataView;
    this.pageRootView = pageRootView;
    this.phoneView = phoneView;
    this.titleView = titleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so root is the layout root. Attaching is done by
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a break reports the missing view.
    int id;
    String missingId;
    // The first missing view decides the message. For example, if error_data_view is absent,
    // codeView and countDownView are found, missingId becomes "errorDataView", and the throw
    // reports that name.
    missingId: {
      id = R.id.code_view;
      missingId = "codeView";
      VerificationView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      missingId = "countDownView";
      TextView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.error_data_view;
      missingId = "errorDataView";
      TextView errorDataView = rootView.findViewById(id);
      if (errorDataView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      ConstraintLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      missingId = "phoneView";
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topback_view;
      missingId = "topbackView";
      ImageView topbackView = rootView.findViewById(id);
      if (topbackView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentCodeBinding((ConstraintLayout) rootView, codeView, countDownView,
          errorDataView, pageRootView, phoneView, titleView, topbackView);
    }
    // Reached only by a break, and the message uses the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
