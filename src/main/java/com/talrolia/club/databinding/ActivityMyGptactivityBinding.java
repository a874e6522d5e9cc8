/*
 * Binds the activity_my_gptactivity layout's back, create and empty views and its list to typed
 * fields. inflate builds the tree, attaches it by hand only when asked, and then delegates to
 * bind. bind resolves the four children in the order written and builds the instance only when all
 * are present. On the first missing child it throws a NullPointerException with that child's
 * resource name.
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

/**
 * Holds the views of R.layout.activity_my_gptactivity; every field is non-null once bind returns.
 */
public final class ActivityMyGptactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView createView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rv;

  private ActivityMyGptactivityBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView createView, @NonNull TextView emptyView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.backView = backView;
    this.createView = createView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGptactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives an unattached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGptactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; the branch below does it, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_my_gptactivity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGptactivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The order is back_view, create_view, empty_view, rv. If create_view alone is missing,
    // back_view is found, id becomes R.id.create_view, and the block is left before empty_view is
    // checked.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.create_view;
      TextView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // All four lookups are non-null here; the root cast fails with ClassCastException for any
      // root that is not a LinearLayout.
      return new ActivityMyGptactivityBinding((LinearLayout) rootView, backView, createView,
          emptyView, rv);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
