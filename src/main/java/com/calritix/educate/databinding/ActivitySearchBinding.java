/*
 * Binds the activity_search layout: a ConstraintLayout root with an EditText, a RecyclerView, an
 * androidx Toolbar and a TextView. inflate builds the tree and hands it to bind. bind checks the
 * four ids in order and builds the binding only once all are found, so the fields of a returned
 * binding are never null.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calritix.educate.R;

public final class ActivitySearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etSearch;

  public final RecyclerView rvSearchList;

  public final Toolbar toolbar;

  public final TextView tvCancel;

  private ActivitySearchBinding(ConstraintLayout rootView,
                                EditText etSearch,
                                RecyclerView rvSearchList,
                                Toolbar toolbar,
                                TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSearchList = rvSearchList;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no container, so the root stays detached and gets no parent layout params.
   */
  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, which is what bind needs;
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if et_search and any later id are both absent, the error names
      // et_search.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar; a platform Toolbar or any other class under this id throws
      // ClassCastException on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, rvSearchList, toolbar,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
