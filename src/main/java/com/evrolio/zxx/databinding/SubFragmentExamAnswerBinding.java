/*
 * Binds the sub_fragment_exam_answer layout: a ScrollView root with nine required views, namely
 * two EditTexts, two TextViews, two plain Views, a ScrollView reference, a RelativeLayout and a
 * RecyclerView. inflate builds the tree, and bind resolves each view by ID in declaration order,
 * throwing at the first missing one. Because only bind calls the private constructor, a returned
 * binding always has every field set. The binding keeps no state beyond these references.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class SubFragmentExamAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText blankInputerView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ScrollView pageRootView;

  @NonNull
  public final RelativeLayout recyclerPartView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View textInputerBottomLineView;

  @NonNull
  public final View textInputerTopLineView;

  @NonNull
  public final EditText textInputerView;

  @NonNull
  public final TextView typeView;

  private SubFragmentExamAnswerBinding(@NonNull ScrollView rootView,
      @NonNull EditText blankInputerView, @NonNull TextView contentView,
      @NonNull ScrollView pageRootView, @NonNull RelativeLayout recyclerPartView,
      @NonNull RecyclerView recyclerView, @NonNull View textInputerBottomLineView,
      @NonNull View textInputerTopLineView, @NonNull EditText textInputerView,
      @NonNull TextView typeView) {
    this.rootView = rootView;
    this.blankInputerView = blankInputerView;
    this.contentView = contentView;
    this.pageRootView = pageRootView;
    this.recyclerPartView = recyclerPartView;
    this.recyclerView = recyclerView;
    this.textInputerBottomLineView = textInputerBottomLineView;
    this.textInputerTopLineView = textInputerTopLineView;
    this.textInputerView = textInputerView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFragmentExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFragmentExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.sub_fragment_exam_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFragmentExamAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.blank_inputer_view;
      name = "blankInputerView";
      // An ID that resolves to a view of another type fails with ClassCastException at this
      // assignment, not with the missing-view exception below.
      EditText blankInputerView = rootView.findViewById(id);
      if (blankInputerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      name = "contentView";
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // findViewById includes the root itself, so pageRootView and rootView may be the same
      // ScrollView.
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
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_inputer_bottom_line_view;
      name = "textInputerBottomLineView";
      View textInputerBottomLineView = rootView.findViewById(id);
      if (textInputerBottomLineView == null) {
        break missingId;
      }

      id = R.id.text_inputer_top_line_view;
      name = "textInputerTopLineView";
      View textInputerTopLineView = rootView.findViewById(id);
      if (textInputerTopLineView == null) {
        break missingId;
      }

      id = R.id.text_inputer_view;
      name = "textInputerView";
      EditText textInputerView = rootView.findViewById(id);
      if (textInputerView == null) {
        break missingId;
      }

      id = R.id.type_view;
      name = "typeView";
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; the constructor then stores each
      // found view unchanged.
      return new SubFragmentExamAnswerBinding((ScrollView) rootView, blankInputerView, contentView,
          pageRootView, recyclerPartView, recyclerView, textInputerBottomLineView,
          textInputerTopLineView, textInputerView, typeView);
    }
    // If text_inputer_view were absent, seven lookups succeed, name is set to "textInputerView",
    // typeView is never searched, and the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
