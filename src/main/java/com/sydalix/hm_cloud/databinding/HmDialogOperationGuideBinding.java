/*
 * Binds the hm_dialog_operation_guide layout, whose FrameLayout root holds a close button, a
 * LinearLayout of guide cards and a title. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks the three child views up by ID in a fixed order. The root is also
 * exposed a second time as container. bind throws a NullPointerException naming the first missing
 * ID, so a binding it returns never has a null field.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

public final class HmDialogOperationGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseOperationGuide;

  @NonNull
  public final LinearLayout layoutGuideCards;

  /**
   * Refers to the same FrameLayout object as rootView; bind fills both from the root, so changes
   * made through either field affect the same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvOperationGuideTitle;

  /**
   * Stores the views unchecked; only bind guarantees that they are present and that container is
   * the root.
   */
  public HmDialogOperationGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseOperationGuide, @NonNull LinearLayout layoutGuideCards,
      @NonNull FrameLayout container, @NonNull TextView tvOperationGuideTitle) {
    this.rootView = rootView;
    this.btnCloseOperationGuide = btnCloseOperationGuide;
    this.layoutGuideCards = layoutGuideCards;
    this.container = container;
    this.tvOperationGuideTitle = tvOperationGuideTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmDialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmDialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.hm_dialog_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmDialogOperationGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before the lookup so a break leaves id naming the view that was
      // not found.
      id = R.id.btn_close_operation_guide;
      ImageView btnCloseOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOperationGuide == null) {
        break missingId;
      }

      id = R.id.layout_guide_cards;
      LinearLayout layoutGuideCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideCards == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the container, so id is not updated
      // and no break can follow this step.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_operation_guide_title;
      TextView tvOperationGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationGuideTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once above, and both casts throw ClassCastException
      // if the root is not a FrameLayout.
      return new HmDialogOperationGuideBinding((FrameLayout) rootView, btnCloseOperationGuide,
          layoutGuideCards, container, tvOperationGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, resolved from the root view's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
