/*
 * Gives typed access to the five child views of the species layout. inflate builds the view tree
 * from R.layout.activity_species, optionally adds it to a parent, and always hands the root to
 * bind; bind can also be called directly on a tree that already exists. Either way bind looks up
 * each view by id, fails on the first one that is absent, and only then builds the holder, so a
 * caller never sees a partly filled instance. getRoot returns the same LinearLayout that bind
 * received.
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
 * Holds the views of R.layout.activity_species; every field is non-null once bind returns.
 */
public final class ActivitySpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyKeyView;

  @NonNull
  public final Button sessBtn;

  @NonNull
  public final EditText sessEt;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final TextView statusView;

  private ActivitySpeciesBinding(@NonNull LinearLayout rootView, @NonNull Button buyKeyView,
      @NonNull Button sessBtn, @NonNull EditText sessEt, @NonNull TextView speciesView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.buyKeyView = buyKeyView;
    this.sessBtn = sessBtn;
    this.sessEt = sessEt;
    this.speciesView = speciesView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing the parent lets the inflater use the parent only for
    // layout params. Attaching, when asked for, is done by the addView call below. With the
    // one-argument overload the parent is null, so the root takes no layout params from a parent.
    View root = inflater.inflate(R.layout.activity_species, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeciesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.buy_key_view;
      Button buyKeyView = ViewBindings.findChildViewById(rootView, id);
      if (buyKeyView == null) {
        break missingId;
      }

      id = R.id.sess_btn;
      Button sessBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessBtn == null) {
        break missingId;
      }

      id = R.id.sess_et;
      EditText sessEt = ViewBindings.findChildViewById(rootView, id);
      if (sessEt == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivitySpeciesBinding((LinearLayout) rootView, buyKeyView, sessBtn, sessEt,
          speciesView, statusView);
    }
    // id still holds the last value tried, which is the one not found. With both sess_btn and
    // status_view absent, the lookups stop at sess_btn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
