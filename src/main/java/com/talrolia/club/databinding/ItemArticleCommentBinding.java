/*
 * Binds the nine required children of item_article_comment, such as headView, nameView and
 * contentView, to the final fields of one holder. Control runs from inflate to bind to the private
 * constructor. bind checks the ids in alphabetical order and throws at the first missing one, so a
 * returned object always has every field set.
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
 * Holds the views of R.layout.item_article_comment; every field is non-null once bind returns.
 */
public final class ItemArticleCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final CircleImageView headView;

  /**
   * landlordView is required just like the others; a layout variant without landlord_view makes
   * bind throw.
   */
  @NonNull
  public final TextView landlordView;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView timeView;

  /**
   * Takes every view as an argument so that all fields can be final and are assigned exactly once.
   */
  private ItemArticleCommentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cl,
      @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull CircleImageView headView, @NonNull TextView landlordView,
      @NonNull TextView moderatorsView, @NonNull TextView nameView, @NonNull TextView roleNameView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.cl = cl;
    this.contentView = contentView;
    this.genderView = genderView;
    this.headView = headView;
    this.landlordView = landlordView;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.roleNameView = roleNameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. Without a parent the inflater makes no layout params for it, so a
    // container that adds it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the value handed
    // to bind is the item root whichever flag is passed.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If both name_view and time_view are missing, only name_view is reported, because the checks
    // stop at the first missing view in the order below.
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

      id = R.id.landlord_view;
      TextView landlordView = ViewBindings.findChildViewById(rootView, id);
      if (landlordView == null) {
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

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all nine lookups. A root of another type
      // passes every lookup and then fails with ClassCastException.
      return new ItemArticleCommentBinding((FrameLayout) rootView, cl, contentView, genderView,
          headView, landlordView, moderatorsView, nameView, roleNameView, timeView);
    }
    // The resource name, not the int id, goes into the message so the missing view can be matched
    // to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
