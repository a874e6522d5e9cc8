/*
 * Caches the root LinearLayout, the empty TextView, two RecyclerViews and a SmartRefreshLayout of
 * the inflated fragment_sort layout. inflate produces the tree and hands its root to bind. bind
 * looks up empty_view, follow_rv, sort_rv and srl in that order and constructs the binding only
 * when all four are present. Otherwise it throws naming the first missing id, so every public
 * field is non-null in any instance.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_sort; every field is non-null once bind returns.
 */
public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * followRv and sortRv share the RecyclerView type and are told apart only by their ids,
   * follow_rv and sort_rv; swapping the ids in the layout would swap these fields.
   */
  @NonNull
  public final RecyclerView followRv;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The RecyclerView parameters follow the lookup order in bind, followRv before sortRv; swapping
   * arguments at the single call site would mix up the two lists.
   */
  private FragmentSortBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView followRv, @NonNull RecyclerView sortRv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.followRv = followRv;
    this.sortRv = sortRv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, and any attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block gives all four lookups one exit path. id holds the lookup that failed, so
    // if follow_rv is present but sort_rv is not, the message names sort_rv and srl is never
    // searched.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.follow_rv;
      RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
      if (followRv == null) {
        break missingId;
      }

      id = R.id.sort_rv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; this is reached only after all four lookups
      // have returned non-null.
      return new FragmentSortBinding((LinearLayout) rootView, emptyView, followRv, sortRv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
