/*
 * Caches the root LinearLayout, the empty TextView and the FlowLayout of the inflated
 * fragment_search_history layout. inflate creates the tree and passes its root to bind. bind looks
 * up empty_view, then fl, and builds the binding only when both are found; otherwise it throws
 * naming the first missing id.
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
import com.talrolia.club.widget.FlowLayout;

/**
 * Holds the views of R.layout.fragment_search_history; every field is non-null once bind returns.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Declared as the project's FlowLayout class; the view with id fl must be of that class, or
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout fl;

  private FragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull FlowLayout fl) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The inflater never attaches, so
    // the root is added to the parent only by the addView step.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id tracks the lookup in progress. If empty_view is present but fl is missing, the block is
    // left with id set to fl, and the message names fl.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl;
      FlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, emptyView, fl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
