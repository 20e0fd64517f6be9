/*
 * Declares the typed holder for the dialog_game_toast layout, exposing its subtitle text view and
 * its DrawableTextView title. Every static factory ends in one of two ViewDataBinding calls keyed
 * by R.layout.dialog_game_toast: the inflate overloads reach inflateInternal and the bind
 * overloads reach bind. The shorter forms supply DataBindingUtil's default component.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.DrawableTextView;

public abstract class DialogGameToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final DrawableTextView tvTitle;

  public DialogGameToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSubtitle, DrawableTextView tvTitle) {
    // The local field count is passed straight to ViewDataBinding, which sizes its
    // observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogGameToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGameToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameToastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the layout id, so the cast to this type depends on that id
    // matching the view.
    return (DialogGameToastBinding)bind(component, view, R.layout.dialog_game_toast);
  }

  @Deprecated
  @NonNull
  public static DialogGameToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGameToastBinding)inflateInternal(inflater, R.layout.dialog_game_toast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGameToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until it is added to a container.
    return (DialogGameToastBinding)inflateInternal(inflater, R.layout.dialog_game_toast, null, false, component);
  }
}
