/*
 * Holds typed references to the fragment_about layout: agreement, rating and upgrade sections, a
 * version label, a page root and an included dark toolbar, all under a LinearLayout root. The
 * toolbar is exposed as a nested BaseToolbarDarkBinding created by binding the included view.
 * inflate inflates the layout and calls bind. bind runs through the ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so every field in a returned
 * instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementPartView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final LinearLayout pageRootView;

  @NonNull
  public final LinearLayout ratingPartView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  @NonNull
  public final ImageView upgradeImgView;

  @NonNull
  public final ConstraintLayout upgradePartView;

  @NonNull
  public final TextView upgradeTextView;

  @NonNull
  public final TextView upgradeVersionView;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementPartView, @NonNull TextView agreementTextView,
      @NonNull TextView appVersionView, @NonNull LinearLayout pageRootView,
      @NonNull LinearLayout ratingPartView, @NonNull TextView ratingTextView,
      @NonNull BaseToolbarDarkBinding toolbarInclude, @NonNull ImageView upgradeImgView,
      @NonNull ConstraintLayout upgradePartView, @NonNull TextView upgradeTextView,
      @NonNull TextView upgradeVersionView) {
    this.rootView = rootView;
    this.agreementPartView = agreementPartView;
    this.agreementTextView = agreementTextView;
    this.appVersionView = appVersionView;
    this.pageRootView = pageRootView;
    this.ratingPartView = ratingPartView;
    this.ratingTextView = ratingTextView;
    this.toolbarInclude = toolbarInclude;
    this.upgradeImgView = upgradeImgView;
    this.upgradePartView = upgradePartView;
    this.upgradeTextView = upgradeTextView;
    this.upgradeVersionView = upgradeVersionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView only when asked, so bind always receives the layout
    // root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first sets missingId to its field name, so a break reports the first missing
    // view. If rating_text_view is absent, for example, the message ends in "ratingTextView" and
    // the lookups after it never run.
    missingId: {
      missingId = "agreementPartView";
      LinearLayout agreementPartView = rootView.findViewById(R.id.agreement_part_view);
      if (agreementPartView == null) {
        break missingId;
      }

      missingId = "agreementTextView";
      TextView agreementTextView = rootView.findViewById(R.id.agreement_text_view);
      if (agreementTextView == null) {
        break missingId;
      }

      missingId = "appVersionView";
      TextView appVersionView = rootView.findViewById(R.id.app_version_view);
      if (appVersionView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      LinearLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "ratingPartView";
      LinearLayout ratingPartView = rootView.findViewById(R.id.rating_part_view);
      if (ratingPartView == null) {
        break missingId;
      }

      missingId = "ratingTextView";
      TextView ratingTextView = rootView.findViewById(R.id.rating_text_view);
      if (ratingTextView == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // Fetched as a plain View, because only the nested binding needs its concrete type.
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind throws its own exception, which names the inner toolbar view rather than
      // "toolbarInclude" when one of those is missing. It also needs the included root to be a
      // RelativeLayout.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      // Lookups after the toolbar continue the same pattern, so a missing upgrade view is reported
      // only if the toolbar bound successfully.
      missingId = "upgradeImgView";
      ImageView upgradeImgView = rootView.findViewById(R.id.upgrade_img_view);
      if (upgradeImgView == null) {
        break missingId;
      }

      missingId = "upgradePartView";
      ConstraintLayout upgradePartView = rootView.findViewById(R.id.upgrade_part_view);
      if (upgradePartView == null) {
        break missingId;
      }

      missingId = "upgradeTextView";
      TextView upgradeTextView = rootView.findViewById(R.id.upgrade_text_view);
      if (upgradeTextView == null) {
        break missingId;
      }

      missingId = "upgradeVersionView";
      TextView upgradeVersionView = rootView.findViewById(R.id.upgrade_version_view);
      if (upgradeVersionView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentAboutBinding((LinearLayout) rootView, agreementPartView, agreementTextView,
          appVersionView, pageRootView, ratingPartView, ratingTextView, binding_toolbarInclude,
          upgradeImgView, upgradePartView, upgradeTextView, upgradeVersionView);
    }
    // Reached only through a break, because the labelled block ends with a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
