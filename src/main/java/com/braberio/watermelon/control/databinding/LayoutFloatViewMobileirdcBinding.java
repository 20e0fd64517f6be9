/*
 * Holds typed references to the views of the layout_float_view_mobileirdc layout so callers can
 * reach them without looking them up again. The inflate overloads build the view tree from that
 * layout, optionally add it to a parent, and hand the root to bind. bind looks up twenty-three
 * child ids under the root in a fixed order and throws a NullPointerException naming the first one
 * that is absent; otherwise it casts the root to LinearLayout and passes every view to the
 * constructor. The references are final and never change after construction, and getRoot returns
 * the root for callers that place it on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.braberio.watermelon.core.base.ui.view.NoPaddingTextView;

public final class LayoutFloatViewMobileirdcBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so the layout's top element must be one or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout controlButton;

  @NonNull
  public final ImageView controlButtonIcon;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Typed as plain View, unlike the other layout_ entries, so bind accepts any view type that
   * carries this id; for the typed fields a view of the wrong class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final View layoutDelay;

  @NonNull
  public final LinearLayout layoutFloatViewKeyboard;

  @NonNull
  public final LinearLayout layoutHangUp;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final ConstraintLayout rttShowArea;

  @NonNull
  public final ImageView signalStrength;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textViewFps;

  @NonNull
  public final NoPaddingTextView tvFloatTimeout;

  @NonNull
  public final NoPaddingTextView tvFloatTimeoutUtil;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Stores the views as given with no checks of its own; bind is the path that has already
   * rejected null lookups, and a caller using the constructor directly carries that duty itself.
   */
  public LayoutFloatViewMobileirdcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout controlButton, @NonNull ImageView controlButtonIcon,
      @NonNull LinearLayout layoutArchive, @NonNull LinearLayout layoutBack,
      @NonNull View layoutDelay, @NonNull LinearLayout layoutFloatViewKeyboard,
      @NonNull LinearLayout layoutHangUp, @NonNull LinearLayout layoutRepair,
      @NonNull LinearLayout layoutSetting, @NonNull ConstraintLayout rightArea,
      @NonNull ConstraintLayout rttShowArea, @NonNull ImageView signalStrength,
      @NonNull Space space1, @NonNull TextView textViewFps, @NonNull NoPaddingTextView tvFloatTimeout,
      @NonNull NoPaddingTextView tvFloatTimeoutUtil, @NonNull TextView tvFps,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.controlButtonIcon = controlButtonIcon;
    this.layoutArchive = layoutArchive;
    this.layoutBack = layoutBack;
    this.layoutDelay = layoutDelay;
    this.layoutFloatViewKeyboard = layoutFloatViewKeyboard;
    this.layoutHangUp = layoutHangUp;
    this.layoutRepair = layoutRepair;
    this.layoutSetting = layoutSetting;
    this.rightArea = rightArea;
    this.rttShowArea = rttShowArea;
    this.signalStrength = signalStrength;
    this.space1 = space1;
    this.textViewFps = textViewFps;
    this.tvFloatTimeout = tvFloatTimeout;
    this.tvFloatTimeoutUtil = tvFloatTimeoutUtil;
    this.tvFps = tvFps;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container, and its layout
   * attributes only take effect once some caller adds it to one.
   */
  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams that suit
    // the parent but leaves the adding to the step below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_float_view_mobileirdc, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the
    // one-argument overload always passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in the order written below and stops at the first gap, so when
   * layout_back and view_line_6 are both absent only layout_back is reported.
   */
  @NonNull
  public static LayoutFloatViewMobileirdcBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it still holds the id that failed
      // and the message below names the right view.
      id = R.id.control_button;
      FrameLayout controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.control_button_icon;
      ImageView controlButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonIcon == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_delay;
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }

      id = R.id.layout_float_view_keyboard;
      LinearLayout layoutFloatViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_hang_up;
      LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHangUp == null) {
        break missingId;
      }

      id = R.id.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.right_area;
      ConstraintLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.rtt_show_area;
      ConstraintLayout rttShowArea = ViewBindings.findChildViewById(rootView, id);
      if (rttShowArea == null) {
        break missingId;
      }

      id = R.id.signal_strength;
      ImageView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.text_view_fps;
      TextView textViewFps = ViewBindings.findChildViewById(rootView, id);
      if (textViewFps == null) {
        break missingId;
      }

      id = R.id.tv_float_timeout;
      NoPaddingTextView tvFloatTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeout == null) {
        break missingId;
      }

      id = R.id.tv_float_timeout_util;
      NoPaddingTextView tvFloatTimeoutUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeoutUtil == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a missing child is
      // reported before a wrong root type could throw; the arguments must stay in the
      // constructor's parameter order.
      return new LayoutFloatViewMobileirdcBinding((LinearLayout) rootView, controlButton,
          controlButtonIcon, layoutArchive, layoutBack, layoutDelay, layoutFloatViewKeyboard,
          layoutHangUp, layoutRepair, layoutSetting, rightArea, rttShowArea, signalStrength, space1,
          textViewFps, tvFloatTimeout, tvFloatTimeoutUtil, tvFps, viewLine1, viewLine2, viewLine3,
          viewLine4, viewLine5, viewLine6);
    }
    // getResourceName returns the full package:type/entry form, so a missing layout_back produces
    // a message ending in id/layout_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception that no signature declares, so a layout lacking any of
    // these ids fails on the first bind call, at run time rather than at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
