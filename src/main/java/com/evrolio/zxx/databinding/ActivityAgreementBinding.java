/*
 * Holds typed references to the views of the activity_agreement layout: a page root, a progress
 * bar, a title, a back image and a web view, all under a LinearLayout root. An instance comes from
 * inflate, which inflates the layout and hands it to bind, or from bind called directly on an
 * existing view. bind looks up every id and throws if any is absent, so each public field is
 * non-null once an instance exists.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageRootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  @NonNull
  public final WebView webView;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageRootView, @NonNull ProgressBar progressView,
      @NonNull TextView titleView, @NonNull ImageView topbackView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageRootView = pageRootView;
    this.progressView = progressView;
    this.titleView = titleView;
    this.topbackView = topbackView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, so the returned view is the layout root
    // itself; attaching happens separately below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup the field name is stored in missingId, so a break out of this labelled
    // block leaves the name of the first absent view. For example, if title_view is missing, the
    // message ends in "titleView" and webView is never looked up.
    missingId: {
      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "progressView";
      ProgressBar progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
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

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new ActivityAgreementBinding((LinearLayout) rootView, pageRootView, progressView,
          titleView, topbackView, webView);
    }
    // Reached only through a break, because the block ends with a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
