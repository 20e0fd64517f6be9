// Stand-in for the HMCP cloud-game SDK's constants com.privilin.hmcp.Constants: the keys of the bundles
// handed to HmcpManager and HmcpVideoView, and the SDK's error codes.
package com.privilin.hmcp;

public final class Constants {
    private Constants() {
    }

    public static final String SDK_VERSION = "2.0.0-standin";

    // init
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";
    // play
    public static final String USER_ID = "userId";
    public static final String USER_TOKEN = "userToken";
    public static final String PACKAGE_NAME = "packageName";
    public static final String APP_CHANNEL = "appChannel";
    public static final String PLAY_TIME = "playTime";
    public static final String CID = "cid";
    public static final String PIN_CODE = "pinCode";

    public static final String ERROR_NOT_INIT = "100100";
    public static final String ERROR_INIT_PARAMS = "100101";
    public static final String ERROR_PLAY_PARAMS = "100201";
    public static final String ERROR_NO_SESSION = "100301";
    public static final String ERROR_CONTROL = "100401";
    public static final String ERROR_NO_PLAY_TIME = "42";
}
