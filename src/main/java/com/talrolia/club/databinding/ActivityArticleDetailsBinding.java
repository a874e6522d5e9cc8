/*
 * Inflates the article-details layout, or wraps a tree that is already inflated, and resolves its
 * twenty-seven required child views into public final fields, so callers reach views without doing
 * their own lookups. Instances come only from inflate or bind. inflate builds the tree from
 * R.layout.activity_article_details without attaching it, adds it to parent by hand if asked, and
 * hands it to bind. bind looks up each id under the given root in a fixed order and throws for the
 * first missing one; otherwise it passes all views to the private constructor. Each inflate call
 * makes a new tree and a new binding, and nothing is shared between them.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_article_details; every field is non-null once bind returns.
 */
public final class ActivityArticleDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout, the same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView collectView;

  /**
   * RecyclerView from comment_rv, held as found; this class sets no adapter or layout manager, so
   * whoever uses it must supply them.
   */
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final RelativeLayout giftRl;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final TextView giftTotalView;

  /**
   * CircleImageView from the hdodenhof library, so the layout must declare that class under
   * head_view for the cast in bind to pass.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView pagingView;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView sortView;

  @NonNull
  public final TextView sortView2;

  @NonNull
  public final TextView starTotalView;

  @NonNull
  public final ImageView starView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView upperView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final TextView viewsView;

  /**
   * Private so that only bind builds instances, after checking each view is non-null. With this
   * many same-typed parameters, a mismatch in argument order in bind would still compile, so both
   * lists must stay in step.
   */
  private ActivityArticleDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull ImageView collectView, @NonNull RecyclerView commentRv,
      @NonNull TextView commentView, @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull RelativeLayout giftRl, @NonNull RecyclerView giftRv, @NonNull TextView giftTotalView,
      @NonNull CircleImageView headView, @NonNull TextView moderatorsView,
      @NonNull TextView moreView, @NonNull TextView nextView, @NonNull TextView pagingView,
      @NonNull TextView rewardView, @NonNull TextView roleNameView, @NonNull RecyclerView rvImages,
      @NonNull TextView sortView, @NonNull TextView sortView2, @NonNull TextView starTotalView,
      @NonNull ImageView starView, @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull TextView upperView, @NonNull TextView userNameView, @NonNull RelativeLayout userRl,
      @NonNull TextView viewsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.collectView = collectView;
    this.commentRv = commentRv;
    this.commentView = commentView;
    this.contentView = contentView;
    this.genderView = genderView;
    this.giftRl = giftRl;
    this.giftRv = giftRv;
    this.giftTotalView = giftTotalView;
    this.headView = headView;
    this.moderatorsView = moderatorsView;
    this.moreView = moreView;
    this.nextView = nextView;
    this.pagingView = pagingView;
    this.rewardView = rewardView;
    this.roleNameView = roleNameView;
    this.rvImages = rvImages;
    this.sortView = sortView;
    this.sortView2 = sortView2;
    this.starTotalView = starTotalView;
    this.starView = starView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.upperView = upperView;
    this.userNameView = userNameView;
    this.userRl = userRl;
    this.viewsView = viewsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params, and the
   * root's layout_width and layout_height attributes are not turned into params on the root.
   */
  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own LinearLayout;
    // with true it would return parent instead, and bind would search and cast the wrong view.
    // When parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    // addView runs before bind, so if a required view is missing, the exception is thrown after
    // root is already inside parent.
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only trees made by inflate; the root must
   * also be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup and is left unchanged by a break, so after the block it names
    // the lookup that failed. For example, with comment_view and views_view both missing,
    // comment_view is reported because it is checked first. On success the method returns from
    // inside the block.
    missingId: {
      id = R.id.back_view;
      // findChildViewById is generic and the assignment casts its result to TextView, so a view of
      // another type under back_view throws ClassCastException rather than being reported missing.
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.collect_view;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.comment_rv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.comment_view;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.gift_rl;
      RelativeLayout giftRl = ViewBindings.findChildViewById(rootView, id);
      if (giftRl == null) {
        break missingId;
      }

      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.gift_total_view;
      TextView giftTotalView = ViewBindings.findChildViewById(rootView, id);
      if (giftTotalView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      TextView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.next_view;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.paging_view;
      TextView pagingView = ViewBindings.findChildViewById(rootView, id);
      if (pagingView == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sort_view;
      TextView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.sort_view2;
      TextView sortView2 = ViewBindings.findChildViewById(rootView, id);
      if (sortView2 == null) {
        break missingId;
      }

      id = R.id.star_total_view;
      TextView starTotalView = ViewBindings.findChildViewById(rootView, id);
      if (starTotalView == null) {
        break missingId;
      }

      id = R.id.star_view;
      ImageView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upper_view;
      TextView upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.views_view;
      TextView viewsView = ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }

      // The single return path; the root is cast to LinearLayout only after all twenty-seven
      // lookups succeed, so a wrong root type surfaces only when every id is present.
      return new ActivityArticleDetailsBinding((LinearLayout) rootView, backView, collectView,
          commentRv, commentView, contentView, genderView, giftRl, giftRv, giftTotalView, headView,
          moderatorsView, moreView, nextView, pagingView, rewardView, roleNameView, rvImages,
          sortView, sortView2, starTotalView, starView, timeView, titleView, upperView,
          userNameView, userRl, viewsView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it reads
    // the root's resources and throws Resources.NotFoundException if the id is not among them.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the fixed prefix plus that name,
    // for example ending in id/back_view when back_view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
