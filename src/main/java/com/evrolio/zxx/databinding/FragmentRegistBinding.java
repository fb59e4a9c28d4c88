/*
 * Holds typed references to the twelve required views of the fragment_regist layout, with a
 * ConstraintLayout as root. The inflate methods create the layout and hand the root to bind. bind
 * looks up each view by ID in a fixed order, then either builds an instance with every field set
 * or throws a NullPointerException naming the first field whose view was missing. Unlike bindings
 * that wrap included sub-layouts, every field here holds the view found by ID directly.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentRegistBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout here, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreementStateView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView errorDataView;

  /**
   * This field holds a Guideline, so callers can reach it in code even though it is a
   * ConstraintLayout helper rather than a visible widget.
   */
  @NonNull
  public final Guideline guidelineView;

  @NonNull
  public final ConstraintLayout pageRootView;

  @NonNull
  public final EditText phoneEditView;

  @NonNull
  public final TextView phoneStartView;

  /**
   * separate1 and separate2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  /**
   * The constructor is private, so bind is the only source of instances, and it passes in only
   * non-null views.
   */
  private FragmentRegistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreementStateView, @NonNull TextView agreementView,
      @NonNull TextView confirmView, @NonNull TextView errorDataView,
      @NonNull Guideline guidelineView, @NonNull ConstraintLayout pageRootView,
      @NonNull EditText phoneEditView, @NonNull TextView phoneStartView, @NonNull View separate1,
      @NonNull View separate2, @NonNull TextView titleView, @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.agreementStateView = agreementStateView;
    this.agreementView = agreementView;
    this.confirmView = confirmView;
    this.errorDataView = errorDataView;
    this.guidelineView = guidelineView;
    this.pageRootView = pageRootView;
    this.phoneEditView = phoneEditView;
    this.phoneStartView = phoneStartView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.titleView = titleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A caller passing attachToParent true must supply a
    // non-null parent for the addView below, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The block holds twelve lookups in a fixed order, and missingId is reassigned before each
    // one. For example, if separate_2 is absent, "separate1" has already been overwritten by
    // "separate2", so the message names the second separator.
    missingId: {
      missingId = "agreementStateView";
      ImageView agreementStateView = rootView.findViewById(R.id.agreement_state_view);
      if (agreementStateView == null) {
        break missingId;
      }

      missingId = "agreementView";
      TextView agreementView = rootView.findViewById(R.id.agreement_view);
      if (agreementView == null) {
        break missingId;
      }

      missingId = "confirmView";
      TextView confirmView = rootView.findViewById(R.id.confirm_view);
      if (confirmView == null) {
        break missingId;
      }

      missingId = "errorDataView";
      TextView errorDataView = rootView.findViewById(R.id.error_data_view);
      if (errorDataView == null) {
        break missingId;
      }

      missingId = "guidelineView";
      Guideline guidelineView = rootView.findViewById(R.id.guideline_view);
      if (guidelineView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "phoneEditView";
      EditText phoneEditView = rootView.findViewById(R.id.phone_edit_view);
      if (phoneEditView == null) {
        break missingId;
      }

      missingId = "phoneStartView";
      TextView phoneStartView = rootView.findViewById(R.id.phone_start_view);
      if (phoneStartView == null) {
        break missingId;
      }

      missingId = "separate1";
      View separate1 = rootView.findViewById(R.id.separate_1);
      if (separate1 == null) {
        break missingId;
      }

      missingId = "separate2";
      View separate2 = rootView.findViewById(R.id.separate_2);
      if (separate2 == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "topbackView";
      ImageView topbackView = rootView.findViewById(R.id.topback_view);
      if (topbackView == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentRegistBinding((ConstraintLayout) rootView, agreementStateView,
          agreementView, confirmView, errorDataView, guidelineView, pageRootView, phoneEditView,
          phoneStartView, separate1, separate2, titleView, topbackView);
    }
    // This line is reached only through a break, and the message carries the field name, not the
    // resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
