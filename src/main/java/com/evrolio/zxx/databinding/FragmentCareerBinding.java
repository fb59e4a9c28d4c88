/*
 * Gives typed access to the id-bearing views of the fragment_career layout, whose root is a
 * ScrollView. inflate creates the tree and forwards the root to bind. bind resolves 39 views by id
 * in the order the fields are declared, then passes them with the root to a private constructor
 * that stores each in a final public field. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming the field, so a returned binding never holds a null
 * reference.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.evrolio.zxx.R;

/**
 * Unlike the two RelativeLayout-rooted bindings above, this one is rooted at a ScrollView, so
 * getRoot returns ScrollView and bind's final cast requires one.
 */
public final class FragmentCareerBinding implements ViewBinding {
  /**
   * The ScrollView handed to bind; exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bannerPartView;

  /**
   * Banner comes from the com.youth.banner library; bind only requires that the view under
   * banner_view be assignable to that class.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout careerPartView;

  /**
   * Also typed ScrollView; if the root itself carries page_root_view, findViewById returns the
   * root and this field is the same object as rootView.
   */
  @NonNull
  public final ScrollView pageRootView;

  @NonNull
  public final TextView planEditView;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View planNoplanBottomView;

  /**
   * A ConstraintLayout Group, found by id like any other view; changing its visibility applies to
   * the views it references in the layout rather than to a subtree of its own.
   */
  @NonNull
  public final Group planNoplanGroupView;

  @NonNull
  public final ImageView planNoplanImgView;

  @NonNull
  public final TextView planNoplanTextView;

  @NonNull
  public final LinearLayout planRecyclerPartView;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final TextView planTitleView;

  @NonNull
  public final TextView recommendPartTitleView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendUntestGotestView;

  @NonNull
  public final ImageView recommendUntestImgView;

  @NonNull
  public final TextView recommendUntestTextView;

  @NonNull
  public final LinearLayout recommendationPartView;

  /**
   * These four separators are plain Views like planNoplanBottomView, so their lookups can fail
   * only by absence, never by a class mismatch.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  @NonNull
  public final View separate4;

  @NonNull
  public final TextView targetEditView;

  @NonNull
  public final ImageView targetImgView;

  @NonNull
  public final TextView targetPartTitleView;

  /**
   * The only field typed ConstraintLayout; a view under target_part_view of another layout class
   * would fail the cast in bind.
   */
  @NonNull
  public final ConstraintLayout targetPartView;

  @NonNull
  public final TextView targetSubtitleView;

  @NonNull
  public final TextView targetTitleView;

  @NonNull
  public final TextView testAreaNoresultView;

  @NonNull
  public final RelativeLayout testAreaPartView;

  @NonNull
  public final TextView testAreaResultView;

  @NonNull
  public final TextView testAreaTitleView;

  @NonNull
  public final LinearLayout testPartView;

  @NonNull
  public final TextView testTypeNoresultView;

  @NonNull
  public final RelativeLayout testTypePartView;

  @NonNull
  public final TextView testTypeResultView;

  @NonNull
  public final TextView testTypeTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userCareerPartTitleView;

