package com.media.atkit;

/** Switches and session flags shared across the SDK; the host app sets the switches before init. */
public class Constants {
    public static String TAG = "PriviLioSDK";
    public static boolean IS_DEBUG = false;
    public static boolean IS_ERROR = true;
    public static boolean IS_INFO = false;
    /** Asks the cloud side for verbose logs. */
    public static boolean AK_DEBUG = false;
    public static boolean IS_TV = false;
    public static boolean IS_PSP = false;
    public static volatile boolean isReconnect = false;
    public static volatile boolean firstFrame = false;
    public static volatile boolean isPlayPartyVisitors = false;
    public static volatile boolean POWER_CHANGE_QUERY = false;
    public static volatile boolean cloudpcNeedRetryConnect = false;
    public static volatile boolean startLeaveQueue = false;
}
