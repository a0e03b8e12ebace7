/*
 * Holds the settings screen's views, looked up once by id, as final fields so callers skip
 * repeated findViewById calls. Either inflate method builds the layout and passes its root to
 * bind. bind checks each required id in the same order as the fields and either builds the holder
 * or throws, naming the first id it could not find. An instance keeps no other state and never
 * changes after it is built.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

/**
 * Binds the settings layout, whose root must be a LinearLayout with the settings rows, the
 * version line and the logout button.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, so getRoot can return that narrower type instead of a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView labelAboutUs;

  @NonNull
  public final LabelView labelSetCache;

  @NonNull
  public final LabelView labelSetsAccount;

  @NonNull
  public final LinearLayout layoutMineItems;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvSetPrivacy;

  @NonNull
  public final TextView tvSetUser;

  @NonNull
  public final TextView tvSetsQuite;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LabelView labelAboutUs,
      @NonNull LabelView labelSetCache, @NonNull LabelView labelSetsAccount,
      @NonNull LinearLayout layoutMineItems, @NonNull TextView tvAppVersion,
      @NonNull TextView tvSetPrivacy, @NonNull TextView tvSetUser, @NonNull TextView tvSetsQuite) {
    this.rootView = rootView;
    this.labelAboutUs = labelAboutUs;
    this.labelSetCache = labelSetCache;
    this.labelSetsAccount = labelSetsAccount;
    this.layoutMineItems = layoutMineItems;
    this.tvAppVersion = tvAppVersion;
    this.tvSetPrivacy = tvSetPrivacy;
    this.tvSetUser = tvSetUser;
    this.tvSetsQuite = tvSetsQuite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the layout's root are dropped and the view stays
    // detached, ready for setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because an attaching inflate returns the
    // parent instead of the layout's own root, and bind needs that root. The parent still supplies
    // the layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides the message. If labelAboutUs is present but
      // labelSetCache and tvAppVersion are both absent, the exception names labelSetCache.
      id = R.id.labelAboutUs;
      // The search covers the views below rootView, not rootView itself. A rootView that is not a
      // ViewGroup finds nothing, so the first check fails and labelAboutUs is reported.
      LabelView labelAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (labelAboutUs == null) {
        break missingId;
      }

      id = R.id.labelSetCache;
      LabelView labelSetCache = ViewBindings.findChildViewById(rootView, id);
      if (labelSetCache == null) {
        break missingId;
      }

      id = R.id.labelSetsAccount;
      LabelView labelSetsAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelSetsAccount == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSetPrivacy;
      TextView tvSetPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSetUser;
      TextView tvSetUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUser == null) {
        break missingId;
      }

      id = R.id.tvSetsQuite;
      TextView tvSetsQuite = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsQuite == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, labelAboutUs, labelSetCache,
          labelSetsAccount, layoutMineItems, tvAppVersion, tvSetPrivacy, tvSetUser, tvSetsQuite);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, although the cause is a layout that lacks one of the ids
    // this holder requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
