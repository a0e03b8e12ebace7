/*
 * Binds the activity_organization_list layout: a ConstraintLayout root holding one RecyclerView
 * under the rv_organization_list id. inflate builds the tree and bind returns a binding only when
 * that view is found, throwing a NullPointerException with the id's name otherwise.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ActivityOrganizationListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvOrganizationList;

  private ActivityOrganizationListBinding(ConstraintLayout rootView,
                                          RecyclerView rvOrganizationList) {
    this.rootView = rootView;
    this.rvOrganizationList = rvOrganizationList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the root stays detached and gets no parent layout params.
   */
  public static ActivityOrganizationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrganizationListBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
    // False makes inflate return the new root, not the parent, so bind gets the layout root;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_organization_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrganizationListBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_organization_list;
      RecyclerView rvOrganizationList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganizationList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityOrganizationListBinding((ConstraintLayout) rootView, rvOrganizationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
