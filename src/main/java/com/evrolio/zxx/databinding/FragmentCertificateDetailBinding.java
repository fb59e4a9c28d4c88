/*
 * Wraps the fragment_certificate_detail layout in an object whose final fields point straight at
 * its views, so callers do not have to look them up again. A caller either uses one of the two
 * inflate methods, which build the view tree and pass its root to bind, or calls bind directly on
 * a tree that already exists. bind looks up each required view by id in a fixed order and hands
 * the three include roots to their own binding classes. Only when every lookup succeeds does it
 * build the instance through the private constructor, so a binding always refers to the tree it
 * was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.expandable_view.ExpandableTextView;
import com.evrolio.zxx.widget.marquee_view.AutoTextSwitcher;
import com.evrolio.zxx.widget.marquee_view.MarqueeTextView;
import com.evrolio.zxx.widget.scroll_view.ScrollContentView;
import com.evrolio.zxx.widget.scroll_view.ScrollTitleView;
import com.evrolio.zxx.widget.scroll_view.program.BezierTopCornerChangeView;
import com.evrolio.zxx.widget.scroll_view.program.ScrollTitle;
import com.evrolio.zxx.widget.scroll_view.program.SubScrollTitle;
import com.evrolio.zxx.widget.shadow.ShadowLayout;

/**
 * Exposes 22 public references next to the private root. The three fields ending in Include are
 * nested bindings rather than views, so the children of those subtrees are reached through the
 * nested binding's own fields.
 */
