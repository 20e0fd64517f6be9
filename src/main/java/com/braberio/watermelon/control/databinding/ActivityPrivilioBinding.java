/*
 * View binding for activity_privilio. Besides the root, two fragment containers and two images, it
 * binds two included layouts, the loading progress and loading video overlays, into their own
 * generated bindings nested in this one. bind() checks children in a fixed order and reports the
 * first absent id by resource name. inflate() calls bind() on the root, attaching it to a parent
 * only if asked.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

/**
 * Binds activity_privilio. Every field is non-null once bind() returns, since any missing child
 * aborts with an exception.
 */
public final class ActivityPrivilioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView gameBackground;

  @NonNull
  public final ImageView watermark;

  /**
   * Nested binding for the included progress overlay; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewGameLoadingProgressBinding loadingProgressOverlay;

  @NonNull
  public final ViewGameLoadingVideoBinding loadingVideoOverlay;

  @NonNull
  public final FragmentContainerView operationSettingsContainer;

  public ActivityPrivilioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView gameBackground,
      @NonNull ImageView watermark, @NonNull ViewGameLoadingProgressBinding loadingProgressOverlay,
      @NonNull ViewGameLoadingVideoBinding loadingVideoOverlay,
      @NonNull FragmentContainerView operationSettingsContainer) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.gameBackground = gameBackground;
    this.watermark = watermark;
    this.loadingProgressOverlay = loadingProgressOverlay;
    this.loadingVideoOverlay = loadingVideoOverlay;
    this.operationSettingsContainer = operationSettingsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout root, with the parent only supplying
    // layout params.
    View root = inflater.inflate(R.layout.activity_privilio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The root doubles as parentLayout; a root that is not a ConstraintLayout fails this cast
      // before any child is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.image_view_game_bg;
      ImageView gameBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameBackground == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.loading_progress_overlay;
      // Looked up as a plain View because it is the root of an included layout, not a single
      // widget.
      View loadingProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressOverlay == null) {
        break missingId;
      }
      // The nested binding is built from the found include root, so the include must carry the
      // loading_progress_overlay id for this to run.
      ViewGameLoadingProgressBinding binding_loadingProgressOverlay = ViewGameLoadingProgressBinding.bind(loadingProgressOverlay);

      id = R.id.loading_video_overlay;
      View loadingVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideoOverlay == null) {
        break missingId;
      }
      // Built the same way as the progress overlay, from the include root found just above.
      ViewGameLoadingVideoBinding binding_loadingVideoOverlay = ViewGameLoadingVideoBinding.bind(loadingVideoOverlay);

      id = R.id.operation_settings_container;
      // The settings container is checked last, so a missing overlay is reported before a missing
      // container.
      FragmentContainerView operationSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationSettingsContainer == null) {
        break missingId;
      }

      return new ActivityPrivilioBinding((ConstraintLayout) rootView, parentLayout,
          fragmentContainerView, gameBackground, watermark, binding_loadingProgressOverlay,
          binding_loadingVideoOverlay, operationSettingsContainer);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
