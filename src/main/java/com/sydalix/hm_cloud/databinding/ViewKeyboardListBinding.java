/*
 * Holds typed references to seven views of the view_keyboard_list layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * names R.layout.view_keyboard_list, so the library maps views for that layout only. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on, either to their
 * deprecated counterparts or straight to the library. The fields are final and are set once, by
 * the constructor, which ViewKeyboardListBindingImpl calls with views it pulled out of the
 * inflated layout.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalix.hm_cloud.R;

public abstract class ViewKeyboardListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gamepadConfig;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatTextView keyboardConfig;

  @NonNull
  public final RecyclerView gamepadList;

  @NonNull
  public final RecyclerView keyboardList;

  @NonNull
  public final AppCompatTextView gamepadOpen;

  @NonNull
  public final AppCompatTextView keyboardOpen;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view arguments are stored exactly as received, so the caller's argument order
   * decides which view ends up in which field.
   */
  public ViewKeyboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gamepadConfig, AppCompatImageView backIcon,
      AppCompatTextView keyboardConfig, RecyclerView gamepadList, RecyclerView keyboardList,
      AppCompatTextView gamepadOpen, AppCompatTextView keyboardOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamepadConfig = gamepadConfig;
    this.backIcon = backIcon;
    this.keyboardConfig = keyboardConfig;
    this.gamepadList = gamepadList;
    this.keyboardList = keyboardList;
    this.gamepadOpen = gamepadOpen;
    this.keyboardOpen = keyboardOpen;
  }

  /**
   * When parent is given, its layout params are used for the inflated root. If attachToParent is
   * also true, the root is added to parent.
   */
  @NonNull
  public static ViewKeyboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewKeyboardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_keyboard_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout params until a container adds the root.
   */
  @NonNull
  public static ViewKeyboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewKeyboardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_keyboard_list, null, false, component);
  }

  /**
   * Returns the binding for a view that was inflated from view_keyboard_list, using the default
   * component.
   */
  public static ViewKeyboardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyboardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (ViewKeyboardListBinding)bind(component, view, R.layout.view_keyboard_list);
  }
}
