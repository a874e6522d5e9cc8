/*
 * Gives typed access to the views of the fragment_my layout, whose root is a ConstraintLayout. A
 * caller either calls inflate, which hands the new root to bind, or calls bind on a root it
 * already holds. bind looks up all 34 child ids in a fixed order and calls the private constructor
 * only once every lookup has succeeded. Because that constructor is the only place the fields are
 * set, every public field of a returned binding is non-null. The first id that cannot be found
 * stops the lookups and is reported through a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; all fields are final, so one binding stays tied to the single view tree it was built
 * from.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; the child views are reached through the
   * public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout fansLl;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final LinearLayout followLl;

  @NonNull
  public final TextView followView;

  @NonNull
  public final TextView gptView;

  @NonNull
  public final RelativeLayout groupRl;

  /**
   * Typed as CircleImageView, not ImageView, so the view with id head_view must be that class;
   * bind casts the lookup result to this type and throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconGroup;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ImageView iconSet;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final ImageView moreGroup;

  @NonNull
  public final ImageView moreHistory;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final ImageView moreIvSet;

  @NonNull
  public final ImageView moreShare;

  @NonNull
  public final RelativeLayout myArticleRl;

  @NonNull
  public final RelativeLayout myCollectionRl;

  /**
   * Declared as a LinearLayout; its type, not its name, sets what bind expects under the id
   * relativeLayout, and a view of another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout setRl;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final TextView signView;

  @NonNull
  public final LinearLayout speciesLayout;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final LinearLayout tokenLl;

  @NonNull
  public final TextView tokenView;

  @NonNull
  public final TextView uidView;

  @NonNull
  public final TextView userNameView;

  /**
   * Private, so bind is the only way to build a binding; it stores the references as given and
   * relies on bind having rejected any null before this call.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout fansLl, @NonNull TextView fansView, @NonNull LinearLayout followLl,
      @NonNull TextView followView, @NonNull TextView gptView, @NonNull RelativeLayout groupRl,
      @NonNull CircleImageView headView, @NonNull RelativeLayout historyRl,
      @NonNull ImageView icon1, @NonNull ImageView icon3, @NonNull ImageView iconGroup,
      @NonNull ImageView iconHistory, @NonNull ImageView iconSet, @NonNull ImageView iconShare,
      @NonNull TextView levelView, @NonNull ImageView moreGroup, @NonNull ImageView moreHistory,
      @NonNull ImageView moreIv, @NonNull ImageView moreIv3, @NonNull ImageView moreIvSet,
      @NonNull ImageView moreShare, @NonNull RelativeLayout myArticleRl,
      @NonNull RelativeLayout myCollectionRl, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout setRl, @NonNull RelativeLayout shareRl, @NonNull TextView signView,
      @NonNull LinearLayout speciesLayout, @NonNull TextView speciesView,
      @NonNull LinearLayout tokenLl, @NonNull TextView tokenView, @NonNull TextView uidView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.fansLl = fansLl;
    this.fansView = fansView;
    this.followLl = followLl;
    this.followView = followView;
    this.gptView = gptView;
    this.groupRl = groupRl;
    this.headView = headView;
    this.historyRl = historyRl;
    this.icon1 = icon1;
    this.icon3 = icon3;
    this.iconGroup = iconGroup;
    this.iconHistory = iconHistory;
    this.iconSet = iconSet;
    this.iconShare = iconShare;
    this.levelView = levelView;
    this.moreGroup = moreGroup;
    this.moreHistory = moreHistory;
    this.moreIv = moreIv;
    this.moreIv3 = moreIv3;
    this.moreIvSet = moreIvSet;
    this.moreShare = moreShare;
    this.myArticleRl = myArticleRl;
    this.myCollectionRl = myCollectionRl;
    this.relativeLayout = relativeLayout;
    this.setRl = setRl;
    this.shareRl = shareRl;
    this.signView = signView;
    this.speciesLayout = speciesLayout;
    this.speciesView = speciesView;
    this.tokenLl = tokenLl;
    this.tokenView = tokenView;
    this.uidView = uidView;
    this.userNameView = userNameView;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the concrete ConstraintLayout, so
   * callers that need layout-specific methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, LayoutInflater generates no
   * layout parameters for the root from its XML attributes, and the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose: with true, LayoutInflater would return the parent instead of the
    // layout's root, and bind needs the root; the parent is still passed so the root gets layout
    // parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching happens before bind runs, so if bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are looked up in the fixed order below, and each local's declared type must match the view
   * class in the layout, since the generic lookup result is cast at the assignment and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw after
    // it, so reaching the return means every lookup found a view.
    missingId: {
      // id is set just before each lookup, so at a break it holds exactly the id that failed; if
      // both fans_view and token_view were absent, fans_view is checked first and is the only one
      // reported.
      id = R.id.bg_iv;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // there, which is what each null check below catches.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.fans_ll;
      LinearLayout fansLl = ViewBindings.findChildViewById(rootView, id);
      if (fansLl == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.follow_ll;
      LinearLayout followLl = ViewBindings.findChildViewById(rootView, id);
      if (followLl == null) {
        break missingId;
      }

      id = R.id.follow_view;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gpt_view;
      TextView gptView = ViewBindings.findChildViewById(rootView, id);
      if (gptView == null) {
        break missingId;
      }

      id = R.id.group_rl;
      RelativeLayout groupRl = ViewBindings.findChildViewById(rootView, id);
      if (groupRl == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_rl;
      RelativeLayout historyRl = ViewBindings.findChildViewById(rootView, id);
      if (historyRl == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_group;
      ImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.icon_history;
      ImageView iconHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconHistory == null) {
        break missingId;
      }

      id = R.id.icon_set;
      ImageView iconSet = ViewBindings.findChildViewById(rootView, id);
      if (iconSet == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.level_view;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.more_group;
      ImageView moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_history;
      ImageView moreHistory = ViewBindings.findChildViewById(rootView, id);
      if (moreHistory == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_iv3;
      ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv3 == null) {
        break missingId;
      }

      id = R.id.more_iv_set;
      ImageView moreIvSet = ViewBindings.findChildViewById(rootView, id);
      if (moreIvSet == null) {
        break missingId;
      }

      id = R.id.more_share;
      ImageView moreShare = ViewBindings.findChildViewById(rootView, id);
      if (moreShare == null) {
        break missingId;
      }

      id = R.id.my_article_rl;
      RelativeLayout myArticleRl = ViewBindings.findChildViewById(rootView, id);
      if (myArticleRl == null) {
        break missingId;
      }

      id = R.id.my_collection_rl;
      RelativeLayout myCollectionRl = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionRl == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.set_rl;
      RelativeLayout setRl = ViewBindings.findChildViewById(rootView, id);
      if (setRl == null) {
        break missingId;
      }

      id = R.id.share_rl;
      RelativeLayout shareRl = ViewBindings.findChildViewById(rootView, id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.species_layout;
      LinearLayout speciesLayout = ViewBindings.findChildViewById(rootView, id);
      if (speciesLayout == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.token_ll;
      LinearLayout tokenLl = ViewBindings.findChildViewById(rootView, id);
      if (tokenLl == null) {
        break missingId;
      }

      id = R.id.token_view;
      TextView tokenView = ViewBindings.findChildViewById(rootView, id);
      if (tokenView == null) {
        break missingId;
      }

      id = R.id.uid_view;
      TextView uidView = ViewBindings.findChildViewById(rootView, id);
      if (uidView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast runs only after all lookups, so a root that holds every id but is not a
      // ConstraintLayout fails here with ClassCastException rather than with the
      // NullPointerException below.
      return new FragmentMyBinding((ConstraintLayout) rootView, bgIv, fansLl, fansView, followLl,
          followView, gptView, groupRl, headView, historyRl, icon1, icon3, iconGroup, iconHistory,
          iconSet, iconShare, levelView, moreGroup, moreHistory, moreIv, moreIv3, moreIvSet,
          moreShare, myArticleRl, myCollectionRl, relativeLayout, setRl, shareRl, signView,
          speciesLayout, speciesView, tokenLl, tokenView, uidView, userNameView);
    }
    // id still holds the first id not found, so the message names it, e.g.
    // "com.talrolia.club:id/bg_iv". Callers see a NullPointerException, not a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so code that
    // wants to catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
