/*
 * Binds the item_home_category layout, whose ConstraintLayout root holds an AppCompat image view
 * and an AppCompat text view. The inflate overloads build the tree and pass it to bind. bind looks
 * up the image first, then the text, and throws at the first absent one; only when both are found
 * does it construct the binding through the private constructor.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must produce that class or a subclass for this id,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategoryIcon, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attachment is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The ids use underscores, iv_category_icon and tv_category_name, while the fields are camel
      // case; layout renames must be matched here.
      id = R.id.iv_category_icon;
      AppCompatImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, ivCategoryIcon,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
