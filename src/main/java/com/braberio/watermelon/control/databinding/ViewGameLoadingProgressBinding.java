/*
 * Holds typed references to the views of the view_game_loading_progress layout. The inflate
 * overloads build that layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up fifteen child ids in a fixed order, throws a NullPointerException naming the first
 * absent one, and otherwise calls the constructor. containerLayout is not looked up: bind takes it
 * as the root itself, so it and rootView are the same FrameLayout. The constructor's parameter
 * order differs from the field order, with containerLayout after layoutUnzipStatus, and bind
 * passes its arguments in that parameter order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ViewGameLoadingProgressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to FrameLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView ivLoadingBackground;

  @NonNull
  public final LinearLayout layoutConnectStatus;

  @NonNull
  public final LinearLayout layoutDownloadStatus;

  @NonNull
  public final LinearLayout layoutQueueComplete;

  @NonNull
  public final LinearLayout layoutQueueStatus;

  @NonNull
  public final LinearLayout layoutReadyStatus;

  @NonNull
  public final LinearLayout layoutUnzipStatus;

  @NonNull
  public final TextView tvDownloadIcon;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvQueueComplete;

  @NonNull
  public final TextView tvQueueIcon;

  @NonNull
  public final TextView tvQueueStatus;

  @NonNull
  public final TextView tvUnzipIcon;

  @NonNull
  public final TextView tvUnzipStatus;

  /**
   * Parameters run in a different order from the fields, with containerLayout in ninth place;
   * reordering them without updating the call in bind would silently swap same-typed views such as
   * the TextViews.
   */
  public ViewGameLoadingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoadingBackground, @NonNull LinearLayout layoutConnectStatus,
      @NonNull LinearLayout layoutDownloadStatus, @NonNull LinearLayout layoutQueueComplete,
      @NonNull LinearLayout layoutQueueStatus, @NonNull LinearLayout layoutReadyStatus,
      @NonNull LinearLayout layoutUnzipStatus, @NonNull FrameLayout containerLayout,
      @NonNull TextView tvDownloadIcon, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvQueueComplete, @NonNull TextView tvQueueIcon,
      @NonNull TextView tvQueueStatus, @NonNull TextView tvUnzipIcon,
      @NonNull TextView tvUnzipStatus) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivLoadingBackground = ivLoadingBackground;
    this.layoutConnectStatus = layoutConnectStatus;
    this.layoutDownloadStatus = layoutDownloadStatus;
    this.layoutQueueComplete = layoutQueueComplete;
    this.layoutQueueStatus = layoutQueueStatus;
    this.layoutReadyStatus = layoutReadyStatus;
    this.layoutUnzipStatus = layoutUnzipStatus;
    this.tvDownloadIcon = tvDownloadIcon;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvQueueComplete = tvQueueComplete;
    this.tvQueueIcon = tvQueueIcon;
    this.tvQueueStatus = tvQueueStatus;
    this.tvUnzipIcon = tvUnzipIcon;
    this.tvUnzipStatus = tvUnzipStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that suit the parent
    // while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.view_game_loading_progress, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; the
    // one-argument overload passes false with a null parent, so that path is never affected.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that has no view and reports only that one, so if both
   * layout_queue_status and tv_unzip_status are absent the message names layout_queue_status.
   */
  @NonNull
  public static ViewGameLoadingProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_loading_background;
      ImageView ivLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBackground == null) {
        break missingId;
      }

      id = R.id.layout_connect_status;
      LinearLayout layoutConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectStatus == null) {
        break missingId;
      }

      id = R.id.layout_download_status;
      LinearLayout layoutDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadStatus == null) {
        break missingId;
      }

      id = R.id.layout_queue_complete;
      LinearLayout layoutQueueComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueComplete == null) {
        break missingId;
      }

      id = R.id.layout_queue_status;
      LinearLayout layoutQueueStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueStatus == null) {
        break missingId;
      }

      id = R.id.layout_ready_status;
      LinearLayout layoutReadyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadyStatus == null) {
        break missingId;
      }

      id = R.id.layout_unzip_status;
      LinearLayout layoutUnzipStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnzipStatus == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the first six lookups have succeeded, and a missing child
      // among those six is reported first.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tv_download_icon;
      TextView tvDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadIcon == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_queue_complete;
      TextView tvQueueComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueComplete == null) {
        break missingId;
      }

      id = R.id.tv_queue_icon;
      TextView tvQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueIcon == null) {
        break missingId;
      }

      id = R.id.tv_queue_status;
      TextView tvQueueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueStatus == null) {
        break missingId;
      }

      id = R.id.tv_unzip_icon;
      TextView tvUnzipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzipIcon == null) {
        break missingId;
      }

      id = R.id.tv_unzip_status;
      TextView tvUnzipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzipStatus == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object already held in
      // containerLayout.
      return new ViewGameLoadingProgressBinding((FrameLayout) rootView, ivLoadingBackground,
          layoutConnectStatus, layoutDownloadStatus, layoutQueueComplete, layoutQueueStatus,
          layoutReadyStatus, layoutUnzipStatus, containerLayout, tvDownloadIcon, tvDownloadStatus,
          tvQueueComplete, tvQueueIcon, tvQueueStatus, tvUnzipIcon, tvUnzipStatus);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_queue_icon yields a
    // message ending in id/tv_queue_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
