/*
 * Declares the view holder for the privilio_dialog_time_not_enough layout on the data-binding base
 * class. Eighteen final fields hold the root frame, two ConstraintLayouts, three LinearLayouts, a
 * Barrier, two images and the text views, and the constructor sets each of them once. The inflate
 * and bind overloads all reduce to the base calls inflateInternal and bind, each given this
 * layout's id. The non-deprecated overloads supply DataBindingUtil's default component, and every
 * result is cast to this type.
 */
package com.braberio.watermelon.control.databinding;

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

import com.braberio.watermelon.control.R;

public abstract class PrivilioDialogTimeNotEnoughBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that positions against the edge of a group of views. It
   * is held here like any other child.
   */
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
  public final FrameLayout rootFrame;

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
   * The views are passed already found, in the alphabetical order of the field names.
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  public PrivilioDialogTimeNotEnoughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierAboveFooter, TextView btnOption1, TextView btnOption2,
      TextView btnRenewNow, ImageView ivClose, ImageView ivIcon, ConstraintLayout layoutContent,
      LinearLayout layoutFooterFeatures, ConstraintLayout layoutMainOption,
      LinearLayout layoutOtherOptions, LinearLayout layoutPrice, FrameLayout rootFrame,
      TextView tvCurrencySymbol, TextView tvMainDesc, TextView tvMainPriceValue,
      TextView tvSubtitle, TextView tvTag, TextView tvTitle) {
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
    this.rootFrame = rootFrame;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvMainDesc = tvMainDesc;
    this.tvMainPriceValue = tvMainPriceValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PrivilioDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivilioDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from privilio_dialog_time_not_enough; the default component is
   * used.
   */
  public static PrivilioDialogTimeNotEnoughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivilioDialogTimeNotEnoughBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's id, and the returned binding is cast to this type.
    return (PrivilioDialogTimeNotEnoughBinding) bind(component, view, R.layout.privilio_dialog_time_not_enough);
  }

  @Deprecated
  @NonNull
  public static PrivilioDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both other inflate paths end in this base call, with the layout id fixed.
    return (PrivilioDialogTimeNotEnoughBinding)inflateInternal(inflater, R.layout.privilio_dialog_time_not_enough, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PrivilioDialogTimeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and attachToParent false to the overload above.
    return (PrivilioDialogTimeNotEnoughBinding)inflateInternal(inflater, R.layout.privilio_dialog_time_not_enough, null, false, component);
  }
}
