/*
 * Inflates or binds the article home layout and keeps typed references to its ConstraintLayout
 * root and seven child views, among them a TabLayout and a ViewPager2. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * of them are found; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once by the private constructor, so an instance refers to a single inflated tree.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrolia.club.R;

public final class FragmentArticleHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its declared type relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView publishView;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final TextView statusBarView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentArticleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageView publishView,
      @NonNull RelativeLayout relativeLayout12, @NonNull TextView searchView,
      @NonNull TextView statusBarView, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.publishView = publishView;
    this.relativeLayout12 = relativeLayout12;
    this.searchView = searchView;
    this.statusBarView = statusBarView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_article_home, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and leaves id
    // holding the view that was missing.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.publish_view;
      ImageView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.relativeLayout12;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentArticleHomeBinding((ConstraintLayout) rootView, iconView, publishView,
          relativeLayout12, searchView, statusBarView, tab, viewPager);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
