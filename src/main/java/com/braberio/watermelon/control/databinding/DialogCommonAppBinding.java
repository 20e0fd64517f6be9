/*
 * Declares the view holder for the dialog_common_app layout on top of the data-binding base class.
 * Five final fields hold the root frame, the title and subtitle texts, and the left and right
 * buttons, and the constructor sets each of them once. Every inflate overload ends in
 * inflateInternal and every bind overload ends in the base bind, each with the dialog_common_app
 * layout id. The overloads that take no component pass DataBindingUtil's default one, and the base
 * result is cast to this type.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberio.watermelon.control.R;

public abstract class DialogCommonAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view arguments arrive already found, in the alphabetical order of the field names.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  public DialogCommonAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnLeft, AppCompatTextView btnRight, FrameLayout rootFrame,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.rootFrame = rootFrame;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument form with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this type.
    return (DialogCommonAppBinding)bind(component, view, R.layout.dialog_common_app);
  }

  @Deprecated
  @NonNull
  public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogCommonAppBinding)inflateInternal(inflater, R.layout.dialog_common_app, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to calling the overload above with a null parent and attachToParent false.
    return (DialogCommonAppBinding)inflateInternal(inflater, R.layout.dialog_common_app, null, false, component);
  }
}
