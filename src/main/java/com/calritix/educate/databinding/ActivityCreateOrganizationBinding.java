/*
 * Binds the activity_create_organization form, a NestedScrollView root with eighteen required
 * child views: an avatar image, four photo images with their labels, an address label, a
 * container, five editable label rows, a type label and a submit text view. inflate builds the
 * tree and hands it to bind, which resolves each id in a fixed order and throws on the first one
 * missing. Callers then read the public final fields, none of which can be null once the
 * constructor has run.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelEditView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class ActivityCreateOrganizationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as CircleImageView, so a plain ImageView under this id in the layout makes bind throw
   * ClassCastException at the typed assignment instead of reaching the null check.
   */
  @NonNull
  public final CircleImageView ivOrgan;

  @NonNull
  public final ImageView ivOrganUrlBackPhoto;

  @NonNull
  public final ImageView ivOrganUrlCertPhoto;

  @NonNull
  public final ImageView ivOrganUrlFrontPhoto;

  @NonNull
  public final ImageView ivOrganUrlIntroPhoto;

  @NonNull
  public final LabelView labelAddress;

  @NonNull
  public final LabelView labelOrganUrlBackPhoto;

  @NonNull
  public final LabelView labelOrganUrlCertPhoto;

  @NonNull
  public final LabelView labelOrganUrlFrontPhoto;

  @NonNull
  public final LabelView labelOrganUrlIntroPhoto;

  /**
   * Typed as LinearLayout; any other container class under this id fails the same way in bind.
   */
  @NonNull
  public final LinearLayout layoutCreateItems;

  @NonNull
  public final LabelEditView tvOrganAddressLong;

  @NonNull
  public final LabelEditView tvOrganContact;

  @NonNull
  public final LabelEditView tvOrganEmail;

  @NonNull
  public final LabelEditView tvOrganName;

  @NonNull
  public final LabelEditView tvOrganTel;

  /**
   * Unlike the five tvOrgan fields above it, this one is a LabelView, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final LabelView tvOrganType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order must match the call at the end of bind exactly; several parameters share a
   * type (four ImageViews, five LabelViews besides tvOrganType, five LabelEditViews), so swapping
   * two would still compile and bind the wrong view to a field.
   */
  private ActivityCreateOrganizationBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivOrgan, @NonNull ImageView ivOrganUrlBackPhoto,
      @NonNull ImageView ivOrganUrlCertPhoto, @NonNull ImageView ivOrganUrlFrontPhoto,
      @NonNull ImageView ivOrganUrlIntroPhoto, @NonNull LabelView labelAddress,
      @NonNull LabelView labelOrganUrlBackPhoto, @NonNull LabelView labelOrganUrlCertPhoto,
      @NonNull LabelView labelOrganUrlFrontPhoto, @NonNull LabelView labelOrganUrlIntroPhoto,
      @NonNull LinearLayout layoutCreateItems, @NonNull LabelEditView tvOrganAddressLong,
      @NonNull LabelEditView tvOrganContact, @NonNull LabelEditView tvOrganEmail,
      @NonNull LabelEditView tvOrganName, @NonNull LabelEditView tvOrganTel,
      @NonNull LabelView tvOrganType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivOrgan = ivOrgan;
    this.ivOrganUrlBackPhoto = ivOrganUrlBackPhoto;
    this.ivOrganUrlCertPhoto = ivOrganUrlCertPhoto;
    this.ivOrganUrlFrontPhoto = ivOrganUrlFrontPhoto;
    this.ivOrganUrlIntroPhoto = ivOrganUrlIntroPhoto;
    this.labelAddress = labelAddress;
    this.labelOrganUrlBackPhoto = labelOrganUrlBackPhoto;
    this.labelOrganUrlCertPhoto = labelOrganUrlCertPhoto;
    this.labelOrganUrlFrontPhoto = labelOrganUrlFrontPhoto;
    this.labelOrganUrlIntroPhoto = labelOrganUrlIntroPhoto;
    this.layoutCreateItems = layoutCreateItems;
    this.tvOrganAddressLong = tvOrganAddressLong;
    this.tvOrganContact = tvOrganContact;
    this.tvOrganEmail = tvOrganEmail;
    this.tvOrganName = tvOrganName;
    this.tvOrganTel = tvOrganTel;
    this.tvOrganType = tvOrganType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes take effect only once it is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while saying false lets parent supply layout params without adding the root;
    // the add, when wanted, is done below.
    View root = inflater.inflate(R.layout.activity_create_organization, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivOrgan;
      // A null here means no view under rootView carries this id; id then stays R.id.ivOrgan and
      // none of the seventeen later lookups run.
      CircleImageView ivOrgan = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgan == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlBackPhoto;
      ImageView ivOrganUrlBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganUrlBackPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlCertPhoto;
      ImageView ivOrganUrlCertPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganUrlCertPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlFrontPhoto;
      ImageView ivOrganUrlFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganUrlFrontPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlIntroPhoto;
      ImageView ivOrganUrlIntroPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganUrlIntroPhoto == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      LabelView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlBackPhoto;
      LabelView labelOrganUrlBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganUrlBackPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlCertPhoto;
      LabelView labelOrganUrlCertPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganUrlCertPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlFrontPhoto;
      LabelView labelOrganUrlFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganUrlFrontPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlIntroPhoto;
      LabelView labelOrganUrlIntroPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganUrlIntroPhoto == null) {
        break missingId;
      }

      // Checks run in field order, so a missing container is reported before any missing input
      // rows below it.
      id = R.id.layoutCreateItems;
      LinearLayout layoutCreateItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateItems == null) {
        break missingId;
      }

      id = R.id.tvOrganAddressLong;
      LabelEditView tvOrganAddressLong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganAddressLong == null) {
        break missingId;
      }

      id = R.id.tvOrganContact;
      LabelEditView tvOrganContact = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganContact == null) {
        break missingId;
      }

      id = R.id.tvOrganEmail;
      LabelEditView tvOrganEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganEmail == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      LabelEditView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvOrganTel;
      LabelEditView tvOrganTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganTel == null) {
        break missingId;
      }

      id = R.id.tvOrganType;
      LabelView tvOrganType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganType == null) {
        break missingId;
      }

      // Checked last, so tvSubmit is named in the exception only when all seventeen earlier views
      // were found.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException even though every child was found.
      return new ActivityCreateOrganizationBinding((NestedScrollView) rootView, ivOrgan,
          ivOrganUrlBackPhoto, ivOrganUrlCertPhoto, ivOrganUrlFrontPhoto, ivOrganUrlIntroPhoto,
          labelAddress, labelOrganUrlBackPhoto, labelOrganUrlCertPhoto, labelOrganUrlFrontPhoto,
          labelOrganUrlIntroPhoto, layoutCreateItems, tvOrganAddressLong, tvOrganContact,
          tvOrganEmail, tvOrganName, tvOrganTel, tvOrganType, tvSubmit);
    }
    // Example: if tvOrganEmail and tvSubmit are both missing, the message names tvOrganEmail,
    // because the block was left at its check and id was never set to tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
