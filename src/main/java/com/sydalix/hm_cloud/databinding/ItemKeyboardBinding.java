/*
 * Data-binding holder for the item_keyboard layout. It keeps final references to nine child views
 * and offers static factories that either inflate the layout or attach to a view that is already
 * inflated. Every factory ends in the ViewDataBinding helpers inflateInternal or bind with
 * R.layout.item_keyboard, and the non-deprecated overloads only add DataBindingUtil's default
 * component. A concrete subclass finds the views and passes them to the constructor, so each field
 * is set once and never reassigned.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class ItemKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView btnUse;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutKeyboardInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSharerName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored exactly as given, so
   * two arguments of the same type passed in swapped order would bind the wrong view with no
   * error.
   */
  public ItemKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDelete, AppCompatTextView btnEdit, AppCompatTextView btnUse,
      AppCompatImageView ivIcon, AppCompatImageView ivSign, FrameLayout layoutEmpty,
      ConstraintLayout layoutKeyboardInfo, AppCompatTextView tvName,
      AppCompatTextView tvSharerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnUse = btnUse;
    this.ivIcon = ivIcon;
    this.ivSign = ivSign;
    this.layoutEmpty = layoutEmpty;
    this.layoutKeyboardInfo = layoutKeyboardInfo;
    this.tvName = tvName;
    this.tvSharerName = tvSharerName;
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the binding registered for R.layout.item_keyboard being a subclass of
    // this type.
    return (ItemKeyboardBinding)bind(bindingComponent, view, R.layout.item_keyboard);
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemKeyboardBinding)inflateInternal(inflater, R.layout.item_keyboard, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the view is inflated without a parent, so the caller must put
    // getRoot() into a container itself.
    return (ItemKeyboardBinding)inflateInternal(inflater, R.layout.item_keyboard, null, false, bindingComponent);
  }
}
