/*
 * Binds the privilio_dialog_pay_type_select layout, whose ConstraintLayout root holds three
 * TextViews, two ImageViews and three LinearLayouts found by id. inflate creates the tree,
 * optionally attaches it and passes it to bind. bind looks up all eight children and keeps them in
 * final fields next to the root. Nothing is cached between calls, so each bind repeats the
 * lookups. A tree missing any of the ids fails with NullPointerException instead of yielding a
 * partial binding.
 */
package com.braberio.watermelon.control.databinding;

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

import com.braberio.watermelon.control.R;

public final class PrivilioDialogPayTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayCancel;

  @NonNull
  public final TextView btnPayConfirm;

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

  public PrivilioDialogPayTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayCancel, @NonNull TextView btnPayConfirm,
      @NonNull ImageView ivRadioAlipay, @NonNull ImageView ivRadioWechat,
      @NonNull LinearLayout layoutPayAlipay, @NonNull LinearLayout layoutPayOptionsRow,
      @NonNull LinearLayout layoutPayWechat, @NonNull TextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.btnPayCancel = btnPayCancel;
    this.btnPayConfirm = btnPayConfirm;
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
  public static PrivilioDialogPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilioDialogPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.privilio_dialog_pay_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilioDialogPayTypeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each step assigns id before it searches, so breaking out of this block leaves id at the view
    // that was not found. Example: if btn_pay_cancel exists but btn_pay_confirm does not, the
    // break leaves id = R.id.btn_pay_confirm and the later lookups never run.
    missingId: {
      id = R.id.btn_pay_cancel;
      // findChildViewById searches below rootView and returns null, not an exception, when nothing
      // matches.
      TextView btnPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPayCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay_confirm;
      TextView btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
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

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PrivilioDialogPayTypeSelectBinding((ConstraintLayout) rootView, btnPayCancel,
          btnPayConfirm, ivRadioAlipay, ivRadioWechat, layoutPayAlipay, layoutPayOptionsRow,
          layoutPayWechat, tvPayTypeTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view, for example one ending in id/btn_pay_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
