/*
 * Asks the cloud game view held by GameManager to relaunch its game at the user's request. It runs
 * only when a game view exists and its first frame has been shown; otherwise it logs a warning and
 * returns. The relaunch outcome and any exception thrown while starting it are only logged, and
 * the caller gets no result.
 */
package com.sydalix.hm_cloud.utils;

import android.util.Log;

import com.privilin.hmcp.beans.RelaunchGameBean;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.widgets.BaseVideoView;
import com.sydalix.hm_cloud.GameManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivilinGameRepairHelper {

    @NotNull
    private static final String TAG = "PrivilinGameRepair";

    @NotNull
    public static final PrivilinGameRepairHelper INSTANCE = new PrivilinGameRepairHelper();

    private PrivilinGameRepairHelper() {
    }

    public final void repairGame() {
        BaseVideoView gameView = GameManager.INSTANCE.getGameView();
        if (gameView == null) {
            Log.w(TAG, "repairGame skipped: gameView is null");
            return;
        }
        // Relaunch is skipped until video is showing, so calling this during game startup does
        // nothing.
        if (!GameManager.INSTANCE.isVideoShowed()) {
            Log.w(TAG, "repairGame skipped: first frame not arrived");
            return;
        }
        RelaunchGameBean bean = new RelaunchGameBean();
        // Marks the restart as user-requested and attaches a reason text, which is sent with the
        // request.
        bean.setRestartGameType(RelaunchGameBean.RestartGameType.USER_REQUEST);
        bean.setReasonDesc("修复游戏");
        // Any Throwable from relaunchGame is caught and logged below, so a failed relaunch never
        // reaches the caller.
        try {
            Result.Companion companion = Result.Companion;
            gameView.relaunchGame(bean, new OnRelaunchGameListener() {
                @Override
                public void success(boolean result) {
                    Log.i(TAG, "relaunchGame success=" + result);
                }

                @Override
                public void fail(@Nullable String message) {
                    Log.w(TAG, "relaunchGame fail: " + message);
                }
            });
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Throwable error = th;
            if (error != null) {
                Log.w(TAG, "relaunchGame invoke failed", error);
            }
        }
    }
}
