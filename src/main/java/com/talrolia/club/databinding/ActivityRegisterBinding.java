/*
 * Wraps the inflated activity_register layout: six EditTexts, a CheckBox, a Button and four
 * TextViews. Every inflate path ends in bind, which fetches the twelve views by id in a fixed
 * order. It builds the holder through the private constructor only when all twelve are present;
 * otherwise it throws, naming the first missing id. The root is kept privately and getRoot returns
 * it as a LinearLayout.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of R.layout.activity_register; every field is non-null once bind returns.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose override narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText affirmEt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText invitationCodeEt;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView privacyAgreementView;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView userAgreementView;

  @NonNull
  public final EditText usernameEt;

  /**
   * Reachable only from bind; the parameters follow the same order as the lookups there.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText affirmEt,
      @NonNull CheckBox checkbox, @NonNull EditText codeEt, @NonNull TextView codeView,
      @NonNull EditText emailEt, @NonNull EditText invitationCodeEt, @NonNull TextView loginView,
      @NonNull EditText passwordEt, @NonNull TextView privacyAgreementView,
      @NonNull Button registerBtn, @NonNull TextView userAgreementView,
      @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.affirmEt = affirmEt;
    this.checkbox = checkbox;
    this.codeEt = codeEt;
    this.codeView = codeView;
    this.emailEt = emailEt;
    this.invitationCodeEt = invitationCodeEt;
    this.loginView = loginView;
    this.passwordEt = passwordEt;
    this.privacyAgreementView = privacyAgreementView;
    this.registerBtn = registerBtn;
    this.userAgreementView = userAgreementView;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent attaches nothing, and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, while a non-null parent still supplies layout
    // params for the inflated root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the id that
    // failed; falling through to the return means all twelve were found.
    missingId: {
      id = R.id.affirm_et;
      // ViewBindings looks only among the children of rootView and their subtrees, and returns
      // null when rootView is not a ViewGroup; the value is cast to EditText on assignment.
      EditText affirmEt = ViewBindings.findChildViewById(rootView, id);
      if (affirmEt == null) {
        break missingId;
      }

      // If checkbox and username_et are both missing, the message names checkbox, because its
      // lookup comes earlier.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.invitation_code_et;
      EditText invitationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEt == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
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

      id = R.id.register_btn;
      // The result is typed as Button, so a view with this id of another class fails with
      // ClassCastException rather than yielding null.
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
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

      // The LinearLayout cast happens only after all lookups pass, so a missing id is reported
      // before a wrong root type is.
      return new ActivityRegisterBinding((LinearLayout) rootView, affirmEt, checkbox, codeEt,
          codeView, emailEt, invitationCodeEt, loginView, passwordEt, privacyAgreementView,
          registerBtn, userAgreementView, usernameEt);
    }
    // Resolves the numeric id to its package:type/entry name, for example one ending in
    // id/affirm_et, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
