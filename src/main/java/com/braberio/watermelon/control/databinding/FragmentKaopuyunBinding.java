/*
 * Binds the fragment_kaopuyun layout, whose ConstraintLayout root holds an ImageView, two
 * FrameLayouts, two plain Views and two included layouts. bind looks the children up by id in
 * field order. For each included layout, it finds the include's root by id, hands it to that
 * layout's own binding class and stores the nested binding instead of the view. The first missing
 * id stops the lookups and is reported in a NullPointerException, so a constructed binding has
 * every field set.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class FragmentKaopuyunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMouse;

  @NonNull
  public final FrameLayout layoutGameArea;

  @NonNull
  public final FrameLayout layoutKeyboard;

  /**
   * Holds the nested binding of an included layout, not a view; its views are reached through this
   * object.
   */
  @NonNull
  public final ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView;

  /**
   * Typed as plain View, so any view class with the video_render id is accepted; the same holds
   * for viewTouch.
   */
  @NonNull
  public final View videoRender;

  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  @NonNull
  public final View viewTouch;

  public FragmentKaopuyunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMouse,
      @NonNull FrameLayout layoutGameArea, @NonNull FrameLayout layoutKeyboard,
      @NonNull ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView,
      @NonNull View videoRender,
      @NonNull ViewRemainingGameDurationBinding viewRemainingGameDurationArea,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.ivMouse = ivMouse;
    this.layoutGameArea = layoutGameArea;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.videoRender = videoRender;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kaopuyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaopuyunBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_mouse;
      ImageView ivMouse = ViewBindings.findChildViewById(rootView, id);
      if (ivMouse == null) {
        break missingId;
      }

      id = R.id.layout_game_area;
      FrameLayout layoutGameArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameArea == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      FrameLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.mobileirdc_insufficient_balance_lock_view;
      // The include root is looked up as plain View because only the root is needed here; its
      // children are resolved by the nested bind below.
      View mobileirdcInsufficientBalanceLockView = ViewBindings.findChildViewById(rootView, id);
      if (mobileirdcInsufficientBalanceLockView == null) {
        break missingId;
      }
      // The nested bind runs before video_render and the later ids are checked, so if it throws,
      // that exception leaves this method and the remaining lookups never happen.
      ViewInsufficientBalanceLockBinding binding_mobileirdcInsufficientBalanceLockView = ViewInsufficientBalanceLockBinding.bind(mobileirdcInsufficientBalanceLockView);

      id = R.id.video_render;
      View videoRender = ViewBindings.findChildViewById(rootView, id);
      if (videoRender == null) {
        break missingId;
      }

      id = R.id.view_remaining_game_duration_area;
      View viewRemainingGameDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainingGameDurationArea == null) {
        break missingId;
      }
      // Same two-step handling as the other include: find the root by id, then bind it, before
      // view_touch is checked.
      ViewRemainingGameDurationBinding binding_viewRemainingGameDurationArea = ViewRemainingGameDurationBinding.bind(viewRemainingGameDurationArea);

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Nested bindings go where their include views were found, matching the constructor's
      // parameter order.
      return new FragmentKaopuyunBinding((ConstraintLayout) rootView, ivMouse, layoutGameArea,
          layoutKeyboard, binding_mobileirdcInsufficientBalanceLockView,
          videoRender, binding_viewRemainingGameDurationArea, viewTouch);
    }
    // Only ids looked up in this method are reported here; an exception thrown inside a nested
    // bind propagates out of that call and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
