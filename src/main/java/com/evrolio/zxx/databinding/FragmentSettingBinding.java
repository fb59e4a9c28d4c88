/*
 * Binds the fragment_setting layout's views to typed fields, including an included toolbar layout.
 * inflate builds the tree and passes its root to bind. bind looks up each required id in turn and
 * wraps the toolbar's view in its own BaseToolbarDarkBinding. It then returns the finished binding
 * or throws, naming the first missing view. getRoot hands back the RelativeLayout that bind
 * received, so the binding and the displayed tree refer to the same views.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutPartView;

  @NonNull
  public final LinearLayout addressPartView;

  @NonNull
  public final LinearLayout cleanPartView;

  @NonNull
  public final LinearLayout feedbackPartView;

  @NonNull
  public final LinearLayout pwdPartView;

  @NonNull
  public final TextView pwdTextView;

  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  @NonNull
  public final View separate4;

  @NonNull
  public final View separate5;

  /**
   * Not a view but the binding of the included toolbar layout. The toolbar's inner views are
   * reached through this object's fields; its root is the view found under the id toolbar_include.
   */
  @NonNull
  public final BaseToolbarDarkBinding toolbarInclude;

  @NonNull
  public final TextView userExitView;

  /**
   * Private; only bind constructs this, after every lookup has succeeded.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutPartView, @NonNull LinearLayout addressPartView,
      @NonNull LinearLayout cleanPartView, @NonNull LinearLayout feedbackPartView,
      @NonNull LinearLayout pwdPartView, @NonNull TextView pwdTextView, @NonNull View separate1,
      @NonNull View separate2, @NonNull View separate3, @NonNull View separate4,
      @NonNull View separate5, @NonNull BaseToolbarDarkBinding toolbarInclude,
      @NonNull TextView userExitView) {
    this.rootView = rootView;
    this.aboutPartView = aboutPartView;
    this.addressPartView = addressPartView;
    this.cleanPartView = cleanPartView;
    this.feedbackPartView = feedbackPartView;
    this.pwdPartView = pwdPartView;
    this.pwdTextView = pwdTextView;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.separate4 = separate4;
    this.separate5 = separate5;
    this.toolbarInclude = toolbarInclude;
    this.userExitView = userExitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. With attachToParent true, addView needs a
    // non-null parent and adds the root as the last child.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated outside this class. A root
   * that is not a RelativeLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Any null lookup jumps to the throw below. For example, with pwd_part_view absent, the
    // exception message ends in pwdPartView, and pwd_text_view and the later ids are never
    // checked.
    missingId: {
      missingId = "aboutPartView";
      LinearLayout aboutPartView = rootView.findViewById(R.id.about_part_view);
      if (aboutPartView == null) {
        break missingId;
      }

      missingId = "addressPartView";
      LinearLayout addressPartView = rootView.findViewById(R.id.address_part_view);
      if (addressPartView == null) {
        break missingId;
      }

      missingId = "cleanPartView";
      LinearLayout cleanPartView = rootView.findViewById(R.id.clean_part_view);
      if (cleanPartView == null) {
        break missingId;
      }

      missingId = "feedbackPartView";
      LinearLayout feedbackPartView = rootView.findViewById(R.id.feedback_part_view);
      if (feedbackPartView == null) {
        break missingId;
      }

      missingId = "pwdPartView";
      LinearLayout pwdPartView = rootView.findViewById(R.id.pwd_part_view);
      if (pwdPartView == null) {
        break missingId;
      }

      missingId = "pwdTextView";
      TextView pwdTextView = rootView.findViewById(R.id.pwd_text_view);
      if (pwdTextView == null) {
        break missingId;
      }

      missingId = "separate1";
      View separate1 = rootView.findViewById(R.id.separate_1);
      if (separate1 == null) {
        break missingId;
      }

      missingId = "separate2";
      View separate2 = rootView.findViewById(R.id.separate_2);
      if (separate2 == null) {
        break missingId;
      }

      missingId = "separate3";
      View separate3 = rootView.findViewById(R.id.separate_3);
      if (separate3 == null) {
        break missingId;
      }

      missingId = "separate4";
      View separate4 = rootView.findViewById(R.id.separate_4);
      if (separate4 == null) {
        break missingId;
      }

      missingId = "separate5";
      View separate5 = rootView.findViewById(R.id.separate_5);
      if (separate5 == null) {
        break missingId;
      }

      missingId = "toolbarInclude";
      // An include tag's id is given to the root of the included layout, so this lookup finds the
      // toolbar layout's top view.
      View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind runs before user_exit_view is looked up, so whatever it does with a
      // malformed toolbar happens first. Only the include itself being absent is reported here as
      // toolbarInclude.
      BaseToolbarDarkBinding binding_toolbarInclude = BaseToolbarDarkBinding.bind(toolbarInclude);

      missingId = "userExitView";
      TextView userExitView = rootView.findViewById(R.id.user_exit_view);
      if (userExitView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the nested binding is stored, not the
      // raw include view.
      return new FragmentSettingBinding((RelativeLayout) rootView, aboutPartView, addressPartView,
          cleanPartView, feedbackPartView, pwdPartView, pwdTextView, separate1, separate2, separate3,
          separate4, separate5, binding_toolbarInclude, userExitView);
    }
    // missingId was set right before the lookup that failed, so it names that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
