/*
 * Wraps the sub_fragment_certificate_detail layout, a RelativeLayout root containing one
 * RecyclerView exposed as scrollTarget. inflate produces the view tree, and bind checks that the
 * RecyclerView is present before returning the binding.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class SubFragmentCertificateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView scrollTarget;

  private SubFragmentCertificateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView scrollTarget) {
    this.rootView = rootView;
    this.scrollTarget = scrollTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind then casts to
    // RelativeLayout. Attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.sub_fragment_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFragmentCertificateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.scroll_target;
      name = "scrollTarget";
      // findViewById searches the root and all of its descendants, so the RecyclerView may sit at
      // any depth.
      RecyclerView scrollTarget = rootView.findViewById(id);
      if (scrollTarget == null) {
        break missingId;
      }

      return new SubFragmentCertificateDetailBinding((RelativeLayout) rootView, scrollTarget);
    }
    // Reached only via the break, with name set to "scrollTarget".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
