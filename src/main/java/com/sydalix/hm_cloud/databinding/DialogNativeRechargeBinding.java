/*
 * Wraps the inflated dialog_native_recharge layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind, which can also be called on a view inflated elsewhere. bind looks up each of the
 * sixteen child views by ID, stopping and throwing at the first one that is absent, so a binding
 * it returns never holds a null field. The root itself must be a LinearLayout because bind casts
 * it before calling the constructor.
 */
package com.sydalix.hm_cloud.databinding;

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

import com.sydalix.hm_cloud.R;

/**
 * Only holds references: nothing here sets listeners, adapters or text, so the dialog code that
 * owns the binding fills and wires the views.
 */
public final class DialogNativeRechargeBinding implements ViewBinding {
  /**
   * The outermost view of the layout and the value getRoot returns; it is the same object handed
   * to bind, cast to LinearLayout.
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

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvRechargeBadge;

  @NonNull
  public final TextView tvRechargeDesc;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Stores each argument as given without checking it; only the bind path guarantees that none of
   * them is null.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogNativeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and the view is added afterwards, so
    // bind receives the same root either way; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.dialog_native_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // holding the first ID that was not found; later lookups are skipped.
    missingId: {
      id = R.id.btn_recharge_now;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches, which sends control past the block.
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

      // Every lookup succeeded here; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new DialogNativeRechargeBinding((LinearLayout) rootView, btnRechargeNow, hsPackage,
          ivBodyBg, ivClose, ivHeaderBg, ivHeaderIcon, ivPanelBg, layoutPackageHorizontalContainer,
          layoutTabContainer, listPackage, rbAlipay, rbWechat, rgPayType, tvRechargeBadge,
          tvRechargeDesc, tvRechargeTitle);
    }
    // This is reached only through a break, so id is the lookup that returned null. The resource
    // name, e.g. "com.sydalix.hm_cloud:id/iv_close", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to recover from a
    // layout without one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
