/*
 * Binds item_setting_menu_list, whose whole layout is one TextView exposed only as rootView.
 * inflate creates the view and bind casts it. There are no child lookups, so the only failures are
 * a null view or a root that is not a TextView.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.control.R;

import java.util.Objects;

public final class ItemSettingMenuListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSettingMenuListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_menu_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMenuListBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the TextView cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemSettingMenuListBinding((TextView) rootView);
  }
}
