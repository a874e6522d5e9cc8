/*
 * View binding for the add-article screen: inflate builds the layout, and bind looks up eight
 * child views by id, casts the root to LinearLayout and keeps them all in final fields. Both
 * inflate overloads end in bind, so a layout missing any of these ids fails in one place, with the
 * resource name in the message.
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
 * Holds the views of R.layout.activity_add_article; every field is non-null once bind returns.
 */
public final class ActivityAddArticleBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final NewFlowLayout childSortFl;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final NewFlowLayout sortFl;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView totalView;

  private ActivityAddArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull NewFlowLayout childSortFl, @NonNull EditText contentEt,
      @NonNull RecyclerView imageRv, @NonNull TextView publishView, @NonNull NewFlowLayout sortFl,
      @NonNull EditText titleEt, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.backView = backView;
    this.childSortFl = childSortFl;
    this.contentEt = contentEt;
    this.imageRv = imageRv;
    this.publishView = publishView;
    this.sortFl = sortFl;
    this.titleEt = titleEt;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseActivity calls this overload by reflection; it inflates with no parent and leaves
    // attaching to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is the inflated layout itself and not the parent that an
    // attaching inflate would return; a parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is declared before this labeled block so the code after it knows which lookup failed; any
    // break skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.back_view;
      // findChildViewById searches only the root's descendants, not the root itself.
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.child_sort_fl;
      NewFlowLayout childSortFl = ViewBindings.findChildViewById(rootView, id);
      if (childSortFl == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.publish_view;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.sort_fl;
      NewFlowLayout sortFl = ViewBindings.findChildViewById(rootView, id);
      if (sortFl == null) {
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

      // Reached only when all eight lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityAddArticleBinding((LinearLayout) rootView, backView, childSortFl,
          contentEt, imageRv, publishView, sortFl, titleEt, totalView);
    }
    // getResourceName gives the full package:id/name form, so a missing title_et is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
