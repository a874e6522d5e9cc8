/*
 * Binds the sort screen layout: a LinearLayout root with a status bar TextView, a TabLayout and a
 * ViewPager2. inflate delegates to bind. bind resolves those three ids in order and either returns
 * a complete instance or throws, naming the first id it could not find.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrolia.club.R;

public final class FragmentChatGPTSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusBarView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the only caller is bind, which passes views that have already been checked for null.
   */
  private FragmentChatGPTSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusBarView, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGPTSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps only the params declared in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGPTSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional attach step below is kept separate so the parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_chat_g_p_t_sort, parent, false);
    // With true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGPTSortBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With both tab and viewPager missing, id is R.id.tab when the break happens, because tab is
    // checked first.
    missingId: {
      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException here.
      return new FragmentChatGPTSortBinding((LinearLayout) rootView, statusBarView, tab, viewPager);
    }
    // Reached only through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
