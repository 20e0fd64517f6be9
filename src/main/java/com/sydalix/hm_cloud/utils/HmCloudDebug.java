/*
 * Holds one debug flag as a static final constant, so code that reads it takes its value at
 * compile time.
 */
package com.sydalix.hm_cloud.utils;

import org.jetbrains.annotations.NotNull;

public final class HmCloudDebug {

    private HmCloudDebug() {
    }

    @NotNull
    public static final HmCloudDebug INSTANCE = new HmCloudDebug();

    /**
     * Debug 强制弹出“时间不足”弹窗，用于调试 UI。
     */
    public static final boolean FORCE_SHOW_TIME_NOT_ENOUGH_DIALOG = false;
}
