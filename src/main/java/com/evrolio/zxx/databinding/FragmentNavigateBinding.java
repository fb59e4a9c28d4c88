/*
 * Binds the views of the fragment_navigate layout to four typed final fields. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up each child by id in turn and
 * constructs the binding only when all four are present. The root view is held privately and
 * returned by getRoot.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class FragmentNavigateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout pageRootView;

    @NonNull
    public final TextView toMainView;

    @NonNull
    public final TextView toTestView;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked.
     */
    private FragmentNavigateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ConstraintLayout pageRootView,
            @NonNull TextView toMainView, @NonNull TextView toTestView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pageRootView = pageRootView;
        this.toMainView = toMainView;
        this.toTestView = toTestView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when attachToParent is
     * true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentNavigateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_navigate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast for the root field once all lookups
     * succeed.
     */
    @NonNull
    public static FragmentNavigateBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view breaks out with that name.
        String missingId;
        // A failed lookup breaks out to the throw. For example, with to_main_view absent,
        // imageView and pageRootView pass, missingId becomes "toMainView", and toTestView is never
        // looked up.
        missing: {
            missingId = "imageView";
            ImageView imageView = rootView.findViewById(R.id.image_view);
            if (imageView == null) {
                break missing;
            }

            missingId = "pageRootView";
            ConstraintLayout pageRootView = rootView.findViewById(R.id.page_root_view);
            if (pageRootView == null) {
                break missing;
            }

            missingId = "toMainView";
            TextView toMainView = rootView.findViewById(R.id.to_main_view);
            if (toMainView == null) {
                break missing;
            }

            missingId = "toTestView";
            TextView toTestView = rootView.findViewById(R.id.to_test_view);
            if (toTestView == null) {
                break missing;
            }

            return new FragmentNavigateBinding((ConstraintLayout) rootView, imageView,
                    pageRootView, toMainView, toTestView);
        }
        // Reached only through a break, so missingId names the first field whose view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
