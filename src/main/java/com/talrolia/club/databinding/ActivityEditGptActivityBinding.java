/*
 * Binds the activity_edit_gpt_activity layout, a LinearLayout root with sixteen required children.
 * These are three Switch widgets, four EditText fields, two Buttons, a RecyclerView, a
 * CircleImageView, a NewFlowLayout from this app's widget package, two containers and two
 * TextViews. inflate builds the tree detached, attaches it to parent on request, and calls bind.
 * bind looks up each id in alphabetical field order and builds the binding only when all sixteen
 * are found; every field is final, so a binding never changes after construction.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.NewFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_edit_gpt_activity; every field is non-null once bind returns.
 */
public final class ActivityEditGptActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the platform android.widget.Switch, so the view under auto_sc must be that class or a
   * subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final Switch autoSc;

  @NonNull
  public final TextView backView;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final Button editBtn;

  /**
   * Typed as this app's NewFlowLayout, so the layout must declare that class under fl, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NewFlowLayout fl;

  @NonNull
  public final RelativeLayout iconRl;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final EditText introEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText prologueEt;

  @NonNull
  public final Switch shareSc;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final EditText systemEt;

  @NonNull
  public final TextView titleView;

  /**
   * A LinearLayout child under voice_ll, separate from the private LinearLayout root.
   */
  @NonNull
  public final LinearLayout voiceLl;

  @NonNull
  public final Switch voiceSc;

  private ActivityEditGptActivityBinding(@NonNull LinearLayout rootView, @NonNull Switch autoSc,
      @NonNull TextView backView, @NonNull Button delBtn, @NonNull Button editBtn,
      @NonNull NewFlowLayout fl, @NonNull RelativeLayout iconRl, @NonNull CircleImageView iconView,
      @NonNull EditText introEt, @NonNull EditText nameEt, @NonNull EditText prologueEt,
      @NonNull Switch shareSc, @NonNull RecyclerView sortRv, @NonNull EditText systemEt,
      @NonNull TextView titleView, @NonNull LinearLayout voiceLl, @NonNull Switch voiceSc) {
    this.rootView = rootView;
    this.autoSc = autoSc;
    this.backView = backView;
    this.delBtn = delBtn;
    this.editBtn = editBtn;
    this.fl = fl;
    this.iconRl = iconRl;
    this.iconView = iconView;
    this.introEt = introEt;
    this.nameEt = nameEt;
    this.prologueEt = prologueEt;
    this.shareSc = shareSc;
    this.sortRv = sortRv;
    this.systemEt = systemEt;
    this.titleView = titleView;
    this.voiceLl = voiceLl;
    this.voiceSc = voiceSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true the inflater
    // would return parent, and bind would then cast parent to LinearLayout and search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_edit_gpt_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGptActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every step sets id first and breaks on null, so after the block id holds the first missing
    // id in lookup order. For example, system_et is reported when both it and voice_sc are absent.
    missingId: {
      id = R.id.auto_sc;
      Switch autoSc = ViewBindings.findChildViewById(rootView, id);
      if (autoSc == null) {
        break missingId;
      }

      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.del_btn;
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fl;
      NewFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.icon_rl;
      RelativeLayout iconRl = ViewBindings.findChildViewById(rootView, id);
      if (iconRl == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The cast means a plain ImageView under icon_view fails with ClassCastException rather than
      // a missing-view error.
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.intro_et;
      EditText introEt = ViewBindings.findChildViewById(rootView, id);
      if (introEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.prologue_et;
      EditText prologueEt = ViewBindings.findChildViewById(rootView, id);
      if (prologueEt == null) {
        break missingId;
      }

      id = R.id.share_sc;
      Switch shareSc = ViewBindings.findChildViewById(rootView, id);
      if (shareSc == null) {
        break missingId;
      }

      id = R.id.sort_rv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      id = R.id.system_et;
      EditText systemEt = ViewBindings.findChildViewById(rootView, id);
      if (systemEt == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.voice_ll;
      LinearLayout voiceLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceLl == null) {
        break missingId;
      }

      id = R.id.voice_sc;
      Switch voiceSc = ViewBindings.findChildViewById(rootView, id);
      if (voiceSc == null) {
        break missingId;
      }

      // The only return path. The arguments follow the constructor's order, so reordering one side
      // alone could swap same-typed parameters, such as the three Switches, without a compile
      // error.
      return new ActivityEditGptActivityBinding((LinearLayout) rootView, autoSc, backView, delBtn,
          editBtn, fl, iconRl, iconView, introEt, nameEt, prologueEt, shareSc, sortRv, systemEt,
          titleView, voiceLl, voiceSc);
    }
    // getResourceName resolves the failing id to its package:id/entry name, or throws
    // Resources.NotFoundException if the root's resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the id's name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
