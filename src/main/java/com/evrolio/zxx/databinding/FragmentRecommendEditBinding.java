/*
 * Holds typed references to the views of the fragment_recommend_edit layout. The inflate methods
 * build the tree and pass its root to bind, and callers that already have a tree can call bind
 * directly. bind checks twenty-five views in a fixed order, wraps three included sub-layouts in
 * nested bindings, and either returns an instance with every field set or throws a
 * NullPointerException naming the first missing field. The certificate and major groups each have
 * four fields: an AnimView, a LinearLayout, a SearchView and an AnimTextView. The education group
 * has an AnimView, a LinearLayout and a plain TextView, with no SearchView or AnimTextView.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.anim_view.AnimTextView;
import com.evrolio.zxx.widget.anim_view.AnimView;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;
import com.evrolio.zxx.widget.search_view.SearchView;

public final class FragmentRecommendEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object that bind builds from the view with ID back_include, not the view
   * itself.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final BezierTopCornerChangeView bezierView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AnimView certificateAnimView;

  @NonNull
  public final LinearLayout certificatePartView;

  @NonNull
  public final SearchView certificateView;

  @NonNull
  public final AnimTextView certificateWindowView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView edithintView;

  @NonNull
  public final AnimView educationAnimView;

  @NonNull
  public final LinearLayout educationPartView;

  @NonNull
  public final TextView educationView;

  /**
   * Holds a binding object that bind builds from the view with ID error_include, rather than the
   * raw view.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final ImageView foregroundImgView;

  /**
   * Holds a binding object that bind builds from the view with ID loading_include, rather than the
   * raw view.
   */
  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final AnimView majorAnimView;

  @NonNull
  public final LinearLayout majorPartView;

  @NonNull
  public final SearchView majorView;

  @NonNull
  public final AnimTextView majorWindowView;

  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * pageSuccessView is typed as ScrollTitleView, which is a different type from the ScrollTitle
   * held in scrollTitleView.
   */
  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final LinearLayout scrollTargetInnerpartView;

  @NonNull
  public final NestedScrollView scrollTargetView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so bind is the only way to create an instance. Its parameters
   * follow the same order as the lookups in bind.
   */
  private FragmentRecommendEditBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude,
      @NonNull BezierTopCornerChangeView bezierView, @NonNull View bottomView,
      @NonNull AnimView certificateAnimView, @NonNull LinearLayout certificatePartView,
      @NonNull SearchView certificateView, @NonNull AnimTextView certificateWindowView,
      @NonNull TextView confirmView, @NonNull TextView edithintView,
      @NonNull AnimView educationAnimView, @NonNull LinearLayout educationPartView,
      @NonNull TextView educationView, @NonNull PageErrorViewBinding errorInclude,
      @NonNull ImageView foregroundImgView, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull AnimView majorAnimView, @NonNull LinearLayout majorPartView,
      @NonNull SearchView majorView, @NonNull AnimTextView majorWindowView,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView pageSuccessView,
      @NonNull LinearLayout scrollTargetInnerpartView, @NonNull NestedScrollView scrollTargetView,
      @NonNull ScrollTitle scrollTitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.bezierView = bezierView;
    this.bottomView = bottomView;
    this.certificateAnimView = certificateAnimView;
    this.certificatePartView = certificatePartView;
    this.certificateView = certificateView;
    this.certificateWindowView = certificateWindowView;
    this.confirmView = confirmView;
    this.edithintView = edithintView;
    this.educationAnimView = educationAnimView;
    this.educationPartView = educationPartView;
    this.educationView = educationView;
    this.errorInclude = errorInclude;
    this.foregroundImgView = foregroundImgView;
    this.loadingInclude = loadingInclude;
    this.majorAnimView = majorAnimView;
    this.majorPartView = majorPartView;
    this.majorView = majorView;
    this.majorWindowView = majorWindowView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.scrollTargetInnerpartView = scrollTargetInnerpartView;
    this.scrollTargetView = scrollTargetView;
    this.scrollTitleView = scrollTitleView;
    this.titleView = titleView;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which is the type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false whatever the caller requested, so the parent only supplies layout
    // params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_recommend_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendEditBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it. Because
    // missingId is reassigned before each lookup, it always names the field being searched at the
    // moment of the break.
    missingId: {
      missingId = "backInclude";
      View backInclude = rootView.findViewById(R.id.back_include);
      if (backInclude == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining twenty-four lookups run. As a
      // result, an exception from PageLeftTransformBackBinding.bind reaches the caller before any
      // later missing-view error.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(backInclude);

      missingId = "bezierView";
      BezierTopCornerChangeView bezierView = rootView.findViewById(R.id.bezier_view);
      // For example, if back_include exists but bezier_view does not, the back include has already
      // been bound by this point, and that binding is then dropped. The thrown message ends with
      // "bezierView".
      if (bezierView == null) {
        break missingId;
      }

      missingId = "bottomView";
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "certificateAnimView";
      AnimView certificateAnimView = rootView.findViewById(R.id.certificate_anim_view);
      if (certificateAnimView == null) {
        break missingId;
      }

      missingId = "certificatePartView";
      LinearLayout certificatePartView = rootView.findViewById(R.id.certificate_part_view);
      if (certificatePartView == null) {
        break missingId;
      }

      missingId = "certificateView";
      SearchView certificateView = rootView.findViewById(R.id.certificate_view);
      if (certificateView == null) {
        break missingId;
      }

      missingId = "certificateWindowView";
      AnimTextView certificateWindowView = rootView.findViewById(R.id.certificate_window_view);
      if (certificateWindowView == null) {
        break missingId;
      }

      missingId = "confirmView";
      TextView confirmView = rootView.findViewById(R.id.confirm_view);
      if (confirmView == null) {
        break missingId;
      }

      missingId = "edithintView";
      TextView edithintView = rootView.findViewById(R.id.edithint_view);
      if (edithintView == null) {
        break missingId;
      }

      missingId = "educationAnimView";
      AnimView educationAnimView = rootView.findViewById(R.id.education_anim_view);
      if (educationAnimView == null) {
        break missingId;
      }

      missingId = "educationPartView";
      LinearLayout educationPartView = rootView.findViewById(R.id.education_part_view);
      if (educationPartView == null) {
        break missingId;
      }

      missingId = "educationView";
      TextView educationView = rootView.findViewById(R.id.education_view);
      if (educationView == null) {
        break missingId;
      }

      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(R.id.error_include);
      if (errorInclude == null) {
        break missingId;
      }
      // Like the back include, this binding is created before the lookups that follow it, so a
      // failure inside it stops bind before the later views are checked.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      missingId = "foregroundImgView";
      ImageView foregroundImgView = rootView.findViewById(R.id.foreground_img_view);
      if (foregroundImgView == null) {
        break missingId;
      }

      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }
      // This is the third and last include that bind wraps in this method. The other twenty-two
      // fields keep the found view directly.
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      missingId = "majorAnimView";
      AnimView majorAnimView = rootView.findViewById(R.id.major_anim_view);
      if (majorAnimView == null) {
        break missingId;
      }

      missingId = "majorPartView";
      LinearLayout majorPartView = rootView.findViewById(R.id.major_part_view);
      if (majorPartView == null) {
        break missingId;
      }

      missingId = "majorView";
      SearchView majorView = rootView.findViewById(R.id.major_view);
      if (majorView == null) {
        break missingId;
      }

      missingId = "majorWindowView";
      AnimTextView majorWindowView = rootView.findViewById(R.id.major_window_view);
      if (majorWindowView == null) {
        break missingId;
      }

      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        break missingId;
      }

      missingId = "pageSuccessView";
      ScrollTitleView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        break missingId;
      }

      missingId = "scrollTargetInnerpartView";
      LinearLayout scrollTargetInnerpartView = rootView.findViewById(R.id.scroll_target_innerpart_view);
      if (scrollTargetInnerpartView == null) {
        break missingId;
      }

      missingId = "scrollTargetView";
      NestedScrollView scrollTargetView = rootView.findViewById(R.id.scroll_target_view);
      if (scrollTargetView == null) {
        break missingId;
      }

      missingId = "scrollTitleView";
      ScrollTitle scrollTitleView = rootView.findViewById(R.id.scroll_title_view);
      if (scrollTitleView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // This line is reached only after all twenty-five lookups succeed. The cast to
      // RelativeLayout throws ClassCastException if the root is another type, which can happen
      // when bind is called on a foreign view.
      return new FragmentRecommendEditBinding((RelativeLayout) rootView, binding_backInclude,
          bezierView, bottomView, certificateAnimView, certificatePartView, certificateView,
          certificateWindowView, confirmView, edithintView, educationAnimView, educationPartView,
          educationView, binding_errorInclude, foregroundImgView, binding_loadingInclude,
          majorAnimView, majorPartView, majorView, majorWindowView, pageRootView, pageSuccessView,
          scrollTargetInnerpartView, scrollTargetView, scrollTitleView, titleView);
    }
    // This line runs only when a break left the block, so missingId is never unassigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
