/*
 * Caches the root LinearLayout and four TextViews of the inflated dialog_update layout: cancel,
 * code name, content and update. Creation always passes through bind, either reached from inflate
 * or called directly. bind checks cancel_view, code_name_view, content_view and update_view in
 * that order before constructing, and throws on the first one that is missing.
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

/**
 * Holds the views of R.layout.dialog_update; every field is non-null once bind returns.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView codeNameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView updateView;

  /**
   * Stores the views exactly as bind found them; the parameter order matches the order of the
   * lookups in bind.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView codeNameView, @NonNull TextView contentView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.codeNameView = codeNameView;
    this.contentView = contentView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, and
    // attaching is left to the addView step.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The label lets one exit serve all four lookups. id is reassigned before each one, so the
    // exception names only the first absent view; with content_view and update_view both missing,
    // it names content_view.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.code_name_view;
      TextView codeNameView = ViewBindings.findChildViewById(rootView, id);
      if (codeNameView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.update_view;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, cancelView, codeNameView, contentView,
          updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
