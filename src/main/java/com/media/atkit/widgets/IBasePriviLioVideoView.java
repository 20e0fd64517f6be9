/*
 * Defines the contract for a cloud video view: lifecycle callbacks, playback start and restart,
 * resolution, fps and scaling, rendering setup, control-permission requests, full-keyboard
 * settings, latency info and release. It extends CmdToCloudListener, so every view also receives
 * input commands bound for the cloud. Abstract methods must be implemented. The optional features,
 * such as virtual keyboard and stick, gamepad data, touch feedback, touch mode, mouse sensitivity,
 * frame capture and the keyboard editor, have empty default bodies, so an implementation overrides
 * only what it supports. The default getters ignore earlier setter calls and return fixed values.
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.os.Bundle;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.CmdToCloudListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;
import com.media.sdk.webrtc.RendererCommon;

import java.util.List;

public interface IBasePriviLioVideoView extends CmdToCloudListener {

    /**
     * Re-declared from CmdToCloudListener so both command methods are part of this contract and
     * must be implemented.
     */
    @Override
    void cmdToCloud(HMInputOpData hmInputOpData);

    @Override
    void cmdToCloud2(HMInputOpData hmInputOpData);

    /**
     * Returns an int status rather than a boolean; isTalkEnabled is the separate query for the
     * current state.
     */
    int enableTalk(boolean enable);

    boolean isTalkEnabled();

    void onResume();

    void onPause();

    void onSwitchResolution(int dataResId);

    /**
     * This overload also receives a ResolutionInfo and a second resource ID, and returns whether
     * the switch was handled.
     */
    boolean onSwitchResolution(int dataResId, ResolutionInfo infoB, int dataResIdB);

    void onDestroy();

    void onRestart(int resolution);

    void getPinCode(OnContronListener listener);

    void queryControlUsers(OnContronListener listener);

    void contronPlay(Control control, OnContronListener listener);

    /**
     * Results of the control-permission requests in this group arrive through the
     * OnContronListener passed in.
     */
    void distributeControlPermit(List<ControlInfo> infos, OnContronListener listener);

    void play();

    void play(Bundle bundle);

    /**
     * Implementations may return null, as the empty view does, so callers should check the result.
     */
    IRenderViewBase getRenderView();

    void setVideoStreamDimensions(int dimensions);

    void setVideoResolution(int resolution, int dimensions);

    void setVideoFps(int definition);

    void setScalingType(RendererCommon.ScalingType fillFit);

    void setAudioMute(boolean isAudioMute);

    void setRenderStretch(boolean stretchScreen);

    void setAttachContext(Context applicationContext);

    void setRender();

    void startPlay();

    /**
     * The boolean overload lets callers ask for a restart even when playback already exists.
     */
    void startPlay(boolean forceRestart);

    void setmListener(PriviLioPlayerListener playerListener);

    void setBundle(Bundle bundle);

    void setUserInfo(UserInfo userInfo);

    void setFullKeyboardState(boolean state);

    void setFullKeyboardAlphaProgress(float alpha, float progress);

    void setFullKeyboardCustomButtonText(String customButtonText);

    void setFullKeyboardKeyTextSize(float size);

    void setFullKeyboardListener(OnFullKeyboardListener listener);

    int getFullKeyboardState();

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    void onStart();

    void onStop();

    void pauseGame();

    void restartGame(int resolution);

    void release();

    void release(String sessionId);

    /**
     * Default bodies from here on do nothing, so a view that doesn't override them silently
     * ignores the call.
     */
    default void showVirtualKeyboard(boolean show) {

    }

    default void switchKeyboard(boolean virtual) {

    }

    default void setVirtualKeyboard(String name) {

    }

    default void showVirtualKeyboard(boolean show, String name) {

    }

    default void touchMoveOffset(int x, int y) {

    }

    default void sendChangeKeyBoradData(int type) {

    }

    default void showVirtualStick(boolean show) {

    }

    default void showVirtualStick(boolean show, String name) {

    }

    default void externalInputBlocker(boolean enable) {

    }

    /**
     * By default the listener is dropped, so no gamepad data reaches it unless the view overrides
     * this.
     */
    default void setGamePadDataListener(OnGamePadDataListener listener) {

    }

    default void onDisConnect() {

    }

    default void enableTouchFeedback(boolean show) {

    }

    /**
     * Returns false by default even after enableTouchFeedback(true), since the default setter
     * stores nothing.
     */
    default boolean isTouchFeedbackEnabled() {
        return false;
    }

    default void calcWindowStreamScale(int width, int height) {

    }

    /**
     * Both setTouchMode overloads, int and TouchMode, are no-ops by default.
     */
    default void setTouchMode(int touchMode) {

    }

    default void setTouchMode(TouchMode touchMode) {

    }

    default void setMouseSensitivity(float sensitivity) {

    }

    /**
     * The default sensitivity is 0, whatever setMouseSensitivity received.
     */
    default float getMouseSensitivity() {
        return 0;
    }

    /**
     * Defaults to null, so callers must check before using an action layer.
     */
    default ActionLayerListener getActionLayer() {
        return null;
    }

    /**
     * The default never invokes the callback, so a caller waiting for a frame gets no reply.
     */
    default void frameCapture(FrameCaptureCallback callback) {}

    /**
     * Reports TOUCH_MODE_MOUSE by default, regardless of any setTouchMode call.
     */
    default TouchMode getTouchMode() {
        return TouchMode.TOUCH_MODE_MOUSE;
    }

    /**
     * By default no editor opens and the listener is never called.
     */
    default void openKeyboardEditor(String id,int layoutId, OnKeyboardEditListener listener){

    }

}
