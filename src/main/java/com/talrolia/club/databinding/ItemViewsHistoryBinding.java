/*
 * Wraps an inflated item_views_history layout: a FrameLayout root holding a LinearLayout cl and
 * sort, time and title text views. Each inflate overload funnels into bind. bind resolves the
 * children in the order cl, sort_view, time_view, title_view, so the first missing one in that
 * order is the one reported.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.item_views_history; every field is non-null once bind returns.
 */
public final class ItemViewsHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final TextView sortView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ItemViewsHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cl,
      @NonNull TextView sortView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cl = cl;
    this.sortView = sortView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive a view inflated from this layout, or one with the same ids and a
    // FrameLayout root.
    View root = inflater.inflate(R.layout.item_views_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewsHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself, so a root carrying the id cl would not match.
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.sort_view;
      TextView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The FrameLayout cast comes last. A root of another type fails here with ClassCastException
      // even though all four children were found.
      return new ItemViewsHistoryBinding((FrameLayout) rootView, cl, sortView, timeView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
