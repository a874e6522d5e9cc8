/*
 * Inflates or wraps the item_game layout and exposes four child views found beneath a FrameLayout
 * root. Both inflate overloads end in bind, which checks each required id in turn and alone calls
 * the private constructor. Either every field is filled or a NullPointerException names the first
 * id that could not be found.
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

/**
 * Holds the views of R.layout.item_game; every field is non-null once bind returns.
 */
public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  private ItemGameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cl,
      @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.cl = cl;
    this.iconView = iconView;
    this.nameView = nameView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag have nothing to build layout params
    // against and are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Four ids are checked in a fixed order: cl, icon_view, name_view, tag_view. If icon_view
      // and tag_view are both missing, only icon_view is reported, because the search stops at the
      // first miss.
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The generic result is cast at this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ItemGameBinding((FrameLayout) rootView, cl, iconView, nameView, tagView);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
