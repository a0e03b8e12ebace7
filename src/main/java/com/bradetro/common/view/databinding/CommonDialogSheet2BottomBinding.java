/*
 * Binds the common_dialog_sheet2_bottom layout, whose root must be a LinearLayout, to a close
 * image view and to title and subtitle text views. inflate builds the tree and hands it to bind.
 * bind looks the children up by id and throws a NullPointerException naming the first one absent.
 * The root is exposed twice, through getRoot and through layoutRoot.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

public final class CommonDialogSheet2BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same object as rootView; bind takes it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvSheetSubTitle;

  @NonNull
  public final TextView tvSheetTitle;

  private CommonDialogSheet2BottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvSheetSubTitle, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutRoot = layoutRoot;
    this.tvSheetSubTitle = tvSheetSubTitle;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root. Attaching happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_sheet2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast runs after ivClose is found but before the title checks. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, even if the title views are
      // also missing.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvSheetSubTitle;
      TextView tvSheetSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new CommonDialogSheet2BottomBinding((LinearLayout) rootView, ivClose, layoutRoot,
          tvSheetSubTitle, tvSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
