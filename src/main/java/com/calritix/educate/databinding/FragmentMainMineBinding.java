/*
 * Turns the fragment_main_mine layout into an object whose fields point at its LinearLayout root
 * and 24 required child views, so callers reach widgets without repeated id searches. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up every child in a fixed order and calls the private
 * constructor only after all 24 are found, so a returned instance never holds a null field. A tree
 * missing any child makes bind throw instead of returning a partial binding.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it by casting the view it was given, so a root that is not
   * a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineCheck;

  @NonNull
  public final CircleImageView ivMineHeader;

  @NonNull
  public final ImageView ivMineMore;

  @NonNull
  public final LabelView labelJoin;

  @NonNull
  public final LabelView labelMineCollect;

  @NonNull
  public final LabelView labelMineMsg;

  @NonNull
  public final LabelView labelMineOrgManager;

  @NonNull
  public final LabelView labelMineSets;

  @NonNull
  public final LabelView labelMineTel;

  @NonNull
  public final LabelView labelMineTime;

  @NonNull
  public final LabelView labelMineVideo;

  @NonNull
  public final LinearLayout layoutMineFocus;

  @NonNull
  public final ConstraintLayout layoutMineInfo;

  @NonNull
  public final LinearLayout layoutMineItems;

  /**
   * This field and lineOrgManager are typed as plain View, so the lookup accepts any widget class
   * with that id and checks only for null; the typed fields throw ClassCastException on a
   * mismatched class.
   */
  @NonNull
  public final View lineJoin;

  @NonNull
  public final View lineOrgManager;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMeFans;

  @NonNull
  public final TextView tvMeFocus;

  @NonNull
  public final TextView tvMeNice;

  @NonNull
  public final TextView tvMeSubTitle;

  @NonNull
  public final TextView tvMeTel;

  @NonNull
  public final TextView tvMineCoupon;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance; it stores what it receives without
   * checks and relies on bind to pass only non-null views.
   */
  private FragmentMainMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineCheck,
      @NonNull CircleImageView ivMineHeader, @NonNull ImageView ivMineMore,
      @NonNull LabelView labelJoin, @NonNull LabelView labelMineCollect,
      @NonNull LabelView labelMineMsg, @NonNull LabelView labelMineOrgManager,
      @NonNull LabelView labelMineSets, @NonNull LabelView labelMineTel,
      @NonNull LabelView labelMineTime, @NonNull LabelView labelMineVideo,
      @NonNull LinearLayout layoutMineFocus, @NonNull ConstraintLayout layoutMineInfo,
      @NonNull LinearLayout layoutMineItems, @NonNull View lineJoin, @NonNull View lineOrgManager,
      @NonNull Toolbar toolbar, @NonNull TextView tvMeFans, @NonNull TextView tvMeFocus,
      @NonNull TextView tvMeNice, @NonNull TextView tvMeSubTitle, @NonNull TextView tvMeTel,
      @NonNull TextView tvMineCoupon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMineCheck = ivMineCheck;
    this.ivMineHeader = ivMineHeader;
    this.ivMineMore = ivMineMore;
    this.labelJoin = labelJoin;
    this.labelMineCollect = labelMineCollect;
    this.labelMineMsg = labelMineMsg;
    this.labelMineOrgManager = labelMineOrgManager;
    this.labelMineSets = labelMineSets;
    this.labelMineTel = labelMineTel;
    this.labelMineTime = labelMineTime;
    this.labelMineVideo = labelMineVideo;
    this.layoutMineFocus = layoutMineFocus;
    this.layoutMineInfo = layoutMineInfo;
    this.layoutMineItems = layoutMineItems;
    this.lineJoin = lineJoin;
    this.lineOrgManager = lineOrgManager;
    this.toolbar = toolbar;
    this.tvMeFans = tvMeFans;
    this.tvMeFocus = tvMeFocus;
    this.tvMeNice = tvMeNice;
    this.tvMeSubTitle = tvMeSubTitle;
    this.tvMeTel = tvMeTel;
    this.tvMineCoupon = tvMineCoupon;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view bind was called on, narrowed to LinearLayout by covariant overriding of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams from the root's layout_ attributes, and
   * nothing is attached; the caller adds the root to a container later, if at all.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's LayoutParams
    // from parent without adding the root, so the addView below is the only attachment and happens
    // after inflation completes.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first absent child. Example: if ivMineCheck and ivMineHeader are found but
   * ivMineMore is not, the break leaves id at R.id.ivMineMore, the exception names that id, and
   * later children are never searched.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ivMineCheck;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when none carries the id; the generic result is cast to ImageView on
      // assignment.
      ImageView ivMineCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCheck == null) {
        break missingId;
      }
      id = R.id.ivMineHeader;
      CircleImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }
      id = R.id.ivMineMore;
      ImageView ivMineMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMore == null) {
        break missingId;
      }
      id = R.id.labelJoin;
      LabelView labelJoin = ViewBindings.findChildViewById(rootView, id);
      if (labelJoin == null) {
        break missingId;
      }
      id = R.id.labelMineCollect;
      LabelView labelMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (labelMineCollect == null) {
        break missingId;
      }
      id = R.id.labelMineMsg;
      LabelView labelMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelMineMsg == null) {
        break missingId;
      }
      id = R.id.labelMineOrgManager;
      LabelView labelMineOrgManager = ViewBindings.findChildViewById(rootView, id);
      if (labelMineOrgManager == null) {
        break missingId;
      }
      id = R.id.labelMineSets;
      LabelView labelMineSets = ViewBindings.findChildViewById(rootView, id);
      if (labelMineSets == null) {
        break missingId;
      }
      id = R.id.labelMineTel;
      LabelView labelMineTel = ViewBindings.findChildViewById(rootView, id);
      if (labelMineTel == null) {
        break missingId;
      }
      id = R.id.labelMineTime;
      LabelView labelMineTime = ViewBindings.findChildViewById(rootView, id);
      if (labelMineTime == null) {
        break missingId;
      }
      id = R.id.labelMineVideo;
      LabelView labelMineVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelMineVideo == null) {
        break missingId;
      }
      id = R.id.layoutMineFocus;
      LinearLayout layoutMineFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineFocus == null) {
        break missingId;
      }
      id = R.id.layoutMineInfo;
      ConstraintLayout layoutMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineInfo == null) {
        break missingId;
      }
      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineItems == null) {
        break missingId;
      }
      id = R.id.lineJoin;
      View lineJoin = ViewBindings.findChildViewById(rootView, id);
      if (lineJoin == null) {
        break missingId;
      }
      id = R.id.lineOrgManager;
      View lineOrgManager = ViewBindings.findChildViewById(rootView, id);
      if (lineOrgManager == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvMeFans;
      TextView tvMeFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeFans == null) {
        break missingId;
      }
      id = R.id.tvMeFocus;
      TextView tvMeFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeFocus == null) {
        break missingId;
      }
      id = R.id.tvMeNice;
      TextView tvMeNice = ViewBindings.findChildViewById(rootView, id);
      if (tvMeNice == null) {
        break missingId;
      }
      id = R.id.tvMeSubTitle;
      TextView tvMeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeSubTitle == null) {
        break missingId;
      }
      id = R.id.tvMeTel;
      TextView tvMeTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTel == null) {
        break missingId;
      }
      id = R.id.tvMineCoupon;
      TextView tvMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoupon == null) {
        break missingId;
      }
      // The resource id is tv_user_name while the field is tvUserName, so renaming that id in the
      // layout means changing this line.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The LinearLayout cast comes last, so a root of
      // another type throws ClassCastException even though every child was found.
      return new FragmentMainMineBinding((LinearLayout) rootView, ivMineCheck, ivMineHeader,
          ivMineMore, labelJoin, labelMineCollect, labelMineMsg, labelMineOrgManager, labelMineSets,
          labelMineTel, labelMineTime, labelMineVideo, layoutMineFocus, layoutMineInfo,
          layoutMineItems, lineJoin, lineOrgManager, toolbar, tvMeFans, tvMeFocus, tvMeNice,
          tvMeSubTitle, tvMeTel, tvMineCoupon, tvUserName);
    }
    // getResourceName gives the full package:id/name form of the first missing id for the message;
    // NullPointerException is unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
