/*
 * Binds the views of the fragment_industry_introduction layout, whose root is a LinearLayout, into
 * final fields. The inflate methods inflate that layout and pass its root to bind, which finds
 * four child views by id in order and throws a NullPointerException naming the first absent one.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentIndustryIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView pageBackView;

  /**
   * findViewById also matches the root's own id, so this can be the same object as rootView if the
   * layout gives its root page_root_view.
   */
  @NonNull
  public final LinearLayout pageRootView;

  @NonNull
  public final TextView titleView;

  private FragmentIndustryIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView pageBackView,
      @NonNull LinearLayout pageRootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pageBackView = pageBackView;
    this.pageRootView = pageRootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The optional manual addView keeps bind working on the layout
    // root, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_industry_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryIntroductionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this block with missingId still set to that view's field
    // name. For example, a layout without title_view gets past the first three checks and throws
    // with "titleView".
    missingId: {
      id = R.id.content_view;
      missingId = "contentView";
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.page_back_view;
      missingId = "pageBackView";
      ImageView pageBackView = rootView.findViewById(id);
      if (pageBackView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a view of another
      // type.
      return new FragmentIndustryIntroductionBinding((LinearLayout) rootView, contentView,
          pageBackView, pageRootView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
