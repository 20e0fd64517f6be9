/*
 * Holds the seven child views of item_native_recharge_package under a FrameLayout root. bind
 * checks the children one at a time in a fixed order and sets id before each search, so the first
 * missing child breaks out of the labelled block and its resource name goes into a
 * NullPointerException. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, and always end in bind. A layout that lacks any of these ids therefore
 * fails in the same way.
 */
package com.sydalix.hm_cloud.databinding;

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

import com.sydalix.hm_cloud.R;

/**
 * The binding class for the item_native_recharge_package layout file.
 */
public final class ItemNativeRechargePackageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout layoutPackageRoot;

  @NonNull
  public final TextView tvPackageBadge;

  @NonNull
  public final TextView tvPackageOldPrice;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageSubPrice;

  @NonNull
  public final TextView tvPackageTip;

  @NonNull
  public final TextView tvPackageTitle;

  /**
   * Stores the references only. Building the binding directly skips the presence checks that bind
   * performs.
   */
  public ItemNativeRechargePackageBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout layoutPackageRoot, @NonNull TextView tvPackageBadge,
      @NonNull TextView tvPackageOldPrice, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPackageSubPrice, @NonNull TextView tvPackageTip,
      @NonNull TextView tvPackageTitle) {
    this.root = root;
    this.layoutPackageRoot = layoutPackageRoot;
    this.tvPackageBadge = tvPackageBadge;
    this.tvPackageOldPrice = tvPackageOldPrice;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageSubPrice = tvPackageSubPrice;
    this.tvPackageTip = tvPackageTip;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNativeRechargePackageBinding bind(@NonNull View view) {
    // id stays in scope after a break and holds the id whose lookup returned null. For example, if
    // tv_package_price is absent, the root, badge and old-price lookups succeed and the message
    // names tv_package_price.
    int id;
    missingId: {
      id = R.id.layout_package_root;
      LinearLayout layoutPackageRoot = ViewBindings.findChildViewById(view, id);
      if (layoutPackageRoot == null) {
        break missingId;
      }

      id = R.id.tv_package_badge;
      TextView tvPackageBadge = ViewBindings.findChildViewById(view, id);
      if (tvPackageBadge == null) {
        break missingId;
      }

      id = R.id.tv_package_old_price;
      TextView tvPackageOldPrice = ViewBindings.findChildViewById(view, id);
      if (tvPackageOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(view, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_sub_price;
      TextView tvPackageSubPrice = ViewBindings.findChildViewById(view, id);
      if (tvPackageSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_tip;
      TextView tvPackageTip = ViewBindings.findChildViewById(view, id);
      if (tvPackageTip == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(view, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast assumes view is a FrameLayout.
      return new ItemNativeRechargePackageBinding((FrameLayout) view, layoutPackageRoot,
          tvPackageBadge, tvPackageOldPrice, tvPackagePrice, tvPackageSubPrice, tvPackageTip,
          tvPackageTitle);
    }
    // The message uses the full resource name of the id rather than its number, so the failure
    // points to the missing layout entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNativeRechargePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params for the
    // root from parent without adding it. The addView call below does the attaching, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_native_recharge_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
