/*
 * Wraps the common_custom_dialog_layout view tree, whose root must be a FrameLayout, and exposes
 * two action text views plus content and title text views as final fields. Both inflate overloads
 * end in bind, which finds each child by id once, so callers use the fields instead of repeated
 * lookups. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.common.view.R;

public final class CommonCustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actionCancel;

  @NonNull
  public final AppCompatTextView actionDone;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private CommonCustomDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actionCancel, @NonNull AppCompatTextView actionDone,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own root. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Check order decides which id is reported: if action_done and title_text are both absent,
      // the block exits at action_done.
      id = R.id.action_cancel;
      AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_done;
      AppCompatTextView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-id error.
      return new CommonCustomDialogLayoutBinding((FrameLayout) rootView, actionCancel, actionDone,
          contentText, titleText);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
