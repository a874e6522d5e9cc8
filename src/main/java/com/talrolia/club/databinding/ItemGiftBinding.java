/*
 * Inflates or wraps the item_gift layout and exposes an image view and two text views under a
 * LinearLayout root. Both inflate overloads go through bind, which checks each view and alone
 * builds an instance. A missing view ends in a NullPointerException that names its id.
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

/**
 * Holds the views of R.layout.item_gift; every field is non-null once bind returns.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView nameView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-made layout params, so its layout_ attributes
    // are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run as icon, name, price. If only price_view is missing, the icon and name views
    // already found are dropped and the exception names price_view.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ItemGiftBinding((LinearLayout) rootView, iconView, nameView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
