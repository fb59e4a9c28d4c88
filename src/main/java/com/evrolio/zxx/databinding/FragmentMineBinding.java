/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers reach them without
 * doing their own lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind can also wrap a tree that was inflated elsewhere. bind resolves the thirteen child
 * ids one by one in a fixed order, and calls the private constructor only after all of them are
 * found, so every public field of a returned binding holds a view. The root itself is kept
 * privately and exposed through getRoot.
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
import com.evrolio.zxx.widget.shadow.ShadowLayout;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind fills it by casting the view it is given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout pageMiddlePartView;

    @NonNull
    public final ConstraintLayout pageRootView;

    @NonNull
    public final View separate1;

    @NonNull
    public final View separate2;

    @NonNull
    public final LinearLayout settingPartView;

    @NonNull
    public final LinearLayout userCartPartView;

    @NonNull
    public final LinearLayout userClassPartView;

    @NonNull
    public final LinearLayout userCollectionPartView;

    @NonNull
    public final ImageView userIconView;

    @NonNull
    public final ConstraintLayout userInfoPartView;

    @NonNull
    public final TextView userNicknameView;

    @NonNull
    public final LinearLayout userOrderPartView;

    @NonNull
    public final LinearLayout userPlanPartView;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout pageMiddlePartView, @NonNull ConstraintLayout pageRootView,
            @NonNull View separate1, @NonNull View separate2, @NonNull LinearLayout settingPartView,
            @NonNull LinearLayout userCartPartView, @NonNull LinearLayout userClassPartView,
            @NonNull LinearLayout userCollectionPartView, @NonNull ImageView userIconView,
            @NonNull ConstraintLayout userInfoPartView, @NonNull TextView userNicknameView,
            @NonNull LinearLayout userOrderPartView, @NonNull LinearLayout userPlanPartView) {
        this.rootView = rootView;
        this.pageMiddlePartView = pageMiddlePartView;
        this.pageRootView = pageRootView;
        this.separate1 = separate1;
        this.separate2 = separate2;
        this.settingPartView = settingPartView;
        this.userCartPartView = userCartPartView;
        this.userClassPartView = userClassPartView;
        this.userCollectionPartView = userCollectionPartView;
        this.userIconView = userIconView;
        this.userInfoPartView = userInfoPartView;
        this.userNicknameView = userNicknameView;
        this.userOrderPartView = userOrderPartView;
        this.userPlanPartView = userPlanPartView;
    }

    /**
     * Returns the same view that was passed to bind on every call, typed as the layout's root
     * class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, which yields a detached tree.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only supplies layout parameters here and
        // the attach, if asked for, happens on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then checks every required child, so a layout that lacks one fails here with a
        // NullPointerException.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
     * ClassCastException after every lookup has already passed.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view breaks out with that name.
        String missingId;
        // Any failed lookup jumps past the return to the throw below, keeping the last name
        // written to missingId. For example, if user_icon_view is absent, the first eight lookups
        // pass, missingId is "userIconView" when the break runs, and the later four ids are never
        // looked up.
        missing: {
            missingId = "pageMiddlePartView";
            ShadowLayout pageMiddlePartView = rootView.findViewById(R.id.page_middle_part_view);
            if (pageMiddlePartView == null) {
                break missing;
            }

            missingId = "pageRootView";
            ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
            if (pageRootView == null) {
                break missing;
            }

            missingId = "separate1";
            View separate1 = rootView.findViewById(R.id.separate_1);
            if (separate1 == null) {
                break missing;
            }

            missingId = "separate2";
            View separate2 = rootView.findViewById(R.id.separate_2);
            if (separate2 == null) {
                break missing;
            }

            missingId = "settingPartView";
            LinearLayout settingPartView = rootView.findViewById(R.id.setting_part_view);
            if (settingPartView == null) {
                break missing;
            }

            missingId = "userCartPartView";
            LinearLayout userCartPartView = rootView.findViewById(R.id.user_cart_part_view);
            if (userCartPartView == null) {
                break missing;
            }

            missingId = "userClassPartView";
            LinearLayout userClassPartView = rootView.findViewById(R.id.user_class_part_view);
            if (userClassPartView == null) {
                break missing;
            }

            missingId = "userCollectionPartView";
            LinearLayout userCollectionPartView = rootView.findViewById(R.id.user_collection_part_view);
            if (userCollectionPartView == null) {
                break missing;
            }

            missingId = "userIconView";
            ImageView userIconView = rootView.findViewById(R.id.user_icon_view);
            if (userIconView == null) {
                break missing;
            }

            missingId = "userInfoPartView";
            ConstraintLayout userInfoPartView = rootView.findViewById(R.id.user_info_part_view);
            if (userInfoPartView == null) {
                break missing;
            }

            missingId = "userNicknameView";
            TextView userNicknameView = rootView.findViewById(R.id.user_nickname_view);
            if (userNicknameView == null) {
                break missing;
            }

            missingId = "userOrderPartView";
            LinearLayout userOrderPartView = rootView.findViewById(R.id.user_order_part_view);
            if (userOrderPartView == null) {
                break missing;
            }

            missingId = "userPlanPartView";
            LinearLayout userPlanPartView = rootView.findViewById(R.id.user_plan_part_view);
            if (userPlanPartView == null) {
                break missing;
            }

            // Reached only when all thirteen lookups returned non-null views.
            return new FragmentMineBinding((ConstraintLayout) rootView, pageMiddlePartView,
                    pageRootView, separate1, separate2, settingPartView, userCartPartView,
                    userClassPartView, userCollectionPartView, userIconView, userInfoPartView,
                    userNicknameView, userOrderPartView, userPlanPartView);
        }
        // Reached only through a break, so missingId always holds the field whose view was not
        // found; the message names that field, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
