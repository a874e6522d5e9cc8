/*
 * Binds the activity_edit_user_info layout, a LinearLayout root with seventeen required children.
 * Among them are four EditText fields, a RadioGroup, three RadioButtons, a Button and a
 * CircleImageView. Callers obtain an instance from inflate, which inflates without attaching,
 * optionally adds the root to parent, and passes it to bind. bind resolves every id in a fixed
 * order and throws for the first one it cannot find. The binding only holds references and reads
 * or writes no view state.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_edit_user_info; every field is non-null once bind returns.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView birthDateView;

  /**
   * A TextView here, while the genderView of ActivityArticleDetailsBinding is an ImageView; each
   * class casts to the type its own layout uses.
   */
  @NonNull
  public final TextView genderView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final EditText introEt;

  @NonNull
  public final EditText keyEt;

  @NonNull
  public final EditText nacknameEt;

  @NonNull
  public final TextView preserveView;

  /**
   * rb0, rb1 and rb2 are bound as separate fields alongside rg; bind checks that each exists but
   * does not check that they sit inside rg.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final Button sessBtn;

  @NonNull
  public final EditText sessEt;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView usageView;

  /**
   * Private, with bind as its only caller. Because of the long runs of same-typed parameters,
   * arguments swapped in bind would still compile, so the two lists must stay in step.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView birthDateView, @NonNull TextView genderView,
      @NonNull CircleImageView headView, @NonNull EditText introEt, @NonNull EditText keyEt,
      @NonNull EditText nacknameEt, @NonNull TextView preserveView, @NonNull RadioButton rb0,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroup rg,
      @NonNull Button sessBtn, @NonNull EditText sessEt, @NonNull TextView statusView,
      @NonNull TextView totalView, @NonNull TextView usageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.birthDateView = birthDateView;
    this.genderView = genderView;
    this.headView = headView;
    this.introEt = introEt;
    this.keyEt = keyEt;
    this.nacknameEt = nacknameEt;
    this.preserveView = preserveView;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.sessBtn = sessBtn;
    this.sessEt = sessEt;
    this.statusView = statusView;
    this.totalView = totalView;
    this.usageView = usageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new LinearLayout itself, which bind casts;
    // when parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // addView runs before bind, so when a view is missing, the exception comes after root has
    // already joined parent.
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the last lookup tried, so a break leaves it on the failing one.
    // For example, with rb1 and usage_view both missing, rb1 is reported because it comes first.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.birth_date_view;
      TextView birthDateView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.intro_et;
      EditText introEt = ViewBindings.findChildViewById(rootView, id);
      if (introEt == null) {
        break missingId;
      }

      id = R.id.key_et;
      EditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
        break missingId;
      }

      id = R.id.nackname_et;
      EditText nacknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nacknameEt == null) {
        break missingId;
      }

      id = R.id.preserve_view;
      TextView preserveView = ViewBindings.findChildViewById(rootView, id);
      if (preserveView == null) {
        break missingId;
      }

      id = R.id.rb0;
      // The radio buttons are looked up before rg, so a missing rb0 is reported even if rg is
      // absent too.
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sess_btn;
      Button sessBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessBtn == null) {
        break missingId;
      }

      id = R.id.sess_et;
      EditText sessEt = ViewBindings.findChildViewById(rootView, id);
      if (sessEt == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.usage_view;
      TextView usageView = ViewBindings.findChildViewById(rootView, id);
      if (usageView == null) {
        break missingId;
      }

      // The only return; the LinearLayout cast here is the last check, so a root of another type
      // with every child present still throws ClassCastException.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, backView, birthDateView,
          genderView, headView, introEt, keyEt, nacknameEt, preserveView, rb0, rb1, rb2, rg,
          sessBtn, sessEt, statusView, totalView, usageView);
    }
    // Reached only through a break. getResourceName turns id into a package:id/entry name for the
    // message and throws Resources.NotFoundException if the root's resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/sess_et when
    // sess_et is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
