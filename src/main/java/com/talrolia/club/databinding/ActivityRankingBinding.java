/*
 * Wraps the inflated activity_ranking layout: a back TextView, three CircleImageViews each with a
 * nickname and a species TextView, and a RecyclerView. Both inflate overloads end in bind, which
 * resolves the eleven ids one after another. Only when all of them are found does it call the
 * private constructor, so a half-filled binding never exists. The root is kept privately and
 * getRoot returns it typed as LinearLayout.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_ranking; every field is non-null once bind returns.
 */
public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final CircleImageView head1;

  @NonNull
  public final CircleImageView head2;

  @NonNull
  public final CircleImageView head3;

  @NonNull
  public final TextView nickname1View;

  @NonNull
  public final TextView nickname2View;

  @NonNull
  public final TextView nickname3View;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView species1View;

  @NonNull
  public final TextView species2View;

  @NonNull
  public final TextView species3View;

  /**
   * Only bind calls this, after all eleven lookups succeed; it stores the references without
   * checking them again.
   */
  private ActivityRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull CircleImageView head1, @NonNull CircleImageView head2,
      @NonNull CircleImageView head3, @NonNull TextView nickname1View,
      @NonNull TextView nickname2View, @NonNull TextView nickname3View, @NonNull RecyclerView rv,
      @NonNull TextView species1View, @NonNull TextView species2View,
      @NonNull TextView species3View) {
    this.rootView = rootView;
    this.backView = backView;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.nickname1View = nickname1View;
    this.nickname2View = nickname2View;
    this.nickname3View = nickname3View;
    this.rv = rv;
    this.species1View = species1View;
    this.species2View = species2View;
    this.species3View = species3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_ attributes get no parent to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but a non-null parent still shapes the root's
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block straight to the throw, while id still
    // holds the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.back_view;
      // ViewBindings searches the children of rootView and their subtrees, not rootView itself,
      // and returns null if rootView is not a ViewGroup; the result is cast to the declared type,
      // so a view with this id but another class throws ClassCastException.
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so only the first absent view is reported: with head2
      // and rv both missing, the message names head2.
      id = R.id.head1;
      CircleImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      CircleImageView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      CircleImageView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.nickname1_view;
      TextView nickname1View = ViewBindings.findChildViewById(rootView, id);
      if (nickname1View == null) {
        break missingId;
      }

      id = R.id.nickname2_view;
      TextView nickname2View = ViewBindings.findChildViewById(rootView, id);
      if (nickname2View == null) {
        break missingId;
      }

      id = R.id.nickname3_view;
      TextView nickname3View = ViewBindings.findChildViewById(rootView, id);
      if (nickname3View == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.species1_view;
      TextView species1View = ViewBindings.findChildViewById(rootView, id);
      if (species1View == null) {
        break missingId;
      }

      id = R.id.species2_view;
      TextView species2View = ViewBindings.findChildViewById(rootView, id);
      if (species2View == null) {
        break missingId;
      }

      id = R.id.species3_view;
      TextView species3View = ViewBindings.findChildViewById(rootView, id);
      if (species3View == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // non-LinearLayout root could raise ClassCastException.
      return new ActivityRankingBinding((LinearLayout) rootView, backView, head1, head2, head3,
          nickname1View, nickname2View, nickname3View, rv, species1View, species2View,
          species3View);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/back_view when the back view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
