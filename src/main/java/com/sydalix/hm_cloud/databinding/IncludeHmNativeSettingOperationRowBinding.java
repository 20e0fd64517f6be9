/*
 * Abstract data-binding base for the operation-mode row layout. It holds keyboard, gamepad and
 * more item containers, the icon and label views, and the root LinearLayout. All factories end in
 * ViewDataBinding's inflateInternal or bind with R.layout.include_hm_native_setting_operation_row
 * and cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. A subclass supplies the views
 * through the constructor.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class IncludeHmNativeSettingOperationRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemGamepad;

  @NonNull
  public final LinearLayout itemKeyboard;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final ImageView ivModeCustom;

  @NonNull
  public final ImageView ivModeGamepad;

  @NonNull
  public final ImageView ivModeKeyboard;

  @NonNull
  public final TextView tvModeCustom;

  @NonNull
  public final TextView tvModeGamepad;

  @NonNull
  public final TextView tvModeKeyboard;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Stores the references as given and forwards _localFieldCount. The nine child parameters come
   * in groups of three of the same type, so a subclass that swaps two within a group binds the
   * wrong view silently.
   */
  public IncludeHmNativeSettingOperationRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemGamepad, LinearLayout itemKeyboard,
      LinearLayout itemMore, ImageView ivModeCustom, ImageView ivModeGamepad,
      ImageView ivModeKeyboard, TextView tvModeCustom, TextView tvModeGamepad,
      TextView tvModeKeyboard, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGamepad = itemGamepad;
    this.itemKeyboard = itemKeyboard;
    this.itemMore = itemMore;
    this.ivModeCustom = ivModeCustom;
    this.ivModeGamepad = ivModeGamepad;
    this.ivModeKeyboard = ivModeKeyboard;
    this.tvModeCustom = tvModeCustom;
    this.tvModeGamepad = tvModeGamepad;
    this.tvModeKeyboard = tvModeKeyboard;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static IncludeHmNativeSettingOperationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot true adds the new row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHmNativeSettingOperationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeHmNativeSettingOperationRowBinding bind(@NonNull View view) {
    // Binds to a row view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHmNativeSettingOperationRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID picks the binding class built for the view, and the cast relies on it.
    return (IncludeHmNativeSettingOperationRowBinding)bind(bindingComponent, view, R.layout.include_hm_native_setting_operation_row);
  }

  @Deprecated
  @NonNull
  public static IncludeHmNativeSettingOperationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeHmNativeSettingOperationRowBinding)inflateInternal(inflater, R.layout.include_hm_native_setting_operation_row, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeHmNativeSettingOperationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached and without a parent.
    return (IncludeHmNativeSettingOperationRowBinding)inflateInternal(inflater, R.layout.include_hm_native_setting_operation_row, null, false, bindingComponent);
  }
}
