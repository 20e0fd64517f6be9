/*
 * Exposes one view, the AlignOverlayLayout of the view_game_controller layout, plus static
 * factories that inflate that layout or bind an existing view of it. Each factory without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding's inflateInternal or bind with R.layout.view_game_controller and casts the
 * result to this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.AlignOverlayLayout;

public abstract class ViewGameControllerBinding extends ViewDataBinding {
  @NonNull
  public final AlignOverlayLayout overlayLayout;

  /**
   * overlayLayout is assigned once here and cannot change afterwards.
   */
  public ViewGameControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlignOverlayLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayLayout = overlayLayout;
  }

  @NonNull
  public static ViewGameControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGameControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view that was already inflated from view_game_controller.
    return (ViewGameControllerBinding)bind(component, view, R.layout.view_game_controller);
  }

  @NonNull
  @Deprecated
  public static ViewGameControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewGameControllerBinding)inflateInternal(inflater, R.layout.view_game_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGameControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewGameControllerBinding)inflateInternal(inflater, R.layout.view_game_controller, null, false, component);
  }
}
