/*
 * Binds the fragment_test_paper layout. Its tree holds three included layouts, each wrapped in its
 * own binding class, plus a RecyclerView, ScrollTitleView and ScrollTitle widgets, an image view
 * and three text views. inflate builds the tree and hands its root to bind. bind looks the ids up
 * in a fixed order, wrapping each include as soon as it is found. It returns a binding whose
 * fields are all non-null, or throws naming the first missing view.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;

public final class FragmentTestPaperBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included layout, not a view; its own fields expose the views inside that
   * include.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final ImageView foregroundImgView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * Typed as the project class ScrollTitleView, so the view with this id in the layout must be of
   * that class or a subclass.
   */
  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Its type is ScrollTitle, not ScrollTitleView; only the field name comes from the id
   * scroll_title_view.
   */
  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final TextView titleDarkView;

  @NonNull
  public final TextView titleLightView;

  @NonNull
  public final TextView visitView;

  /**
   * Private, so the only way to get an instance is bind, after all lookups passed.
   */
  private FragmentTestPaperBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude,
      @NonNull PageErrorViewBinding errorInclude, @NonNull ImageView foregroundImgView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull RelativeLayout pageRootView,
      @NonNull ScrollTitleView pageSuccessView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollTitle scrollTitleView, @NonNull TextView titleDarkView,
      @NonNull TextView titleLightView, @NonNull TextView visitView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.errorInclude = errorInclude;
    this.foregroundImgView = foregroundImgView;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.recyclerView = recyclerView;
    this.scrollTitleView = scrollTitleView;
    this.titleDarkView = titleDarkView;
    this.titleLightView = titleLightView;
    this.visitView = visitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment, when requested, goes through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root RelativeLayout, or the cast on return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTestPaperBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Lookups run in this order and the first null breaks out. For example, if loading_include is
    // missing, backInclude and errorInclude have already been wrapped, and the message ends in
    // loadingInclude.
    missingId: {
      missingId = "backInclude";
      View backInclude = rootView.findViewById(R.id.back_include);
      if (backInclude == null) {
        break missingId;
      }
      // The included layout is wrapped immediately, before the next id is looked up.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(backInclude);

      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "foregroundImgView";
      ImageView foregroundImgView = rootView.findViewById(R.id.foreground_img_view);
      if (foregroundImgView == null) {
        break missingId;
      }

      missingId = "loadingInclude";
      // The include's id is carried by the root of the included layout, which is the view found
      // here.
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "pageRootView";
      // findViewById also returns rootView itself if it carries this id, in which case
      // pageRootView and getRoot are the same object.
      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      ScrollTitleView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollTitleView";
      ScrollTitle scrollTitleView = rootView.findViewById(R.id.scroll_title_view);
      if (scrollTitleView == null) {
        break missingId;
      }

      missingId = "titleDarkView";
      TextView titleDarkView = rootView.findViewById(R.id.title_dark_view);
      if (titleDarkView == null) {
        break missingId;
      }

      missingId = "titleLightView";
      TextView titleLightView = rootView.findViewById(R.id.title_light_view);
      if (titleLightView == null) {
        break missingId;
      }

      missingId = "visitView";
      TextView visitView = rootView.findViewById(R.id.visit_view);
      if (visitView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the three include bindings are passed in
      // place of their raw views.
      return new FragmentTestPaperBinding((RelativeLayout) rootView, binding_backInclude,
          binding_errorInclude, foregroundImgView, binding_loadingInclude, pageRootView,
          pageSuccessView, recyclerView, scrollTitleView, titleDarkView, titleLightView, visitView);
    }
    // Reached only through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
