/*
 * Caches the root LinearLayout, the affirm and cancel TextViews and the WheelView of the inflated
 * dialog_slelect_gender layout. inflate builds and optionally attaches the tree, then passes the
 * root to bind. bind resolves affirm_view, cancel_view and wheel_view in that order. The private
 * constructor is called only when all three are present, so callers can use every field without
 * null checks.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.WheelView;

/**
 * Holds the views of R.layout.dialog_slelect_gender; every field is non-null once bind returns.
 */
public final class DialogSlelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmView;

  @NonNull
  public final TextView cancelView;

  /**
   * Declared as the project's WheelView class. bind assigns the lookup result to this type, so the
   * view with id wheel_view must be of that class or the assignment fails.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogSlelectGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView affirmView,
      @NonNull TextView cancelView, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.affirmView = affirmView;
    this.cancelView = cancelView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_slelect_gender, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlelectGenderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id left at that lookup, so later views are not searched.
    // If affirm_view is missing, the message names affirm_view even when cancel_view is absent
    // too.
    missingId: {
      id = R.id.affirm_view;
      TextView affirmView = ViewBindings.findChildViewById(rootView, id);
      if (affirmView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogSlelectGenderBinding((LinearLayout) rootView, affirmView, cancelView,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
