/*
 * Holds seven string event-type constants with distinct values. The user-online value is mixed
 * case, so a receiver that compares with equals must use this exact text.
 */
package com.braberio.watermelon.control.viewmodel;

import org.jetbrains.annotations.NotNull;

/**
 * KaoPuYunActivityViewModel 使用的事件类型常量。
 */
public final class KaoPuYunActivityViewModelKt {

    // -------- 事件类型常量定义 --------
    // 停止游戏流程的事件
    @NotNull
    public static final String EVENT_STOP_GAME_HANGUP_FAILED = "stop_game_hangup_failed";
    /**
     * The three stop-game values have no event_ prefix, unlike the other four.
     */
    @NotNull
    public static final String EVENT_STOP_GAME_HANGUP_SUCCESS = "stop_game_hangup_success";
    @NotNull
    public static final String EVENT_STOP_GAME_GET_OFF = "stop_game_get_off";
    
    // SDK 初始化失败事件
    @NotNull
    public static final String EVENT_SDK_INIT_FAILED = "event_sdk_init_failed";
    
    // 支付事件
    @NotNull
    public static final String EVENT_PAY = "event_pay";

    // 检测用户是否在线的事件
    @NotNull
    public static final String EVENT_CHECK_USER_ONLINE = "event_check_User_Online";
    
    // 游戏启动失败事件
    @NotNull
    public static final String EVENT_GAME_START_FAILED = "event_game_start_failed";
}
