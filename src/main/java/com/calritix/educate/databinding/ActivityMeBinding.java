/*
 * Gives code typed handles on the seven views of the activity_me layout and on its LinearLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks up each id in a
 * fixed order and calls the private constructor only after all of them are found, so a returned
 * binding holds every view. All fields are final and set once, so a binding stays tied to the tree
 * it was built from.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelEditView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class ActivityMeBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; bind casts the view it receives to
   * LinearLayout, so the root must be of that type.
   */
  private final LinearLayout rootView;

  public final LabelEditView editEmail;

  public final CircleImageView ivMeHeader;

  public final LabelView labelBirthday;

  public final LabelView labelMeVip;

  public final LabelView labelSex;

  public final LinearLayout layoutMineItems;

  public final TextView tvRequest;

  private ActivityMeBinding(LinearLayout rootView,
                            LabelEditView editEmail,
                            CircleImageView ivMeHeader,
                            LabelView labelBirthday,
                            LabelView labelMeVip,
                            LabelView labelSex,
                            LinearLayout layoutMineItems,
                            TextView tvRequest) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.ivMeHeader = ivMeHeader;
    this.labelBirthday = labelBirthday;
    this.labelMeVip = labelMeVip;
    this.labelSex = labelSex;
    this.layoutMineItems = layoutMineItems;
    this.tvRequest = tvRequest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  public static ActivityMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMeBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
    // False is always passed here so that inflate returns the new root rather than the parent, and
    // bind gets the right view; attaching happens in the check below.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView, and the result is cast to the declared field
   * type, so a view of another class under one of these ids throws ClassCastException.
   */
  public static ActivityMeBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.editEmail;
      LabelEditView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.ivMeHeader;
      CircleImageView ivMeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMeHeader == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      LabelView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelMeVip;
      LabelView labelMeVip = ViewBindings.findChildViewById(rootView, id);
      if (labelMeVip == null) {
        break missingId;
      }

      id = R.id.labelSex;
      LabelView labelSex = ViewBindings.findChildViewById(rootView, id);
      if (labelSex == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a rootView that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMeBinding((LinearLayout) rootView, editEmail, ivMeHeader, labelBirthday,
          labelMeVip, labelSex, layoutMineItems, tvRequest);
    }
    // getResourceName returns the full package:type/entry name, so the message names the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
