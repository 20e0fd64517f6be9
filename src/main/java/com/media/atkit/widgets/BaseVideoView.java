/*
 * Hosts the cloud-game player inside a FrameLayout and forwards most control calls to the
 * IPriviLioVideoView held in hmcpVideoViewInterface. Before any session that field holds an
 * EmptyVideoView. play(Bundle) and contronPlay build an options bundle, with DOM_ID at the top and
 * the caller's parameters nested under OPTIONS, convert it to JSON and hand it to the private
 * play. The private play checks SDK state, swaps in a factory-made player view, resets shared
 * flags in Constants and PriviLioManager, and starts the game inside a runnable passed to
 * AtKit.post. Reconnects come back through onReconnect and run the same path again with a restart
 * flag. onDestroy stops the game in a posted runnable, then destroys the player view on the main
 * thread and falls back to the empty view.
 */
package com.media.atkit.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;
import com.media.atkit.PriviLioESLogManage;
import com.media.atkit.PriviLioManager;
import com.media.atkit.AtKit;
import com.media.atkit.Constants;
import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.IntentExtraData;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.beans.VirtualOperateType;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IViewFactory;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;
import com.media.atkit.listeners.OnReconnectListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.media.atkit.utils.BundleToJson;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.InputHelper;
import com.media.atkit.utils.Log;
import com.media.atkit.utils.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.sdk.webrtc.RendererCommon;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseVideoView extends FrameLayout implements OnReconnectListener {
    private static final String TAG = "BaseVideoView";
    /**
     * Keys used in the option bundles and in the JSON passed to AtKit. PROTO_DATA and
     * PAY_PROTO_DATA share one string value, so both address the same entry.
     */
    public static final String BUSINESS_GAME_ID = "businessGameId";
    public static final String USER_ID = "userID";
    public static final String USER_TOKEN = "userToken";
    public static final String ENABLE_ADAPTIVE_WIDESCREEN = "enableAdaptiveWidescreen";
    public static final String OPTIONS = "options";
    public static final String AUTO_PLAY_AUDIO = "autoPlayAudio";
    public static final String DOM_ID = "domId";
    public static final String PLAY_TOKEN = "playToken";
    public static final String PKG_NAME = "pkgName";
    public static final String NO_INPUT_TIMEOUT = "noInputTimeout";
    public static final String USER_INFO = "userInfo";
    public static final String APP_ID = "appId";
    public static final String APP_CHANNEL = "appChannel";
    public static final String APP_NAME = "appName";
    public static final String FLAG = "flag";
    public static final String PIN_CODE = "pinCode";
    public static final String PROTO_DATA = "protoData";
    public static final String PAY_PROTO_DATA = "protoData";
    public static final String PLAY_TIME = "playingtime";
    public static final String RESOLUTION_ID = "resolutionId";
    public static final String STREAM_TYPE = "streamType";
    public static final String SIGN = "sign";
    public static final String TIMESTAMP = "timestamp";
    public static final String SIGN_TYPE = "signType";
    public static final String PRIORITY = "priority";
    public static final String IS_ARCHIVE = "isArchive";
    public static final String LOCAL_SPECIFIC_ARCHIVE = "localSpecificArchive";
    public static final String ORIENTATION = "orientation";
    public static final String BAND_WIDTH_PEAK = "bandWidthPeak";
    public static final String FPS_PERIOD = "fpsPeriod";
    public static final String BAND_WIDTH_PERIOD = "bandWidthPeriod";
    public static final String STRING_EXTRA = "stringExtra";
    public static final String EXTRA_DATA = "extraData";
    public static final String EXTRA_ID = "extraId";
    public static final String C_TOKEN = "cToken";
    public static final String START_APP_PARAMS = "StartAppParams";
    public static final String IS_PORTRAIT = "isPortrait";
    public static final String VERTICAL_BACKGROUND = "verticalBackground";
    public static final String INSTANCE_ID = "instanceID";
    public static final String VIEW_RESOLUTION_WIDTH = "viewResolutionWidth";
    public static final String VIEW_RESOLUTION_HEIGHT = "viewResolutionHeight";
    public static final String RICH_DATA = "richData";
    public static final String GAME_LANGUAGE = "gameLanguage";
    /**
     * Current player target. initView points it at mEmptyVideoView, play replaces it with a
     * factory view, and onDestroy resets it to the empty view. The field is public, so outside
     * code can also replace it.
     */
    public IPriviLioVideoView hmcpVideoViewInterface;
    private PriviLioPlayerListener mHmcpPlayerListener;
    /**
     * Placeholder target held before the first play and again after onDestroy.
     */
    private EmptyVideoView mEmptyVideoView = new EmptyVideoView();
    /**
     * Set by setUserInfo and used at most once. The next play(Bundle) or contronPlay copies it
     * into a USER_INFO sub-bundle and then clears it, unless the options already carry USER_INFO.
     */
    private UserInfo mUserInfo;
    private IViewFactory mViewFactory;
    private boolean isCustomPlayer = false;
    private boolean isChangeStreamType = false;
    /**
     * Kept here so that each new player view created by play is given the same listener again.
     */
    private OnFullKeyboardListener mFullKeyboardListener = null;
    private Bundle mBundle;
    /**
     * One-shot extra payload. The next play(Bundle) merges it under OPTIONS as EXTRA_DATA and then
     * clears it.
     */
    private IntentExtraData extraData;

    public BaseVideoView(Context context) {
        super(context);
        initView(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * 检查是否初始化成功
     */
    private boolean checkInit() {
        // When the manager is not initialised this returns false. It reports code 2111111 through
        // onPlayerError only if a listener is set.
        if (!PriviLioManager.getInstance().hasInit()) {
            if (mHmcpPlayerListener != null) {
                int code = 2111111;
                String msg = ErrorInfo.getErrorMessage(code);
                mHmcpPlayerListener.onPlayerError(code, msg);
                LogUtils.d("onPlayerError stop code: " + code + " msg: " + msg);
            }
            return false;
        }
        return true;
    }

    private IViewFactory getViewFactory() {
        // Creates the factory lazily. The second null check inside the lock stops two threads that
        // both saw null from each creating a factory.
        if (mViewFactory == null) {
            synchronized (ViewFactoryImp.class) {
                if (mViewFactory == null) {
                    mViewFactory = new ViewFactoryImp();
                }
            }
        }
        return mViewFactory;
    }

    /**
     * 将播放视图加入布局并重置连接状态
     */
    private void init(boolean isRestart) {
        setBackgroundColor(Color.BLACK);
        // The player fills the whole view, centred, behind the black background set above.
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // 已有多个子视图时插入到最底层
        int childCount = getChildCount();
        View childView = (View) hmcpVideoViewInterface;
        // This tag is the only way removeViewIfExists finds the player view. Any view carrying it
        // is cast to IPriviLioVideoView there.
        childView.setTag(TAG);
        // Trace: with 2 existing children, index 0 puts the player beneath both. With 0 or 1
        // child, the player is appended after it and so draws on top of it.
        if (childCount > 1) {
            addView(childView, 0, layoutParams);
        } else {
            addView(childView, layoutParams);
        }
        // Every init restores mouse touch mode, so a mode chosen in a previous session does not
        // carry over.
        hmcpVideoViewInterface.setTouchMode(TouchMode.TOUCH_MODE_MOUSE);
        // Clears session-wide flags shared through Constants and PriviLioManager so the new
        // session starts from a clean queue and connection state.
        PriviLioManager.getInstance().interceptStop(false);
        Constants.startLeaveQueue = false;
        Constants.isReconnect = false;
        Constants.firstFrame = false;
        // cloudpcNeedRetryConnect is cleared only on a fresh play. A reconnect (isRestart true)
        // keeps its value across the restart.
        if (!isRestart) {
            Constants.cloudpcNeedRetryConnect = false;
        }
        PriviLioManager.getInstance().setQueueSuccess(false);
    }

    private void initView(Context context) {
        // A hosting context that implements the listener becomes the default listener.
        // setHmcpPlayerListener can replace it later.
        if (context instanceof PriviLioPlayerListener) {
            mHmcpPlayerListener = (PriviLioPlayerListener) context;
        }
        hmcpVideoViewInterface = mEmptyVideoView;
    }

    private boolean isViewOnlyOne() {
        return false;
    }

    /**
     * 获取启动游戏token
     */
    public String getPlayToken() {
        return AtKit.getPlayToken();
    }

    /**
     * 拉流流程及开启游戏
     */
    private void play(JSONObject optionBundle) {
        // A fresh start passes isRestart false, so init also clears
        // Constants.cloudpcNeedRetryConnect.
        play(optionBundle, false);
    }

    private void play(JSONObject optionBundle, boolean isRestart) {
        // Guards run before any view is touched. A failed guard leaves the current player view and
        // the shared state as they were.
        if (!checkInit()) {
            LogUtils.e("play failed. no init");
            return;
        }
        // Refuses to start while a previous stop is still in the StopGameIng state, and reports
        // code 2111119 to the listener if one is set.
        if (AtKit.stopGameStatus == StopGameStatus.StopGameIng) {
            LogUtils.e("play failed. last connect stopGameIng");
            if (mHmcpPlayerListener != null) {
                int code = 2111119;
                String msg = ErrorInfo.getErrorMessage(code);
                mHmcpPlayerListener.onPlayerError(code, msg);
                LogUtils.d("onPlayerError code: " + code + ". msg: " + msg);
            }
            return;
        }
        // Only an existing NO_INPUT_TIMEOUT key is changed: its value is replaced with 300
        // whatever the caller passed. When the key is absent, nothing is added.
        boolean containsNoInputTimeout = optionBundle.has(NO_INPUT_TIMEOUT);
        if (containsNoInputTimeout) {
            try {
                optionBundle.put(NO_INPUT_TIMEOUT, 300);
            } catch (JSONException e) {
            }
        }

        // Removes and destroys the previous tagged player view first, so the layout holds one
        // tagged player at a time.
        removeViewIfExists();
        // Argument 1 always gives "WEBRTC" here, so the manager and the factory are both set up
        // for that stream type.
        String streamType = getStreamType(1);
        PriviLioManager.getInstance().setStreamType(streamType);
        PriviLioManager.getInstance().setVideoViewType(1);
        // Registers this view as the reconnect listener together with these options. onReconnect
        // receives reconnect data from that path.
        PriviLioManager.getInstance().setOnReconnectListener(this, optionBundle);
        // The new view must get its listener and render setup before init. init casts this field
        // to View and adds it to the layout.
        hmcpVideoViewInterface = getViewFactory().getHmcpVideoView(getContext(), streamType, isCustomPlayer);
        hmcpVideoViewInterface.setmListener(mHmcpPlayerListener);
        hmcpVideoViewInterface.setRender();
        if (mFullKeyboardListener != null) {
            hmcpVideoViewInterface.setFullKeyboardListener(mFullKeyboardListener);
        }
        init(isRestart);
        // The surface and action layer are read only after init has attached the view, and are
        // then handed to AtKit.
        SurfaceView surfaceView = hmcpVideoViewInterface.getRenderView().getView();
        setTouchMode(TouchMode.TOUCH_MODE_MOUSE);
        AtKit.setVideoView(surfaceView);
        AtKit.setActionLayer(hmcpVideoViewInterface.getActionLayer());
        // startGame runs inside the posted runnable, so this method returns before the result is
        // known. res stays -1 if startGame throws, which then counts as a failure.
        AtKit.post(() -> {
            long startTime = System.currentTimeMillis();
            int res = -1;
            try {
                res = AtKit.startGame(optionBundle);
            } catch (JSONException e) {
            }
            long useTime = System.currentTimeMillis() - startTime;
            LogUtils.d("AtKit.startGame ret: " + res);
            Log.sendPlayEsLog(optionBundle, res, useTime);
            // On a negative result the game is stopped with argument 0, and code 2111131 is
            // reported through the status callback. The listener is copied into a local so that
            // onDestroy nulling the field between the check and the call cannot cause a null
            // dereference.
            if (res < 0) {
                AtKit.stopGame(0);
                LogUtils.d("startGame failed");
                String data = StatusCallbackUtil.getCallbackData(2111131, ErrorInfo.getErrorMessage(2111131));
                PriviLioPlayerListener listener = mHmcpPlayerListener;
                if (listener != null) {
                    listener.privilioPlayerStatusCallback(data);
                }
            } else {
                // Both pinCode and playToken must be non-empty inside OPTIONS to mark a visitor
                // session. For example, contronPlay always supplies both, so its sessions set
                // isPlayPartyVisitors to true. A missing OPTIONS object lands in the catch and
                // sets it to false.
                try {
                    JSONObject playOptions = optionBundle.getJSONObject(OPTIONS);
                    String pinCode = playOptions.optString(PIN_CODE);
                    String playToken = playOptions.optString(PLAY_TOKEN);
                    if (!TextUtils.isEmpty(pinCode) && !TextUtils.isEmpty(playToken)) {
                        LogUtils.d("is playParty visitors. not call enterQueue");
                        Constants.isPlayPartyVisitors = true;
                    } else {
                        Constants.isPlayPartyVisitors = false;
                    }
                } catch (JSONException e) {
                    Constants.isPlayPartyVisitors = false;
                }
            }
        });
    }

    /**
     * 重连时以renewDevice标记重新开始播放
     */
    @Override
    public void onReconnect(JSONObject reconnectData) {
        LogUtils.e("onReconnect reconnectData");
        try {
            // Marks the replay with renewDevice. play then runs with isRestart true, so
            // cloudpcNeedRetryConnect survives. The replay still passes through the init and
            // StopGameIng guards.
            reconnectData.put("renewDevice", true);
            play(reconnectData, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void removeViewIfExists() {
        //如果已经添加带TAG的view 则先移除并销毁
        View findViewWithTag = findViewWithTag(TAG);
        if (findViewWithTag != null) {
            removeView(findViewWithTag);
            ((IPriviLioVideoView) findViewWithTag).onDestroy();
        }
    }

    public String getStreamType(int dstType) {
        String streamType;
        // Only 1 maps to WEBRTC. Any other value, for example 0 or 2, gives RTMP.
        if (dstType == 1) {
            streamType = "WEBRTC";
        } else {
            streamType = "RTMP";
        }
        return streamType;
    }

    /**
     * 负值结果中除可容忍的错误码外都需要停止游戏
     */
    private boolean needStopGame(int amcpResult) {
        // Trace: -5 gives true, -8 gives false because it is in the tolerated set, and 0 or any
        // positive value gives false.
        return amcpResult < 0 && amcpResult != -104
                && amcpResult != -103
                && amcpResult != -102
                && amcpResult != -8
                && amcpResult != -2
                && amcpResult != -13;
    }

    /**
     * //当需要显示虚拟键盘时调用
     */
    private void showVirtualKeyboard(boolean shown) {
        hmcpVideoViewInterface.showVirtualKeyboard(shown);
    }

    /**
     * //当需要显示虚拟手柄时调用
     */
    private void showVirtualStick(boolean shown) {
        hmcpVideoViewInterface.showVirtualStick(shown);
    }

    public int enableTalk(boolean b) {
        // Returns -1 when no player target is set; otherwise returns the view's own result.
        return hmcpVideoViewInterface == null ? -1 : hmcpVideoViewInterface.enableTalk(b);
    }

    public int jumpQueue(int flag) {
        // Passes an empty protoData, so the request holds only the flag, for example {"flag":2}.
        return jumpQueue(flag, "");
    }

    public int jumpQueue(int flag, String protoData) {
        LogUtils.d("jumpQueue flag: " + flag);
        LogUtils.d("jumpQueue protoData: " + protoData);
        JSONObject root = new JSONObject();
        try {
            root.put("flag", flag);
            // protoData is added only when non-empty, so null and "" both omit the key.
            if (!TextUtils.isEmpty(protoData)) {
                root.put("protoData", protoData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("jumpQueue root: " + root);
        int ret = AtKit.jumpQueue(root);
        return ret;
    }

    public void leaveQueue() {
        // startLeaveQueue is set before the leave call and is reset by the next init. The game is
        // stopped whatever leaveQueue returns, and code 2111122 is then reported through the
        // status callback.
        AtKit.post(() -> {
            Constants.startLeaveQueue = true;
            LogUtils.d("leaveQueue start");
            long startTime = System.currentTimeMillis();
            int ret = AtKit.leaveQueue();
            LogUtils.d("leaveQueue end ret: " + ret + ". use time: " + (System.currentTimeMillis() - startTime));
            AtKit.stopGame(0);
            LogUtils.d("leaveQueue stopGame");
            if (mHmcpPlayerListener != null) {
                String data = StatusCallbackUtil.getCallbackData(2111122, ErrorInfo.getErrorMessage(2111122));
                mHmcpPlayerListener.privilioPlayerStatusCallback(data);
            }
        });
    }

    public void onSwitchResolution(int resolutionType, ResolutionInfo resolutionInfo, int privilioResolutionType) {
        hmcpVideoViewInterface.onSwitchResolution(resolutionType, resolutionInfo, privilioResolutionType);
    }

    public void interruptIdleCallback() {
        try {
            JSONObject obj = new JSONObject();
            // Sends an event value of -1 through cmdToCloud. Any exception is caught and only
            // printed.
            obj.put("event", -1);
            int res = AtKit.cmdToCloud(obj);
            LogUtils.d("interruptIdleCallback:res: " + res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入法切换全屏
     *
     * @param isFullScreen true:全屏， false:正常
     */
    public void switchKeyboard(boolean isFullScreen) {
        hmcpVideoViewInterface.switchKeyboard(isFullScreen);
    }

    public void getPinCode(OnContronListener contronListener) {
        hmcpVideoViewInterface.getPinCode(contronListener);
    }

    public void queryControlUsers(OnContronListener contronListener) {
        hmcpVideoViewInterface.queryControlUsers(contronListener);
    }

    public void distributeControlPermit(List<ControlInfo> controlInfos, OnContronListener contronListener) {
        hmcpVideoViewInterface.distributeControlPermit(controlInfos, contronListener);
    }

    /**
     * 发送JSON数据到云端
     */
    public int sendJsonData(String eventType, JSONObject jsonObject) {
        return AtKit.sendJsonData(eventType, jsonObject);
    }

    /**
     * 重置游戏
     */
    public void restartGame(int priority) {
        hmcpVideoViewInterface.restartGame(priority);
    }

    public void onRestart(int type) {
        hmcpVideoViewInterface.onRestart(type);
    }

    public void externalInputBlocker(boolean block) {
        if (hmcpVideoViewInterface == null) {
            return;
        }
        hmcpVideoViewInterface.externalInputBlocker(block);
    }

    public void onStop() {
        hmcpVideoViewInterface.onStop();
    }

    public void onStart() {
        hmcpVideoViewInterface.onStart();
    }

    public void setVideoFps(int fps) {
        // Only 30, 60 or 120 reach the view. Any other rate, for example 45, is ignored without
        // notice.
        if (fps == 30 || fps == 60 || fps == 120) {
            if (hmcpVideoViewInterface != null) {
                hmcpVideoViewInterface.setVideoFps(fps);
            }
        }
    }

    public void setVideoStreamDimensions(int dimensions) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setVideoStreamDimensions(dimensions);
        }
    }

    public void setTouchMode(TouchMode touchMode) {
        hmcpVideoViewInterface.setTouchMode(touchMode);
    }

    public TouchMode getTouchMode() {
        return hmcpVideoViewInterface.getTouchMode();
    }

    public void setVirtualKeyboard(String path) {
        hmcpVideoViewInterface.setVirtualKeyboard(path);
    }

    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return hmcpVideoViewInterface.getClockDiffVideoLatencyInfo();
    }

    public int startRecord(JSONObject obj) {
        int ret = AtKit.startRecord(obj);
        LogUtils.e("start game playback parame: " + obj + " result: " + ret);
        return ret;
    }

    public int stopRecord() {
        int result = AtKit.stopRecord();
        LogUtils.e("stop game playback result: " + result);
        return result;
    }

    public void sendTextMessage(String textMessage) {
        // Null or empty text is dropped. Any other text is sent as UTF-8 bytes, and the result is
        // only logged.
        if (!TextUtils.isEmpty(textMessage)) {
            int resultSend = AtKit.sendTextMessage(textMessage.getBytes(StandardCharsets.UTF_8));
            LogUtils.d("sendTextMessage textMessage: " + textMessage + " result: " + resultSend);
        }
    }

    /**
     * 切换分辨率
     */
    public void onSwitchResolution(int resolutionId) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.onSwitchResolution(resolutionId);
        }
    }

    public void setRenderStretch(boolean stretch) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setRenderStretch(stretch);
        }
    }

    /**
     * 设置mAttachContext
     */
    public void setAttachContext(Context attachContext) {
        if (hmcpVideoViewInterface == null) {
            return;
        }
        hmcpVideoViewInterface.setAttachContext(attachContext);
    }

    public void setVideoResolution(int oldWidth, int oldHeight) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setVideoResolution(oldWidth, oldHeight);
        }
    }

    public void pauseGame() {
        hmcpVideoViewInterface.pauseGame();
    }

    public void resumeGameProcess() {
        int result = AtKit.resumeGameProcess();
        LogUtils.d("resumeGameProcess. result: " + result);
        Log.resumeGameProcess(result);
    }

    public void setAudioMute(boolean isMute) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setAudioMute(isMute);
        }
    }

    /**
     * 设置鼠标移动偏移量
     *
     * @param x
     * @param y
     */
    public void touchMoveOffset(int x, int y) {
        if (hmcpVideoViewInterface == null) {
            return;
        }
        hmcpVideoViewInterface.touchMoveOffset(x, y);
    }

    /**
     * 设置鼠标灵敏度
     *
     * @param sensitivity
     */
    public void setMouseSensitivity(float sensitivity) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setMouseSensitivity(sensitivity);
        }
    }

    /**
     * 设置是否开启手势反馈
     *
     * @param isEnableTouchFeedback
     */
    public void enableTouchFeedback(boolean isEnableTouchFeedback) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.enableTouchFeedback(isEnableTouchFeedback);
        }
    }


    /**
     * 设置视频缩放类型
     *
     * @param scalingType
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setScalingType(scalingType);
        }
    }

    public void setHmcpPlayerListener(PriviLioPlayerListener hmcpPlayerListener) {
        // The listener is stored for future player views and also pushed to the current one. play
        // applies the stored listener to each new view.
        this.mHmcpPlayerListener = hmcpPlayerListener;
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setmListener(hmcpPlayerListener);
        }
    }

    public void setStopGameListener(StopGameStatusListener stopGameListener) {
        AtKit.setStopGameListener(stopGameListener);
    }

    public void onDestroy() {
        // Stops the game with argument 1001 in a posted runnable, then switches to the main thread
        // to destroy the view. The player view therefore outlives the stop call. The log line at
        // the end runs right away, before either step.
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                int res = AtKit.stopGame(1001);
                LogUtils.i("BaseVideoView onDestroy onSuccess ret: " + res);
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hmcpVideoViewInterface.onDestroy();
                        // After teardown the empty view takes over and the listener is dropped, so
                        // later errors are not reported until setHmcpPlayerListener is called
                        // again.
                        hmcpVideoViewInterface = mEmptyVideoView;
                        mHmcpPlayerListener = null;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("event", "onDestroy");
                        PriviLioESLogManage.getInstance().send(map);
                    }
                });
            }
        });
        LogUtils.e("BaseVideoView onDestroy");
    }

    public void stopGame() {
        LogUtils.e("========stopGame=========");
        // Clears the stop listener before posting the stop, so this stop is not reported to it.
        // onDisConnect is called right away, without waiting for the posted stop to run.
        setStopGameListener(null);
        AtKit.post(() -> AtKit.stopGame(0));
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "stopGame");
        PriviLioESLogManage.getInstance().send(map);
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.onDisConnect();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onResume() {
        hmcpVideoViewInterface.onResume();
    }

    public void onPause() {
        hmcpVideoViewInterface.onPause();
    }

    public void setGamePadDataListener(OnGamePadDataListener gamePadDataListener) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setGamePadDataListener(gamePadDataListener);
        }
    }

    public void cmdToCloud(HMInputOpData inputInfo) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.cmdToCloud(inputInfo);
        }
    }

    public void cmdToCloud2(HMInputOpData data) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.cmdToCloud2(data);
        }
    }

    /**
     * 全键盘开关
     *
     * @param isOpenFullKeyboard true:开 false:关
     */
    public void setFullKeyboardState(boolean isOpenFullKeyboard) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setFullKeyboardState(isOpenFullKeyboard);
        }
    }

    /**
     * 获取全键盘状态
     */
    public boolean getFullKeyboardState() {
        if (hmcpVideoViewInterface != null) {
            int state = hmcpVideoViewInterface.getFullKeyboardState();
            // Only a state value of 1 counts as open. Any other value, and a null target, give
            // false.
            return state == 1;
        }
        return false;
    }

    /**
     * 触发全局抓取图片
     *
     * @param frameCaptureCallback 回调
     */
    public void frameCapture(FrameCaptureCallback frameCaptureCallback) {
        if (hmcpVideoViewInterface == null) {
            return;
        }
        hmcpVideoViewInterface.frameCapture(frameCaptureCallback);
    }

    /**
     * 用于替换全键盘的文字
     *
     * @param customText 将要替换的文字
     */
    public void setFullKeyboardCustomButtonText(String customText) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setFullKeyboardCustomButtonText(customText);
        }
    }

    /**
     * 全键盘事件回调
     */
    public void setFullKeyboardListener(OnFullKeyboardListener fullKeyboardListener) {
        this.mFullKeyboardListener = fullKeyboardListener;
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setFullKeyboardListener(fullKeyboardListener);
        }
    }

    public void setFullKeyboardAlphaProgress(float progress, float bgAlpha) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setFullKeyboardAlphaProgress(progress, bgAlpha);
        }
    }

    public void setFullKeyboardKeyTextSize(float keyTextSize) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setFullKeyboardKeyTextSize(keyTextSize);
        }
    }

    public int modifyGameOption(JSONObject option) {
        int result = AtKit.modifyGameOption(option);
        return result;
    }

    public void switchArchiveDisplayConfig(String displayConfig) {
        // Wraps the display config as a key/value pair for modifyGameOption. Its result is only
        // logged through the request, not returned.
        JSONObject root = new JSONObject();
        try {
            root.put("key", "switchArchiveDisplayConfig");
            root.put("value", displayConfig);
            modifyGameOption(root);
            LogUtils.e("switchArchiveDisplayConfig:" + root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        // Null is rejected with an exception. Otherwise the info is stored for the next play and
        // also pushed to the current view and the log manager.
        if (userInfo == null) {
            throw new IllegalArgumentException("UserInfo is null");
        }
        this.mUserInfo = userInfo;
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setUserInfo(userInfo);
        }
        PriviLioESLogManage.getInstance().setUserInfo(userInfo);
    }

    public void play(Bundle bundle) {
        // A game already in progress blocks a new one. Code 2111127 goes to the status callback,
        // and the bundle is left unchanged.
        if (AtKit.isPlaying) {
            String data = StatusCallbackUtil.getCallbackData(2111127, ErrorInfo.getErrorMessage(2111127));
            if (mHmcpPlayerListener != null) {
                mHmcpPlayerListener.privilioPlayerStatusCallback(data);
            }
            return;
        }
        mBundle = bundle;
        // The caller's bundle is changed in place: DOM_ID is removed from it and moved to the
        // outer bundle. For example, {domId:"d", appId:…} becomes {domId:"d", options:{appId:…}}.
        // A null bundle only clears mBundle and starts nothing.
        if (bundle != null) {
            String domId = bundle.getString(DOM_ID, "");
            Bundle optionsBundle = new Bundle();
            bundle.remove(DOM_ID);
            optionsBundle.putString(DOM_ID, domId);

            boolean contains = bundle.containsKey(USER_INFO);
            if (!contains) {
                if (mUserInfo != null) {
                    Bundle userInfoBud = new Bundle();
                    userInfoBud.putString(USER_ID, mUserInfo.userId);
                    userInfoBud.putString(USER_TOKEN, mUserInfo.userToken);
                    userInfoBud.putInt(FLAG, mUserInfo.flag);
                    bundle.putBundle(USER_INFO, userInfoBud);
                    mUserInfo = null;
                }
            }
            Bundle richDataBundle = bundle.getBundle(RICH_DATA);
            // Copies richData's gameLanguage to the top level of the options, but only when it is
            // non-empty.
            if (richDataBundle != null && richDataBundle.containsKey(GAME_LANGUAGE)) {
                String gameLanguage = richDataBundle.getString(GAME_LANGUAGE);
                if (gameLanguage != null && !gameLanguage.isEmpty()) {
                    bundle.putString(GAME_LANGUAGE, gameLanguage);
                }
            }

            optionsBundle.putBundle(OPTIONS, bundle);

            // The player view receives the bundle form; the JSON form is what goes to AtKit.
            hmcpVideoViewInterface.setBundle(optionsBundle);
            JSONObject optionsJSON = BundleToJson.convertBundleToJson(optionsBundle);
            // Extra data goes under options.extraData. If that insertion fails, play still
            // proceeds without it.
            if (extraData != null) {
                JSONObject extraDataJSON = extraData.getIntentExtraDataJson();
                try {
                    optionsJSON.getJSONObject(OPTIONS).put(EXTRA_DATA, extraDataJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            play(optionsJSON);
            // Cleared after play returns, whether or not the start later succeeds, so each
            // setExtraData applies to one call.
            extraData = null;
        }
    }

    public void setExtraData(IntentExtraData extraData) {
        this.extraData = extraData;
    }

    /**
     * 注册返回事件拦截回调
     */
    public void interceptBackForGamepad(Activity activity) {
        // On Android 13 and later, a callback is registered at default priority. It only logs, so
        // back events reach it and no further action is taken. Earlier versions register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> LogUtils.d("interceptBackForGamepad: 拦截掌机系统返回事件"));
        }
    }

    public void sendChangeKeyBoradData(int delayTime) {
        hmcpVideoViewInterface.sendChangeKeyBoradData(delayTime);
    }

    public void setVirtualDeviceType(VirtualOperateType operateType, String virtualKeyboardXml) {
        // NONE hides both overlays. The two show types pass the layout XML to the view. Any other
        // type changes nothing.
        if (operateType == VirtualOperateType.NONE) {
            showVirtualKeyboard(false);
            showVirtualStick(false);
        } else if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
            hmcpVideoViewInterface.showVirtualKeyboard(true, virtualKeyboardXml);
        } else if (operateType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
            hmcpVideoViewInterface.showVirtualStick(true, virtualKeyboardXml);
        }
    }

    /**
     * 发送文字到云端
     */
    public void replaceTextMessage(String text) {
        IPriviLioVideoView iPriviLioVideoView = hmcpVideoViewInterface;
        if (iPriviLioVideoView == null) {
            return;
        }
        // Selects all remote text first. After 100 ms the new text is typed over the selection, or
        // a backspace deletes it when the text is empty. The field is checked again when the
        // delayed step runs.
        InputHelper.sendSelectAll(iPriviLioVideoView);
        postDelayed(() -> {
            if (hmcpVideoViewInterface == null) {
                return;
            }
            if (!TextUtils.isEmpty(text)) {
                int result = AtKit.sendTextMessage(text.getBytes(StandardCharsets.UTF_8));
                LogUtils.d("replaceTextMessage: " + text + " res: " + result);
            } else {
                InputHelper.sendBackspace(hmcpVideoViewInterface);
            }
        }, 100);
    }

    public void setVirtualDeviceType(VirtualOperateType operateType) {
        // Same dispatch as the XML variant, but the view picks its own layout.
        if (operateType == VirtualOperateType.NONE) {
            showVirtualKeyboard(false);
            showVirtualStick(false);
        } else if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
            showVirtualKeyboard(true);
        } else if (operateType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
            showVirtualStick(true);
        }
    }

    public void openKeyboardEditor(String inputHint, int inputType, OnKeyboardEditListener editListener) {
        IPriviLioVideoView iPriviLioVideoView = hmcpVideoViewInterface;
        if (iPriviLioVideoView != null) {
            iPriviLioVideoView.openKeyboardEditor(inputHint, inputType, editListener);
        }
    }

    public boolean isTalkEnabled() {
        IPriviLioVideoView iPriviLioVideoView = hmcpVideoViewInterface;
        if (iPriviLioVideoView != null) {
            return iPriviLioVideoView.isTalkEnabled();
        } else {
            return false;
        }
    }

    public boolean isTouchFeedbackEnabled() {
        IPriviLioVideoView iPriviLioVideoView = hmcpVideoViewInterface;
        if (iPriviLioVideoView != null) {
            return iPriviLioVideoView.isTouchFeedbackEnabled();
        } else {
            return false;
        }
    }

    //当您的游戏需要切换存档时，可调用switchGameArchive接口切换游戏存档。
    public int switchGameArchive(String productNumber, String archiveUrl, boolean isPreviousArchiveSaved,
                                 String originalArchiveSortArray, boolean isSaveCurrentArchive) {
        // originalArchiveSortArray is sent under "archiveId" and isSaveCurrentArchive under
        // "isSaveArchive". The result of AtKit is returned as is.
        JSONObject root = new JSONObject();
        try {
            root.put("productNumber", productNumber);
            root.put("archiveUrl", archiveUrl);
            root.put("isPreviousArchiveSaved", isPreviousArchiveSaved);
            root.put("archiveId", originalArchiveSortArray);
            root.put("isSaveArchive", isSaveCurrentArchive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = AtKit.switchGameArchive(root);
        LogUtils.d("switchGameArchive. root: " + root + ". result: " + ret);
        return ret;
    }

    public int whetherSaveArchive(boolean isSaveCurrentArchive, String productNumber) {
        JSONObject root = new JSONObject();
        try {
            root.put("isSaveArchive", isSaveCurrentArchive);
            root.put("productNumber", productNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = AtKit.whetherSaveArchive(root);
        LogUtils.d("whetherSaveArchive root: " + root + ". result: " + ret);
        return ret;
    }

    //使用playToken和pinCode开启游戏
    public void contronPlay(String playToken, String pincode) {
        // Guards run in order: a game in progress gives 2111127 through the status callback, an
        // empty token gives 2111125 and an empty pin gives 2111126 through onPlayerError. Each
        // failure stops before any bundle is built.
        if (AtKit.isPlaying) { //判断有游戏是否正在进行
            String data = StatusCallbackUtil.getCallbackData(2111127, ErrorInfo.getErrorMessage(2111127));
            if (mHmcpPlayerListener != null) {
                mHmcpPlayerListener.privilioPlayerStatusCallback(data);
            }
            return;
        }
        if (TextUtils.isEmpty(playToken)) {
            int code = 2111125;
            String msg = ErrorInfo.getErrorMessage(code);
            if (mHmcpPlayerListener != null) {
                mHmcpPlayerListener.onPlayerError(code, msg);
            }
            return;
        }
        if (TextUtils.isEmpty(pincode)) {
            int code = 2111126;
            String msg = ErrorInfo.getErrorMessage(code);
            if (mHmcpPlayerListener != null) {
                mHmcpPlayerListener.onPlayerError(code, msg);
            }
            return;
        }
        Bundle options = new Bundle();
        options.putString(PLAY_TOKEN, playToken);
        options.putString(PIN_CODE, pincode);
        options.putBoolean(AUTO_PLAY_AUDIO, true);
        // Audio starts automatically and the play time is set to Integer.MAX_VALUE.
        options.putInt(PLAY_TIME, Integer.MAX_VALUE);
        // The options bundle is newly built without DOM_ID, so domId is always "" here. USER_INFO
        // is never present either, so a stored mUserInfo is always consumed.
        String domId = options.getString(DOM_ID, "");
        Bundle optionsBundle = new Bundle();
        optionsBundle.putString(DOM_ID, domId);
        boolean isContain = options.containsKey(USER_INFO);
        if (!isContain) {
            if (mUserInfo != null) {
                Bundle userInfoBud = new Bundle();
                userInfoBud.putString(USER_ID, mUserInfo.userId);
                userInfoBud.putString(USER_TOKEN, mUserInfo.userToken);
                userInfoBud.putInt(FLAG, mUserInfo.flag);
                options.putBundle(USER_INFO, userInfoBud);
                mUserInfo = null;
            }
        }

        optionsBundle.putBundle(OPTIONS, options);

        // Unlike play(Bundle), this path neither applies nor clears extraData.
        hmcpVideoViewInterface.setBundle(optionsBundle);
        JSONObject optionsJSON = BundleToJson.convertBundleToJson(optionsBundle);
        LogUtils.d("contronPlay params: " + optionsJSON);
        play(optionsJSON);
    }
}
