/*
 * Binds the sub_fragment_exam_analyse layout to typed fields: a ScrollView root and fourteen
 * required views, namely nine TextViews, two ImageViews, a second ScrollView reference, a
 * RelativeLayout and a RecyclerView. inflate builds the view tree and passes its root to bind,
 * which resolves each view by ID in declaration order and stops at the first one absent. The
 * private constructor stores them only when all fourteen are found. The binding holds no other
 * state, so callers fill the views after binding and show getRoot().
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class SubFragmentExamAnalyseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView analyseView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView correctAnswerTextView;

  @NonNull
  public final TextView correctAnswerView;

  @NonNull
  public final ImageView correctChooseView;

  @NonNull
  public final TextView correctSelectView;

  /**
   * Looked up by ID like the other views. Because findViewById also matches the view it is called
   * on, this can be the same object as rootView when the layout root carries page_root_view.
   */
  @NonNull
  public final ScrollView pageRootView;

  @NonNull
  public final RelativeLayout recyclerPartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView userAnswerTextView;

  @NonNull
  public final TextView userAnswerView;

  @NonNull
  public final ImageView userChooseView;

  @NonNull
  public final TextView userSelectView;

  private SubFragmentExamAnalyseBinding(@NonNull ScrollView rootView,
      @NonNull TextView analyseView, @NonNull TextView contentView,
      @NonNull TextView correctAnswerTextView, @NonNull TextView correctAnswerView,
      @NonNull ImageView correctChooseView, @NonNull TextView correctSelectView,
      @NonNull ScrollView pageRootView, @NonNull RelativeLayout recyclerPartView,
      @NonNull RecyclerView recyclerView, @NonNull TextView typeView,
      @NonNull TextView userAnswerTextView, @NonNull TextView userAnswerView,
      @NonNull ImageView userChooseView, @NonNull TextView userSelectView) {
    this.rootView = rootView;
    this.analyseView = analyseView;
    this.contentView = contentView;
    this.correctAnswerTextView = correctAnswerTextView;
    this.correctAnswerView = correctAnswerView;
    this.correctChooseView = correctChooseView;
    this.correctSelectView = correctSelectView;
    this.pageRootView = pageRootView;
    this.recyclerPartView = recyclerPartView;
    this.recyclerView = recyclerView;
    this.typeView = typeView;
    this.userAnswerTextView = userAnswerTextView;
    this.userAnswerView = userAnswerView;
    this.userChooseView = userChooseView;
    this.userSelectView = userSelectView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFragmentExamAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFragmentExamAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_fragment_exam_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFragmentExamAnalyseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      // Each step records the ID and field name before its lookup, so a break leaves them
      // describing the view that failed.
      id = R.id.analyse_view;
      name = "analyseView";
      TextView analyseView = rootView.findViewById(id);
      if (analyseView == null) {
        break missingId;
      }

      id = R.id.content_view;
      name = "contentView";
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.correct_answer_text_view;
      name = "correctAnswerTextView";
      TextView correctAnswerTextView = rootView.findViewById(id);
      if (correctAnswerTextView == null) {
        break missingId;
      }

      id = R.id.correct_answer_view;
      name = "correctAnswerView";
      TextView correctAnswerView = rootView.findViewById(id);
      if (correctAnswerView == null) {
        break missingId;
      }

      id = R.id.correct_choose_view;
      name = "correctChooseView";
      ImageView correctChooseView = rootView.findViewById(id);
      if (correctChooseView == null) {
        break missingId;
      }

      id = R.id.correct_select_view;
      name = "correctSelectView";
      TextView correctSelectView = rootView.findViewById(id);
      if (correctSelectView == null) {
        break missingId;
      }

      // pageRootView must be a ScrollView. The generic findViewById result is cast to the declared
      // type, so a different view class with this ID throws ClassCastException instead of reaching
      // the null check.
      id = R.id.page_root_view;
      name = "pageRootView";
      ScrollView pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.recycler_part_view;
      name = "recyclerPartView";
      RelativeLayout recyclerPartView = rootView.findViewById(id);
      if (recyclerPartView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      name = "recyclerView";
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.type_view;
      name = "typeView";
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.user_answer_text_view;
      name = "userAnswerTextView";
      TextView userAnswerTextView = rootView.findViewById(id);
      if (userAnswerTextView == null) {
        break missingId;
      }

      id = R.id.user_answer_view;
      name = "userAnswerView";
      TextView userAnswerView = rootView.findViewById(id);
      if (userAnswerView == null) {
        break missingId;
      }

      id = R.id.user_choose_view;
      name = "userChooseView";
      ImageView userChooseView = rootView.findViewById(id);
      if (userChooseView == null) {
        break missingId;
      }

      id = R.id.user_select_view;
      name = "userSelectView";
      TextView userSelectView = rootView.findViewById(id);
      if (userSelectView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ScrollView.
      return new SubFragmentExamAnalyseBinding((ScrollView) rootView, analyseView, contentView,
          correctAnswerTextView, correctAnswerView, correctChooseView, correctSelectView,
          pageRootView, recyclerPartView, recyclerView, typeView, userAnswerTextView, userAnswerView,
          userChooseView, userSelectView);
    }
    // Example: if the layout lacked user_choose_view, the first twelve lookups succeed, name
    // becomes "userChooseView", the break skips the userSelectView lookup, and this message names
    // userChooseView.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
