/*
 * Declares the data-binding handle for the dialog_no_operate_offline layout: four typed view
 * fields plus static inflate and bind methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource ID, and every bind overload ends in
 * ViewDataBinding's bind, with DataBindingUtil's default component filled in when the caller gives
 * none. The object that comes back is a concrete subclass that maps the layout's views into these
 * fields, so this type is only ever used through that subclass.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class DialogNoOperateOfflineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * The view arguments are stored unchecked; the subclass passes 0 for _localFieldCount because it
   * observes no fields.
   */
  public DialogNoOperateOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnLeft, AppCompatTextView btnRight, FrameLayout root,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.root = root;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogNoOperateOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that a component set globally through DataBindingUtil
    // applies to this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoOperateOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoOperateOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so every inflate overload produces the same view tree; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<DialogNoOperateOfflineBinding>inflateInternal(inflater, R.layout.dialog_no_operate_offline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNoOperateOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoOperateOfflineBinding>inflateInternal(inflater, R.layout.dialog_no_operate_offline, null, false, component);
  }

  public static DialogNoOperateOfflineBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads, applied to a view that was already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoOperateOfflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout ID through ViewDataBinding, then narrows it
    // to this type.
    return (DialogNoOperateOfflineBinding)bind(component, view, R.layout.dialog_no_operate_offline);
  }
}