public final class FragmentCertificateDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot. It is the same object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a binding over the subtree found at back_include, not a View itself, and it is built
   * from that subtree inside bind.
   */
  @NonNull
  public final PageLeftTransformBackBinding backInclude;

  @NonNull
  public final BezierTopCornerChangeView bezierView;

  @NonNull
  public final ExpandableTextView contentIntroductionView;

  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final TextView extraLightView;

  @NonNull
  public final TextView extraPrimaryView;

  @NonNull
  public final ImageView foregroundImgView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final ImageView noticeCloseView;

  @NonNull
  public final LinearLayout noticePartView;

  @NonNull
  public final AutoTextSwitcher noticeView;

  /**
   * This is looked up separately from rootView, by page_root_view. findViewById also tests the
   * view it is called on, so this can be the same object as rootView if the root carries that id.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final ViewPager pageView;

  @NonNull
  public final SubScrollTitle scrollContentTitleView;

  @NonNull
  public final ScrollContentView scrollContentView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final View tabSeparate;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final ShadowLayout titleImgPartView;

  @NonNull
  public final ImageView titleImgView;

  @NonNull
  public final MarqueeTextView titleView;

  /**
   * Private, so an instance exists only after bind has found every view. It only stores the
   * references and checks nothing itself.
   */
  private FragmentCertificateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PageLeftTransformBackBinding backInclude,
      @NonNull BezierTopCornerChangeView bezierView,
      @NonNull ExpandableTextView contentIntroductionView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull TextView extraLightView,
      @NonNull TextView extraPrimaryView, @NonNull ImageView foregroundImgView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull ImageView noticeCloseView,
      @NonNull LinearLayout noticePartView, @NonNull AutoTextSwitcher noticeView,
      @NonNull RelativeLayout pageRootView, @NonNull ScrollTitleView pageSuccessView,
      @NonNull ViewPager pageView, @NonNull SubScrollTitle scrollContentTitleView,
      @NonNull ScrollContentView scrollContentView, @NonNull ScrollTitle scrollTitleView,
      @NonNull View tabSeparate, @NonNull TabLayout tabView,
      @NonNull ShadowLayout titleImgPartView, @NonNull ImageView titleImgView,
      @NonNull MarqueeTextView titleView) {
    this.rootView = rootView;
    this.backInclude = backInclude;
    this.bezierView = bezierView;
    this.contentIntroductionView = contentIntroductionView;
    this.errorInclude = errorInclude;
    this.extraLightView = extraLightView;
    this.extraPrimaryView = extraPrimaryView;
    this.foregroundImgView = foregroundImgView;
    this.loadingInclude = loadingInclude;
    this.noticeCloseView = noticeCloseView;
    this.noticePartView = noticePartView;
    this.noticeView = noticeView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.pageView = pageView;
    this.scrollContentTitleView = scrollContentTitleView;
    this.scrollContentView = scrollContentView;
    this.scrollTitleView = scrollTitleView;
    this.tabSeparate = tabSeparate;
    this.tabView = tabView;
    this.titleImgPartView = titleImgPartView;
    this.titleImgView = titleImgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding to RelativeLayout. This holds because bind casts
    // the root before it calls the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the tree gets no layout params from a parent and
    // stays detached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent, if given, still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_certificate_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout root that bind needs. parent must be
      // non-null whenever attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a break reports the missing view.
    int id;
    String missingId;
    // Any break out of this labelled block skips the return and lands on the throw, so missingId
    // at that point names the first view not found. For example, if notice_view were absent, the
    // first ten lookups succeed, missingId becomes "noticeView", the break fires and the message
    // ends in noticeView.
    missingId: {
      View backInclude;
      id = R.id.back_include;
      missingId = "backInclude";
      // findViewById searches the whole subtree under rootView, so an include root may sit at any
      // depth. Only its presence is checked here.
      backInclude = rootView.findViewById(id);
      if (backInclude == null) {
        break missingId;
      }
      // The include root reaches the nested bind only after the null check, so that call always
      // receives a found view.
      PageLeftTransformBackBinding binding_backInclude = PageLeftTransformBackBinding.bind(backInclude);

      id = R.id.bezier_view;
      missingId = "bezierView";
      // The generic findViewById casts to the declared type when it assigns. A view with this id
      // but of another class would throw ClassCastException here instead of breaking.
      BezierTopCornerChangeView bezierView = rootView.findViewById(id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.content_introduction_view;
      missingId = "contentIntroductionView";
      ExpandableTextView contentIntroductionView = rootView.findViewById(id);
      if (contentIntroductionView == null) {
        break missingId;
      }

      id = R.id.error_include;
      missingId = "errorInclude";
      View errorInclude = rootView.findViewById(id);
      if (errorInclude == null) {
        break missingId;
      }
      // This is the same pattern as backInclude: the found root is turned into its nested binding
      // at once, before the next lookup.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      id = R.id.extra_light_view;
      missingId = "extraLightView";
      TextView extraLightView = rootView.findViewById(id);
      if (extraLightView == null) {
        break missingId;
      }

      id = R.id.extra_primary_view;
      missingId = "extraPrimaryView";
      TextView extraPrimaryView = rootView.findViewById(id);
      if (extraPrimaryView == null) {
        break missingId;
      }

      id = R.id.foreground_img_view;
      missingId = "foregroundImgView";
      ImageView foregroundImgView = rootView.findViewById(id);
      if (foregroundImgView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      missingId = "loadingInclude";
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      id = R.id.notice_close_view;
      missingId = "noticeCloseView";
      ImageView noticeCloseView = rootView.findViewById(id);
      if (noticeCloseView == null) {
        break missingId;
      }

      id = R.id.notice_part_view;
      missingId = "noticePartView";
      LinearLayout noticePartView = rootView.findViewById(id);
      if (noticePartView == null) {
        break missingId;
      }

      id = R.id.notice_view;
      missingId = "noticeView";
      AutoTextSwitcher noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.page_root_view;
      missingId = "pageRootView";
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        break missingId;
      }

      id = R.id.page_success_view;
      missingId = "pageSuccessView";
      ScrollTitleView pageSuccessView = rootView.findViewById(id);
      if (pageSuccessView == null) {
        break missingId;
      }

      id = R.id.page_view;
      missingId = "pageView";
      ViewPager pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.scroll_content_title_view;
      missingId = "scrollContentTitleView";
      SubScrollTitle scrollContentTitleView = rootView.findViewById(id);
      if (scrollContentTitleView == null) {
        break missingId;
      }

      id = R.id.scroll_content_view;
      missingId = "scrollContentView";
      ScrollContentView scrollContentView = rootView.findViewById(id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scroll_title_view;
      missingId = "scrollTitleView";
      ScrollTitle scrollTitleView = rootView.findViewById(id);
      if (scrollTitleView == null) {
        break missingId;
      }

      id = R.id.tab_separate;
      missingId = "tabSeparate";
      View tabSeparate = rootView.findViewById(id);
      if (tabSeparate == null) {
        break missingId;
      }

      id = R.id.tab_view;
      missingId = "tabView";
      TabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_img_part_view;
      missingId = "titleImgPartView";
      ShadowLayout titleImgPartView = rootView.findViewById(id);
      if (titleImgPartView == null) {
        break missingId;
      }

      id = R.id.title_img_view;
      missingId = "titleImgView";
      ImageView titleImgView = rootView.findViewById(id);
      if (titleImgView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      MarqueeTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view exception below.
      return new FragmentCertificateDetailBinding((RelativeLayout) rootView, binding_backInclude,
          bezierView, contentIntroductionView, binding_errorInclude, extraLightView,
          extraPrimaryView, foregroundImgView, binding_loadingInclude, noticeCloseView,
          noticePartView, noticeView, pageRootView, pageSuccessView, pageView,
          scrollContentTitleView, scrollContentView, scrollTitleView, tabSeparate, tabView,
          titleImgPartView, titleImgView, titleView);
    }
    // Reached only through a break. The message carries the field name stored in missingId; the
    // numeric id is not part of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
