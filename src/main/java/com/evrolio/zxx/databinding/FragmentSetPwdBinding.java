/*
 * Binds the views of the fragment_set_pwd layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the view tree from the layout and
 * hands its root to bind. bind looks up each required id in a fixed order. It then either builds
 * the immutable binding or throws, naming the first view it could not find. getRoot returns the
 * same ConstraintLayout that bind received, so a fragment can use it as its content view while
 * keeping the binding for field access.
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

public final class FragmentSetPwdBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts whatever view it receives to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPwdView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView errorDataView;

  /**
   * A ConstraintLayout Guideline is a positioning aid that other views constrain against; it draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guidelineView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final EditText newPwdView;

  @NonNull
  public final View oldPwdSeparateLineView;

  @NonNull
  public final EditText oldPwdView;

  @NonNull
  public final ConstraintLayout pageRootView;

  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPwdView, @NonNull TextView confirmView,
      @NonNull TextView errorDataView, @NonNull Guideline guidelineView,
      @NonNull TextView hintTextView, @NonNull EditText newPwdView,
      @NonNull View oldPwdSeparateLineView, @NonNull EditText oldPwdView,
      @NonNull ConstraintLayout pageRootView, @NonNull View separate1, @NonNull View separate2,
      @NonNull View separateView, @NonNull TextView titleView, @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.confirmPwdView = confirmPwdView;
    this.confirmView = confirmView;
    this.errorDataView = errorDataView;
    this.guidelineView = guidelineView;
    this.hintTextView = hintTextView;
    this.newPwdView = newPwdView;
    this.oldPwdSeparateLineView = oldPwdSeparateLineView;
    this.oldPwdView = oldPwdView;
    this.pageRootView = pageRootView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separateView = separateView;
    this.titleView = titleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built; attach is always false here,
    // and attaching, when asked, is done by addView below. So attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validating right after inflation means a layout lacking any required id fails here, not
    // later on first field access.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere. rootView must be the layout's root ConstraintLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentSetPwdBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Labeled block: each null lookup breaks straight to the throw with missingId still naming
    // that view, so only the first missing view in this order is reported. For example, if
    // confirm_pwd_view exists but confirm_view does not, the message ends in confirmView and no
    // later id is checked.
    missingId: {
      missingId = "confirmPwdView";
      // findViewById is generic, so a view with this id but of another type would fail with
      // ClassCastException at this assignment rather than yield null.
      EditText confirmPwdView = rootView.findViewById(R.id.confirm_pwd_view);
      if (confirmPwdView == null) {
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

      missingId = "hintTextView";
      TextView hintTextView = rootView.findViewById(R.id.hint_text_view);
      if (hintTextView == null) {
        break missingId;
      }

      missingId = "newPwdView";
      EditText newPwdView = rootView.findViewById(R.id.new_pwd_view);
      if (newPwdView == null) {
        break missingId;
      }

      missingId = "oldPwdSeparateLineView";
      View oldPwdSeparateLineView = rootView.findViewById(R.id.old_pwd_separate_line_view);
      if (oldPwdSeparateLineView == null) {
        break missingId;
      }

      missingId = "oldPwdView";
      EditText oldPwdView = rootView.findViewById(R.id.old_pwd_view);
      if (oldPwdView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      // findViewById also matches rootView itself, so if the root carries this id, pageRootView is
      // the same object getRoot returns.
      ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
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

      missingId = "separateView";
      View separateView = rootView.findViewById(R.id.separate_view);
      if (separateView == null) {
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

      // Reached only when all fourteen lookups succeeded.
      return new FragmentSetPwdBinding((ConstraintLayout) rootView, confirmPwdView, confirmView,
          errorDataView, guidelineView, hintTextView, newPwdView, oldPwdSeparateLineView,
          oldPwdView, pageRootView, separate1, separate2, separateView, titleView, topbackView);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
