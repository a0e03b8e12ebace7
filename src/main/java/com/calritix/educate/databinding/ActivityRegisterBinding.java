/*
 * Binds the activity_register layout: a ConstraintLayout root holding one Button under the
 * btn_main id. Both inflate overloads pass the new tree to bind. bind throws a
 * NullPointerException naming btn_main if the button is absent, and otherwise returns the binding.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ActivityRegisterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnMain;

  private ActivityRegisterBinding(ConstraintLayout rootView,
                                  Button btnMain) {
    this.rootView = rootView;
    this.btnMain = btnMain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout params.
   */
  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
    // False keeps the returned view the new root rather than the parent; the attach step below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
