/*
 * Wraps the inflated activity_set layout: two TextViews and two RelativeLayouts with ids notify_rl
 * and privacy_rl. Both inflate overloads finish in bind. bind finds each id in turn and only then
 * calls the private constructor, so callers always receive all four views or an exception.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_set; every field is non-null once bind returns.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View result to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final RelativeLayout notifyRl;

  @NonNull
  public final RelativeLayout privacyRl;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView logoutView, @NonNull RelativeLayout notifyRl,
      @NonNull RelativeLayout privacyRl) {
    this.rootView = rootView;
    this.backView = backView;
    this.logoutView = logoutView;
    this.notifyRl = notifyRl;
    this.privacyRl = privacyRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents automatic attaching, while a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any null lookup breaks to the throw below, carrying the failing id in id; reaching the
    // return means all four were found.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.logout_view;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.notify_rl;
      RelativeLayout notifyRl = ViewBindings.findChildViewById(rootView, id);
      if (notifyRl == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyRl == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, backView, logoutView, notifyRl,
          privacyRl);
    }
    // Turns the numeric id into its package:type/entry name, so if notify_rl is the first id
    // missing, the message ends with id/notify_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
