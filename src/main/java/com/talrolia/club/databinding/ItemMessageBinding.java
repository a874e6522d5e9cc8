/*
 * Inflates or wraps the item_message layout and exposes six child views under a FrameLayout root.
 * Both inflate overloads hand the new root to bind, which looks up each required id in a fixed
 * order and alone calls the private constructor. A caller gets either a holder with every view set
 * or a NullPointerException naming the first id that was not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_message; every field is non-null once bind returns.
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers can use it as a FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civ;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView unreadView;

  private ItemMessageBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civ,
      @NonNull LinearLayout cl, @NonNull TextView contentView, @NonNull TextView nameView,
      @NonNull TextView timeView, @NonNull TextView unreadView) {
    this.rootView = rootView;
    this.civ = civ;
    this.cl = cl;
    this.contentView = contentView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag have nothing to build layout params
    // against at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent; attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Six ids are checked in the order civ, cl, content_view, name_view, time_view, unread_view.
    // If only unread_view is missing, the five views already found are dropped, id still holds
    // unread_view when the break runs, and the message names it.
    missingId: {
      id = R.id.civ;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException instead of giving null.
      CircleImageView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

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

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      TextView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // The cast expects the top view to be a FrameLayout and throws ClassCastException for any
      // other type.
      return new ItemMessageBinding((FrameLayout) rootView, civ, cl, contentView, nameView,
          timeView, unreadView);
    }
    // Reached only through a break, so id always names the view whose lookup returned null;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
