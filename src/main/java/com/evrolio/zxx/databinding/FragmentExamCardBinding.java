/*
 * Binds the fragment_exam_card layout, a RelativeLayout root, to final fields for a RecyclerView,
 * a TextView, the page root and an included toolbar. The inflate methods build the tree and pass
 * its root to bind. bind looks each one up by id in field order and constructs the binding only
 * when none is missing, otherwise it throws naming the first gap.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentExamCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView finishExamView;

  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * This is a nested binding over the toolbar_include subtree rather than a View.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * Private, so an instance comes only from bind after all four lookups have succeeded.
   */
  private FragmentExamCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardRecyclerView, @NonNull TextView finishExamView,
      @NonNull RelativeLayout pageRootView, @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.finishExamView = finishExamView;
    this.pageRootView = pageRootView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout root. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a break reports the missing view.
    int id;
    String missingId;
    // For example, if toolbar_include is absent, the three views before it are found, missingId
    // becomes "toolbarInclude", and the throw reports that name.
    missingId: {
      id = R.id.card_recycler_view;
      missingId = "cardRecyclerView";
      RecyclerView cardRecyclerView = rootView.findViewById(id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.finish_exam_view;
      missingId = "finishExamView";
      TextView finishExamView = rootView.findViewById(id);
      if (finishExamView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The found include root is turned into its nested binding only after the null check.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // The root is cast last, so a root of another class fails with ClassCastException rather
      // than the missing-view exception.
      return new FragmentExamCardBinding((RelativeLayout) rootView, cardRecyclerView, finishExamView,
          pageRootView, binding_toolbarInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
