/*
 * Binds item_settings_switch_tile: a LinearLayout root holding an AppCompatImageView icon, a
 * FrameLayout box and a TextView label. bind finds icon, box and label in that order. The first
 * lookup that returns null breaks out of the labelled block and ends in a NullPointerException
 * naming that id. The inflate overloads inflate detached, attach to the parent only on request,
 * and always return the result of bind.
 */
package com.sydalix.hm_cloud.databinding;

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

import com.sydalix.hm_cloud.R;

/**
 * The binding class for the item_settings_switch_tile layout file.
 */
public final class ItemSettingsSwitchTileBinding implements ViewBinding {
  
  @NonNull
  public final LinearLayout root;
  
  @NonNull
  public final AppCompatImageView ivSettingIcon;
  
  @NonNull
  public final FrameLayout layoutIconBox;
  
  @NonNull
  public final TextView tvSettingLabel;
  
  /**
   * Stores the views as given. Building the binding directly skips the presence checks in bind.
   */
  public ItemSettingsSwitchTileBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivSettingIcon, @NonNull FrameLayout layoutIconBox,
      @NonNull TextView tvSettingLabel) {
    this.root = root;
    this.ivSettingIcon = ivSettingIcon;
    this.layoutIconBox = layoutIconBox;
    this.tvSettingLabel = tvSettingLabel;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
  
  @NonNull
  public static ItemSettingsSwitchTileBinding bind(@NonNull View view) {
    // id keeps the id of the failing lookup after a break. For example, if layout_icon_box is
    // missing, the icon lookup succeeds and the error names layout_icon_box.
    int id;
    missingId: {
      id = R.id.iv_setting_icon;
      AppCompatImageView ivSettingIcon = ViewBindings.findChildViewById(view, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon_box;
      FrameLayout layoutIconBox = ViewBindings.findChildViewById(view, id);
      if (layoutIconBox == null) {
        break missingId;
      }

      id = R.id.tv_setting_label;
      TextView tvSettingLabel = ViewBindings.findChildViewById(view, id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a LinearLayout root.
      return new ItemSettingsSwitchTileBinding((LinearLayout) view, ivSettingIcon, layoutIconBox,
          tvSettingLabel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static ItemSettingsSwitchTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemSettingsSwitchTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView follows, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_switch_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
