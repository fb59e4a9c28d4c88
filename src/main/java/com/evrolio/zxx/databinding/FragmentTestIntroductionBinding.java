/*
 * Binds the fragment_test_introduction layout. It holds a text view, a LinearLayout with id
 * page_root_view, and an included toolbar wrapped in BaseToolbarDarkBinding. inflate builds the
 * tree and bind checks the three ids in order, returning the binding or throwing with the name of
 * the first one missing.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentTestIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introductionView;

  @NonNull
  public final LinearLayout pageRootView;

  /**
   * The included toolbar's binding, giving typed access to the toolbar's own views.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  private FragmentTestIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView introductionView, @NonNull LinearLayout pageRootView,
      @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.introductionView = introductionView;
    this.pageRootView = pageRootView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentTestIntroductionBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // If introduction_view is missing, the loop of checks stops at once and the message ends in
    // introductionView.
    missingId: {
      missingId = "introductionView";
      TextView introductionView = rootView.findViewById(R.id.introduction_view);
      if (introductionView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, before the constructor call, so the
      // fields only ever hold a finished nested binding.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      return new FragmentTestIntroductionBinding((LinearLayout) rootView, introductionView,
          pageRootView, binding_toolbarInclude);
    }
    // Only reachable through a break, with missingId naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
