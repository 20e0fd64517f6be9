/*
 * Binds item_screen_setting_for_vip_list: a FrameLayout root with two TextViews found by
 * R.id.setting_title and R.id.setting_vip_state. Either inflate overload produces the root and
 * calls bind. bind looks the two children up in that order, then casts the root and builds the
 * binding. The first absent child stops the search and is named in a NullPointerException.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ItemScreenSettingForVipListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView settingTitle;

  /**
   * Found under R.id.setting_vip_state; settingTitle comes from R.id.setting_title.
   */
  @NonNull
  public final TextView vipState;

  public ItemScreenSettingForVipListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView settingTitle, @NonNull TextView vipState) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.vipState = vipState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_screen_setting_for_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_vip_state;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      return new ItemScreenSettingForVipListBinding((FrameLayout) rootView, settingTitle, vipState);
    }
    // Reaching here means a lookup returned null; with setting_title present and setting_vip_state
    // absent, id still holds R.id.setting_vip_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
