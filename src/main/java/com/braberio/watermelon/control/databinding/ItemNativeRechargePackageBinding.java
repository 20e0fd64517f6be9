/*
 * Binds the item_native_recharge_package layout, a FrameLayout root holding a LinearLayout and six
 * TextViews, to typed fields. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, and then delegate to bind, which resolves all seven children by id in a
 * fixed order. Creating the binding through bind ensures every field is non-null. The constructor
 * itself does no checks, so callers that build instances directly must supply real views.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ItemNativeRechargePackageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.layout_package_root; the TextViews below map in order to tv_package_badge,
   * tv_package_old_price, tv_package_price, tv_package_sub_price, tv_package_tip and
   * tv_package_title.
   */
  @NonNull
  public final LinearLayout packageRoot;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView packageTitle;

  public ItemNativeRechargePackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout packageRoot, @NonNull TextView badge, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull TextView subPrice, @NonNull TextView tip,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.packageRoot = packageRoot;
    this.badge = badge;
    this.oldPrice = oldPrice;
    this.price = price;
    this.subPrice = subPrice;
    this.tip = tip;
    this.packageTitle = packageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeRechargePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here even when a parent is given; the parent only supplies
    // layout params, and the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.item_native_recharge_package, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeRechargePackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv_package_price and tv_package_tip are absent, the
      // exception names tv_package_price.
      id = R.id.layout_package_root;
      LinearLayout packageRoot = ViewBindings.findChildViewById(rootView, id);
      if (packageRoot == null) {
        break missingId;
      }

      id = R.id.tv_package_badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tv_package_old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_package_sub_price;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all seven children were found.
      return new ItemNativeRechargePackageBinding((FrameLayout) rootView, packageRoot, badge,
          oldPrice, price, subPrice, tip, packageTitle);
    }
    // getResourceName gives the id's full resource name for the message and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
