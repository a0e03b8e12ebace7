/*
 * Gathers the views of the home tab: a collapsing header with a banner, a category list and a
 * toolbar, plus a sliding tab strip over a pager. inflate creates the layout under an optional
 * parent and hands its root to bind. bind resolves nine required ids one by one and fails on the
 * first absent one. Callers then reach every view through the public final fields and the layout
 * through getRoot.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.androidx.XBanner;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout;
import com.calritix.educate.mvp.widget.view.NestedViewPager;

/**
 * Binds the home tab layout, whose root must be a CoordinatorLayout: a collapsing header with the
 * banner, the categories and the search toolbar, then the tab strip and its pager.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final NestedViewPager homeViewPager;

  @NonNull
  public final ImageView ivHomeSettleIn;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SlidingTabLayout tabHomeLayout;

  @NonNull
  public final Toolbar tbHomeToolbar;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvHomeSearchHint;

  private FragmentMainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XCollapsingToolbarLayout collapsingToolBarLayout, @NonNull XBanner homeBanner,
      @NonNull NestedViewPager homeViewPager, @NonNull ImageView ivHomeSettleIn,
      @NonNull RecyclerView rvCategory, @NonNull SlidingTabLayout tabHomeLayout,
      @NonNull Toolbar tbHomeToolbar, @NonNull TextView tvHomeAddress,
      @NonNull TextView tvHomeSearchHint) {
    this.rootView = rootView;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.homeBanner = homeBanner;
    this.homeViewPager = homeViewPager;
    this.ivHomeSettleIn = ivHomeSettleIn;
    this.rvCategory = rvCategory;
    this.tabHomeLayout = tabHomeLayout;
    this.tbHomeToolbar = tbHomeToolbar;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeSearchHint = tvHomeSearchHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with its XML layout params dropped, for a caller that adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the layout root rather than the parent. The
    // root is added by hand afterwards, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow the field order, so if several ids are absent, the message names the
      // earliest one, here the collapsing toolbar layout.
      id = R.id.collapsingToolBarLayout;
      // The view type comes from the assigned variable. A view that has this id but a different
      // class throws ClassCastException here instead of reaching the missing-view message.
      XCollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      // The ids home_banner, home_view_pager and tab_home_layout use underscores, as in the
      // organization detail and message layouts, while their fields are camel case.
      id = R.id.home_banner;
      XBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      NestedViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ivHomeSettleIn;
      ImageView ivHomeSettleIn = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSettleIn == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      SlidingTabLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tbHomeToolbar;
      Toolbar tbHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeToolbar == null) {
        break missingId;
      }

      id = R.id.tvHomeAddress;
      TextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tvHomeSearchHint;
      TextView tvHomeSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, collapsingToolBarLayout,
          homeBanner, homeViewPager, ivHomeSettleIn, rvCategory, tabHomeLayout, tbHomeToolbar,
          tvHomeAddress, tvHomeSearchHint);
    }
    // The message carries the full resource name, for example package:id/tab_home_layout, instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops the whole binding, because every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
