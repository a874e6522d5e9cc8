/*
 * Inflates or wraps the item_reply layout and exposes eight child views under a FrameLayout root.
 * Both inflate overloads hand the new root to bind, which looks up each required id in a fixed
 * order and alone calls the private constructor. A caller gets either a holder with every view set
 * or a NullPointerException naming the first id that was not found, and the holder's fields never
 * change afterwards.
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
 * Holds the views of R.layout.item_reply; every field is non-null once bind returns.
 */
public final class ItemReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers can use it as one without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView replyContentView;

  @NonNull
  public final TextView replyTitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView usernameView;

  /**
   * Private so that bind, after checking all eight views, is the only way to create an instance;
   * the arguments follow the order of the lookups in bind.
   */
  private ItemReplyBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView circleImageView,
      @NonNull TextView contentView, @NonNull ImageView genderView, @NonNull LinearLayout ll,
      @NonNull TextView replyContentView, @NonNull TextView replyTitleView,
      @NonNull TextView timeView, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.contentView = contentView;
    this.genderView = genderView;
    this.ll = ll;
    this.replyContentView = replyContentView;
    this.replyTitleView = replyTitleView;
    this.timeView = timeView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag have nothing to build layout params
    // against at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent;
    // attaching is done by the addView below when requested.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Eight ids are checked in the order circle_image_view, content_view, gender_view, ll,
    // reply_content_view, reply_title_view, time_view, username_view. If gender_view and time_view
    // are both missing, only gender_view is reported, since the block is left at the first null
    // and the later ids are never searched.
    missingId: {
      id = R.id.circle_image_view;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      // The cast to ImageView happens at this assignment, so a view of another class with this id
      // throws ClassCastException instead of giving null.
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.reply_content_view;
      TextView replyContentView = ViewBindings.findChildViewById(rootView, id);
      if (replyContentView == null) {
        break missingId;
      }

      id = R.id.reply_title_view;
      TextView replyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (replyTitleView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root and throws ClassCastException for any other type.
      return new ItemReplyBinding((FrameLayout) rootView, circleImageView, contentView, genderView,
          ll, replyContentView, replyTitleView, timeView, usernameView);
    }
    // getResourceName turns the int id left by the break into a readable resource name; the local
    // may share the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
