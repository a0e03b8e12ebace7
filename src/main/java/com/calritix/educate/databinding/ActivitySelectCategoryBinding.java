/*
 * View binding for the category selection screen: inflate builds the layout and passes its root to
 * bind, which finds both recycler views by id and wraps them with the root, throwing with the
 * missing view's resource name if either is absent.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

/**
 * Binds the category selection layout, whose root must be a LinearLayout holding the primary
 * category list and the subcategory grid side by side.
 */
public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryPrimaryView;

  @NonNull
  public final RecyclerView categorySecondView;

  private ActivitySelectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryPrimaryView, @NonNull RecyclerView categorySecondView) {
    this.rootView = rootView;
    this.categoryPrimaryView = categoryPrimaryView;
    this.categorySecondView = categorySecondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so root is the layout's own root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categoryPrimaryView;
      // The primary list is checked first, so when both are missing its id is the one reported.
      RecyclerView categoryPrimaryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryPrimaryView == null) {
        break missingId;
      }

      id = R.id.categorySecondView;
      RecyclerView categorySecondView = ViewBindings.findChildViewById(rootView, id);
      if (categorySecondView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is another view type.
      return new ActivitySelectCategoryBinding((LinearLayout) rootView, categoryPrimaryView,
          categorySecondView);
    }
    // getResourceName yields the package:type/name form for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
