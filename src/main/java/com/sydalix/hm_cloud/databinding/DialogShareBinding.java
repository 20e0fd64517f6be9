/*
 * Declares the data-binding handle for the dialog_share layout, exposing a background view, three
 * DrawableTextView buttons, a handle image and a title as final fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dialog_share, and every bind overload ends
 * in ViewDataBinding's bind, with DataBindingUtil's default component used when none is given.
 * Those calls return the concrete subclass, which maps the layout's views into these fields; this
 * type adds no behaviour of its own.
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
import com.sydalix.hm_cloud.widget.DrawableTextView;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final DrawableTextView btnCopy;

  @NonNull
  public final DrawableTextView btnQq;

  @NonNull
  public final DrawableTextView btnWechat;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final DrawableTextView tvTitle;

  /**
   * The parameter order differs from the index order the subclass uses for the views, so each
   * array slot is cast to its matching parameter there rather than passed positionally.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, DrawableTextView btnCopy, DrawableTextView btnQq, DrawableTextView btnWechat,
      AppCompatImageView ivHandle, DrawableTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnCopy = btnCopy;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.ivHandle = ivHandle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that a component set globally through DataBindingUtil also
    // reaches this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so all inflate overloads build the same view tree; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for R.layout.dialog_share through ViewDataBinding and
    // narrows it to this type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
