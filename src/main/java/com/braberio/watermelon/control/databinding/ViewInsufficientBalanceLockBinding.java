/*
 * Holds typed references to the views of the view_insufficient_balance_lock layout under a
 * ConstraintLayout root. The inflate overloads build that layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up nine child ids in a fixed order, throws a
 * NullPointerException naming the first absent one, and otherwise passes every view to the
 * constructor. containerLayout is not looked up: it is the root itself, so it and rootView always
 * refer to the same ConstraintLayout. The two buttons are typed BLTextView, and a view of another
 * class under those ids makes bind throw ClassCastException.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.noober.background.view.BLTextView;

public final class ViewInsufficientBalanceLockBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnGetOff;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewCenter;

  /**
   * Same object as rootView; bind passes the root for both fields.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final Space spaceTag;

  @NonNull
  public final TextView textViewCenterCountDown;

  @NonNull
  public final TextView textViewCenterMessage;

  @NonNull
  public final TextView tvLockTitle;

  /**
   * Stores the views as given with no checks of its own; only bind confirms that each view was
   * found, so a caller using the constructor directly must ensure that itself.
   */
  public ViewInsufficientBalanceLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnGetOff, @NonNull BLTextView btnPay,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewCenter,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivLock, @NonNull Space spaceTag,
      @NonNull TextView textViewCenterCountDown, @NonNull TextView textViewCenterMessage,
      @NonNull TextView tvLockTitle) {
    this.rootView = rootView;
    this.btnGetOff = btnGetOff;
    this.btnPay = btnPay;
    this.imageViewBackground = imageViewBackground;
    this.imageViewCenter = imageViewCenter;
    this.containerLayout = containerLayout;
    this.ivLock = ivLock;
    this.spaceTag = spaceTag;
    this.textViewCenterCountDown = textViewCenterCountDown;
    this.textViewCenterMessage = textViewCenterMessage;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that suit the parent
    // while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.view_insufficient_balance_lock, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that has no view, so with btn_pay and tv_lock_title both absent only
   * btn_pay is reported.
   */
  @NonNull
  public static ViewInsufficientBalanceLockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_off;
      BLTextView btnGetOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOff == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.image_view_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      // The cast sits after the first four lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once those four have been found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.space_tag;
      Space spaceTag = ViewBindings.findChildViewById(rootView, id);
      if (spaceTag == null) {
        break missingId;
      }

      id = R.id.text_view_center_count_down;
      TextView textViewCenterCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterCountDown == null) {
        break missingId;
      }

      id = R.id.text_view_center_message;
      TextView textViewCenterMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterMessage == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the two BLTextView buttons and the
      // three TextViews share types, so swapping them would compile but bind the wrong views.
      return new ViewInsufficientBalanceLockBinding((ConstraintLayout) rootView, btnGetOff, btnPay,
          imageViewBackground, imageViewCenter, containerLayout, ivLock, spaceTag,
          textViewCenterCountDown, textViewCenterMessage, tvLockTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing iv_lock gives a
    // message ending in id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
