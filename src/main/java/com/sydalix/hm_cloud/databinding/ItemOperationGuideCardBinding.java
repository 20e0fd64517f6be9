/*
 * Binds item_operation_guide_card, whose LinearLayout root holds an ImageView icon and a TextView
 * label. bind finds the two children by id in order and throws a NullPointerException naming the
 * first one missing. inflate creates the layout detached, attaches it to the parent only when
 * asked, and returns the result of bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

/**
 * The binding class for the item_operation_guide_card layout file.
 */
public final class ItemOperationGuideCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final TextView tvGuideLabel;

  public ItemOperationGuideCardBinding(@NonNull LinearLayout root, @NonNull ImageView ivGuideIcon,
      @NonNull TextView tvGuideLabel) {
    this.root = root;
    this.ivGuideIcon = ivGuideIcon;
    this.tvGuideLabel = tvGuideLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOperationGuideCardBinding bind(@NonNull View view) {
    // id records the lookup in progress. If the icon is found but the label is not, the break
    // leaves id set to R.id.tv_guide_label, and that name is reported.
    int id;
    missingId: {
      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(view, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide_label;
      TextView tvGuideLabel = ViewBindings.findChildViewById(view, id);
      if (tvGuideLabel == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ItemOperationGuideCardBinding((LinearLayout) view, ivGuideIcon, tvGuideLabel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOperationGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_operation_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
