/*
 * Binds the home layout: a ConstraintLayout root with a Banner, four RecyclerViews, seven
 * TextViews and a RelativeLayout. Inflation and binding both end in bind. bind checks the thirteen
 * ids in declaration order and stops at the first absent one, so callers get either a fully
 * populated binding or an exception. All view fields are public and final, for direct use once the
 * instance exists.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView chatRoleView;

  @NonNull
  public final RecyclerView gameView;

  @NonNull
  public final RecyclerView hotArticleView;

  @NonNull
  public final TextView moreGpt;

  @NonNull
  public final TextView nineView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final RecyclerView recommendView;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final TextView robView;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final TextView statusBarView;

  /**
   * The argument order matches the field order and the call at the end of bind; changing one means
   * changing the other.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView chatRoleView, @NonNull RecyclerView gameView,
      @NonNull RecyclerView hotArticleView, @NonNull TextView moreGpt, @NonNull TextView nineView,
      @NonNull TextView noticeView, @NonNull RecyclerView recommendView,
      @NonNull RelativeLayout relativeLayout12, @NonNull TextView rewardView,
      @NonNull TextView robView, @NonNull TextView searchView, @NonNull TextView statusBarView) {
    this.rootView = rootView;
    this.banner = banner;
    this.chatRoleView = chatRoleView;
    this.gameView = gameView;
    this.hotArticleView = hotArticleView;
    this.moreGpt = moreGpt;
    this.nineView = nineView;
    this.noticeView = noticeView;
    this.recommendView = recommendView;
    this.relativeLayout12 = relativeLayout12;
    this.rewardView = rewardView;
    this.robView = robView;
    this.searchView = searchView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so the parent only contributes layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // This manual attach needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookup order decides which id is reported when several are missing. With both banner and
    // search_view absent, the message names banner because it is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chat_role_view;
      RecyclerView chatRoleView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoleView == null) {
        break missingId;
      }

      id = R.id.game_view;
      RecyclerView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.hot_article_view;
      RecyclerView hotArticleView = ViewBindings.findChildViewById(rootView, id);
      if (hotArticleView == null) {
        break missingId;
      }

      id = R.id.more_gpt;
      TextView moreGpt = ViewBindings.findChildViewById(rootView, id);
      if (moreGpt == null) {
        break missingId;
      }

      id = R.id.nine_view;
      TextView nineView = ViewBindings.findChildViewById(rootView, id);
      if (nineView == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      RecyclerView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.relativeLayout12;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rob_view;
      TextView robView = ViewBindings.findChildViewById(rootView, id);
      if (robView == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, chatRoleView, gameView,
          hotArticleView, moreGpt, nineView, noticeView, recommendView, relativeLayout12,
          rewardView, robView, searchView, statusBarView);
    }
    // getResourceName returns a qualified name in package:type/entry form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
