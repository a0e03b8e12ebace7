/*
 * Binds the activity_organization_detail layout: a CoordinatorLayout root with thirteen views,
 * including an AppBarLayout, an XBanner, a TagGroup, a RecyclerView, image views and several
 * TextViews. Both inflate overloads build the tree and pass it to bind. bind looks up the thirteen
 * ids one after another in a fixed order and stops at the first absent one. Only when all are
 * present does it call the private constructor, so every public field of a returned binding is
 * non-null and fixed to that tree.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.calritix.educate.R;

import me.gujun.android.taggroup.TagGroup;

public final class ActivityOrganizationDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it must be a CoordinatorLayout or the cast in
   * bind fails.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final XBanner homeBanner;

  public final CircleImageView ivFocusHeader;

  public final TextView ivFocusNice;

  public final ImageView ivOrgFocus;

  public final ConstraintLayout layoutFocusItem;

  public final RecyclerView recyclerView;

  public final TagGroup tagGroup;

  public final TextView tvFocusAddress;

  public final TextView tvFocusIntro;

  public final TextView tvFocusTitle;

  public final TextView tvOrgDetailCall;

  public final TextView tvOrgMap;

  private ActivityOrganizationDetailBinding(CoordinatorLayout rootView,
                                            AppBarLayout appBarLayout,
                                            XBanner homeBanner,
                                            CircleImageView ivFocusHeader,
                                            TextView ivFocusNice,
                                            ImageView ivOrgFocus,
                                            ConstraintLayout layoutFocusItem,
                                            RecyclerView recyclerView,
                                            TagGroup tagGroup,
                                            TextView tvFocusAddress,
                                            TextView tvFocusIntro,
                                            TextView tvFocusTitle,
                                            TextView tvOrgDetailCall,
                                            TextView tvOrgMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeBanner = homeBanner;
    this.ivFocusHeader = ivFocusHeader;
    this.ivFocusNice = ivFocusNice;
    this.ivOrgFocus = ivOrgFocus;
    this.layoutFocusItem = layoutFocusItem;
    this.recyclerView = recyclerView;
    this.tagGroup = tagGroup;
    this.tvFocusAddress = tvFocusAddress;
    this.tvFocusIntro = tvFocusIntro;
    this.tvFocusTitle = tvFocusTitle;
    this.tvOrgDetailCall = tvOrgDetailCall;
    this.tvOrgMap = tvOrgMap;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is not attached and gets no container layout params.
   */
  public static ActivityOrganizationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrganizationDetailBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
    // False keeps inflate returning the new root rather than the parent, which is the view bind
    // expects; attaching is handled in the next step.
    View root = inflater.inflate(R.layout.activity_organization_detail, parent, false);
    // With attachToParent true a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView and casts the result to the local's type, so a
   * view under one of these ids whose class differs from the declared one throws
   * ClassCastException.
   */
  public static ActivityOrganizationDetailBinding bind(View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // First of thirteen checks. If, for example, both app_bar_layout and tvOrgMap are absent,
      // only app_bar_layout is reported, because the block is left at the first failure.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.ivFocusHeader;
      CircleImageView ivFocusHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusHeader == null) {
        break missingId;
      }

      id = R.id.ivFocusNice;
      // Declared as a TextView, so the view under this id must be a TextView or a subclass of it.
      TextView ivFocusNice = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusNice == null) {
        break missingId;
      }

      id = R.id.ivOrgFocus;
      // Declared as an ImageView, so the view under this id must be an ImageView or a subclass for
      // the assignment to hold.
      ImageView ivOrgFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgFocus == null) {
        break missingId;
      }

      id = R.id.layoutFocusItem;
      ConstraintLayout layoutFocusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      // A TagGroup is needed here; the same id on a view of another class throws
      // ClassCastException.
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvFocusAddress;
      TextView tvFocusAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusAddress == null) {
        break missingId;
      }

      id = R.id.tvFocusIntro;
      TextView tvFocusIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusIntro == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tvOrgDetailCall;
      TextView tvOrgDetailCall = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgDetailCall == null) {
        break missingId;
      }

      id = R.id.tvOrgMap;
      TextView tvOrgMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgMap == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; a rootView that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityOrganizationDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          homeBanner, ivFocusHeader, ivFocusNice, ivOrgFocus, layoutFocusItem, recyclerView, tagGroup,
          tvFocusAddress, tvFocusIntro, tvFocusTitle, tvOrgDetailCall, tvOrgMap);
    }
    // Resolves the failing id to its full package:type/entry name, so the exception names the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
