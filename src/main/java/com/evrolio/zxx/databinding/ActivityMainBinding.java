/*
 * Wraps the activity_main layout: a FrameLayout content area, a RadioGroup navigator holding three
 * RadioButtons, and a page root, all under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind resolves each id in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. Every public field is therefore non-null in any
 * instance returned.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RadioButton navigatorCareerView;

  @NonNull
  public final RadioButton navigatorCertificateView;

  @NonNull
  public final RadioButton navigatorMineView;

  @NonNull
  public final RadioGroup navigatorView;

  @NonNull
  public final ConstraintLayout pageRootView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RadioButton navigatorCareerView,
      @NonNull RadioButton navigatorCertificateView, @NonNull RadioButton navigatorMineView,
      @NonNull RadioGroup navigatorView, @NonNull ConstraintLayout pageRootView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.navigatorCareerView = navigatorCareerView;
    this.navigatorCertificateView = navigatorCertificateView;
    this.navigatorMineView = navigatorMineView;
    this.navigatorView = navigatorView;
    this.pageRootView = pageRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView afterwards rather than by the inflater, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so the exception names only the first view not
    // found. If navigator_mine_view is absent, for example, the message ends in
    // "navigatorMineView" and the last two ids are never checked.
    missingId: {
      missingId = "contentView";
      FrameLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "navigatorCareerView";
      RadioButton navigatorCareerView = rootView.findViewById(R.id.navigator_career_view);
      if (navigatorCareerView == null) {
        break missingId;
      }

      missingId = "navigatorCertificateView";
      RadioButton navigatorCertificateView = rootView.findViewById(R.id.navigator_certificate_view);
      if (navigatorCertificateView == null) {
        break missingId;
      }

      missingId = "navigatorMineView";
      RadioButton navigatorMineView = rootView.findViewById(R.id.navigator_mine_view);
      if (navigatorMineView == null) {
        break missingId;
      }

      missingId = "navigatorView";
      RadioGroup navigatorView = rootView.findViewById(R.id.navigator_view);
      if (navigatorView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      // findViewById also checks the view it is called on, so this can be rootView itself if the
      // root carries page_root_view.
      ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentView,
          navigatorCareerView, navigatorCertificateView, navigatorMineView, navigatorView,
          pageRootView);
    }
    // Reached only through a break, because the labelled block ends by returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
