/*
 * Wraps the image_recycler_item layout: it inflates the layout or takes an existing root, looks up
 * five required child views by resource ID, and holds them in final public fields alongside the
 * ConstraintLayout root. Both inflate overloads end in bind, the only place that checks the views
 * exist and the only caller of the private constructor. A failed lookup throws rather than
 * returning a partly filled binding, so callers can read every field directly after construction
 * and place getRoot() on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evrolio.zxx.R;

public final class ImageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group imageRecyclerItemAddGrout;

  @NonNull
  public final ImageView imageRecyclerItemAddIcon;

  @NonNull
  public final TextView imageRecyclerItemAddText;

  @NonNull
  public final ImageView imageRecyclerItemDelete;

  @NonNull
  public final ImageView imageRecyclerItemImg;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private ImageRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group imageRecyclerItemAddGrout, @NonNull ImageView imageRecyclerItemAddIcon,
      @NonNull TextView imageRecyclerItemAddText, @NonNull ImageView imageRecyclerItemDelete,
      @NonNull ImageView imageRecyclerItemImg) {
    this.rootView = rootView;
    this.imageRecyclerItemAddGrout = imageRecyclerItemAddGrout;
    this.imageRecyclerItemAddIcon = imageRecyclerItemAddIcon;
    this.imageRecyclerItemAddText = imageRecyclerItemAddText;
    this.imageRecyclerItemDelete = imageRecyclerItemDelete;
    this.imageRecyclerItemImg = imageRecyclerItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always false here and is done below by addView, so bind receives the item root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.image_recycler_item_add_grout;
      name = "imageRecyclerItemAddGrout";
      Group imageRecyclerItemAddGrout = rootView.findViewById(id);
      if (imageRecyclerItemAddGrout == null) {
        break missingId;
      }

      id = R.id.image_recycler_item_add_icon;
      name = "imageRecyclerItemAddIcon";
      ImageView imageRecyclerItemAddIcon = rootView.findViewById(id);
      if (imageRecyclerItemAddIcon == null) {
        break missingId;
      }

      id = R.id.image_recycler_item_add_text;
      name = "imageRecyclerItemAddText";
      TextView imageRecyclerItemAddText = rootView.findViewById(id);
      if (imageRecyclerItemAddText == null) {
        break missingId;
      }

      id = R.id.image_recycler_item_delete;
      name = "imageRecyclerItemDelete";
      ImageView imageRecyclerItemDelete = rootView.findViewById(id);
      if (imageRecyclerItemDelete == null) {
        break missingId;
      }

      id = R.id.image_recycler_item_img;
      name = "imageRecyclerItemImg";
      ImageView imageRecyclerItemImg = rootView.findViewById(id);
      if (imageRecyclerItemImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ImageRecyclerItemBinding((ConstraintLayout) rootView, imageRecyclerItemAddGrout,
          imageRecyclerItemAddIcon, imageRecyclerItemAddText, imageRecyclerItemDelete,
          imageRecyclerItemImg);
    }
    // This is reached only through a break, and name then holds the field of the first view not
    // found. For example, if the delete view is absent, the first three lookups pass, name becomes
    // "imageRecyclerItemDelete", and the image lookup is never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
