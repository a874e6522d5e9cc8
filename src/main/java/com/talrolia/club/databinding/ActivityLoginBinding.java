/*
 * Binds the activity_login layout: username and password fields, an agreement checkbox, agreement
 * and privacy text views, and forget, register and login views. inflate builds the tree without
 * the inflater attaching it, attaches it by hand if requested, and then always calls bind. bind
 * checks the eight children in the order written, which is alphabetical by field name. The first
 * null ends the search and throws with that view's resource name, so a layout with several missing
 * views reports only one.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_login; every field is non-null once bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView forgetView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView privacyAgreementView;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final TextView userAgreementView;

  @NonNull
  public final EditText usernameEt;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView forgetView, @NonNull TextView loginBtn, @NonNull EditText passwordEt,
      @NonNull TextView privacyAgreementView, @NonNull TextView registerView,
      @NonNull TextView userAgreementView, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.forgetView = forgetView;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.privacyAgreementView = privacyAgreementView;
    this.registerView = registerView;
    this.userAgreementView = userAgreementView;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent yields a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the branch below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookup goes from checkbox through username_et. For example, if password_et and
    // username_et are both missing, password_et is reached first, so id holds R.id.password_et
    // when the block is left and the message names it.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.forget_view;
      TextView forgetView = ViewBindings.findChildViewById(rootView, id);
      if (forgetView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_view;
      TextView privacyAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementView == null) {
        break missingId;
      }

      id = R.id.register_view;
      TextView registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      TextView userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, forgetView, loginBtn,
          passwordEt, privacyAgreementView, registerView, userAgreementView, usernameEt);
    }
    // The int id is converted to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