  /**
   * Takes the root followed by the 39 views in declaration order. The argument list in bind's
   * constructor call must follow the same order, and because many parameters share the type
   * TextView, a swapped pair would still compile but bind the wrong view to a field.
   */
  private FragmentCareerBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bannerPartView, @NonNull Banner bannerView,
      @NonNull LinearLayout careerPartView, @NonNull ScrollView pageRootView,
      @NonNull TextView planEditView, @NonNull View planNoplanBottomView,
      @NonNull Group planNoplanGroupView, @NonNull ImageView planNoplanImgView,
      @NonNull TextView planNoplanTextView, @NonNull LinearLayout planRecyclerPartView,
      @NonNull RecyclerView planRecyclerView, @NonNull TextView planTitleView,
      @NonNull TextView recommendPartTitleView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull TextView recommendUntestGotestView, @NonNull ImageView recommendUntestImgView,
      @NonNull TextView recommendUntestTextView, @NonNull LinearLayout recommendationPartView,
      @NonNull View separate1, @NonNull View separate2, @NonNull View separate3,
      @NonNull View separate4, @NonNull TextView targetEditView, @NonNull ImageView targetImgView,
      @NonNull TextView targetPartTitleView, @NonNull ConstraintLayout targetPartView,
      @NonNull TextView targetSubtitleView, @NonNull TextView targetTitleView,
      @NonNull TextView testAreaNoresultView, @NonNull RelativeLayout testAreaPartView,
      @NonNull TextView testAreaResultView, @NonNull TextView testAreaTitleView,
      @NonNull LinearLayout testPartView, @NonNull TextView testTypeNoresultView,
      @NonNull RelativeLayout testTypePartView, @NonNull TextView testTypeResultView,
      @NonNull TextView testTypeTitleView, @NonNull TextView titleView,
      @NonNull TextView userCareerPartTitleView) {
    this.rootView = rootView;
    this.bannerPartView = bannerPartView;
    this.bannerView = bannerView;
    this.careerPartView = careerPartView;
    this.pageRootView = pageRootView;
    this.planEditView = planEditView;
    this.planNoplanBottomView = planNoplanBottomView;
    this.planNoplanGroupView = planNoplanGroupView;
    this.planNoplanImgView = planNoplanImgView;
    this.planNoplanTextView = planNoplanTextView;
    this.planRecyclerPartView = planRecyclerPartView;
    this.planRecyclerView = planRecyclerView;
    this.planTitleView = planTitleView;
    this.recommendPartTitleView = recommendPartTitleView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendUntestGotestView = recommendUntestGotestView;
    this.recommendUntestImgView = recommendUntestImgView;
    this.recommendUntestTextView = recommendUntestTextView;
    this.recommendationPartView = recommendationPartView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.separate4 = separate4;
    this.targetEditView = targetEditView;
    this.targetImgView = targetImgView;
    this.targetPartTitleView = targetPartTitleView;
    this.targetPartView = targetPartView;
    this.targetSubtitleView = targetSubtitleView;
    this.targetTitleView = targetTitleView;
    this.testAreaNoresultView = testAreaNoresultView;
    this.testAreaPartView = testAreaPartView;
    this.testAreaResultView = testAreaResultView;
    this.testAreaTitleView = testAreaTitleView;
    this.testPartView = testPartView;
    this.testTypeNoresultView = testTypeNoresultView;
    this.testTypePartView = testTypePartView;
    this.testTypeResultView = testTypeResultView;
    this.testTypeTitleView = testTypeTitleView;
    this.titleView = titleView;
    this.userCareerPartTitleView = userCareerPartTitleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build LayoutParams from the root's XML attributes;
    // attaching stays false so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_career, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView on null throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, and searches only that root's
    // subtree.
    return bind(root);
  }

  @NonNull
  public static FragmentCareerBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress; missingId is set to the field name of
    // the first view not found.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw at the end, skipping all
    // later lookups. With separate_3 and title_view both absent, for example, the lookups stop at
    // separate_3 and the message reads "Missing required view with ID: separate3". If two views
    // share an id, findViewById returns the first one met in its depth-first search, and the other
    // cannot be reached through this binding.
    missingId: {
      id = R.id.banner_part_view;
      RelativeLayout bannerPartView = rootView.findViewById(id);
      if (bannerPartView == null) {
        missingId = "bannerPartView";
        break missingId;
      }

      id = R.id.banner_view;
      // The generic findViewById casts to Banner at this assignment; a view of an unrelated class
      // under banner_view throws ClassCastException here rather than taking the missing-view path.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        missingId = "bannerView";
        break missingId;
      }

      id = R.id.career_part_view;
      LinearLayout careerPartView = rootView.findViewById(id);
      if (careerPartView == null) {
        missingId = "careerPartView";
        break missingId;
      }

      id = R.id.page_root_view;
      // The root is included in the search, so this lookup succeeds when the root itself has the
      // id page_root_view.
      ScrollView pageRootView = rootView.findViewById(id);
      if (pageRootView == null) {
        missingId = "pageRootView";
        break missingId;
      }

      id = R.id.plan_edit_view;
      TextView planEditView = rootView.findViewById(id);
      if (planEditView == null) {
        missingId = "planEditView";
        break missingId;
      }

      id = R.id.plan_noplan_bottom_view;
      // Assigned to a plain View, so no cast can fail here.
      View planNoplanBottomView = rootView.findViewById(id);
      if (planNoplanBottomView == null) {
        missingId = "planNoplanBottomView";
        break missingId;
      }

      id = R.id.plan_noplan_group_view;
      // Group extends View, so it is located by id exactly like the widgets around it.
      Group planNoplanGroupView = rootView.findViewById(id);
      if (planNoplanGroupView == null) {
        missingId = "planNoplanGroupView";
        break missingId;
      }

      id = R.id.plan_noplan_img_view;
      ImageView planNoplanImgView = rootView.findViewById(id);
      if (planNoplanImgView == null) {
        missingId = "planNoplanImgView";
        break missingId;
      }

      id = R.id.plan_noplan_text_view;
      TextView planNoplanTextView = rootView.findViewById(id);
      if (planNoplanTextView == null) {
        missingId = "planNoplanTextView";
        break missingId;
      }

      id = R.id.plan_recycler_part_view;
      LinearLayout planRecyclerPartView = rootView.findViewById(id);
      if (planRecyclerPartView == null) {
        missingId = "planRecyclerPartView";
        break missingId;
      }

      id = R.id.plan_recycler_view;
      // planRecyclerView and recommendRecyclerView come from separate ids, so each keeps its own
      // adapter and layout manager as set by the caller.
      RecyclerView planRecyclerView = rootView.findViewById(id);
      if (planRecyclerView == null) {
        missingId = "planRecyclerView";
        break missingId;
      }

      id = R.id.plan_title_view;
      TextView planTitleView = rootView.findViewById(id);
      if (planTitleView == null) {
        missingId = "planTitleView";
        break missingId;
      }

      id = R.id.recommend_part_title_view;
      TextView recommendPartTitleView = rootView.findViewById(id);
      if (recommendPartTitleView == null) {
        missingId = "recommendPartTitleView";
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        missingId = "recommendRecyclerView";
        break missingId;
      }

      id = R.id.recommend_untest_gotest_view;
      TextView recommendUntestGotestView = rootView.findViewById(id);
      if (recommendUntestGotestView == null) {
        missingId = "recommendUntestGotestView";
        break missingId;
      }

      id = R.id.recommend_untest_img_view;
      ImageView recommendUntestImgView = rootView.findViewById(id);
      if (recommendUntestImgView == null) {
        missingId = "recommendUntestImgView";
        break missingId;
      }

      id = R.id.recommend_untest_text_view;
      TextView recommendUntestTextView = rootView.findViewById(id);
      if (recommendUntestTextView == null) {
        missingId = "recommendUntestTextView";
        break missingId;
      }

      id = R.id.recommendation_part_view;
      LinearLayout recommendationPartView = rootView.findViewById(id);
      if (recommendationPartView == null) {
        missingId = "recommendationPartView";
        break missingId;
      }

      id = R.id.separate_1;
      // The four separator lookups run in numeric order, so a missing separate_2 is reported
      // before a missing separate_4.
      View separate1 = rootView.findViewById(id);
      if (separate1 == null) {
        missingId = "separate1";
        break missingId;
      }

      id = R.id.separate_2;
      View separate2 = rootView.findViewById(id);
      if (separate2 == null) {
        missingId = "separate2";
        break missingId;
      }

      id = R.id.separate_3;
      View separate3 = rootView.findViewById(id);
      if (separate3 == null) {
        missingId = "separate3";
        break missingId;
      }

      id = R.id.separate_4;
      View separate4 = rootView.findViewById(id);
      if (separate4 == null) {
        missingId = "separate4";
        break missingId;
      }

      id = R.id.target_edit_view;
      TextView targetEditView = rootView.findViewById(id);
      if (targetEditView == null) {
        missingId = "targetEditView";
        break missingId;
      }

      id = R.id.target_img_view;
      ImageView targetImgView = rootView.findViewById(id);
      if (targetImgView == null) {
        missingId = "targetImgView";
        break missingId;
      }

      id = R.id.target_part_title_view;
      TextView targetPartTitleView = rootView.findViewById(id);
      if (targetPartTitleView == null) {
        missingId = "targetPartTitleView";
        break missingId;
      }

      id = R.id.target_part_view;
      // Cast to ConstraintLayout at this assignment; a different layout class under
      // target_part_view throws ClassCastException.
      ConstraintLayout targetPartView = rootView.findViewById(id);
      if (targetPartView == null) {
        missingId = "targetPartView";
        break missingId;
      }

      id = R.id.target_subtitle_view;
      TextView targetSubtitleView = rootView.findViewById(id);
      if (targetSubtitleView == null) {
        missingId = "targetSubtitleView";
        break missingId;
      }

      id = R.id.target_title_view;
      TextView targetTitleView = rootView.findViewById(id);
      if (targetTitleView == null) {
        missingId = "targetTitleView";
        break missingId;
      }

      id = R.id.test_area_noresult_view;
      TextView testAreaNoresultView = rootView.findViewById(id);
      if (testAreaNoresultView == null) {
        missingId = "testAreaNoresultView";
        break missingId;
      }

      id = R.id.test_area_part_view;
      // testAreaPartView and testTypePartView are both RelativeLayouts, while testPartView below
      // is a LinearLayout; each cast is checked at its own assignment.
      RelativeLayout testAreaPartView = rootView.findViewById(id);
      if (testAreaPartView == null) {
        missingId = "testAreaPartView";
        break missingId;
      }

      id = R.id.test_area_result_view;
      TextView testAreaResultView = rootView.findViewById(id);
      if (testAreaResultView == null) {
        missingId = "testAreaResultView";
        break missingId;
      }

      id = R.id.test_area_title_view;
      TextView testAreaTitleView = rootView.findViewById(id);
      if (testAreaTitleView == null) {
        missingId = "testAreaTitleView";
        break missingId;
      }

      id = R.id.test_part_view;
      LinearLayout testPartView = rootView.findViewById(id);
      if (testPartView == null) {
        missingId = "testPartView";
        break missingId;
      }

      id = R.id.test_type_noresult_view;
      TextView testTypeNoresultView = rootView.findViewById(id);
      if (testTypeNoresultView == null) {
        missingId = "testTypeNoresultView";
        break missingId;
      }

      id = R.id.test_type_part_view;
      RelativeLayout testTypePartView = rootView.findViewById(id);
      if (testTypePartView == null) {
        missingId = "testTypePartView";
        break missingId;
      }

      id = R.id.test_type_result_view;
      TextView testTypeResultView = rootView.findViewById(id);
      if (testTypeResultView == null) {
        missingId = "testTypeResultView";
        break missingId;
      }

      id = R.id.test_type_title_view;
      TextView testTypeTitleView = rootView.findViewById(id);
      if (testTypeTitleView == null) {
        missingId = "testTypeTitleView";
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      id = R.id.user_career_part_title_view;
      // The last lookup; passing it means all 39 views were found and the block falls through to
      // the return.
      TextView userCareerPartTitleView = rootView.findViewById(id);
      if (userCareerPartTitleView == null) {
        missingId = "userCareerPartTitleView";
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Casting the root to ScrollView
      // throws ClassCastException if bind is given a root of another class, even when every child
      // was found.
      return new FragmentCareerBinding((ScrollView) rootView, bannerPartView, bannerView,
          careerPartView, pageRootView, planEditView, planNoplanBottomView, planNoplanGroupView,
          planNoplanImgView, planNoplanTextView, planRecyclerPartView, planRecyclerView,
          planTitleView, recommendPartTitleView, recommendRecyclerView, recommendUntestGotestView,
          recommendUntestImgView, recommendUntestTextView, recommendationPartView, separate1,
          separate2, separate3, separate4, targetEditView, targetImgView, targetPartTitleView,
          targetPartView, targetSubtitleView, targetTitleView, testAreaNoresultView, testAreaPartView,
          testAreaResultView, testAreaTitleView, testPartView, testTypeNoresultView,
          testTypePartView, testTypeResultView, testTypeTitleView, titleView, userCareerPartTitleView);
    }
    // Reachable only through a break, so missingId is always assigned here; the message carries
    // the Java field name rather than the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
