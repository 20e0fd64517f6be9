/*
 * Holds typed references to the views of the view_game_loading_video layout: a ProgressBar, a
 * TextView and a VideoView under a FrameLayout root. inflate builds the layout, optionally adds it
 * to a parent and calls bind, which checks the three child ids in order and throws a
 * NullPointerException naming the first absent one. containerLayout is the root itself, not a
 * separate child.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ViewGameLoadingVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvVideoStatusText;

  @NonNull
  public final VideoView videoViewLoading;

  public ViewGameLoadingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvVideoStatusText, @NonNull VideoView videoViewLoading) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.progressBarLoading = progressBarLoading;
    this.tvVideoStatusText = tvVideoStatusText;
    this.videoViewLoading = videoViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that suit the parent, and
    // the root is added to it only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_game_loading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLoadingVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child could be reported.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tv_video_status_text;
      TextView tvVideoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatusText == null) {
        break missingId;
      }

      id = R.id.video_view_loading;
      VideoView videoViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLoading == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly.
      return new ViewGameLoadingVideoBinding((FrameLayout) rootView, containerLayout,
          progressBarLoading, tvVideoStatusText, videoViewLoading);
    }
    // The message carries the full package:type/entry name, for example one ending in
    // id/video_view_loading when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
