/*
 * Gives typed access to the views of the dialog_native_recharge layout that bind requires,
 * including text, images, a horizontal scroller, a list and a radio group with two radio buttons.
 * inflate inflates the layout, optionally adds it to a parent, then calls bind. bind checks each
 * id in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

/**
 * Immutable once built: each field is final and points at one view found under the root.
 */
public final class DialogNativeRechargeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRechargeNow;

  @NonNull
  public final HorizontalScrollView hsPackage;

  @NonNull
  public final ImageView ivBodyBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivPanelBg;

  @NonNull
  public final LinearLayout layoutPackageHorizontalContainer;

  @NonNull
  public final LinearLayout layoutTabContainer;

  @NonNull
  public final ListView listPackage;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  /**
   * Resolved by its own lookup, like the two RadioButton fields; the binding does not tie them
   * together.
   */
  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvRechargeBadge;

  @NonNull
  public final TextView tvRechargeDesc;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Assigns the arguments without checking them, so only bind ensures that none is null.
   */
  public DialogNativeRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRechargeNow, @NonNull HorizontalScrollView hsPackage,
      @NonNull ImageView ivBodyBg, @NonNull ImageView ivClose, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivPanelBg,
      @NonNull LinearLayout layoutPackageHorizontalContainer,
      @NonNull LinearLayout layoutTabContainer, @NonNull ListView listPackage,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPayType,
      @NonNull TextView tvRechargeBadge, @NonNull TextView tvRechargeDesc,
      @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.btnRechargeNow = btnRechargeNow;
    this.hsPackage = hsPackage;
    this.ivBodyBg = ivBodyBg;
    this.ivClose = ivClose;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivPanelBg = ivPanelBg;
    this.layoutPackageHorizontalContainer = layoutPackageHorizontalContainer;
    this.layoutTabContainer = layoutTabContainer;
    this.listPackage = listPackage;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayType = rgPayType;
    this.tvRechargeBadge = tvRechargeBadge;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  /**
   * Covariant override, so callers get a LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes create no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_native_recharge, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static DialogNativeRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found, for
      // instance R.id.hs_package if btn_recharge_now exists but hs_package does not.
      id = R.id.btn_recharge_now;
      TextView btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      id = R.id.hs_package;
      HorizontalScrollView hsPackage = ViewBindings.findChildViewById(rootView, id);
      if (hsPackage == null) {
        break missingId;
      }

      id = R.id.iv_body_bg;
      ImageView ivBodyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_panel_bg;
      ImageView ivPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBg == null) {
        break missingId;
      }

      id = R.id.layout_package_horizontal_container;
      LinearLayout layoutPackageHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.layout_tab_container;
      LinearLayout layoutTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabContainer == null) {
        break missingId;
      }

      id = R.id.list_package;
      ListView listPackage = ViewBindings.findChildViewById(rootView, id);
      if (listPackage == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.tv_recharge_badge;
      TextView tvRechargeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBadge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc;
      TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, so a root of another class
      // throws ClassCastException here.
      return new DialogNativeRechargeBinding((LinearLayout) rootView, btnRechargeNow, hsPackage,
          ivBodyBg, ivClose, ivHeaderBg, ivHeaderIcon, ivPanelBg, layoutPackageHorizontalContainer,
          layoutTabContainer, listPackage, rbAlipay, rbWechat, rgPayType, tvRechargeBadge,
          tvRechargeDesc, tvRechargeTitle);
    }
    // getResourceName yields the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
