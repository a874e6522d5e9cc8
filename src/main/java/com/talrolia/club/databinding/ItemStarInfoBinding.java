/*
 * Wraps an inflated item_star_info layout: a FrameLayout root with an article title, a circular
 * head image, a nickname text and a RelativeLayout named rl. The inflate overloads load the layout
 * detached, attach it only when asked and pass the root to bind. bind checks the four children in
 * declaration order and builds the instance through the private constructor only when all are
 * present.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_star_info; every field is non-null once bind returns.
 */
public final class ItemStarInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleTitleView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final RelativeLayout rl;

  private ItemStarInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView articleTitleView,
      @NonNull CircleImageView headView, @NonNull TextView nicknameView,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.articleTitleView = articleTitleView;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so the returned View is the item root. Attaching in the same
    // call would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.item_star_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if article_title_view and head_view exist but nickname_view does not, the
    // message names nickname_view and rl is never looked up.
    missingId: {
      id = R.id.article_title_view;
      TextView articleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      return new ItemStarInfoBinding((FrameLayout) rootView, articleTitleView, headView,
          nicknameView, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
