/*
 * Binds the seven required children of item_chatgpt under a LinearLayout root: five TextViews, a
 * CircleImageView and an ImageView. inflate produces the tree, and bind resolves each id once, in
 * alphabetical order, before calling the private constructor, so a holder is never partly filled.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_chatgpt; every field is non-null once bind returns.
 */
public final class ItemChatgptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView heatView;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  /**
   * voiceView is the only plain ImageView here and it is required; a layout without voice_view
   * makes bind throw.
   */
  @NonNull
  public final ImageView voiceView;

  /**
   * Private; its only caller is bind, after all seven views have been found.
   */
  private ItemChatgptBinding(@NonNull LinearLayout rootView, @NonNull TextView authorView,
      @NonNull TextView chatView, @NonNull TextView heatView, @NonNull CircleImageView iconView,
      @NonNull TextView introView, @NonNull TextView nameView, @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.chatView = chatView;
    this.heatView = heatView;
    this.iconView = iconView;
    this.introView = introView;
    this.nameView = nameView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller adds getRoot() to a container, which then assigns its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's LinearLayout and bind searches inside it
    // rather than inside parent.
    View root = inflater.inflate(R.layout.item_chatgpt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block is left either by the return at its end or by a break with id set. For
    // example, when chat_view is missing, id is R.id.chat_view and the lookups from heat_view
    // onward never run.
    missingId: {
      id = R.id.author_view;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.heat_view;
      TextView heatView = ViewBindings.findChildViewById(rootView, id);
      if (heatView == null) {
        break missingId;
      }

      // The local's type is CircleImageView, so an icon_view of another class fails with
      // ClassCastException rather than with the missing-view error.
      id = R.id.icon_view;
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.voice_view;
      ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      return new ItemChatgptBinding((LinearLayout) rootView, authorView, chatView, heatView,
          iconView, introView, nameView, voiceView);
    }
    // Builds the message from the resource name of id. This NullPointerException is the only
    // failure bind reports for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
