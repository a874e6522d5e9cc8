/*
 * Binds the activity_my_article layout, exposing a back view and a FrameLayout named contentFl,
 * both inside a LinearLayout root. Both inflate overloads inflate the layout, attach it only when
 * asked, and then always pass it to bind. bind resolves back_view and then content_fl, and it
 * throws at the first one that is not found.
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
 * Holds the views of R.layout.activity_my_article; every field is non-null once bind returns.
 */
public final class ActivityMyArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final FrameLayout contentFl;

  private ActivityMyArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches, so the branch below is the only place the root
    // is added.
    View root = inflater.inflate(R.layout.activity_my_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If back_view is missing, id is still R.id.back_view when the block is left, so content_fl is
    // never checked.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws if the layout's root is not a LinearLayout.
      return new ActivityMyArticleBinding((LinearLayout) rootView, backView, contentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
