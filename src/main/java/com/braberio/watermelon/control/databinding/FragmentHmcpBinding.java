/*
 * Binds the fragment_hmcp layout: two FrameLayout children found by id, hmcp_view and
 * layout_keyboard, plus the ConstraintLayout root. inflate creates the layout and passes its root
 * to bind. bind checks the two ids in that order and throws a NullPointerException naming the
 * first missing one.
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

/**
 * Same shape as FragmentPrivilioBinding without the two included areas. rootView and
 * mobileirdcContainerLayout refer to one view.
 */
public final class FragmentHmcpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout hmcpView;

  @NonNull
  public final FrameLayout layoutKeyboard;

  @NonNull
  public final ConstraintLayout mobileirdcContainerLayout;

  /**
   * Callers who build this directly are not held to passing the same object for rootView and
   * mobileirdcContainerLayout; only bind ties them together.
   */
  public FragmentHmcpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout hmcpView,
      @NonNull FrameLayout layoutKeyboard,
      @NonNull ConstraintLayout mobileirdcContainerLayout) {
    this.rootView = rootView;
    this.hmcpView = hmcpView;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcContainerLayout = mobileirdcContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHmcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits until after inflation, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_hmcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmcpBinding bind(@NonNull View rootView) {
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

      // The container needs no lookup or null check, so id is not updated and this step cannot
      // lead to the exception below; a root that is not a ConstraintLayout fails this cast
      // instead.
      ConstraintLayout mobileirdcContainerLayout = (ConstraintLayout) rootView;

      return new FragmentHmcpBinding(mobileirdcContainerLayout, hmcpView, layoutKeyboard,
          mobileirdcContainerLayout);
    }
    // id here is hmcp_view or layout_keyboard, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
