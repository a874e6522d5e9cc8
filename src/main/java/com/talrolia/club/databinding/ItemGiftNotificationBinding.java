/*
 * Gives typed access to the item_gift_notification layout, an ImageView and two TextViews under a
 * LinearLayout root. inflate passes the new root to bind, which returns a binding only when all
 * three views exist and otherwise throws a NullPointerException.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemGiftNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView receiverNameView;

  @NonNull
  public final TextView senderNameView;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemGiftNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView receiverNameView, @NonNull TextView senderNameView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.receiverNameView = receiverNameView;
    this.senderNameView = senderNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemGiftNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's root rather than parent, so bind receives
    // the LinearLayout it expects.
    View root = inflater.inflate(R.layout.item_gift_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all three ids. The first id not found is reported,
   * e.g. "com.talrolia.club:id/icon_view".
   */
  @NonNull
  public static ItemGiftNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookup order decides what is reported: with receiver_name_view and sender_name_view both
    // absent, receiver_name_view is named.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.receiver_name_view;
      TextView receiverNameView = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameView == null) {
        break missingId;
      }

      id = R.id.sender_name_view;
      TextView senderNameView = ViewBindings.findChildViewById(rootView, id);
      if (senderNameView == null) {
        break missingId;
      }

      // The cast follows the lookups, so a root that is not a LinearLayout but holds all three ids
      // fails here with ClassCastException instead.
      return new ItemGiftNotificationBinding((LinearLayout) rootView, iconView, receiverNameView,
          senderNameView);
    }
    // id still holds the id of the lookup that broke out, since each one is assigned just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
