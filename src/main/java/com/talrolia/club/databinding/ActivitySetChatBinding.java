/*
 * Wraps the inflated activity_set_chat layout: three TextViews and a SeekBar. Either inflate
 * overload passes the view tree to bind. bind checks the four ids in a fixed order and calls the
 * private constructor only when every one resolves; otherwise it throws, naming the first missing
 * id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_set_chat; every field is non-null once bind returns.
 */
public final class ActivitySetChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView contextNumberView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SeekBar seekBar;

  private ActivitySetChatBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView contextNumberView, @NonNull TextView emptyView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.contextNumberView = contextNumberView;
    this.emptyView = emptyView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_set_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null from any lookup breaks here to the throw, with id already set to the id being looked
    // up.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.context_number_view;
      TextView contextNumberView = ViewBindings.findChildViewById(rootView, id);
      if (contextNumberView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Typed as SeekBar, so a view with this id of another class ends in ClassCastException, not
      // a missing-view error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ActivitySetChatBinding((LinearLayout) rootView, backView, contextNumberView,
          emptyView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
