/*
 * Binds the layout R.layout.fragment_user_info to typed final fields, so callers reach its views
 * without searching by id. inflate builds the tree and forwards its root to bind, or a caller
 * passes an existing tree to bind directly. bind looks up twenty-seven ids in alphabetical order
 * of field name and wraps three included layouts in their own binding objects. It constructs the
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException that names
 * the first absent field. Once built, the object only holds references.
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
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so
 * every instance reflects one completed pass over the tree.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout birthdayPartView;

  @NonNull
  public final TextView birthdayView;

  /**
   * A binding object built from the view with id error_include rather than that view;
   * loadingInclude and toolbarInclude are built the same way from their own ids.
   */
  @NonNull
  public final PageErrorViewBinding errorInclude;

  @NonNull
  public final LinearLayout genderPartView;

  @NonNull
  public final TextView genderView;

  @NonNull
  public final LinearLayout iconPartView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final PageLoadingViewBinding loadingInclude;

  @NonNull
  public final LinearLayout locationPartView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final LinearLayout mailPartView;

  @NonNull
  public final TextView mailView;

  /**
   * Typed as plain View, so only View members are available without a cast; schoolPartLineView,
   * schooltimePartLineView and userInfoTopline are typed the same way.
   */
  @NonNull
  public final View majorPartLineView;

  @NonNull
  public final LinearLayout majorPartView;

  @NonNull
  public final TextView majorView;

  @NonNull
  public final LinearLayout nicknamePartView;

  @NonNull
  public final TextView nicknameView;

  /**
   * findViewById also tests the view it is called on, so this may be the same object as rootView
   * if the root itself has the id page_root_view.
   */
  @NonNull
  public final RelativeLayout pageRootView;

  /**
   * Typed ScrollView here, while the same id page_success_view is a ScrollTitleView in the other
   * two bindings, so each layout decides the field's type.
   */
  @NonNull
  public final ScrollView pageSuccessView;

  @NonNull
  public final View schoolPartLineView;

  @NonNull
  public final LinearLayout schoolPartView;

  @NonNull
  public final TextView schoolView;

  @NonNull
  public final View schooltimePartLineView;

  @NonNull
  public final LinearLayout schooltimePartView;

  @NonNull
  public final TextView schooltimeView;

  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  @NonNull
  public final View userInfoTopline;

  /**
   * Assigns each parameter to the field of the same name and performs no validation; bind passes
   * only references that have already been checked for null.
   */
  private FragmentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout birthdayPartView, @NonNull TextView birthdayView,
      @NonNull PageErrorViewBinding errorInclude, @NonNull LinearLayout genderPartView,
      @NonNull TextView genderView, @NonNull LinearLayout iconPartView,
      @NonNull ImageView iconView, @NonNull PageLoadingViewBinding loadingInclude,
      @NonNull LinearLayout locationPartView, @NonNull TextView locationView,
      @NonNull LinearLayout mailPartView, @NonNull TextView mailView,
      @NonNull View majorPartLineView, @NonNull LinearLayout majorPartView,
      @NonNull TextView majorView, @NonNull LinearLayout nicknamePartView,
      @NonNull TextView nicknameView, @NonNull RelativeLayout pageRootView,
      @NonNull ScrollView pageSuccessView, @NonNull View schoolPartLineView,
      @NonNull LinearLayout schoolPartView, @NonNull TextView schoolView,
      @NonNull View schooltimePartLineView, @NonNull LinearLayout schooltimePartView,
      @NonNull TextView schooltimeView, @NonNull BaseToolbarDarkBinding toolbarInclude,
      @NonNull View userInfoTopline) {
    this.rootView = rootView;
    this.birthdayPartView = birthdayPartView;
    this.birthdayView = birthdayView;
    this.errorInclude = errorInclude;
    this.genderPartView = genderPartView;
    this.genderView = genderView;
    this.iconPartView = iconPartView;
    this.iconView = iconView;
    this.loadingInclude = loadingInclude;
    this.locationPartView = locationPartView;
    this.locationView = locationView;
    this.mailPartView = mailPartView;
    this.mailView = mailView;
    this.majorPartLineView = majorPartLineView;
    this.majorPartView = majorPartView;
    this.majorView = majorView;
    this.nicknamePartView = nicknamePartView;
    this.nicknameView = nicknameView;
    this.pageRootView = pageRootView;
    this.pageSuccessView = pageSuccessView;
    this.schoolPartLineView = schoolPartLineView;
    this.schoolPartView = schoolPartView;
    this.schoolView = schoolView;
    this.schooltimePartLineView = schooltimePartLineView;
    this.schooltimePartView = schooltimePartView;
    this.schooltimeView = schooltimeView;
    this.toolbarInclude = toolbarInclude;
    this.userInfoTopline = userInfoTopline;
  }

  /**
   * Returns the exact view passed to bind, which after inflate(inflater) has no parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so addView is never reached and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the layout's own root is returned with
    // layout params derived from parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView would otherwise
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the twenty-seven lookups returns null, or with
   * ClassCastException if rootView is not a RelativeLayout; the cast is only tried after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    String id;
    // A failed check assigns id and breaks to the throw after this block, so id is definitely
    // assigned there; a full pass returns from inside the block instead.
    missingId: {
      // Ids are checked in alphabetical order of field name. For example, if gender_view and
      // toolbar_include are both missing, genderView is checked first, so the message reads
      // Missing required view with ID: genderView.
      LinearLayout birthdayPartView = rootView.findViewById(R.id.birthday_part_view);
      if (birthdayPartView == null) {
        id = "birthdayPartView";
        break missingId;
      }

      TextView birthdayView = rootView.findViewById(R.id.birthday_view);
      if (birthdayView == null) {
        id = "birthdayView";
        break missingId;
      }

      // errorInclude sits between birthdayView and genderPartView only because of that
      // alphabetical order.
      View error_include = rootView.findViewById(R.id.error_include);
      if (error_include == null) {
        id = "errorInclude";
        break missingId;
      }
      // The included view is null-checked first so that its own binding class never receives null;
      // any exception thrown by that nested bind leaves this method before the remaining ids are
      // checked.
      PageErrorViewBinding binding_errorInclude = PageErrorViewBinding.bind(error_include);

      LinearLayout genderPartView = rootView.findViewById(R.id.gender_part_view);
      if (genderPartView == null) {
        id = "genderPartView";
        break missingId;
      }

      TextView genderView = rootView.findViewById(R.id.gender_view);
      if (genderView == null) {
        id = "genderView";
        break missingId;
      }

      LinearLayout iconPartView = rootView.findViewById(R.id.icon_part_view);
      if (iconPartView == null) {
        id = "iconPartView";
        break missingId;
      }

      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under icon_view throws ClassCastException here instead of being reported as missing.
      ImageView iconView = rootView.findViewById(R.id.icon_view);
      if (iconView == null) {
        id = "iconView";
        break missingId;
      }

      View loading_include = rootView.findViewById(R.id.loading_include);
      if (loading_include == null) {
        id = "loadingInclude";
        break missingId;
      }
      PageLoadingViewBinding binding_loadingInclude = PageLoadingViewBinding.bind(loading_include);

      LinearLayout locationPartView = rootView.findViewById(R.id.location_part_view);
      if (locationPartView == null) {
        id = "locationPartView";
        break missingId;
      }

      TextView locationView = rootView.findViewById(R.id.location_view);
      if (locationView == null) {
        id = "locationView";
        break missingId;
      }

      LinearLayout mailPartView = rootView.findViewById(R.id.mail_part_view);
      if (mailPartView == null) {
        id = "mailPartView";
        break missingId;
      }

      TextView mailView = rootView.findViewById(R.id.mail_view);
      if (mailView == null) {
        id = "mailView";
        break missingId;
      }

      View majorPartLineView = rootView.findViewById(R.id.major_part_line_view);
      if (majorPartLineView == null) {
        id = "majorPartLineView";
        break missingId;
      }

      LinearLayout majorPartView = rootView.findViewById(R.id.major_part_view);
      if (majorPartView == null) {
        id = "majorPartView";
        break missingId;
      }

      TextView majorView = rootView.findViewById(R.id.major_view);
      if (majorView == null) {
        id = "majorView";
        break missingId;
      }

      LinearLayout nicknamePartView = rootView.findViewById(R.id.nickname_part_view);
      if (nicknamePartView == null) {
        id = "nicknamePartView";
        break missingId;
      }

      TextView nicknameView = rootView.findViewById(R.id.nickname_view);
      if (nicknameView == null) {
        id = "nicknameView";
        break missingId;
      }

      RelativeLayout pageRootView = rootView.findViewById(R.id.page_root_view);
      if (pageRootView == null) {
        id = "pageRootView";
        break missingId;
      }

      ScrollView pageSuccessView = rootView.findViewById(R.id.page_success_view);
      if (pageSuccessView == null) {
        id = "pageSuccessView";
        break missingId;
      }

      View schoolPartLineView = rootView.findViewById(R.id.school_part_line_view);
      if (schoolPartLineView == null) {
        id = "schoolPartLineView";
        break missingId;
      }

      LinearLayout schoolPartView = rootView.findViewById(R.id.school_part_view);
      if (schoolPartView == null) {
        id = "schoolPartView";
        break missingId;
      }

      TextView schoolView = rootView.findViewById(R.id.school_view);
      if (schoolView == null) {
        id = "schoolView";
        break missingId;
      }

      View schooltimePartLineView = rootView.findViewById(R.id.schooltime_part_line_view);
      if (schooltimePartLineView == null) {
        id = "schooltimePartLineView";
        break missingId;
      }

      LinearLayout schooltimePartView = rootView.findViewById(R.id.schooltime_part_view);
      if (schooltimePartView == null) {
        id = "schooltimePartView";
        break missingId;
      }

      TextView schooltimeView = rootView.findViewById(R.id.schooltime_view);
      if (schooltimeView == null) {
        id = "schooltimeView";
        break missingId;
      }

      View toolbar_include = rootView.findViewById(R.id.toolbar_include);
      if (toolbar_include == null) {
        id = "toolbarInclude";
        break missingId;
      }
      // This nested bind runs before user_info_topline is checked, so a layout that lacks only
      // that id still has its toolbar bound before the throw.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbar_include);

      View userInfoTopline = rootView.findViewById(R.id.user_info_topline);
      if (userInfoTopline == null) {
        id = "userInfoTopline";
        break missingId;
      }

      // The arguments match the constructor's order, with the three include bindings passed in
      // place of their raw views.
      return new FragmentUserInfoBinding((RelativeLayout) rootView, birthdayPartView, birthdayView,
          binding_errorInclude, genderPartView, genderView, iconPartView, iconView,
          binding_loadingInclude, locationPartView, locationView, mailPartView, mailView,
          majorPartLineView, majorPartView, majorView, nicknamePartView, nicknameView, pageRootView,
          pageSuccessView, schoolPartLineView, schoolPartView, schoolView, schooltimePartLineView,
          schooltimePartView, schooltimeView, binding_toolbarInclude, userInfoTopline);
    }
    // Only reached by a break above; the appended text is the field name such as userInfoTopline,
    // not the resource name user_info_topline.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
