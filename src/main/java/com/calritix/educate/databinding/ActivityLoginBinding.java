/*
 * Holds the nine child views of the activity_login layout under a ConstraintLayout root, so
 * callers reach the phone and code inputs, the privacy checkbox and the text buttons without
 * looking them up. inflate builds the tree and delegates to bind, which resolves each id in turn;
 * the private constructor runs only once all nine were found. The fields are final and set once,
 * so a binding always refers to the tree it was bound to.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.frame.widget.CircleImageView;
import com.calritix.educate.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginOrRegister;

  @NonNull
  public final CheckBox chbLoginPrivacyPolicy;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final CircleImageView ivLoginLogo;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginOrRegister, @NonNull CheckBox chbLoginPrivacyPolicy,
      @NonNull EditText editPhoneNumber, @NonNull EditText editVerifyCode,
      @NonNull CircleImageView ivLoginLogo, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvOtherLoginType, @NonNull TextView tvPhoneNumberTitle,
      @NonNull TextView tvVerifyCodeTitle) {
    this.rootView = rootView;
    this.btnLoginOrRegister = btnLoginOrRegister;
    this.chbLoginPrivacyPolicy = chbLoginPrivacyPolicy;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerifyCode = editVerifyCode;
    this.ivLoginLogo = ivLoginLogo;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvOtherLoginType = tvOtherLoginType;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach; the root gets no layout params from a parent until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The XML ids are snake_case while the fields are camelCase, so btn_login_or_register lands
      // in btnLoginOrRegister; an id renamed in the layout must be renamed here too.
      id = R.id.btn_login_or_register;
      TextView btnLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.chb_login_privacy_policy;
      CheckBox chbLoginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      CircleImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      // Checks run in field order; if both tv_get_verify_code and tv_verify_code_title are
      // missing, only tv_get_verify_code is reported because the block exits at the first null.
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_other_login_type;
      TextView tvOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_title;
      TextView tvVerifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginOrRegister,
          chbLoginPrivacyPolicy, editPhoneNumber, editVerifyCode, ivLoginLogo, tvGetVerifyCode,
          tvOtherLoginType, tvPhoneNumberTitle, tvVerifyCodeTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
