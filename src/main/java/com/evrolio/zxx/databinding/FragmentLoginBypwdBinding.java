/*
 * Collects the views of the fragment_login_bypwd layout into final fields so the owning code can
 * reach its text inputs, text and image views and separators directly. The inflate methods inflate
 * that layout and pass the root view to bind. bind resolves thirteen child views by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout, and pageRootView is looked up separately from it.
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

public final class FragmentLoginBypwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView errorDataView;

  @NonNull
  public final TextView forgetPwdView;

  @NonNull
  public final Guideline guidelineView;

  /**
   * Resolved with findViewById, which also checks the root's own id, so this may be the same
   * ConstraintLayout as rootView if the layout puts page_root_view on its root.
   */
  @NonNull
  public final ConstraintLayout pageRootView;

  @NonNull
  public final EditText phoneEditView;

  @NonNull
  public final TextView phoneStartView;

  @NonNull
  public final EditText pwdEditView;

  @NonNull
  public final TextView registView;

  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  /**
   * showPwdView is the last lookup, so it is checked only after every other view has been found.
   */
  @NonNull
  public final ImageView showPwdView;

  /**
   * Private, leaving bind as the only way to build an instance. Several adjacent parameters share
   * the TextView or View type, so argument order must match the fields exactly.
   */
  private FragmentLoginBypwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmView, @NonNull TextView errorDataView,
      @NonNull TextView forgetPwdView, @NonNull Guideline guidelineView,
      @NonNull ConstraintLayout pageRootView, @NonNull EditText phoneEditView,
      @NonNull TextView phoneStartView, @NonNull EditText pwdEditView, @NonNull TextView registView,
      @NonNull View separate1, @NonNull View separate2, @NonNull View separate3,
      @NonNull ImageView showPwdView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.errorDataView = errorDataView;
    this.forgetPwdView = forgetPwdView;
    this.guidelineView = guidelineView;
    this.pageRootView = pageRootView;
    this.phoneEditView = phoneEditView;
    this.phoneStartView = phoneStartView;
    this.pwdEditView = pwdEditView;
    this.registView = registView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.showPwdView = showPwdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() where needed.
   */
  @NonNull
  public static FragmentLoginBypwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps bind working on the inflated root
    // instead of on parent. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_bypwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBypwdBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup together with missingId, so both describe the view
    // currently being checked.
    int id;
    String missingId;
    // Every lookup that returns null breaks to the throw below. For example, a layout lacking
    // regist_view passes the first eight checks and fails with "Missing required view with ID:
    // registView".
    missingId: {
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

      id = R.id.forget_pwd_view;
      missingId = "forgetPwdView";
      TextView forgetPwdView = rootView.findViewById(id);
      if (forgetPwdView == null) {
        break missingId;
      }

      id = R.id.guideline_view;
      missingId = "guidelineView";
      Guideline guidelineView = rootView.findViewById(id);
      if (guidelineView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      ConstraintLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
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

      id = R.id.pwd_edit_view;
      missingId = "pwdEditView";
      EditText pwdEditView = rootView.findViewById(id);
      if (pwdEditView == null) {
        break missingId;
      }

      id = R.id.regist_view;
      missingId = "registView";
      TextView registView = rootView.findViewById(id);
      if (registView == null) {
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

      id = R.id.separate_3;
      missingId = "separate3";
      View separate3 = rootView.findViewById(id);
      if (separate3 == null) {
        break missingId;
      }

      id = R.id.show_pwd_view;
      missingId = "showPwdView";
      ImageView showPwdView = rootView.findViewById(id);
      if (showPwdView == null) {
        break missingId;
      }

      // Only a ConstraintLayout root survives this cast. Anything else throws ClassCastException
      // after all thirteen lookups have succeeded.
      return new FragmentLoginBypwdBinding((ConstraintLayout) rootView, confirmView, errorDataView,
          forgetPwdView, guidelineView, pageRootView, phoneEditView, phoneStartView, pwdEditView,
          registView, separate1, separate2, separate3, showPwdView);
    }
    // missingId carries the field name, not the resource name, so the message reads registView
    // rather than regist_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
