/*
 * Holds typed references to the views of the fragment_add_plan layout, so callers reach them
 * without repeated lookups. A caller either uses an inflate method, which ends in bind, or hands
 * an already inflated root straight to bind. bind looks up fourteen views by id in a fixed order
 * and wraps the two included sub-layouts in their own binding objects. It then passes everything
 * to the private constructor, and the first id not found aborts with a NullPointerException naming
 * that field.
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
import com.evrolio.zxx.widget.search_view.SearchView;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree that bind was given.
 */
public final class FragmentAddPlanBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmView;

  /**
   * Holds a binding for the included sub-layout rather than the raw view, so the included children
   * are reached through this object's own fields.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  /**
   * Found by id inside the root; if the root itself carries page_root_view, findViewById returns
   * the root and this field is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  @NonNull
  public final ScrollTitleView pageSuccessView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RelativeLayout scrollTargetPartView;

  @NonNull
  public final ScrollTitle scrollTitleView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView showAllCertificateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topbackView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the references are stored without further checks.
   */
  private FragmentAddPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull TextView hintView,
      @NonNull PageLoadingViewBinding loadingInclude, @NonNull RelativeLayout pageRootView,
      @NonNull ScrollTitleView pageSuccessView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull RelativeLayout scrollTargetPartView, @NonNull ScrollTitle scrollTitleView,
      @NonNull RecyclerView searchRecyclerView, @NonNull SearchView searchView,
      @NonNull TextView showAllCertificateView, @NonNull TextView titleView,
      @NonNull ImageView topbackView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.errorInclude = errorInclude;
    this.hintView = hintView;
    this.loadingInclude = loadingInclude;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.scrollTargetPartView = scrollTargetPartView;
    this.scrollTitleView = scrollTitleView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.showAllCertificateView = showAllCertificateView;
    this.titleView = titleView;
    this.topbackView = topbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its XML, but
    // attaching is false so that inflate returns the root itself rather than the parent; the
    // manual addView below then reuses those params.
    View root = inflater.inflate(R.layout.fragment_add_plan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, but either way its lookups search only the freshly
    // inflated subtree.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlanBinding bind(@NonNull View rootView) {
    // id tracks the resource id currently being looked up; missingId receives the field name of
    // the first lookup that returns null.
    int id;
    String missingId;
    // A failed lookup breaks out of this labelled block straight to the throw below, so the return
    // inside is reached only when all fourteen views exist. Only the first missing view in this
    // order is reported: if hint_view is absent, the message ends in hintView even when later
    // views are missing too.
    missingId: {
      id = R.id.confirm_view;
      // findViewById is generic, so the result is cast to TextView at this assignment; a view with
      // this id but of another class throws ClassCastException here instead of reaching the
      // NullPointerException path.
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        missingId = "confirmView";
        break missingId;
      }

      id = R.id.error_include;
      View errorInclude = rootView.findViewById(id);
      if (errorInclude == null) {
        missingId = "errorInclude";
        break missingId;
      }
      // The raw include view is wrapped in its own binding before the remaining lookups run.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(errorInclude);

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        missingId = "hintView";
        break missingId;
      }

      id = R.id.loading_include;
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        missingId = "loadingInclude";
        break missingId;
      }
      // The loading include is wrapped the same way as the error include above.
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loadingInclude);

      id = R.id.page_root_view;
      RelativeLayout pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        missingId = "pageRootView";
        break missingId;
      }

      id = R.id.page_success_view;
      ScrollTitleView pageSuccessView = rootView.findViewById(id);
      if (pageSuccessView == null) {
        missingId = "pageSuccessView";
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        missingId = "recommendRecyclerView";
        break missingId;
      }

      id = R.id.scroll_target_part_view;
      RelativeLayout scrollTargetPartView = rootView.findViewById(id);
      if (scrollTargetPartView == null) {
        missingId = "scrollTargetPartView";
        break missingId;
      }

      id = R.id.scroll_title_view;
      // ScrollTitle is a different type from pageSuccessView's ScrollTitleView; each is looked up
      // under its own id.
      ScrollTitle scrollTitleView = rootView.findViewById(id);
      if (scrollTitleView == null) {
        missingId = "scrollTitleView";
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        missingId = "searchRecyclerView";
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        missingId = "searchView";
        break missingId;
      }

      id = R.id.show_all_certificate_view;
      TextView showAllCertificateView = rootView.findViewById(id);
      if (showAllCertificateView == null) {
        missingId = "showAllCertificateView";
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      id = R.id.topback_view;
      ImageView topbackView = rootView.findViewById(id);
      if (topbackView == null) {
        missingId = "topbackView";
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind receives a root of
      // another class, even when every child view was found.
      return new FragmentAddPlanBinding((RelativeLayout) rootView, confirmView, binding_errorInclude,
          hintView, binding_loadingInclude, pageRootView, pageSuccessView, recommendRecyclerView,
          scrollTargetPartView, scrollTitleView, searchRecyclerView, searchView,
          showAllCertificateView, titleView, topbackView);
    }
    // The message carries the Java field name, not the XML id; a missing search_view, for example,
    // yields a message ending in searchView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
