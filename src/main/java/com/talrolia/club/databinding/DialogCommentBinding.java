/*
 * Gives typed access to the edit field and send view of the comment dialog layout. inflate builds
 * R.layout.dialog_comment and passes the root to bind. bind finds content_view and send_view and
 * wraps them with the root, or throws naming the first one absent.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Holds the views of R.layout.dialog_comment; every field is non-null once bind returns.
 */
public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText in this layout, so the entered text can be read from it with getText. This differs
   * from the agreement dialog binding, where the field of the same name is a TextView.
   */
  @NonNull
  public final EditText contentView;

  @NonNull
  public final TextView sendView;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText contentView,
      @NonNull TextView sendView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with a parent that may be non-null: the parent shapes the root's layout
    // params, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content_view;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.send_view;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      return new DialogCommentBinding((LinearLayout) rootView, contentView, sendView);
    }
    // Reached only through a break, so id names content_view or send_view, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
