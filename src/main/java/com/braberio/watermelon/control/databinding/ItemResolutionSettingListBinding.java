/*
 * Binds item_resolution_setting_list, whose root is itself a TextView, so no child is looked up.
 * bind casts the given view to TextView and stores it twice: rootView and textView are the same
 * object, and setting text through either changes the one row.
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

public final class ItemResolutionSettingListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemResolutionSettingListBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resolution_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionSettingListBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A view that is not a TextView throws ClassCastException; the view's own id is never checked.
    TextView textView = (TextView) rootView;

    return new ItemResolutionSettingListBinding((TextView) rootView, textView);
  }
}
