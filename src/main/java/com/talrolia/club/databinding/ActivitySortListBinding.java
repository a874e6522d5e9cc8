/*
 * Wraps the inflated activity_sort_list layout: three TextViews, an ImageView, a RecyclerView with
 * id moderators_view, a Material TabLayout and an AndroidX ViewPager2. Both inflate overloads feed
 * the tree to bind. bind resolves the seven ids in a fixed order and calls the private constructor
 * only when all are found; otherwise it throws, naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolia.club.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_sort_list; every field is non-null once bind returns.
 */
public final class ActivitySortListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySortListBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull ImageView iconView, @NonNull RecyclerView moderatorsView, @NonNull TextView nameView,
      @NonNull TextView publishView, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.iconView = iconView;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.publishView = publishView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the code below; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_sort_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding the failing id.
    missingId: {
      id = R.id.back_view;
      // Only rootView's children and their subtrees are searched; a non-ViewGroup root makes every
      // lookup return null.
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      RecyclerView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.publish_view;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      // If tab and view_pager are both absent, tab is reported because it is checked first.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySortListBinding((LinearLayout) rootView, backView, iconView,
          moderatorsView, nameView, publishView, tab, viewPager);
    }
    // Produces the package:type/entry name, for example one ending in id/view_pager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
