/*
 * Binds the hm_dialog_operation_guide_video layout, whose FrameLayout root holds a close button, a
 * guide image, a FrameLayout block and a VideoView. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up the four children by ID in a fixed order and also exposes
 * the root as container. If any lookup fails, bind throws a NullPointerException naming that ID,
 * so a binding it returns never has a null field. Nothing here loads or starts the video; that is
 * left to the code that owns the binding.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

public final class HmDialogOperationGuideVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseOperationGuideVideo;

  @NonNull
  public final ImageView ivOperationGuide;

  /**
   * A separate FrameLayout inside the root, found by its own ID; it is not the same object as
   * container.
   */
  @NonNull
  public final FrameLayout layoutOperationGuideVideoBlock;

  /**
   * The same object as rootView, set by bind from the layout's root rather than found by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VideoView videoOperationGuide;

  /**
   * Stores the views unchecked; only bind ensures that they exist and that container and rootView
   * match.
   */
  public HmDialogOperationGuideVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseOperationGuideVideo, @NonNull ImageView ivOperationGuide,
      @NonNull FrameLayout layoutOperationGuideVideoBlock, @NonNull FrameLayout container,
      @NonNull VideoView videoOperationGuide) {
    this.rootView = rootView;
    this.btnCloseOperationGuideVideo = btnCloseOperationGuideVideo;
    this.ivOperationGuide = ivOperationGuide;
    this.layoutOperationGuideVideoBlock = layoutOperationGuideVideoBlock;
    this.container = container;
    this.videoOperationGuide = videoOperationGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmDialogOperationGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmDialogOperationGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; the view is added after inflation, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hm_dialog_operation_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmDialogOperationGuideVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close button, guide image, video block, video view, and the first
    // null ends the block with id still holding that view's ID.
    missingId: {
      id = R.id.btn_close_operation_guide_video;
      ImageView btnCloseOperationGuideVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOperationGuideVideo == null) {
        break missingId;
      }

      id = R.id.iv_operation_guide;
      ImageView ivOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationGuide == null) {
        break missingId;
      }

      id = R.id.layout_operation_guide_video_block;
      FrameLayout layoutOperationGuideVideoBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperationGuideVideoBlock == null) {
        break missingId;
      }

      // No lookup is made for the root, so id keeps its previous value and this step cannot
      // trigger the error path.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.video_operation_guide;
      // findChildViewById returns the view only if it is a VideoView, so a different widget type
      // with this ID in the layout would fail at this assignment.
      VideoView videoOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoOperationGuide == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here and in the step above; a layout with any other root
      // type fails with ClassCastException.
      return new HmDialogOperationGuideVideoBinding((FrameLayout) rootView,
          btnCloseOperationGuideVideo, ivOperationGuide, layoutOperationGuideVideoBlock, container,
          videoOperationGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing resource, for example the close button's ID, which makes a
    // layout change that drops one of these views show up as soon as the dialog is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
