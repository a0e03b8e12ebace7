/*
 * Binds the activity_msg_detail layout: a ConstraintLayout root with one LinearLayout and three
 * TextViews for a message's title, time and content. inflate builds the tree and bind checks the
 * four ids in order. The private constructor runs only after every lookup succeeded, so each
 * public field is non-null.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout layoutMsgDetail;

  public final TextView tvMsgContent;

  public final TextView tvMsgTime;

  public final TextView tvMsgTitle;

  private ActivityMsgDetailBinding(ConstraintLayout rootView,
                                   LinearLayout layoutMsgDetail,
                                   TextView tvMsgContent,
                                   TextView tvMsgTime,
                                   TextView tvMsgTitle) {
    this.rootView = rootView;
    this.layoutMsgDetail = layoutMsgDetail;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root stays detached and has no layout params from a parent.
   */
  public static ActivityMsgDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMsgDetailBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
    // The false argument makes inflate return the new root instead of the parent; attaching
    // happens in the check that follows.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMsgDetailBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Looked up first, so if it and any later view are both absent, the error names
      // layoutMsgDetail.
      id = R.id.layoutMsgDetail;
      LinearLayout layoutMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgDetail == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      // Every lookup casts to the declared type, so a view of another class under this id throws
      // ClassCastException rather than being skipped.
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMsgDetailBinding((ConstraintLayout) rootView, layoutMsgDetail, tvMsgContent,
          tvMsgTime, tvMsgTitle);
    }
    // The full package:type/entry name is placed in the message, so the absent id can be read
    // straight from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
