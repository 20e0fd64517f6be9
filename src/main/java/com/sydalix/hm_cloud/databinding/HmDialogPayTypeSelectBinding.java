/*
 * Holds direct references to the views of the pay-type dialog layout, each found by ID. Both
 * inflate overloads inflate R.layout.hm_dialog_pay_type_select without letting the inflater attach
 * it, optionally add the root to the parent, and then pass the root to bind. bind resolves all ten
 * child views, or throws naming the first one it cannot find. The object keeps no state beyond
 * these final references, so it is built once per inflated view and then only read.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

public final class HmDialogPayTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayCancel;

  @NonNull
  public final TextView btnPayConfirm;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final ImageView ivRadioAlipay;

  @NonNull
  public final ImageView ivRadioWechat;

  @NonNull
  public final LinearLayout layoutPayAlipay;

  @NonNull
  public final LinearLayout layoutPayOptionsRow;

  @NonNull
  public final LinearLayout layoutPayWechat;

  @NonNull
  public final TextView tvPayTypeTitle;

  public HmDialogPayTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayCancel, @NonNull TextView btnPayConfirm,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull ImageView ivRadioAlipay, @NonNull ImageView ivRadioWechat,
      @NonNull LinearLayout layoutPayAlipay, @NonNull LinearLayout layoutPayOptionsRow,
      @NonNull LinearLayout layoutPayWechat, @NonNull TextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.btnPayCancel = btnPayCancel;
    this.btnPayConfirm = btnPayConfirm;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.ivRadioAlipay = ivRadioAlipay;
    this.ivRadioWechat = ivRadioWechat;
    this.layoutPayAlipay = layoutPayAlipay;
    this.layoutPayOptionsRow = layoutPayOptionsRow;
    this.layoutPayWechat = layoutPayWechat;
    this.tvPayTypeTitle = tvPayTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmDialogPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes only take effect once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmDialogPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false, so the root still gets layout
    // params from the parent while the add is done by hand below. The parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.hm_dialog_pay_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static HmDialogPayTypeSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, and falling through to the return means all ten were found. For example, if
    // iv_radio_wechat is absent, id stays R.id.iv_radio_wechat, the later lookups never run, and
    // the exception names that resource.
    missingId: {
      id = R.id.btn_pay_cancel;
      TextView btnPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPayCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay_confirm;
      TextView btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.iv_pay_alipay;
      ImageView ivPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_radio_alipay;
      ImageView ivRadioAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioAlipay == null) {
        break missingId;
      }

      id = R.id.iv_radio_wechat;
      ImageView ivRadioWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioWechat == null) {
        break missingId;
      }

      id = R.id.layout_pay_alipay;
      LinearLayout layoutPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAlipay == null) {
        break missingId;
      }

      id = R.id.layout_pay_options_row;
      LinearLayout layoutPayOptionsRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayOptionsRow == null) {
        break missingId;
      }

      id = R.id.layout_pay_wechat;
      LinearLayout layoutPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWechat == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new HmDialogPayTypeSelectBinding((ConstraintLayout) rootView, btnPayCancel,
          btnPayConfirm, ivPayAlipay, ivPayWechat, ivRadioAlipay, ivRadioWechat, layoutPayAlipay,
          layoutPayOptionsRow, layoutPayWechat, tvPayTypeTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
