/*
 * Inflates or wraps the item_recommend_ai layout and exposes a round icon and two text views under
 * a LinearLayout root. Both inflate overloads end in bind, which checks each view and alone calls
 * the private constructor. A missing view ends in a NullPointerException that names its id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_recommend_ai; every field is non-null once bind returns.
 */
public final class ItemRecommendAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here it is final and set once by the constructor, so it stays tied to
   * the layout it was bound from.
   */
  @NonNull
  public final TextView chatView;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final TextView nameView;

  private ItemRecommendAiBinding(@NonNull LinearLayout rootView, @NonNull TextView chatView,
      @NonNull CircleImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-made layout params, so its layout_ attributes
    // are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root; with true it would return parent and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_recommend_ai, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAiBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run chat, icon, name. If chat_view is found but icon_view is missing, id still holds
    // icon_view at the break, name_view is never searched, and the message names icon_view.
    missingId: {
      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast expects the top view to be a LinearLayout and throws ClassCastException for any
      // other type.
      return new ItemRecommendAiBinding((LinearLayout) rootView, chatView, iconView, nameView);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
