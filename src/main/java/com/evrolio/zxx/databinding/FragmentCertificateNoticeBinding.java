/*
 * Binds the fragment_certificate_notice layout to final fields so callers reach its views
 * directly. The inflate methods build the tree and pass its root to bind. bind finds each required
 * view in field order and turns the error, loading and toolbar include roots into nested bindings.
 * It constructs the instance only when all ten lookups succeed, and otherwise throws naming the
 * first one missing.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentCertificateNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final View lineView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout timePartView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * This is a nested binding, not a view, so the included subtree's children are reached through
   * its fields.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  /**
   * Private, so the only way to get an instance is through bind after every check has passed.
   */
  private FragmentCertificateNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentView, @NonNull PageErrorViewBinding errorInclude,
      @NonNull View lineView, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout timePartView, @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull BaseToolbarDarkBinding toolbarInclude) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorInclude = errorInclude;
    this.lineView = lineView;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.scrollView = scrollView;
    this.timePartView = timePartView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root. When attaching is asked for,
    // addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_certificate_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a break reports the missing view.
    int id;
    String missingId;
    // A break jumps past the return to the throw. For example, with time_view absent, seven
    // lookups succeed, missingId is set to "timeView", and the thrown message ends in timeView.
    missingId: {
      id = R.id.content_view;
      missingId = "contentView";
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_include;
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(id);
      if (errorInclude == null) {
        break missingId;
      }
      // Only a non-null include root reaches the nested bind. The same holds for the loading and
      // toolbar includes below.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      id = R.id.line_view;
      missingId = "lineView";
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      id = R.id.page_root_view;
      missingId = "pageRootView";
      // findViewById also tests rootView itself, so pageRootView may be the root if the root
      // carries page_root_view.
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_part_view;
      missingId = "timePartView";
      LinearLayout timePartView = rootView.findViewById(id);
      if (timePartView == null) {
        break missingId;
      }

      id = R.id.time_view;
      missingId = "timeView";
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      missingId = "toolbarInclude";
      View toolbarInclude = rootView.findViewById(id);
      if (toolbarInclude == null) {
        break missingId;
      }
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // The cast comes after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view exception.
      return new FragmentCertificateNoticeBinding((RelativeLayout) rootView, contentView,
          binding_errorInclude, lineView, binding_loadingInclude, pageRootView, scrollView,
          timePartView, timeView, titleView, binding_toolbarInclude);
    }
    // Only reached by a break, at which point missingId holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
