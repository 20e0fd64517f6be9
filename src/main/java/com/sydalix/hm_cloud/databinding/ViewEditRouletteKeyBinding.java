/*
 * Holds typed references to six views of the view_edit_roulette_key layout. It also provides
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * public factory ends in a deprecated overload that takes a component and calls ViewDataBinding's
 * inflateInternal or bind with R.layout.view_edit_roulette_key, then casts the result to this
 * type. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor, which sets the final fields once.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class ViewEditRouletteKeyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnEditFold;

  @NonNull
  public final AppCompatTextView btnSaveEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBoard;

  @NonNull
  public final LinearLayout layoutKey;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * The views are stored as given. _localFieldCount goes straight to ViewDataBinding and tells it
   * how many observable fields the subclass tracks.
   */
  public ViewEditRouletteKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnEditFold, AppCompatTextView btnSaveEdit, AppCompatImageView ivBack,
      ConstraintLayout layoutBoard, LinearLayout layoutKey, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditFold = btnEditFold;
    this.btnSaveEdit = btnSaveEdit;
    this.ivBack = ivBack;
    this.layoutBoard = layoutBoard;
    this.layoutKey = layoutKey;
    this.tips = tips;
  }

  @NonNull
  public static ViewEditRouletteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEditRouletteKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of a view_edit_roulette_key inflation.
   */
  public static ViewEditRouletteKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditRouletteKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewEditRouletteKeyBinding)bind(component, view, R.layout.view_edit_roulette_key);
  }

  @NonNull
  @Deprecated
  public static ViewEditRouletteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEditRouletteKeyBinding)inflateInternal(inflater, R.layout.view_edit_roulette_key, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewEditRouletteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root gets no layout parameters from a
    // container.
    return (ViewEditRouletteKeyBinding)inflateInternal(inflater, R.layout.view_edit_roulette_key, null, false, component);
  }
}
