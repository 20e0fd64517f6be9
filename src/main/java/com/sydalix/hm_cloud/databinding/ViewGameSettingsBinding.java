/*
 * Declares typed references to the views of the view_game_settings layout, from header buttons and
 * quality, controller-mode and virtual-device choices to text views, seek bars and a sound switch.
 * It also provides static factories that inflate the layout or bind an existing view of it. Five
 * fields are bindings rather than views: three ItemSettingsSwitchTileBinding tiles and two include
 * row bindings. Their child views are reached through those binding objects, not directly here.
 * Every factory reaches ViewDataBinding's inflateInternal or bind with R.layout.view_game_settings
 * and casts the result to this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.DrawableTextView;
import com.sydalix.hm_cloud.widget.VerticalSeekBar;

public abstract class ViewGameSettingsBinding extends ViewDataBinding {
  /**
   * Barriers are ConstraintLayout helpers that position themselves at the outermost edge of the
   * views they reference. They draw nothing and serve only as anchors for other constraints.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final DrawableTextView btnEditController;

  @NonNull
  public final DrawableTextView btnExitGame;

  @NonNull
  public final DrawableTextView btnFeedback;

  @NonNull
  public final DrawableTextView btnGamepadMode;

  /**
   * This holds a nested binding, not a view. The tile's own views are read through this object,
   * and its getRoot() returns the tile's root view.
   */
  @NonNull
  public final ItemSettingsSwitchTileBinding hideControllerTile;

  @NonNull
  public final DrawableTextView btnKeyboardMode;

  @NonNull
  public final DrawableTextView btnQualityAuto;

  @NonNull
  public final DrawableTextView btnQualityHigh;

  @NonNull
  public final DrawableTextView btnQualitySmooth;

  @NonNull
  public final DrawableTextView btnQualityStandard;

  @NonNull
  public final DrawableTextView btnQualityUltra;

  @NonNull
  public final DrawableTextView btnRestartGame;

  @NonNull
  public final AppCompatImageView btnRefresh;

  /**
   * Same binding type as hideControllerTile and vibrationTile, so all three tiles expose the same
   * set of fields and differ only in which instance this is.
   */
  @NonNull
  public final ItemSettingsSwitchTileBinding networkInfoTile;

  @NonNull
  public final DrawableTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSpeedTest;

  @NonNull
  public final AppCompatImageView btnVolumeDown;

  @NonNull
  public final AppCompatImageView btnVolumeUp;

  /**
   * Third switch tile binding, used in the same way as the other two.
   */
  @NonNull
  public final ItemSettingsSwitchTileBinding vibrationTile;

  @NonNull
  public final DrawableTextView btnVirtualGamepad;

  @NonNull
  public final DrawableTextView btnVirtualKeyboard;

  @NonNull
  public final DrawableTextView btnVirtualMouse;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Bindings for included row layouts. Like the tiles, they expose their own views rather than
   * views of this layout.
   */
  @NonNull
  public final IncludeHmNativeSettingMouseRowBinding mouseRow;

  @NonNull
  public final IncludeHmNativeSettingOperationRowBinding operationRow;

  @NonNull
  public final AppCompatImageView ivBrightness;

  @NonNull
  public final AppCompatImageView ivVolume;

  /**
   * The layout* fields are containers. Setting visibility on one of them affects all of its
   * children, so a whole group can be shown or hidden at once.
   */
  @NonNull
  public final ConstraintLayout layoutBrightness;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutController;

  @NonNull
  public final LinearLayout layoutControllerMode;

  @NonNull
  public final LinearLayout layoutFunctions;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutNetwork;

  @NonNull
  public final LinearLayout layoutQuality;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ConstraintLayout layoutSound;

  @NonNull
  public final ConstraintLayout layoutSwitches;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final LinearLayout layoutVirtualDevices;

  @NonNull
  public final LinearLayout layoutWindowMode;

  @NonNull
  public final AppCompatTextView labelBrightness;

  @NonNull
  public final AppCompatTextView labelVolume;

  /**
   * This class only holds these seek bar widgets. It sets no listener, range or value on them.
   */
  @NonNull
  public final VerticalSeekBar seekBarBrightness;

  @NonNull
  public final VerticalSeekBar seekBarVolume;

  /**
   * The switch's checked state comes from the layout until some caller changes it. Nothing here
   * reads or writes it.
   */
  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final DrawableTextView tvAccount;

  /**
   * Nothing in this binding writes text to these views, so they show whatever the layout sets
   * until a caller updates them.
   */
  @NonNull
  public final AppCompatTextView tvBitrate;

  @NonNull
  public final DrawableTextView tvControllerTitle;

  @NonNull
  public final AppCompatTextView tvDelay;

  @NonNull
  public final AppCompatTextView tvFps;

  @NonNull
  public final AppCompatTextView tvLossRate;

  @NonNull
  public final AppCompatTextView tvNetworkTitle;

  @NonNull
  public final AppCompatTextView tvPlayTime;

  @NonNull
  public final AppCompatTextView tvQualityTitle;

  @NonNull
  public final AppCompatTextView tvRemainingTime;

  @NonNull
  public final AppCompatTextView tvResolution;

  @NonNull
  public final AppCompatTextView tvSettingsTitle;

  @NonNull
  public final DrawableTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvToolsTitle;

  @NonNull
  public final AppCompatTextView tvVolumeTitle;

  /**
   * Each argument is stored once in the field of the same name. Many neighbouring parameters share
   * a type, such as the DrawableTextView quality buttons, so passing them out of order would still
   * compile but point fields at the wrong views.
   */
  public ViewGameSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierTop, AppCompatImageView btnBack,
      AppCompatImageView btnClose, DrawableTextView btnEditController, DrawableTextView btnExitGame,
      DrawableTextView btnFeedback, DrawableTextView btnGamepadMode,
      ItemSettingsSwitchTileBinding hideControllerTile, DrawableTextView btnKeyboardMode,
      DrawableTextView btnQualityAuto, DrawableTextView btnQualityHigh, DrawableTextView btnQualitySmooth,
      DrawableTextView btnQualityStandard, DrawableTextView btnQualityUltra, DrawableTextView btnRestartGame,
      AppCompatImageView btnRefresh, ItemSettingsSwitchTileBinding networkInfoTile, DrawableTextView btnShare,
      AppCompatTextView btnSpeedTest, AppCompatImageView btnVolumeDown, AppCompatImageView btnVolumeUp,
      ItemSettingsSwitchTileBinding vibrationTile, DrawableTextView btnVirtualGamepad,
      DrawableTextView btnVirtualKeyboard, DrawableTextView btnVirtualMouse, AppCompatTextView tvHint,
      IncludeHmNativeSettingMouseRowBinding mouseRow, IncludeHmNativeSettingOperationRowBinding operationRow,
      AppCompatImageView ivBrightness, AppCompatImageView ivVolume, ConstraintLayout layoutBrightness,
      ConstraintLayout layoutContent, LinearLayout layoutController, LinearLayout layoutControllerMode,
      LinearLayout layoutFunctions, ConstraintLayout layoutHeader, ConstraintLayout layoutNetwork,
      LinearLayout layoutQuality, ConstraintLayout layoutSettings, ConstraintLayout layoutSound,
      ConstraintLayout layoutSwitches, LinearLayout layoutTools, ConstraintLayout layoutVolume,
      LinearLayout layoutVirtualDevices, LinearLayout layoutWindowMode, AppCompatTextView labelBrightness,
      AppCompatTextView labelVolume, VerticalSeekBar seekBarBrightness, VerticalSeekBar seekBarVolume,
      SwitchCompat switchSound, DrawableTextView tvAccount, AppCompatTextView tvBitrate,
      DrawableTextView tvControllerTitle, AppCompatTextView tvDelay, AppCompatTextView tvFps,
      AppCompatTextView tvLossRate, AppCompatTextView tvNetworkTitle, AppCompatTextView tvPlayTime,
      AppCompatTextView tvQualityTitle, AppCompatTextView tvRemainingTime, AppCompatTextView tvResolution,
      AppCompatTextView tvSettingsTitle, DrawableTextView tvSpeed, AppCompatTextView tvToolsTitle,
      AppCompatTextView tvVolumeTitle) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnEditController = btnEditController;
    this.btnExitGame = btnExitGame;
    this.btnFeedback = btnFeedback;
    this.btnGamepadMode = btnGamepadMode;
    this.hideControllerTile = hideControllerTile;
    this.btnKeyboardMode = btnKeyboardMode;
    this.btnQualityAuto = btnQualityAuto;
    this.btnQualityHigh = btnQualityHigh;
    this.btnQualitySmooth = btnQualitySmooth;
    this.btnQualityStandard = btnQualityStandard;
    this.btnQualityUltra = btnQualityUltra;
    this.btnRestartGame = btnRestartGame;
    this.btnRefresh = btnRefresh;
    this.networkInfoTile = networkInfoTile;
    this.btnShare = btnShare;
    this.btnSpeedTest = btnSpeedTest;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.vibrationTile = vibrationTile;
    this.btnVirtualGamepad = btnVirtualGamepad;
    this.btnVirtualKeyboard = btnVirtualKeyboard;
    this.btnVirtualMouse = btnVirtualMouse;
    this.tvHint = tvHint;
    this.mouseRow = mouseRow;
    this.operationRow = operationRow;
    this.ivBrightness = ivBrightness;
    this.ivVolume = ivVolume;
    this.layoutBrightness = layoutBrightness;
    this.layoutContent = layoutContent;
    this.layoutController = layoutController;
    this.layoutControllerMode = layoutControllerMode;
    this.layoutFunctions = layoutFunctions;
    this.layoutHeader = layoutHeader;
    this.layoutNetwork = layoutNetwork;
    this.layoutQuality = layoutQuality;
    this.layoutSettings = layoutSettings;
    this.layoutSound = layoutSound;
    this.layoutSwitches = layoutSwitches;
    this.layoutTools = layoutTools;
    this.layoutVolume = layoutVolume;
    this.layoutVirtualDevices = layoutVirtualDevices;
    this.layoutWindowMode = layoutWindowMode;
    this.labelBrightness = labelBrightness;
    this.labelVolume = labelVolume;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarVolume = seekBarVolume;
    this.switchSound = switchSound;
    this.tvAccount = tvAccount;
    this.tvBitrate = tvBitrate;
    this.tvControllerTitle = tvControllerTitle;
    this.tvDelay = tvDelay;
    this.tvFps = tvFps;
    this.tvLossRate = tvLossRate;
    this.tvNetworkTitle = tvNetworkTitle;
    this.tvPlayTime = tvPlayTime;
    this.tvQualityTitle = tvQualityTitle;
    this.tvRemainingTime = tvRemainingTime;
    this.tvResolution = tvResolution;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSpeed = tvSpeed;
    this.tvToolsTitle = tvToolsTitle;
    this.tvVolumeTitle = tvVolumeTitle;
  }

  @NonNull
  public static ViewGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGameSettingsBinding bind(@NonNull View view) {
    // Expects the root of a view_game_settings inflation and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes bind returns the binding registered for view_game_settings.
    return (ViewGameSettingsBinding)bind(component, view, R.layout.view_game_settings);
  }

  @NonNull
  @Deprecated
  public static ViewGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, then the result is
    // cast to this type.
    return (ViewGameSettingsBinding)inflateInternal(inflater, R.layout.view_game_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false to the four-argument overload.
    return (ViewGameSettingsBinding)inflateInternal(inflater, R.layout.view_game_settings, null, false, component);
  }
}
