/*
 * Inflates or wraps the item_follow_fans layout and exposes its round head image and two text
 * views. Both inflate overloads funnel into bind, and only bind calls the private constructor,
 * after checking each view. A caller therefore gets all three views or an exception, never a
 * partly filled holder.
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
 * Holds the views of R.layout.item_follow_fans; every field is non-null once bind returns.
 */
public final class ItemFollowFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  private ItemFollowFansBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headView,
      @NonNull TextView introView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.headView = headView;
    this.introView = introView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the new layout, and bind would
    // then search the wrong tree, so attaching is left to addView.
    View root = inflater.inflate(R.layout.item_follow_fans, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowFansBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order head, intro, name, and id is set before each search so a break
    // leaves it on the missing view. If head_view exists but intro_view does not, the message
    // names intro_view and name_view is never searched.
    missingId: {
      id = R.id.head_view;
      // The found view is cast to the local's type at this assignment, so a view with this id of
      // some other class throws ClassCastException instead of returning null.
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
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

      return new ItemFollowFansBinding((LinearLayout) rootView, headView, introView, nameView);
    }
    // getResourceName turns the int id into its resource name for the message; the local may share
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
