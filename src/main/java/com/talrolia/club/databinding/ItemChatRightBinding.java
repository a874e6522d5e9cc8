/*
 * Gives typed access to the item_chat_right layout, a RelativeLayout root with nine required child
 * views. inflate creates the tree detached, may add it to a parent, and passes the root to bind.
 * bind finds every id in a fixed order and only then runs the private constructor. A missing id
 * stops the lookups with a NullPointerException that names it, so a returned binding never has a
 * null field.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shares the ids content_image, content_view, gift_view, imageview and name_view with
 * ItemChatLeftBinding, but adds error_content_view, error_gift_view and gift_ll and holds the text
 * container as content_ll.
 */
public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView errorContentView;

  @NonNull
  public final ImageView errorGiftView;

  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final ImageView giftView;

  /**
   * Typed as CircleImageView, so the view with id imageview must be that class or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView nameView;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private ItemChatRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contentImage,
      @NonNull LinearLayout contentLl, @NonNull TextView contentView,
      @NonNull ImageView errorContentView, @NonNull ImageView errorGiftView,
      @NonNull LinearLayout giftLl, @NonNull ImageView giftView,
      @NonNull CircleImageView imageview, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentLl = contentLl;
    this.contentView = contentView;
    this.errorContentView = errorContentView;
    this.errorGiftView = errorGiftView;
    this.giftLl = giftLl;
    this.giftView = giftView;
    this.imageview = imageview;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself, which bind needs, while parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below; if both error_gift_view and name_view were absent,
   * error_gift_view is checked first and is the one reported.
   */
  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_content_view;
      ImageView errorContentView = ViewBindings.findChildViewById(rootView, id);
      if (errorContentView == null) {
        break missingId;
      }

      id = R.id.error_gift_view;
      ImageView errorGiftView = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftView == null) {
        break missingId;
      }

      id = R.id.gift_ll;
      LinearLayout giftLl = ViewBindings.findChildViewById(rootView, id);
      if (giftLl == null) {
        break missingId;
      }

      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type that holds all nine ids fails
      // with ClassCastException, not with the NullPointerException below.
      return new ItemChatRightBinding((RelativeLayout) rootView, contentImage, contentLl,
          contentView, errorContentView, errorGiftView, giftLl, giftView, imageview, nameView);
    }
    // Names the first id that was not found, e.g. "com.talrolia.club:id/content_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
