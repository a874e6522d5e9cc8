/*
 * Gives typed access to the item_chat_left layout, a RelativeLayout root with ten required child
 * views. inflate builds the tree detached, optionally adds it to a parent and passes the root to
 * bind. bind looks up each id in turn and calls the private constructor only when all are present,
 * so every public field of a returned binding is non-null. The first missing id ends the lookups
 * with a NullPointerException that names it.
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
import com.talrolia.club.widget.BtnFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Compared with ItemChatRightBinding, it has chatTimeView, fl, playView and voiceLl, uses
 * contentLayout where that binding has contentLl, and has no error or gift-layout views.
 */
public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentView;

  /**
   * BtnFlowLayout comes from the app's widget package; the view with id fl must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BtnFlowLayout fl;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final LinearLayout voiceLl;

  /**
   * Private, so only bind creates instances, after it has checked every view for null.
   */
  private ItemChatLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatTimeView,
      @NonNull ImageView contentImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentView, @NonNull BtnFlowLayout fl, @NonNull ImageView giftView,
      @NonNull CircleImageView imageview, @NonNull TextView nameView, @NonNull ImageView playView,
      @NonNull LinearLayout voiceLl) {
    this.rootView = rootView;
    this.chatTimeView = chatTimeView;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.fl = fl;
    this.giftView = giftView;
    this.imageview = imageview;
    this.nameView = nameView;
    this.playView = playView;
    this.voiceLl = voiceLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the row's own root rather than parent, which bind needs;
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below and stop at the first absent id: a row missing both gift_view
   * and voice_ll reports gift_view only.
   */
  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.chat_time_view;
      TextView chatTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl;
      BtnFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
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

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.voice_ll;
      LinearLayout voiceLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceLl == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root holding every id but not a RelativeLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new ItemChatLeftBinding((RelativeLayout) rootView, chatTimeView, contentImage,
          contentLayout, contentView, fl, giftView, imageview, nameView, playView, voiceLl);
    }
    // Names the first id that was not found, e.g. "com.talrolia.club:id/chat_time_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
