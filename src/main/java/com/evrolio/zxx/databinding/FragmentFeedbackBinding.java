/*
 * Holds typed references to the views of the fragment_feedback layout so callers can use them
 * without repeated lookups. Instances come only from bind, either directly on an existing view
 * tree or through an inflate method that inflates R.layout.fragment_feedback and then calls bind.
 * bind looks up fifteen child views by resource id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The toolbar include is wrapped in its
 * own BaseToolbarDarkBinding, and every field is final and points into the tree returned by
 * getRoot.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a layout
   * with a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mailClearView;

  @NonNull
  public final EditText mailEditView;

  @NonNull
  public final TextView opinionEditNumberView;

  @NonNull
  public final EditText opinionEditView;

  @NonNull
  public final TextView opinionTextView;

  @NonNull
  public final TextView pictureNumberView;

  @NonNull
  public final FrameLayout pictureRecyclerPartView;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final TextView pictureTextView;

  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  @NonNull
  public final View separate4;

  /**
   * Stored as a nested binding built from the include view, not as the raw view found by id.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  @NonNull
  public final TextView uploadFeedbackView;

  /**
   * Private, so bind is the only way to create an instance. It stores the already-checked views
   * without validating them again.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mailClearView, @NonNull EditText mailEditView,
      @NonNull TextView opinionEditNumberView, @NonNull EditText opinionEditView,
      @NonNull TextView opinionTextView, @NonNull TextView pictureNumberView,
      @NonNull FrameLayout pictureRecyclerPartView, @NonNull RecyclerView pictureRecyclerView,
      @NonNull TextView pictureTextView, @NonNull View separate1, @NonNull View separate2,
      @NonNull View separate3, @NonNull View separate4, @NonNull BaseToolbarDarkBinding toolbarInclude,
      @NonNull TextView uploadFeedbackView) {
    this.rootView = rootView;
    this.mailClearView = mailClearView;
    this.mailEditView = mailEditView;
    this.opinionEditNumberView = opinionEditNumberView;
    this.opinionEditView = opinionEditView;
    this.opinionTextView = opinionTextView;
    this.pictureNumberView = pictureNumberView;
    this.pictureRecyclerPartView = pictureRecyclerPartView;
    this.pictureRecyclerView = pictureRecyclerView;
    this.pictureTextView = pictureTextView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.separate4 = separate4;
    this.toolbarInclude = toolbarInclude;
    this.uploadFeedbackView = uploadFeedbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards if requested, so
    // bind always receives the layout's own root rather than the parent. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block that gives every failed lookup a single exit. id and missingId are set before
    // each lookup, each null result breaks to the throw below, and only a complete set of views
    // reaches the return. For example, if mail_clear_view exists but mail_edit_view does not, the
    // second check breaks with missingId set to "mailEditView".
    missingId: {
      id = R.id.mail_clear_view;
      missingId = "mailClearView";
      ImageView mailClearView = rootView.findViewById(id);
      if (mailClearView == null) {
        break missingId;
      }

      id = R.id.mail_edit_view;
      missingId = "mailEditView";
      EditText mailEditView = rootView.findViewById(id);
      if (mailEditView == null) {
        break missingId;
      }

      id = R.id.opinion_edit_number_view;
      missingId = "opinionEditNumberView";
      TextView opinionEditNumberView = rootView.findViewById(id);
      if (opinionEditNumberView == null) {
        break missingId;
      }

      id = R.id.opinion_edit_view;
      missingId = "opinionEditView";
      EditText opinionEditView = rootView.findViewById(id);
      if (opinionEditView == null) {
        break missingId;
      }

      id = R.id.opinion_text_view;
      missingId = "opinionTextView";
      TextView opinionTextView = rootView.findViewById(id);
      if (opinionTextView == null) {
        break missingId;
      }

      id = R.id.picture_number_view;
      missingId = "pictureNumberView";
      TextView pictureNumberView = rootView.findViewById(id);
      if (pictureNumberView == null) {
        break missingId;
      }

      id = R.id.picture_recycler_part_view;
      missingId = "pictureRecyclerPartView";
      FrameLayout pictureRecyclerPartView = rootView.findViewById(id);
      if (pictureRecyclerPartView == null) {
        break missingId;
      }

      id = R.id.picture_recycler_view;
      missingId = "pictureRecyclerView";
      RecyclerView pictureRecyclerView = rootView.findViewById(id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.picture_text_view;
      missingId = "pictureTextView";
      TextView pictureTextView = rootView.findViewById(id);
      if (pictureTextView == null) {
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

      id = R.id.separate_4;
      missingId = "separate4";
      View separate4 = rootView.findViewById(id);
      if (separate4 == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is converted into its own binding before the last lookup. If
      // uploadFeedbackView is then missing, this sub-binding is built and discarded as the
      // exception is thrown.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      id = R.id.upload_feedback_view;
      missingId = "uploadFeedbackView";
      TextView uploadFeedbackView = rootView.findViewById(id);
      if (uploadFeedbackView == null) {
        break missingId;
      }

      // The views are passed in constructor parameter order, and the cast succeeds only when the
      // view given to bind is a RelativeLayout.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, mailClearView, mailEditView,
          opinionEditNumberView, opinionEditView, opinionTextView, pictureNumberView,
          pictureRecyclerPartView, pictureRecyclerView, pictureTextView, separate1, separate2,
          separate3, separate4, binding_toolbarInclude, uploadFeedbackView);
    }
    // Reached only through a break, so missingId holds the field name of the first absent view
    // rather than its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
