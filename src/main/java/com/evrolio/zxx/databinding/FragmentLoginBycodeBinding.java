/*
 * Holds the views of the fragment_login_bycode layout, which has a ConstraintLayout root, as final
 * fields for the code that shows it. Creation always ends in bind: the inflate methods inflate
 * that layout and pass its root. bind then checks nine child views by id in a fixed sequence and
 * throws a NullPointerException with the name of the first missing one. Nothing here reads or
 * changes the views; it only resolves and keeps them.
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

public final class FragmentLoginBycodeBinding implements ViewBinding {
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
   * Guideline is a ConstraintLayout helper view, but it is required like any other entry, so
   * removing it from the layout makes bind throw with "guidelineView".
   */
  @NonNull
  public final Guideline guidelineView;

  @NonNull
  public final EditText phoneEditView;

  @NonNull
  public final TextView phoneStartView;

  /**
   * separate1 and separate2 are typed as plain View, so a view of any type carrying those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  /**
   * Private constructor. bind passes the views in the same order as these parameters, and several
   * neighbours share the TextView type, so both sides must be changed together.
   */
  private FragmentLoginBycodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreementStateView, @NonNull TextView agreementView,
      @NonNull TextView confirmView, @NonNull TextView errorDataView,
      @NonNull Guideline guidelineView, @NonNull EditText phoneEditView,
      @NonNull TextView phoneStartView, @NonNull View separate1, @NonNull View separate2) {
    this.rootView = rootView;
    this.agreementStateView = agreementStateView;
    this.agreementView = agreementView;
    this.confirmView = confirmView;
    this.errorDataView = errorDataView;
    this.guidelineView = guidelineView;
    this.phoneEditView = phoneEditView;
    this.phoneStartView = phoneStartView;
    this.separate1 = separate1;
    this.separate2 = separate2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, leaving the root unattached and without
   * container layout params.
   */
  @NonNull
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment happens through addView only
    // after inflation, so the returned binding's root is always the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_login_bycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBycodeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks here with missingId naming that view. For instance, if
    // agreement_state_view is found but agreement_view is not, the exception message ends with
    // "agreementView".
    missingId: {
      id = R.id.agreement_state_view;
      missingId = "agreementStateView";
      ImageView agreementStateView = rootView.findViewById(id);
      if (agreementStateView == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      missingId = "agreementView";
      TextView agreementView = rootView.findViewById(id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      missingId = "confirmView";
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.error_data_view;
      missingId = "errorDataView";
      TextView errorDataView = rootView.findViewById(id);
      if (errorDataView == null) {
        break missingId;
      }

      id = R.id.guideline_view;
      missingId = "guidelineView";
      Guideline guidelineView = rootView.findViewById(id);
      if (guidelineView == null) {
        break missingId;
      }

      id = R.id.phone_edit_view;
      missingId = "phoneEditView";
      EditText phoneEditView = rootView.findViewById(id);
      if (phoneEditView == null) {
        break missingId;
      }

      id = R.id.phone_start_view;
      missingId = "phoneStartView";
      TextView phoneStartView = rootView.findViewById(id);
      if (phoneStartView == null) {
        break missingId;
      }

      id = R.id.separate_1;
      missingId = "separate1";
      View separate1 = rootView.findViewById(id);
      if (separate1 == null) {
        break missingId;
      }

      id = R.id.separate_2;
      missingId = "separate2";
      View separate2 = rootView.findViewById(id);
      if (separate2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new FragmentLoginBycodeBinding((ConstraintLayout) rootView, agreementStateView,
          agreementView, confirmView, errorDataView, guidelineView, phoneEditView, phoneStartView,
          separate1, separate2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
