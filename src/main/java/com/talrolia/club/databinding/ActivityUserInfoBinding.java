/*
 * Gives typed access to the sixteen views of the user-info layout: many text views, plus a
 * CircleImageView, a gender ImageView, a TabLayout and a ViewPager2. inflate creates the tree from
 * R.layout.activity_user_info and always finishes in bind. bind resolves the ids in alphabetical
 * order of the field names and stores the results in final public fields through a single
 * constructor call. Because the constructor runs only after the last lookup succeeds, a caller
 * gets either a holder with all sixteen views or an exception naming the first id that was absent.
 * getRoot returns the LinearLayout that bind was given.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolia.club.R;

import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_user_info; every field is non-null once bind returns.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  /**
   * Declared as CircleImageView, so the view with id circle_image_view must be of that class. A
   * plain ImageView there makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView followNumberView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView privateLetterView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final TextView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView uidView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind: many neighbouring parameters share the TextView type, so a swap would compile but
   * wire the wrong views.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull CircleImageView circleImageView, @NonNull TextView fansView,
      @NonNull TextView followNumberView, @NonNull TextView followView,
      @NonNull ImageView genderView, @NonNull TextView introView, @NonNull TextView levelView,
      @NonNull TextView nameView, @NonNull TextView privateLetterView,
      @NonNull TextView roleNameView, @NonNull TextView speciesView,
      @NonNull TextView statusBarView, @NonNull TabLayout tabLayout, @NonNull TextView uidView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.circleImageView = circleImageView;
    this.fansView = fansView;
    this.followNumberView = followNumberView;
    this.followView = followView;
    this.genderView = genderView;
    this.introView = introView;
    this.levelView = levelView;
    this.nameView = nameView;
    this.privateLetterView = privateLetterView;
    this.roleNameView = roleNameView;
    this.speciesView = speciesView;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.uidView = uidView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root handed to bind is always the inflated
    // LinearLayout. A non-null parent is used for layout params, and the branch below adds the
    // root to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id pointing at the view that was
      // not found. The final error message depends on this assignment coming before the search.
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.circle_image_view;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      // followNumberView is looked up before followView because the checks follow alphabetical
      // field order. If both are absent, the reported id is follow_number_view.
      id = R.id.follow_number_view;
      TextView followNumberView = ViewBindings.findChildViewById(rootView, id);
      if (followNumberView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.level_view;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.private_letter_view;
      TextView privateLetterView = ViewBindings.findChildViewById(rootView, id);
      if (privateLetterView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.uid_view;
      TextView uidView = ViewBindings.findChildViewById(rootView, id);
      if (uidView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The cast assumes the layout root is a LinearLayout and
      // throws ClassCastException otherwise, after every child view was already found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backView, circleImageView,
          fansView, followNumberView, followView, genderView, introView, levelView, nameView,
          privateLetterView, roleNameView, speciesView, statusBarView, tabLayout, uidView,
          viewPager);
    }
    // id holds the first missing id in lookup order. For example, with both tab_layout and
    // view_pager absent, the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
