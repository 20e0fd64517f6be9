/*
 * Abstract data-binding base for the mouse-mode row layout. It declares three item containers,
 * each with an icon and a label, plus the root LinearLayout. Every factory resolves
 * R.layout.include_hm_native_setting_mouse_row through ViewDataBinding's inflateInternal or bind
 * and casts the result to this type. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component.
 * The concrete views arrive through the constructor from a subclass.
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

public abstract class IncludeHmNativeSettingMouseRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemMouseClick;

  @NonNull
  public final LinearLayout itemMouseNoAttack;

  @NonNull
  public final LinearLayout itemMouseTouch;

  @NonNull
  public final ImageView ivMouseClick;

  @NonNull
  public final ImageView ivMouseNoAttack;

  @NonNull
  public final ImageView ivMouseTouch;

  @NonNull
  public final TextView tvMouseClick;

  @NonNull
  public final TextView tvMouseNoAttack;

  @NonNull
  public final TextView tvMouseTouch;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only stores the references, and _localFieldCount goes up to ViewDataBinding. The three
   * LinearLayout, three ImageView and three TextView parameters share types, so a subclass must
   * pass them in exactly this order or the wrong views are bound without any compile error.
   */
  public IncludeHmNativeSettingMouseRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemMouseClick, LinearLayout itemMouseNoAttack,
      LinearLayout itemMouseTouch, ImageView ivMouseClick, ImageView ivMouseNoAttack,
      ImageView ivMouseTouch, TextView tvMouseClick, TextView tvMouseNoAttack,
      TextView tvMouseTouch, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMouseClick = itemMouseClick;
    this.itemMouseNoAttack = itemMouseNoAttack;
    this.itemMouseTouch = itemMouseTouch;
    this.ivMouseClick = ivMouseClick;
    this.ivMouseNoAttack = ivMouseNoAttack;
    this.ivMouseTouch = ivMouseTouch;
    this.tvMouseClick = tvMouseClick;
    this.tvMouseNoAttack = tvMouseNoAttack;
    this.tvMouseTouch = tvMouseTouch;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static IncludeHmNativeSettingMouseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and attachToRoot true adds the inflated row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHmNativeSettingMouseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeHmNativeSettingMouseRowBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHmNativeSettingMouseRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID selects the binding class built for the view, and the cast depends on that
    // selection.
    return (IncludeHmNativeSettingMouseRowBinding)bind(bindingComponent, view, R.layout.include_hm_native_setting_mouse_row);
  }

  @Deprecated
  @NonNull
  public static IncludeHmNativeSettingMouseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeHmNativeSettingMouseRowBinding)inflateInternal(inflater, R.layout.include_hm_native_setting_mouse_row, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeHmNativeSettingMouseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the root's layout params stay unresolved until it is placed.
    return (IncludeHmNativeSettingMouseRowBinding)inflateInternal(inflater, R.layout.include_hm_native_setting_mouse_row, null, false, bindingComponent);
  }
}
