/*
 * Gives typed access to the three text views of the agreement dialog layout: the agree-with view,
 * the content view and the disagree view. Callers can inflate R.layout.dialog_agreement or bind a
 * tree they already have. Both routes go through bind, which looks up agree_with_view,
 * content_view and disagree_view in that order and builds the holder only once all three are
 * found.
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
 * Holds the views of R.layout.dialog_agreement; every field is non-null once bind returns.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeWithView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView disagreeView;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeWithView,
      @NonNull TextView contentView, @NonNull TextView disagreeView) {
    this.rootView = rootView;
    this.agreeWithView = agreeWithView;
    this.contentView = contentView;
    this.disagreeView = disagreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from one and is not attached, so the
    // caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.agree_with_view;
      TextView agreeWithView = ViewBindings.findChildViewById(rootView, id);
      if (agreeWithView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.disagree_view;
      TextView disagreeView = ViewBindings.findChildViewById(rootView, id);
      if (disagreeView == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, agreeWithView, contentView,
          disagreeView);
    }
    // id is whichever lookup broke out of the block. If content_view is missing, the message names
    // content_view even when disagree_view is missing too, since that lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
