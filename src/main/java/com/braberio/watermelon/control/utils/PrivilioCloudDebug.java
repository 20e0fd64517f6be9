/*
 * Holds one compile-time debug flag; readers may inline its value, so they must be rebuilt after
 * it changes.
 */
package com.braberio.watermelon.control.utils;

import org.jetbrains.annotations.NotNull;

public final class PrivilioCloudDebug {
    @NotNull
    public static final PrivilioCloudDebug INSTANCE = new PrivilioCloudDebug();

    /**
     * 调试开关：用于本地强制展示“时长不足”弹窗。
     *
     * 注意：
     * - 默认保持 false
     */
    public static final boolean FORCE_SHOW_TIME_NOT_ENOUGH_DIALOG = false;
}
