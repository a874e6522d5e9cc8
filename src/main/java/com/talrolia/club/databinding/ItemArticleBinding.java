/*
 * Collects the seventeen child views of the item_article layout into one immutable holder: text,
 * image and layout views under a FrameLayout root. bind looks up each id once, in alphabetical
 * field order, and passes all of them to the private constructor. inflate only creates the tree
 * and calls bind. Because the constructor takes every view and bind stops at the first missing
 * one, the public fields are either all set together or the holder is not created at all.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_article; every field is non-null once bind returns.
 */
public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cl and linearLayout are both LinearLayouts, but they are separate required children with their
   * own ids.
   */
  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  /**
   * headView is a CircleImageView from de.hdodenhof. bind assigns the found view to this type, so
   * if the layout declares that id on a plain ImageView, bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView headView;

  /**
   * imageView1 to imageView3 are three separate required ImageViews; bind rejects a layout that
   * lacks any one of them.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lastReplyView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mesView;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView starView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewsView;

  /**
   * Private, so that only bind can build an instance, and only after all seventeen lookups
   * succeed; the argument order matches the field order.
   */
  private ItemArticleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cl,
      @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull CircleImageView headView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView lastReplyView,
      @NonNull LinearLayout linearLayout, @NonNull TextView mesView,
      @NonNull TextView moderatorsView, @NonNull TextView nameView, @NonNull TextView roleNameView,
      @NonNull TextView starView, @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull TextView viewsView) {
    this.rootView = rootView;
    this.cl = cl;
    this.contentView = contentView;
    this.genderView = genderView;
    this.headView = headView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lastReplyView = lastReplyView;
    this.linearLayout = linearLayout;
    this.mesView = mesView;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.roleNameView = roleNameView;
    this.starView = starView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.viewsView = viewsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and has no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps root as the item's own
    // FrameLayout. Inflating with true would return parent, which bind would then search and cast
    // instead.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block gives a single failure exit. Every null check breaks out with id set to
    // the view just tried, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Each check overwrites id before its lookup, so a break always leaves id naming the view
      // that failed. For example, id is R.id.image_view2 when image_view1 exists but image_view2
      // does not.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.last_reply_view;
      TextView lastReplyView = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mes_view;
      TextView mesView = ViewBindings.findChildViewById(rootView, id);
      if (mesView == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      TextView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.star_view;
      TextView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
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

      id = R.id.views_view;
      TextView viewsView = ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout root to be
      // a FrameLayout.
      return new ItemArticleBinding((FrameLayout) rootView, cl, contentView, genderView, headView,
          imageView1, imageView2, imageView3, lastReplyView, linearLayout, mesView, moderatorsView,
          nameView, roleNameView, starView, timeView, titleView, viewsView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout file rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
