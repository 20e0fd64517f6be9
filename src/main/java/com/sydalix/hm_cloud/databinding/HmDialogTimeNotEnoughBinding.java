/*
 * Abstract data-binding base for the time-not-enough dialog layout: it declares eighteen view
 * references and the static factories. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.hm_dialog_time_not_enough, and the returned object is cast to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one. A subclass supplies the concrete views through the
 * constructor.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class HmDialogTimeNotEnoughBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierAboveFooter;

  @NonNull
  public final TextView btnOption1;

  @NonNull
  public final TextView btnOption2;

  @NonNull
  public final TextView btnRenewNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooterFeatures;

  @NonNull
  public final ConstraintLayout layoutMainOption;

  @NonNull
  public final LinearLayout layoutOtherOptions;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvMainDesc;

  @NonNull
  public final TextView tvMainPriceValue;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores what it receives, and _localFieldCount goes to the superclass as
   * the number of observable-field slots. Many parameters share a type, so swapping two TextView
   * arguments in a subclass call still compiles but binds the wrong view.
   */
  public HmDialogTimeNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAboveFooter, TextView btnOption1, TextView btnOption2, TextView btnRenewNow,
      ImageView ivClose, ImageView ivIcon, ConstraintLayout layoutContent,
      LinearLayout layoutFooterFeatures, ConstraintLayout layoutMainOption,
      LinearLayout layoutOtherOptions, LinearLayout layoutPrice, FrameLayout rootLayout,
      TextView tvCurrencySymbol, TextView tvMainDesc, TextView tvMainPriceValue, TextView tvSubtitle,
      TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAboveFooter = barrierAboveFooter;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnRenewNow = btnRenewNow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.layoutFooterFeatures = layoutFooterFeatures;
    this.layoutMainOption = layoutMainOption;
    this.layoutOtherOptions = layoutOtherOptions;
    this.layoutPrice = layoutPrice;
    this.rootLayout = rootLayout;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvMainDesc = tvMainDesc;
    this.tvMainPriceValue = tvMainPriceValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HmDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HmDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HmDialogTimeNotEnoughBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmDialogTimeNotEnoughBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID decides which binding class the superclass builds for the view, and the cast
    // to this type depends on that choice.
    return (HmDialogTimeNotEnoughBinding)bind(bindingComponent, view, R.layout.hm_dialog_time_not_enough);
  }

  @Deprecated
  @NonNull
  public static HmDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed to the inflation unchanged, so attachToRoot true adds the
    // new view to root.
    return (HmDialogTimeNotEnoughBinding)inflateInternal(inflater, R.layout.hm_dialog_time_not_enough, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HmDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides later where the root
    // goes.
    return (HmDialogTimeNotEnoughBinding)inflateInternal(inflater, R.layout.hm_dialog_time_not_enough, null, false, bindingComponent);
  }
}
