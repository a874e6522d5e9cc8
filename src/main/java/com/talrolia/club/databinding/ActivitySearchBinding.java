/*
 * Wraps the inflated activity_search layout: a cancel TextView, a FrameLayout with id content and
 * an EditText with id keyword. Inflate calls pass the tree to bind. bind looks up those three ids
 * in order and builds the holder only if all are found; otherwise it throws, naming the first
 * absent one.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.activity_search; every field is non-null once bind returns.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText keyword;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull FrameLayout content, @NonNull EditText keyword) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.content = content;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the code below, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks to the throw below this block with id left on the failing id.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.content;
      // R.id.content is the app's own id and is matched only among rootView's descendants; if
      // several share it, the first child subtree holding one wins.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, cancelView, content, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
