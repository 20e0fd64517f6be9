/*
 * Asks the video view saved in PriviLioSdk to resume its game process and logs the outcome under
 * TAG.
 */
package com.braberio.watermelon.control.utils;

import android.util.Log;

import com.braberio.watermelon.core.base.utils.PriviLioSdk;
import com.media.atkit.widgets.BaseVideoView;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏修复助手
 *
 * 功能：
 * - 调用游戏侧的 `resumeGameProcess()`
 */
public final class PriviLioGameRepairHelper {
    @NotNull
    public static final PriviLioGameRepairHelper INSTANCE = new PriviLioGameRepairHelper();

    @NotNull
    public static final String TAG = "PriviLioGameRepair";

    /** 修复游戏：使用保存的 videoView 引用恢复游戏进程，引用为空时跳过 */
    public void repairGame() {
        BaseVideoView view = PriviLioSdk.INSTANCE.getVideoView();
        // With no saved view there is nothing to resume, so only a warning is logged.
        if (view == null) {
            Log.w(TAG, "repairGame skipped: priviLioVideoView is null");
            return;
        }
        try {
            view.resumeGameProcess();
            Log.i(TAG, "resumeGameProcess() ok");
        } catch (Throwable t) {
            Log.w(TAG, "resumeGameProcess() failed", t);
        }
    }
}
