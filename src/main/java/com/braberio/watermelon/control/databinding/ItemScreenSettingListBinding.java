/*
 * Binds item_screen_setting_list, whose root view is a TextView. bind stores that view as both
 * rootView and textView, so after bind both fields point to the same object. Both inflate
 * overloads end in bind, and no children are searched.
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

public final class ItemScreenSettingListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemScreenSettingListBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_setting_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingListBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of later at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Any view that is not a TextView throws ClassCastException; no id is checked.
    TextView textView = (TextView) rootView;

    return new ItemScreenSettingListBinding((TextView) rootView, textView);
  }
}
