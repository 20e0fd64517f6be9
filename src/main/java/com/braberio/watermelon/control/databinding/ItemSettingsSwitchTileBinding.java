/*
 * Binds item_settings_switch_tile: a LinearLayout root with an AppCompatImageView, a FrameLayout
 * and a TextView, found by iv_setting_icon, layout_icon_box and tv_setting_label. The inflate
 * overloads produce the root and delegate to bind. bind looks the children up in that order and
 * constructs the binding only once all three exist. The first absent child is reported in a
 * NullPointerException, so a binding bind returns never holds a null view.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ItemSettingsSwitchTileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_setting_icon; iconBox comes from R.id.layout_icon_box and label from
   * R.id.tv_setting_label.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout iconBox;

  @NonNull
  public final TextView label;

  public ItemSettingsSwitchTileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout iconBox, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBox = iconBox;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitchTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the parent given here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_settings_switch_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchTileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_setting_icon;
      // findChildViewById is generic, so the declared type decides the cast; a view under this id
      // that is not an AppCompatImageView throws ClassCastException instead of being reported as
      // missing.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_icon_box;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      id = R.id.tv_setting_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // children were found.
      return new ItemSettingsSwitchTileBinding((LinearLayout) rootView, icon, iconBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
