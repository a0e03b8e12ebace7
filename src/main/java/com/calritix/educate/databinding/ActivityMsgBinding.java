/*
 * Binds the activity_msg layout, whose LinearLayout root holds a NestedViewPager and a
 * SlidingTabLayout. Both inflate overloads end in bind, which requires both ids and throws a
 * NullPointerException naming the first absent one. Because the two views come back together, code
 * can wire the tab layout to the pager once the binding exists.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.view.NestedViewPager;

public final class ActivityMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NestedViewPager homeViewPager;

  public final SlidingTabLayout tabHomeLayout;

  private ActivityMsgBinding(LinearLayout rootView,
                             NestedViewPager homeViewPager,
                             SlidingTabLayout tabHomeLayout) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and gets no container layout params.
   */
  public static ActivityMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMsgBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
    // False is passed so that the returned view is the new root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    // A null parent with attachToParent true fails here, on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMsgBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked before the tab layout, so if both views are absent the error names
      // home_view_pager.
      id = R.id.home_view_pager;
      NestedViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      SlidingTabLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMsgBinding((LinearLayout) rootView, homeViewPager, tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
