/*
 * Holds the background image and three text views of the view_game_notice layout, plus factories
 * that inflate that layout or wrap an existing inflation of it. Every factory reaches
 * ViewDataBinding's inflateInternal or bind with R.layout.view_game_notice through the deprecated
 * overloads that take a component. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The result is cast to this type, so callers get typed
 * fields instead of looking views up by id.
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

import com.sydalix.hm_cloud.R;

public abstract class ViewGameNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass must pass the views in this parameter order, because two neighbours share the
   * AppCompatTextView type and a swap would still compile.
   */
  public ViewGameNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, AppCompatTextView tvNotice, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvNotice = tvNotice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewGameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGameNoticeBinding bind(@NonNull View view) {
    // Expects the root view of a view_game_notice inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewGameNoticeBinding)bind(component, view, R.layout.view_game_notice);
  }

  @NonNull
  @Deprecated
  public static ViewGameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewGameNoticeBinding)inflateInternal(inflater, R.layout.view_game_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewGameNoticeBinding)inflateInternal(inflater, R.layout.view_game_notice, null, false, component);
  }
}
