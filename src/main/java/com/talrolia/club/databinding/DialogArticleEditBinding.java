/*
 * Gives typed access to the five text views of the article-edit dialog layout, with ids
 * cancel_view, delete_view, edit_view, hide_view and reply_view. inflate creates the tree and
 * hands its root to bind. bind resolves the five ids in alphabetical order and stops at the first
 * one absent and throws; otherwise it passes all views plus the root to the private constructor.
 * The result holds the views in final public fields and adds no state or behaviour of its own.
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
 * Holds the views of R.layout.dialog_article_edit; every field is non-null once bind returns.
 */
public final class DialogArticleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView hideView;

  @NonNull
  public final TextView replyView;

  /**
   * All five view parameters are TextView, so the compiler cannot catch a reordered argument. The
   * call at the end of bind must keep this exact order.
   */
  private DialogArticleEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView deleteView, @NonNull TextView editView, @NonNull TextView hideView,
      @NonNull TextView replyView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.hideView = hideView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not the parent, is what bind
    // receives. attachToParent is honoured afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_article_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.hide_view;
      TextView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      return new DialogArticleEditBinding((LinearLayout) rootView, cancelView, deleteView, editView,
          hideView, replyView);
    }
    // With hide_view missing, cancel_view, delete_view and edit_view are found first, the block
    // breaks at hide_view, and the message reports hide_view. reply_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
