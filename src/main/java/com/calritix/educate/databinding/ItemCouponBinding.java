/*
 * Binds the item_coupon layout, whose root is itself a CouponDisplayView holding an icon and four
 * text views. The inflate overloads build the tree and pass it to bind. bind first casts the root,
 * then looks up the four children in order and throws at the first absent one, so a returned
 * instance has every field set.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CouponDisplayView;
import com.calritix.educate.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CouponDisplayView rootView;

  /**
   * Refers to the same object as rootView. bind takes it from the root by cast, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final CouponDisplayView displayView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final TextView tvCouponInTitle;

  @NonNull
  public final TextView tvCouponUse;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemCouponBinding(@NonNull CouponDisplayView rootView,
      @NonNull CouponDisplayView displayView, @NonNull ImageView ivCouponIcon,
      @NonNull TextView tvCouponInTitle, @NonNull TextView tvCouponUse, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponInTitle = tvCouponInTitle;
    this.tvCouponUse = tvCouponUse;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CouponDisplayView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The root joins parent solely through the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes before any lookup, so a root that is not a CouponDisplayView fails with
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    CouponDisplayView displayView = (CouponDisplayView) rootView;
    int id;
    missingId: {
      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }
      id = R.id.tvCouponInTitle;
      TextView tvCouponInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInTitle == null) {
        break missingId;
      }
      id = R.id.tvCouponUse;
      TextView tvCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUse == null) {
        break missingId;
      }
      // The ids tv_status and tv_time use underscores while the fields are tvStatus and tvTime;
      // layout renames must be matched on these lines.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in displayView, so the
      // two fields alias one view.
      return new ItemCouponBinding((CouponDisplayView) rootView, displayView, ivCouponIcon,
          tvCouponInTitle, tvCouponUse, tvStatus, tvTime);
    }
    // This is reached only through a break, so id names the first of the five children that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
