/*
 * Binds the activity_forget layout, a form of four text fields plus a code view, a back view and
 * an update button, to typed fields. inflate builds the view tree without attaching it through the
 * inflater, optionally adds it to parent, and then always hands it to bind. bind looks up seven
 * children in a set order, and on the first miss it throws with that child's resource name. The
 * same shared id variable carries the failing id from the labeled block to the throw.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_forget; every field is non-null once bind returns.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText affirmEt;

  @NonNull
  public final TextView backView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button updateBtn;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText affirmEt,
      @NonNull TextView backView, @NonNull EditText codeEt, @NonNull TextView codeView,
      @NonNull EditText emailEt, @NonNull EditText passwordEt, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.affirmEt = affirmEt;
    this.backView = backView;
    this.codeEt = codeEt;
    this.codeView = codeView;
    this.emailEt = emailEt;
    this.passwordEt = passwordEt;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches the root; attaching is
    // done explicitly below instead.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run from affirm_et to update_btn. If both code_et and email_et were missing, only
    // code_et is reported, because the block is left at the first null.
    missingId: {
      id = R.id.affirm_et;
      EditText affirmEt = ViewBindings.findChildViewById(rootView, id);
      if (affirmEt == null) {
        break missingId;
      }

      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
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

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.update_btn;
      // The lookup is typed as Button, so a view with this id of another type fails with
      // ClassCastException rather than a null.
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Only reached once all seven lookups returned non-null; the root cast fails if the layout's
      // top view is not a LinearLayout.
      return new ActivityForgetBinding((LinearLayout) rootView, affirmEt, backView, codeEt,
          codeView, emailEt, passwordEt, updateBtn);
    }
    // Converts the failing int id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
