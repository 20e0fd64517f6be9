/*
 * Holds typed references to the views of the dialog_native_queue layout that bind looks up, so
 * callers reach the queue dialog's buttons, labels, video widgets and panels through fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, which resolves each
 * child id in a fixed order. If any id is absent, bind reports the first absent one by resource
 * name in a NullPointerException and builds no binding. Once built, the object only exposes its
 * fields and getRoot and keeps no other state.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.braberio.watermelon.control.widget.QueueVideoProgressRingView;

/**
 * All fields are public and final and are set once in the constructor, so a binding never changes
 * which view instance a field points to; the views themselves stay mutable.
 */
public final class DialogNativeQueueBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after it has been cast to FrameLayout; getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnAccelerate;

  @NonNull
  public final TextView btnExitQueue;

  @NonNull
  public final TextView btnStrategy;

  @NonNull
  public final TextView btnStrategyClose;

  @NonNull
  public final TextView btnStrategyDuration;

  @NonNull
  public final TextView btnStrategyInvite;

  @NonNull
  public final TextView btnStrategySign;

  @NonNull
  public final TextView btnStrategyTask;

  @NonNull
  public final TextView btnStrategyVip;

  @NonNull
  public final ImageView btnVideoMute;

  @NonNull
  public final ImageView btnVideoPause;

  @NonNull
  public final ImageView ivQueueBg;

  @NonNull
  public final ImageView ivVideoBorder;

  @NonNull
  public final LinearLayout layoutMainContent;

  @NonNull
  public final LinearLayout layoutRootContainer;

  @NonNull
  public final FrameLayout layoutStrategyOverlay;

  @NonNull
  public final LinearLayout layoutStrategyPanel;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final ConstraintLayout layoutVideoArea;

  @NonNull
  public final LinearLayout layoutVideoControls;

  @NonNull
  public final FrameLayout layoutVideoSurface;

  @NonNull
  public final TextView tvQueueCount;

  @NonNull
  public final TextView tvQueueDesc;

  @NonNull
  public final TextView tvQueueLabel;

  @NonNull
  public final TextView tvQueueTitle;

  @NonNull
  public final FrameLayout videoPauseContainer;

  /**
   * Typed as the project's own QueueVideoProgressRingView, so bind succeeds only if the view under
   * video_progress_ring is that class or a subclass.
   */
  @NonNull
  public final QueueVideoProgressRingView videoProgressRing;

  @NonNull
  public final VideoView videoQueue;

  /**
   * Declared as plain View, so any widget class under this id passes the lookup, while every other
   * field requires its exact type or a subclass.
   */
  @NonNull
  public final View viewAcceleratePlaceholder;

  /**
   * Typed TextView despite its view prefix, so the element under this id must be a TextView or
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView viewStrategyPlaceholder;

  /**
   * Stores each argument as given, with no null or type checks; the NonNull annotations are hints
   * for tools and are not enforced at runtime. Only bind guarantees that every argument was
   * actually found.
   */
  public DialogNativeQueueBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAccelerate,
      @NonNull TextView btnExitQueue, @NonNull TextView btnStrategy,
      @NonNull TextView btnStrategyClose, @NonNull TextView btnStrategyDuration,
      @NonNull TextView btnStrategyInvite, @NonNull TextView btnStrategySign,
      @NonNull TextView btnStrategyTask, @NonNull TextView btnStrategyVip,
      @NonNull ImageView btnVideoMute, @NonNull ImageView btnVideoPause,
      @NonNull ImageView ivQueueBg, @NonNull ImageView ivVideoBorder,
      @NonNull LinearLayout layoutMainContent, @NonNull LinearLayout layoutRootContainer,
      @NonNull FrameLayout layoutStrategyOverlay, @NonNull LinearLayout layoutStrategyPanel,
      @NonNull LinearLayout layoutTopBar, @NonNull ConstraintLayout layoutVideoArea,
      @NonNull LinearLayout layoutVideoControls, @NonNull FrameLayout layoutVideoSurface,
      @NonNull TextView tvQueueCount, @NonNull TextView tvQueueDesc, @NonNull TextView tvQueueLabel,
      @NonNull TextView tvQueueTitle, @NonNull FrameLayout videoPauseContainer,
      @NonNull QueueVideoProgressRingView videoProgressRing, @NonNull VideoView videoQueue,
      @NonNull View viewAcceleratePlaceholder, @NonNull TextView viewStrategyPlaceholder) {
    this.rootView = rootView;
    this.btnAccelerate = btnAccelerate;
    this.btnExitQueue = btnExitQueue;
    this.btnStrategy = btnStrategy;
    this.btnStrategyClose = btnStrategyClose;
    this.btnStrategyDuration = btnStrategyDuration;
    this.btnStrategyInvite = btnStrategyInvite;
    this.btnStrategySign = btnStrategySign;
    this.btnStrategyTask = btnStrategyTask;
    this.btnStrategyVip = btnStrategyVip;
    this.btnVideoMute = btnVideoMute;
    this.btnVideoPause = btnVideoPause;
    this.ivQueueBg = ivQueueBg;
    this.ivVideoBorder = ivVideoBorder;
    this.layoutMainContent = layoutMainContent;
    this.layoutRootContainer = layoutRootContainer;
    this.layoutStrategyOverlay = layoutStrategyOverlay;
    this.layoutStrategyPanel = layoutStrategyPanel;
    this.layoutTopBar = layoutTopBar;
    this.layoutVideoArea = layoutVideoArea;
    this.layoutVideoControls = layoutVideoControls;
    this.layoutVideoSurface = layoutVideoSurface;
    this.tvQueueCount = tvQueueCount;
    this.tvQueueDesc = tvQueueDesc;
    this.tvQueueLabel = tvQueueLabel;
    this.tvQueueTitle = tvQueueTitle;
    this.videoPauseContainer = videoPauseContainer;
    this.videoProgressRing = videoProgressRing;
    this.videoQueue = videoQueue;
    this.viewAcceleratePlaceholder = viewAcceleratePlaceholder;
    this.viewStrategyPlaceholder = viewStrategyPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the root
   * element produce no LayoutParams, and the root is attached nowhere.
   */
  @NonNull
  public static DialogNativeQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout_ attributes become matching
    // LayoutParams. Attaching is always false in this call and is done separately below.
    View root = inflater.inflate(R.layout.dialog_native_queue, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child id is found under rootView; otherwise it
   * throws instead of returning null.
   */
  @NonNull
  public static DialogNativeQueueBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Labeled block used as a single failure exit: every break skips the return and jumps to the
    // error reporting. Java keeps labels and local variables in separate namespaces, so the later
    // String missingId does not clash with this label.
    missingId: {
      // id is assigned before each search so it always names the view being looked for. For
      // example, if btn_accelerate is found and btn_exit_queue is not, the break leaves id at
      // R.id.btn_exit_queue, and that name goes into the message.
      id = R.id.btn_accelerate;
      // findChildViewById returns null when nothing matches. Its generic result is cast to the
      // local's type at this assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking.
      ImageView btnAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btn_exit_queue;
      TextView btnExitQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnExitQueue == null) {
        break missingId;
      }

      id = R.id.btn_strategy;
      TextView btnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategy == null) {
        break missingId;
      }

      id = R.id.btn_strategy_close;
      TextView btnStrategyClose = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategyClose == null) {
        break missingId;
      }

      id = R.id.btn_strategy_duration;
      TextView btnStrategyDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategyDuration == null) {
        break missingId;
      }

      id = R.id.btn_strategy_invite;
      TextView btnStrategyInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategyInvite == null) {
        break missingId;
      }

      id = R.id.btn_strategy_sign;
      TextView btnStrategySign = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategySign == null) {
        break missingId;
      }

      id = R.id.btn_strategy_task;
      TextView btnStrategyTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategyTask == null) {
        break missingId;
      }

      id = R.id.btn_strategy_vip;
      TextView btnStrategyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategyVip == null) {
        break missingId;
      }

      id = R.id.btn_video_mute;
      ImageView btnVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMute == null) {
        break missingId;
      }

      id = R.id.btn_video_pause;
      ImageView btnVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_queue_bg;
      ImageView ivQueueBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueBg == null) {
        break missingId;
      }

      id = R.id.iv_video_border;
      ImageView ivVideoBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBorder == null) {
        break missingId;
      }

      id = R.id.layout_main_content;
      LinearLayout layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }

      id = R.id.layout_root_container;
      LinearLayout layoutRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootContainer == null) {
        break missingId;
      }

      id = R.id.layout_strategy_overlay;
      FrameLayout layoutStrategyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrategyOverlay == null) {
        break missingId;
      }

      id = R.id.layout_strategy_panel;
      LinearLayout layoutStrategyPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrategyPanel == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_video_area;
      ConstraintLayout layoutVideoArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoArea == null) {
        break missingId;
      }

      id = R.id.layout_video_controls;
      LinearLayout layoutVideoControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoControls == null) {
        break missingId;
      }

      id = R.id.layout_video_surface;
      FrameLayout layoutVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSurface == null) {
        break missingId;
      }

      id = R.id.tv_queue_count;
      TextView tvQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueCount == null) {
        break missingId;
      }

      id = R.id.tv_queue_desc;
      TextView tvQueueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueDesc == null) {
        break missingId;
      }

      id = R.id.tv_queue_label;
      TextView tvQueueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueLabel == null) {
        break missingId;
      }

      id = R.id.tv_queue_title;
      TextView tvQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTitle == null) {
        break missingId;
      }

      id = R.id.video_pause_container;
      FrameLayout videoPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPauseContainer == null) {
        break missingId;
      }

      id = R.id.video_progress_ring;
      QueueVideoProgressRingView videoProgressRing = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressRing == null) {
        break missingId;
      }

      id = R.id.video_queue;
      VideoView videoQueue = ViewBindings.findChildViewById(rootView, id);
      if (videoQueue == null) {
        break missingId;
      }

      id = R.id.view_accelerate_placeholder;
      View viewAcceleratePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceleratePlaceholder == null) {
        break missingId;
      }

      // Last lookup. When several ids are missing, only the earliest in this sequence is reported;
      // with both btn_accelerate and video_queue absent, the message names btn_accelerate.
      id = R.id.view_strategy_placeholder;
      TextView viewStrategyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStrategyPlaceholder == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view message.
      return new DialogNativeQueueBinding((FrameLayout) rootView, btnAccelerate, btnExitQueue,
          btnStrategy, btnStrategyClose, btnStrategyDuration, btnStrategyInvite, btnStrategySign,
          btnStrategyTask, btnStrategyVip, btnVideoMute, btnVideoPause, ivQueueBg, ivVideoBorder,
          layoutMainContent, layoutRootContainer, layoutStrategyOverlay, layoutStrategyPanel,
          layoutTopBar, layoutVideoArea, layoutVideoControls, layoutVideoSurface, tvQueueCount,
          tvQueueDesc, tvQueueLabel, tvQueueTitle, videoPauseContainer, videoProgressRing,
          videoQueue, viewAcceleratePlaceholder, viewStrategyPlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Views already found are dropped; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
