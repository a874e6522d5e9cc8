/*
 * Binds item_article_gift, a FrameLayout holding an ImageView and a CircleImageView, to a holder
 * with two public final fields. inflate builds the tree, and bind checks both children before
 * constructing the holder, so code using giftView or headView never needs a null check.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_article_gift; every field is non-null once bind returns.
 */
public final class ItemArticleGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final CircleImageView headView;

  private ItemArticleGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView giftView,
      @NonNull CircleImageView headView) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root. The inflater's attach flag is
    // always false and any attaching is done by addView, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_article_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleGiftBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If gift_view is absent, id is R.id.gift_view at the break and head_view is never looked up.
    missingId: {
      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout. It throws earlier, at the
      // assignment, if head_view is not a CircleImageView.
      return new ItemArticleGiftBinding((FrameLayout) rootView, giftView, headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
