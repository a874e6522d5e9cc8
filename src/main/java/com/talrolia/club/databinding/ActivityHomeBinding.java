/*
 * Binds the activity_home layout: a ViewPager2 and a RadioGroup with five RadioButtons. Each
 * inflate path inflates without the inflater attaching, optionally adds the root to parent, and
 * then runs bind. bind resolves all seven views directly from the root by id, including the
 * buttons, so it does not depend on them being children of radioGroup. The first missing id, in
 * the order written, ends the lookup with a NullPointerException naming it.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_home; every field is non-null once bind returns.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton findRb;

  @NonNull
  public final RadioButton homeRb;

  @NonNull
  public final RadioButton messageRb;

  @NonNull
  public final RadioButton myRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton sqRb;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton findRb,
      @NonNull RadioButton homeRb, @NonNull RadioButton messageRb, @NonNull RadioButton myRb,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton sqRb, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.findRb = findRb;
    this.homeRb = homeRb;
    this.messageRb = messageRb;
    this.myRb = myRb;
    this.radioGroup = radioGroup;
    this.sqRb = sqRb;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the branch below adds the root itself, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The order is find_rb, home_rb, message_rb, my_rb, radio_group, sq_rb, view_pager. If sq_rb
    // and view_pager were both missing, the message names sq_rb, because the block is left at the
    // first null.
    missingId: {
      id = R.id.find_rb;
      RadioButton findRb = ViewBindings.findChildViewById(rootView, id);
      if (findRb == null) {
        break missingId;
      }

      id = R.id.home_rb;
      RadioButton homeRb = ViewBindings.findChildViewById(rootView, id);
      if (homeRb == null) {
        break missingId;
      }

      id = R.id.message_rb;
      RadioButton messageRb = ViewBindings.findChildViewById(rootView, id);
      if (messageRb == null) {
        break missingId;
      }

      id = R.id.my_rb;
      RadioButton myRb = ViewBindings.findChildViewById(rootView, id);
      if (myRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sq_rb;
      RadioButton sqRb = ViewBindings.findChildViewById(rootView, id);
      if (sqRb == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, findRb, homeRb, messageRb, myRb,
          radioGroup, sqRb, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
