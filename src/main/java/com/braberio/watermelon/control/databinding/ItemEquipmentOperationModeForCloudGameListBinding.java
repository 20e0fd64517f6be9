/*
 * Binds one item layout, item_equipment_operation_mode_for_cloud_game_list, whose root is a
 * LinearLayout, to four final view fields. inflate creates the item and hands its root to bind.
 * bind requires every child and throws a NullPointerException naming the first absent id, so a
 * binding never holds a null view.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ItemEquipmentOperationModeForCloudGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Bound to R.id.mouse_show and must be an AppCompatCheckBox or a subclass of it; mouseShowArea
   * is a separate LinearLayout with the id mouse_show_area.
   */
  @NonNull
  public final AppCompatCheckBox mouseShowCheckBox;

  @NonNull
  public final LinearLayout mouseShowArea;

  @NonNull
  public final TextView title;

  public ItemEquipmentOperationModeForCloudGameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatCheckBox mouseShowCheckBox,
      @NonNull LinearLayout mouseShowArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mouseShowCheckBox = mouseShowCheckBox;
    this.mouseShowArea = mouseShowArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's LayoutParams without adding the root. The
    // root is added below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_equipment_operation_mode_for_cloud_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The generic ids image and title are searched for only below rootView, so a matching id on
      // rootView itself does not count.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mouse_show;
      AppCompatCheckBox mouseShowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mouseShowCheckBox == null) {
        break missingId;
      }

      id = R.id.mouse_show_area;
      LinearLayout mouseShowArea = ViewBindings.findChildViewById(rootView, id);
      if (mouseShowArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEquipmentOperationModeForCloudGameListBinding((LinearLayout) rootView, image,
          mouseShowCheckBox, mouseShowArea, title);
    }
    // id still holds the last identifier tried, so the message names the first missing view in the
    // order image, mouse_show, mouse_show_area, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
