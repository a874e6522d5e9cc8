/*
 * Gives typed access to the back view, button, edit field and species view of the token layout.
 * inflate creates the tree and passes its root to bind, which is also the entry point for a tree
 * that already exists. bind fills the four public fields only after every lookup has found its
 * view; otherwise it throws. The holder keeps no other state, so repeated bind calls on one tree
 * yield new instances over the same views.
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
 * Holds the views of R.layout.activity_token; every field is non-null once bind returns.
 */
public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView speciesView;

  private ActivityTokenBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull Button btn, @NonNull EditText editText, @NonNull TextView speciesView) {
    this.rootView = rootView;
    this.backView = backView;
    this.btn = btn;
    this.editText = editText;
    this.speciesView = speciesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below. This way the value
    // passed to bind is always the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      return new ActivityTokenBinding((LinearLayout) rootView, backView, btn, editText,
          speciesView);
    }
    // Only reached through a break, with id set to the lookup that failed. getResourceName turns
    // that int into a readable name of the form package:id/entry, so a missing edit_text shows up
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
