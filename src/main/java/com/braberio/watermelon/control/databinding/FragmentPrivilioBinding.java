/*
 * Binds the fragment_privilio layout: two FrameLayout children, two included layouts wrapped in
 * their own binding classes, and the ConstraintLayout root, which also fills
 * mobileirdcContainerLayout. bind resolves hmcp_view, layout_keyboard and the two include roots by
 * id in that order, passing each include root to its binding class's bind. It throws a
 * NullPointerException naming the first missing id.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class FragmentPrivilioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout hmcpView;

  @NonNull
  public final FrameLayout layoutKeyboard;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * by id.
   */
  @NonNull
  public final ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView;

  /**
   * bind sets this to the same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout mobileirdcContainerLayout;

  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  /**
   * Parameter order follows the field order, with the container placed between the two nested
   * bindings rather than in lookup order.
   */
  public FragmentPrivilioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout hmcpView,
      @NonNull FrameLayout layoutKeyboard,
      @NonNull ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView,
      @NonNull ConstraintLayout mobileirdcContainerLayout,
      @NonNull ViewRemainingGameDurationBinding viewRemainingGameDurationArea) {
    this.rootView = rootView;
    this.hmcpView = hmcpView;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.mobileirdcContainerLayout = mobileirdcContainerLayout;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached afterwards, so bind receives the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_privilio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilioBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hmcp_view;
      FrameLayout hmcpView = ViewBindings.findChildViewById(rootView, id);
      if (hmcpView == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      FrameLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.mobileirdc_insufficient_balance_lock_view;
      View mobileirdcInsufficientBalanceLockView = ViewBindings.findChildViewById(rootView, id);
      if (mobileirdcInsufficientBalanceLockView == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method before
      // view_remaining_game_duration_area is looked up.
      ViewInsufficientBalanceLockBinding binding_mobileirdcInsufficientBalanceLockView = ViewInsufficientBalanceLockBinding.bind(mobileirdcInsufficientBalanceLockView);

      // Taken straight from the root with no id lookup, so it cannot trigger the missing-view
      // error and leaves id unchanged. A root of another type fails this cast even when every
      // lookup so far has passed.
      ConstraintLayout mobileirdcContainerLayout = (ConstraintLayout) rootView;

      id = R.id.view_remaining_game_duration_area;
      View viewRemainingGameDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainingGameDurationArea == null) {
        break missingId;
      }
      ViewRemainingGameDurationBinding binding_viewRemainingGameDurationArea = ViewRemainingGameDurationBinding.bind(viewRemainingGameDurationArea);

      // The same root object is passed twice, as rootView and as mobileirdcContainerLayout.
      return new FragmentPrivilioBinding(mobileirdcContainerLayout, hmcpView, layoutKeyboard,
          binding_mobileirdcInsufficientBalanceLockView, mobileirdcContainerLayout, binding_viewRemainingGameDurationArea);
    }
    // id is one of the four ids looked up above, whichever failed first; failures inside the
    // nested binds do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
