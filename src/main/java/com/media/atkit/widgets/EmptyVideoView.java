/*
 * Implements IPriviLioVideoView with methods that do nothing or return a fixed value. Lifecycle,
 * playback, resolution, rendering, keyboard and cloud-command calls are all accepted and dropped.
 * Nothing is stored, so later calls see none of the values passed earlier. Getters answer with -1,
 * false or null. setTouchMode is the one method that passes its call on, to the interface's
 * default. Callers can therefore drive it exactly like a working view, as long as they check the
 * null results before using them.
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.os.Bundle;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.sdk.webrtc.RendererCommon;

import java.util.List;

/**
 * Methods not overridden here, such as showVirtualKeyboard or getTouchMode, keep the default
 * bodies of the interfaces.
 */
public class EmptyVideoView implements IPriviLioVideoView{

    /**
     * Returns -1 and isTalkEnabled returns false, so talk never shows as enabled whatever is
     * passed.
     */
    @Override
    public int enableTalk(boolean b) {
        return -1;
    }

    @Override
    public boolean isTalkEnabled() {
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSwitchResolution(int defaultResId) {

    }

    /**
     * Always reports false, so a caller that tests the result treats the switch as not done.
     */
    @Override
    public boolean onSwitchResolution(int resolution, ResolutionInfo info, int defaultResId) {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart(int resolution) {

    }

    @Override
    public void getPinCode(OnContronListener listener) {

    }

    @Override
    public void queryControlUsers(OnContronListener listener) {

    }

    @Override
    public void contronPlay(final Control control, OnContronListener listener) {

    }

    @Override
    public void distributeControlPermit(final List<ControlInfo> infos, OnContronListener listener) {

    }


    @Override
    public void play() {

    }

    @Override
    public void play(Bundle bundle) {

    }

    /**
     * Returns null, so callers must check for null before using the render view.
     */
    @Override
    public IRenderViewBase getRenderView() {
        return null;
    }

    @Override
    public void setVideoStreamDimensions(int dimensions) {

    }

    @Override
    public void setVideoResolution(int definition, int type) {

    }

    @Override
    public void setVideoFps(int definition) {

    }

    @Override
    public void setScalingType(RendererCommon.ScalingType fitFit) {

    }

    @Override
    public void setAudioMute(boolean isAudioMute) {


    }

    @Override
    public void setRenderStretch(boolean stretchScreen) {

    }

    @Override
    public void setAttachContext(Context applicationContext) {

    }

    @Override
    public void setRender() {

    }

    @Override
    public void startPlay() {

    }

    @Override
    public void startPlay(boolean forceRestart) {

    }


    @Override
    public void setmListener(PriviLioPlayerListener playerListener) {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    public void setUserInfo(UserInfo userInfo) {

    }

    @Override
    public void setFullKeyboardState(boolean state) {

    }

    /**
     * The alpha and progress values are discarded, like every other full-keyboard setting below.
     */
    @Override
    public void setFullKeyboardAlphaProgress(float alpha, float progress) {

    }

    @Override
    public void setFullKeyboardCustomButtonText(String customButtonText) {

    }

    @Override
    public void setFullKeyboardKeyTextSize(float size) {

    }

    @Override
    public void setFullKeyboardListener(OnFullKeyboardListener listener) {

    }

    /**
     * Returns -1 whatever setFullKeyboardState received, since that state is never stored.
     */
    @Override
    public int getFullKeyboardState() {
        return -1;
    }

    @Override
    public void setTouchMode(TouchMode mode) {
        // Passes the call to IPriviLioVideoView's default, so its behavior is whatever that
        // default does.
        IPriviLioVideoView.super.setTouchMode(mode);
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        // Returns null, so no latency data is ever available from this view.
        return null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void pauseGame() {

    }

    @Override
    public void restartGame(int resolution) {

    }

    /**
     * Nothing is held, so release with or without a session ID has nothing to free.
     */
    @Override
    public void release() {

    }

    @Override
    public void release(String sessionId) {

    }

    /**
     * Input commands from both cmdToCloud and cmdToCloud2 are discarded rather than forwarded.
     */
    @Override
    public void cmdToCloud(HMInputOpData hmInputOpData) {

    }

    @Override
    public void cmdToCloud2(HMInputOpData hmInputOpData) {

    }
}
