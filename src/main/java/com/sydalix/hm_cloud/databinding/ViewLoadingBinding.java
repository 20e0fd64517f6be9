/*
 * Holds the single image view of the view_loading layout and offers static factories that either
 * inflate that layout or bind an existing view, each passing R.layout.view_loading to the library.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads take the component explicitly. ViewLoadingBindingImpl supplies the view through the
 * constructor.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loadingIcon;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is watched. loadingIcon
   * is stored as given.
   */
  public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loadingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
  }

  /**
   * When parent is given, its layout params are used for the root. If attachToParent is also true,
   * the root is added to parent.
   */
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until some container adds the
   * root.
   */
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, null, false, component);
  }

  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the library's general ViewDataBinding result to this type.
   */
  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
  }
}
