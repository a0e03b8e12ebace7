/*
 * Binds the common_dialog_sheet_bottom layout, whose root must be a LinearLayout, to a nested
 * LinearLayout container and a cancel text view. Inflating and binding are separate steps, so an
 * existing view tree can be wrapped through bind alone. Either way both children must exist, or
 * bind throws a NullPointerException naming the absent id.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

public final class CommonDialogSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSheetBottom;

  @NonNull
  public final AppCompatTextView tvSheetCancel;

  private CommonDialogSheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSheetBottom, @NonNull AppCompatTextView tvSheetCancel) {
    this.rootView = rootView;
    this.layoutSheetBottom = layoutSheetBottom;
    this.tvSheetCancel = tvSheetCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSheetBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The container is checked first: if both views are absent, the error names
      // layoutSheetBottom, not tvSheetCancel.
      id = R.id.layoutSheetBottom;
      LinearLayout layoutSheetBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetBottom == null) {
        break missingId;
      }

      id = R.id.tvSheetCancel;
      AppCompatTextView tvSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetCancel == null) {
        break missingId;
      }

      // rootView is cast only on success, so a wrong root type shows up as ClassCastException
      // after both lookups pass.
      return new CommonDialogSheetBottomBinding((LinearLayout) rootView, layoutSheetBottom,
          tvSheetCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
