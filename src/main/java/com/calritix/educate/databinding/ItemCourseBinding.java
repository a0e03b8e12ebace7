/*
 * Binds the item_course layout, whose ConstraintLayout root holds an icon and two text views. The
 * root also fills layoutCollectItem. The inflate overloads pass the new tree to bind, which checks
 * the children in a fixed order and interleaves the root cast between them. bind throws at the
 * first failure, so a returned instance has every field set.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  /**
   * This is the root view itself, so it always refers to the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutCollectItem;

  @NonNull
  public final TextView tvCollectSubTitle;

  @NonNull
  public final TextView tvCollectTitle;

  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollectIcon,
      @NonNull ConstraintLayout layoutCollectItem, @NonNull TextView tvCollectSubTitle,
      @NonNull TextView tvCollectTitle) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.layoutCollectItem = layoutCollectItem;
    this.tvCollectSubTitle = tvCollectSubTitle;
    this.tvCollectTitle = tvCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams. The addView below performs the attachment and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById skips the
      // root. Since the cast sits between lookups, a non-ConstraintLayout root that has
      // ivCollectIcon throws ClassCastException before tvCollectSubTitle is checked.
      ConstraintLayout layoutCollectItem = (ConstraintLayout) rootView;

      id = R.id.tvCollectSubTitle;
      TextView tvCollectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, so layoutCollectItem and rootView end up as the same
      // object.
      return new ItemCourseBinding((ConstraintLayout) rootView, ivCollectIcon, layoutCollectItem,
          tvCollectSubTitle, tvCollectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
