// Stand-in for the HMCP cloud-game SDK's stream view com.privilin.hmcp.widgets.BaseVideoView: requests a
// device from the cloud stand-in, reports queue / first frame / stop to its HmcpPlayerListener, and
// carries input and session control (pause, restart, relaunch, live streaming).
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.beans.HMInputOpData;
import com.privilin.hmcp.beans.RelaunchGameBean;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnLivingListener;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.rtc.widgets.RtcModel;

import standin.HmcpCloud;

public class BaseVideoView extends AbsIjkVideoView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private HmcpPlayerListener playerListener;
    private TouchMode touchMode = TouchMode.TOUCH_MODE_SCREEN;
    private boolean paused;
    private boolean living;
    private long lastInputAt;

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        this.playerListener = listener;
    }

    /**
     * Asks the cloud for a device for the game in the bundle (Constants.USER_ID, PACKAGE_NAME, ...), or,
     * with Constants.CID and PIN_CODE, joins the running game of another player.
     */
    public void play(Bundle params) {
        String cid = params.getString(Constants.CID);
        if (cid != null && !cid.isEmpty()) {
            String error = HmcpCloud.INSTANCE.join(cid, params.getString(Constants.PIN_CODE), relay());
            if (error != null) {
                main.post(() -> {
                    if (playerListener != null) playerListener.onError(error);
                });
            }
            return;
        }
        String userId = params.getString(Constants.USER_ID);
        String pkgName = params.getString(Constants.PACKAGE_NAME);
        if (userId == null || userId.isEmpty() || pkgName == null || pkgName.isEmpty()) {
            String error = HmcpCloud.errorJson(Constants.ERROR_PLAY_PARAMS, "userId and packageName are required");
            main.post(() -> {
                if (playerListener != null) {
                    playerListener.onError(error);
                }
            });
            return;
        }
        HmcpCloud.INSTANCE.requestDevice(userId, pkgName, params.getString(Constants.APP_CHANNEL),
                params.getLong(Constants.PLAY_TIME), relay());
    }

    /** Hands the cloud's session events on to the player listener, keeping the stream state. */
    private HmcpPlayerListener relay() {
        return new HmcpPlayerListener() {
                    @Override
                    public void onQueue(int queueTime, int rank) {
                        if (playerListener != null) playerListener.onQueue(queueTime, rank);
                    }

                    @Override
                    public void onDeviceReady(String cid) {
                        cloudId = cid;
                        streamModel = new RtcModel();
                        if (playerListener != null) playerListener.onDeviceReady(cid);
                    }

                    @Override
                    public void onFirstFrame() {
                        streamModel.getRtcPlayer().getmHmRtcAdapter().setConnected(true);
                        setBackgroundColor(Color.DKGRAY);
                        lastInputAt = System.currentTimeMillis();
                        if (playerListener != null) playerListener.onFirstFrame();
                    }

                    @Override
                    public void onError(String errorInfo) {
                        if (playerListener != null) playerListener.onError(errorInfo);
                    }

                    @Override
                    public void onStop(String reason) {
                        if (streamModel != null) streamModel.getRtcPlayer().getmHmRtcAdapter().setConnected(false);
                        if (playerListener != null) playerListener.onStop(reason);
                    }
                };
    }

    /** The code another player needs to join this game; null before a device is assigned. */
    public String getPinCode() {
        HmcpCloud.Session s = HmcpCloud.INSTANCE.session(cloudId);
        return s == null ? null : s.pinCode;
    }

    public boolean isStreaming() {
        HmcpCloud.Session s = HmcpCloud.INSTANCE.session(cloudId);
        return s != null && s.streaming && streamModel != null
                && streamModel.getRtcPlayer().getmHmRtcAdapter().isConnected();
    }

    /** Sends key / pad operations to the cloud instance; false while no stream runs or it is paused. */
    public boolean sendCustomKeycode(HMInputOpData data) {
        if (paused || data == null) {
            return false;
        }
        boolean sent = sendARMDCEventByDataType(String.valueOf(data).getBytes(java.nio.charset.StandardCharsets.UTF_8), false);
        if (sent) {
            lastInputAt = System.currentTimeMillis();
        }
        return sent;
    }

    /** Restarts the no-input countdown of the session; false when no stream runs. */
    public boolean resetInputTimer() {
        if (!isStreaming()) {
            return false;
        }
        lastInputAt = System.currentTimeMillis();
        return true;
    }

    public long getLastInputAt() {
        return lastInputAt;
    }

    public void setTouchMode(TouchMode mode) {
        this.touchMode = mode;
    }

    public TouchMode getTouchMode() {
        return touchMode;
    }

    public void pauseGame() {
        paused = true;
    }

    /** Resumes a paused game with its remaining playable time (ms). */
    public void restartGame(int playTimeMs) {
        paused = false;
        if (cloudId != null) {
            HmcpCloud.INSTANCE.updatePlayTime(cloudId, playTimeMs);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void relaunchGame(RelaunchGameBean bean, OnRelaunchGameListener listener) {
        main.post(() -> {
            if (isStreaming()) {
                listener.success(true);
            } else {
                listener.fail(HmcpCloud.errorJson(Constants.ERROR_NO_SESSION, "no running game"));
            }
        });
    }

    public void startLiving(String liveId, String liveUrl, OnLivingListener listener) {
        main.post(() -> {
            living = isStreaming() && liveUrl != null && !liveUrl.isEmpty();
            listener.start(living, living ? liveId : "no stream or live url");
        });
    }

    public void stopLiving(OnLivingListener listener) {
        main.post(() -> {
            boolean was = living;
            living = false;
            listener.stop(was, liveIdOrEmpty());
        });
    }

    private String liveIdOrEmpty() {
        return cloudId == null ? "" : cloudId;
    }

    /** Leaves the stream; the game itself stays on the cloud until HmcpManager.releaseGame. */
    public void release() {
        if (streamModel != null) {
            streamModel.getRtcPlayer().getmHmRtcAdapter().setConnected(false);
        }
        if (mHMInput != null) {
            mHMInput.stopSendPing();
        }
        playerListener = null;
    }

    public void onDestroy() {
        release();
        removeAllViews();
    }
}
