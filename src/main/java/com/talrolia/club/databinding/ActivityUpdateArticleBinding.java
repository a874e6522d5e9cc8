/*
 * Gives typed access to the seven views of the update-article layout: text views, two edit fields,
 * a RecyclerView and a NewFlowLayout from the app's own widget package. inflate builds the tree
 * from R.layout.activity_update_article and funnels into bind, which is also usable on its own.
 * bind checks the ids one by one in the order of the field names. It builds the holder in a single
 * step only when all seven are present, so the public fields are either all set or the instance
 * does not exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.NewFlowLayout;

/**
 * Holds the views of R.layout.activity_update_article; every field is non-null once bind returns.
 */
public final class ActivityUpdateArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final EditText contentEt;

  /**
   * Typed as NewFlowLayout, so if the view with id fl is some other type, bind throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public final NewFlowLayout fl;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView updateView;

  private ActivityUpdateArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull EditText contentEt, @NonNull NewFlowLayout fl, @NonNull RecyclerView imageRv,
      @NonNull EditText titleEt, @NonNull TextView totalView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentEt = contentEt;
    this.fl = fl;
    this.imageRv = imageRv;
    this.titleEt = titleEt;
    this.totalView = totalView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. A given parent contributes only its layout params, and the
    // explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_update_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.fl;
      NewFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.update_view;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The LinearLayout cast then ties this
      // holder to a layout whose root is a LinearLayout.
      return new ActivityUpdateArticleBinding((LinearLayout) rootView, backView, contentEt, fl,
          imageRv, titleEt, totalView, updateView);
    }
    // Say title_et is absent but total_view is present: the block breaks at title_et and id is
    // that int, so the message names title_et. Later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
