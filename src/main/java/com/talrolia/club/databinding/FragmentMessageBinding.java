/*
 * Binds the message layout: a LinearLayout root with a RecyclerView and eight TextViews, three of
 * them with unread names alongside the reply, reward and star views. Both inflate overloads go
 * through bind. bind resolves the nine ids in order and throws, naming the first one missing, so a
 * returned binding never holds a null view.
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

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The layout root; getRoot hands it out, and its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView starView;

  @NonNull
  public final TextView statusBarView;

  @NonNull
  public final TextView unreadReplyView;

  @NonNull
  public final TextView unreadRewardView;

  @NonNull
  public final TextView unreadStarView;

  /**
   * Called only from bind, with arguments in the same order as the fields below.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rankingView,
      @NonNull TextView replyView, @NonNull TextView rewardView, @NonNull RecyclerView rv,
      @NonNull TextView starView, @NonNull TextView statusBarView,
      @NonNull TextView unreadReplyView, @NonNull TextView unreadRewardView,
      @NonNull TextView unreadStarView) {
    this.rootView = rootView;
    this.rankingView = rankingView;
    this.replyView = replyView;
    this.rewardView = rewardView;
    this.rv = rv;
    this.starView = starView;
    this.statusBarView = statusBarView;
    this.unreadReplyView = unreadReplyView;
    this.unreadRewardView = unreadRewardView;
    this.unreadStarView = unreadStarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A null parent combined with a true flag fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Nine lookups share one id variable. A break from any of them carries that id to the
    // exception, for example R.id.unread_star_view if only the last view is missing.
    missingId: {
      id = R.id.ranking_view;
      TextView rankingView = ViewBindings.findChildViewById(rootView, id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.star_view;
      TextView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.unread_reply_view;
      TextView unreadReplyView = ViewBindings.findChildViewById(rootView, id);
      if (unreadReplyView == null) {
        break missingId;
      }

      id = R.id.unread_reward_view;
      TextView unreadRewardView = ViewBindings.findChildViewById(rootView, id);
      if (unreadRewardView == null) {
        break missingId;
      }

      id = R.id.unread_star_view;
      TextView unreadStarView = ViewBindings.findChildViewById(rootView, id);
      if (unreadStarView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the bound root has a different type.
      return new FragmentMessageBinding((LinearLayout) rootView, rankingView, replyView, rewardView,
          rv, starView, statusBarView, unreadReplyView, unreadRewardView, unreadStarView);
    }
    // Converts the id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
