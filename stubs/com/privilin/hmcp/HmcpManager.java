// Stand-in for the HMCP cloud-game SDK's entry point com.privilin.hmcp.HmcpManager (no registry serves the
// SDK). It talks to the in-process cloud stand-in (standin.HmcpCloud) and answers on the main thread.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.listeners.OnGameIsAliveListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;

import standin.HmcpCloud;

public class HmcpManager {
    private static final HmcpManager INSTANCE = new HmcpManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean initialized;

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    public String getSdkVersion() {
        return Constants.SDK_VERSION;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Checks the access keys with the cloud; the bundle holds Constants.ACCESS_KEY_ID and CHANNEL_ID. */
    public void init(Bundle params, Context context, OnInitCallBackListener listener) {
        String error = HmcpCloud.INSTANCE.checkKeys(params.getString(Constants.ACCESS_KEY_ID),
                params.getString(Constants.CHANNEL_ID));
        initialized = error == null;
        main.post(() -> {
            if (error == null) {
                listener.success();
            } else {
                listener.fail(error);
            }
        });
    }

    /** The user's games still running on the cloud. */
    public void checkPlayingGame(String userId, OnGameIsAliveListener listener) {
        if (!initialized) {
            main.post(() -> listener.fail(HmcpCloud.errorJson(Constants.ERROR_NOT_INIT, "sdk not initialized")));
            return;
        }
        main.post(() -> listener.success(HmcpCloud.INSTANCE.running(userId)));
    }

    /** Ends the user's game of that package on the cloud (any package when null); true when one ran. */
    public void releaseGame(String packageName, String userId, OnSaveGameCallBackListener listener) {
        if (!initialized) {
            main.post(() -> listener.fail(HmcpCloud.errorJson(Constants.ERROR_NOT_INIT, "sdk not initialized")));
            return;
        }
        main.post(() -> listener.success(HmcpCloud.INSTANCE.release(userId, packageName)));
    }

    /** Whether the archive of the user's last game of that package is still being saved. */
    public void getGameArchiveStatus(String packageName, String userId, OnSaveGameCallBackListener listener) {
        if (!initialized) {
            main.post(() -> listener.fail(HmcpCloud.errorJson(Constants.ERROR_NOT_INIT, "sdk not initialized")));
            return;
        }
        main.post(() -> listener.success(HmcpCloud.INSTANCE.isArchiving(userId, packageName)));
    }

    /** Gives a running session (Constants.CID) its new playable time (Constants.PLAY_TIME, ms). */
    public void updateGameUID(Bundle params, OnUpdataGameUIDListener listener) {
        String cid = params.getString(Constants.CID);
        long playTime = params.getLong(Constants.PLAY_TIME);
        main.post(() -> {
            if (HmcpCloud.INSTANCE.session(cid) == null) {
                listener.fail(HmcpCloud.errorJson(Constants.ERROR_NO_SESSION, "no running game " + cid));
            } else {
                listener.success(HmcpCloud.INSTANCE.updatePlayTime(cid, playTime));
            }
        });
    }
}
