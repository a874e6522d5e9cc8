/*
 * Binds the activity_invite layout's back view and copy button to typed fields. The inflate
 * overloads inflate the layout without the inflater attaching it, optionally add it to parent, and
 * then call bind. bind checks back_view and then copy_view, and it stops at the first that is
 * absent.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_invite; every field is non-null once bind returns.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final Button copyView;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull Button copyView) {
    this.rootView = rootView;
    this.backView = backView;
    this.copyView = copyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the result is unattached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the branch below adds the root when requested.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If back_view is present but copy_view is not, the block breaks with id equal to
    // R.id.copy_view, and the throw names that resource.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.copy_view;
      // Typed as Button, so a copy_view of another view class fails with ClassCastException
      // instead of being reported as missing.
      Button copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a LinearLayout or this cast throws.
      return new ActivityInviteBinding((LinearLayout) rootView, backView, copyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
