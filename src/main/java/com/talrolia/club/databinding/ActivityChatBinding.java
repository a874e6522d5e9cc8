/*
 * Binds the chat layout, a LinearLayout root with thirteen required children, including a
 * RecyclerView, a SmartRefreshLayout and an EditText. inflate produces the tree without attaching
 * it, attaches it by hand when asked, and calls bind. bind resolves the ids one after another in a
 * fixed order and either passes all thirteen views to the private constructor or throws for the
 * first missing one. Field names follow the layout ids rather than the widget types: imageView is
 * a TextView, while showImageView is the ImageView.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_chat; every field is non-null once bind returns.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView giftView;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Declared TextView because bind casts the image_view lookup to TextView here, while
   * ActivityBase64ImageBinding casts the same id to ImageView; each binding follows its own
   * layout.
   */
  @NonNull
  public final TextView imageView;

  @NonNull
  public final TextView modelView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final ImageView showImageView;

  /**
   * SmartRefreshLayout from the scwang smart refresh library; bind only holds it and registers no
   * listeners.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Named textView but typed EditText, because bind casts the text_view lookup to EditText.
   */
  @NonNull
  public final EditText textView;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView deleteView, @NonNull TextView giftView, @NonNull RelativeLayout imageLayout,
      @NonNull TextView imageView, @NonNull TextView modelView, @NonNull TextView moreView,
      @NonNull TextView roleNameView, @NonNull RecyclerView rv, @NonNull TextView sendView,
      @NonNull ImageView showImageView, @NonNull SmartRefreshLayout srl,
      @NonNull EditText textView) {
    this.rootView = rootView;
    this.backView = backView;
    this.deleteView = deleteView;
    this.giftView = giftView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.modelView = modelView;
    this.moreView = moreView;
    this.roleNameView = roleNameView;
    this.rv = rv;
    this.sendView = sendView;
    this.showImageView = showImageView;
    this.srl = srl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own LinearLayout
    // rather than parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, with delete_view and srl both absent, the message names delete_view because it is
    // checked first.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      TextView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.model_view;
      TextView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_view;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.show_image_view;
      ImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.srl;
      // The generic lookup casts to SmartRefreshLayout, so the layout must use that class, or a
      // subclass of it, under srl.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_view;
      EditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // By this point all thirteen lookups have succeeded; this is the only return in the method,
      // and the root cast is the last check.
      return new ActivityChatBinding((LinearLayout) rootView, backView, deleteView, giftView,
          imageLayout, imageView, modelView, moreView, roleNameView, rv, sendView, showImageView,
          srl, textView);
    }
    // Reached only by a break. getResourceName gives a package:id/entry string for the message and
    // itself throws Resources.NotFoundException for an id not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
