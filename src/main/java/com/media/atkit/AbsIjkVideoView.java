package com.media.atkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privilio.gamepad.NvConnection;
import com.privilio.gamepad.input.ControllerHandler;
import com.privilio.keyboard.ATVirInputKBDialog;
import com.privilio.keyboard.sa.GameController;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.IGamepadTouchDelegate;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData;
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP;
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputState;
import com.privilio.keyboard.sa.edit.KeyboardEditActivity;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.utils.AssetHelper;
import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.GameInfo;
import com.media.atkit.beans.OpXinputData;
import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.beans.VirtualOperateType;
import com.media.atkit.beans.X86TouchConfig;
import com.media.atkit.business.ResourceManager;
import com.media.atkit.enums.ScreenOrientation;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.fps.FpsWhitelistManager;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.PriviLioManagerListener;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.IStreamModel;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;
import com.media.atkit.listeners.OnKeyEventListenerImp;
import com.media.atkit.listeners.OnKeyEventListenerImp2;
import com.media.atkit.listeners.OnRockerOperationListenerImp;
import com.media.atkit.listeners.OnRockerOperationListenerImp2;
import com.media.atkit.proto.GSSDK;
import com.media.atkit.rtc.widgets.IRenderView;
import com.media.atkit.utils.ActivityUtils;
import com.media.atkit.utils.ControlInfoUtils;
import com.media.atkit.utils.CursorUtils;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.GamePadUtils;
import com.media.atkit.utils.GsonUtils;
import com.media.atkit.utils.HMInputOpDataPool;
import com.media.atkit.utils.HMOneInputOPDataPool;
import com.media.atkit.utils.HmInputDeviceManager;
import com.media.atkit.utils.Log;
import com.media.atkit.utils.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.atkit.utils.TouchUtil;
import com.media.atkit.utils.VibrateUtils;
import com.media.sdk.CursorData;
import com.media.sdk.GamePadData;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.SdkObject;
import com.media.sdk.webrtc.RendererCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbsIjkVideoView extends FrameLayout implements IPriviLioVideoView, ActionLayerListener, NvConnection {
    public static final String TAG = "AbsIjkVideoView";
    /**
     * Holds the last configuration that parsed to at least one key in showVirtualKeyboard(boolean,
     * String); the one-argument showVirtualKeyboard reuses it and does nothing while it is still
     * empty.
     */
    private String lastKeyboardConfig = "";
    public String mUid;
    public SdkObject m_sdk_obj;
    public Context mAttachContext;
    private Bundle mBundle;
    public UserInfo mUserInfo;
    public int mAppId;
    public String mStreamType;
    public String mAppChannel;
    public String mAppName;
    public int mPriority;
    public long mHPlayTime; //用户计时
    public IRenderView mRenderView;
    public PriviLioPlayerListener mListener;
    public ImageView mCursorImageView;
    public TouchUtil mTouchUtil;
    public OnContronListener mOnContronListener;
    /**
     * Drawable resource id for the parent's background, read from the play bundle; -1, or any
     * value up to 0, makes setBackground paint this view opaque black instead.
     */
    public int verticalBackground = -1;
    public ScreenOrientation mOrientation;
    public ScreenOrientation mOrientationOrigin;
    public boolean isBackground;

    /**
     * Time of the first global-layout callback after the first frame; the listener added in
     * onFirstFrame measures its 1200 ms window from this value.
     */
    private long lastOnGlobalLayoutTime = 0;

    public IStreamModel streamModel;

    /** app配置的 默认操作模式 */
    public VirtualOperateType mDefaultOperateType;

    /**
     * 手柄、键盘事件
     */
    private ControllerHandler mControllerHandler;
    /**
     * Reusable containers for the key, soft-keyboard and gamepad paths: each user takes an object,
     * fills it, passes it to cmdToCloud and releases it straight after, since cmdToCloud has
     * finished reading the list by the time it returns.
     */
    private final HMInputOpDataPool inputOpDataPool = new HMInputOpDataPool();
    private final HMOneInputOPDataPool oneInputOPDataPool = new HMOneInputOPDataPool();

    /**
     * Current players with control permissions; replaced by distributeControlPermit and by a
     * successful powerQuery reply, and handed to the control listener only as deep copies.
     */
    public List<ControlInfo> controlInfos = null;
    private GameController mVirtualDeviceLayout;
    /**
     * Accumulated gamepad state: each virtual-stick operation in getCustomInputOPData overwrites
     * one field and sendGamePadData sends all fields together, so a field not present in the
     * current batch keeps its last value.
     */
    private OpXinputData opXinputData = new OpXinputData();
    public boolean isAudioMute = false; // 默认不静音，对应开启声音
    public boolean isTalkEnabled = false; // 默认禁用talk
    /**
     * Last latency sample pushed by the manager's onVideoDelayInfo callback; stays null until one
     * arrives and is returned as is by getClockDiffVideoLatencyInfo.
     */
    private VideoDelayInfo videoDelayInfo = null;

    /**
     * Read once from Constants in the constructor; when true, no cursor view is created and touch,
     * hover, cursor, resolution and game-info handling are skipped.
     */
    private boolean isTV;
    /** 是否为 PSP 模式，取自 Constants.IS_PSP */
    private boolean isPSP;

    /** 外部输入阻断标志位 */
    private boolean externalInputBlocker;

    /** 游戏配置信息，来自 onGameInfo */
    private GameInfo gameInfo;

    public AbsIjkVideoView(Context context) {
        this(context, null);
    }

    /**
     * Builds the touch helper, the cursor view (non-TV only) and the virtual controller layer,
     * then registers the session callbacks. The cursor view is added first, so the controller
     * layer is the later child and is drawn above it. mDefaultOperateType is still null at this
     * point, so addVirtualDevice leaves the controller layer GONE until a show method is called.
     */
    public AbsIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchUtil = new TouchUtil();
        // A pointer-capture event reported by the touch helper is passed to the player listener as
        // status 103; with no listener it is dropped.
        mTouchUtil.setOnCapturedPointerListener(event -> {
            if (mListener != null) {
                String info = StatusCallbackUtil.getCallbackData(103, "");
                mListener.privilioPlayerStatusCallback(info);
            }
        });
        controlInfos = new ArrayList<>();
        isTV = Constants.IS_TV;
        isPSP = Constants.IS_PSP;
        externalInputBlocker = false;
        if (!isTV) {
            // TouchUtil gets this view before the cursor image and controller layer exist, so it
            // is bound from construction onward on non-TV builds.
            mTouchUtil.setView(this); // 提前设置view
            if (mCursorImageView == null) {
                mCursorImageView = new ImageView(context);
                addView(mCursorImageView);
                // The image is added with default FrameLayout params and then resized to a fixed
                // 40 by 40 pixels, stretched with FIT_XY.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCursorImageView.getLayoutParams();
                params.height = 40;
                params.width = 40;
                mCursorImageView.setLayoutParams(params);
                mCursorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        gameInfo = null;
        addVirtualDevice();
        // Each callback below is turned into a status string and passed to mListener only when one
        // is set; events that arrive before setmListener are dropped, not queued.
        PriviLioManager.getInstance().setListener(new PriviLioManagerListener() {
            @Override
            public void onConnected() {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(2, "");
                    mListener.privilioPlayerStatusCallback(info);
                }
            }
            @Override
            public void onConnecting() {

            }

            @Override
            public void onPlayError(int errorType, String data) {
                LogUtils.d("onPlayError code: "+errorType+" msg: "+data);
                Log.onPlayError("playError", errorType, data);
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(errorType, data);
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void onPlayErrorStop(int errorType, String data) {
                // Unlike onPlayError, the stop variant calls onPlayerError with the raw code and
                // data instead of a status string.
                LogUtils.d("onPlayErrorStop stop code: "+errorType+" msg: "+data);
                Log.onPlayError("playErrorStop", errorType, data);
                if (mListener != null) {
                    mListener.onPlayerError(errorType, data);
                }
            }

            @Override
            public void onDisconnect() {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(3, "");
                    LogUtils.e("PlayerStatus callback: " + info);
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void gameReady() {
                if (mListener != null) {
                    // The message text is looked up in ErrorInfo with the same code, so code and
                    // message always match in the callback.
                    String info = StatusCallbackUtil.getCallbackData(2111128, ErrorInfo.getErrorMessage(2111128));
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void gameStartClose() {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(2111129, ErrorInfo.getErrorMessage(2111129));
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void playBack(String name) {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(106, name);
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void gameWindowsReady() {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(2111132, ErrorInfo.getErrorMessage(2111132));
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void onEventNotification(int eventType, String data) {
                LogUtils.d("onEventNotification data: "+data);
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(eventType, data);
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void play(String info) {
                // The live push is started before status 104 is reported; startLiving returns
                // quietly when there is no play token.
                startLiving();
                if (mListener != null) {
                    String infoI = StatusCallbackUtil.getCallbackData(104, info);
                    mListener.privilioPlayerStatusCallback(infoI);
                }
            }
            @Override
            public void powerChange(int type) {
                if (mOnContronListener != null) {
                    // The listener receives a deep copy, so changes it makes do not reach this
                    // view's list. A type of 0 counts as success; any other value is reported as a
                    // failure.
                    List<ControlInfo> controlInfos = ControlInfoUtils.deepCopy(AbsIjkVideoView.this.controlInfos);
                    // type 为 0 表示成功
                    boolean isSuccess = type == 0;
                    mOnContronListener.controlDistribute(isSuccess, controlInfos);
                }
                // The flag marks the next powerQuery reply as a follow-up of this change, so that
                // reply refreshes controlInfos without also calling controlQuery.
                Constants.POWER_CHANGE_QUERY = true;
                LogUtils.e("powerChange - controlPowerQuery");
                AtKit.controlPowerQuery(new JSONObject());
            }

            @Override
            public void powerQuery(int result, JSONArray players) throws JSONException {
                // The reply is parsed and controlInfos updated only while a control listener is
                // set; with none, the result is ignored entirely.
                if (mOnContronListener != null) {
                    ArrayList<ControlInfo> queryPlayers = new ArrayList<>();
                    // Only a zero result replaces the list; on failure the previous controlInfos
                    // stay and are what controlQuery receives alongside isSuccess false.
                    if (result == 0) {
                        int length = players.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject playerObject = players.optJSONObject(i);
                            ControlInfo player = GsonUtils.fromJson(playerObject.toString(), ControlInfo.class);
                            queryPlayers.add(player);
                        }
                        controlInfos.clear();
                        controlInfos.addAll(queryPlayers);
                    }

                    // 检查是否处于控制权变化查询模式
                    boolean isPowerChangeQuery = Constants.POWER_CHANGE_QUERY;
                    // A query started by queryControlUsers arrives here with the flag false and
                    // reaches controlQuery; one triggered by powerChange only clears the flag.
                    // Both branches leave the flag false for the next reply.
                    if (!isPowerChangeQuery) {
                        List<ControlInfo> controlInfos = ControlInfoUtils.deepCopy(AbsIjkVideoView.this.controlInfos);
                        boolean isSuccess = (result == 0);
                        mOnContronListener.controlQuery(isSuccess, controlInfos, "failed");

                        // 重置标志位
                        Constants.POWER_CHANGE_QUERY = false;
                    } else {
                        LogUtils.d("power change query");
                        Constants.POWER_CHANGE_QUERY = false;
                    }
                }
            }

            @Override
            public void pinCodeResult(int pinResult, String pinCode, String pinId, int ttl) {
                if (mOnContronListener != null) {
                    // A pinResult of 0 is reported as success with the fixed text "success..", any
                    // other value as failure with "failed..", passing the code and id through.
                    if (pinResult == 0) {
                        String msg = "success..";
                        mOnContronListener.pinCodeResult(true, pinCode, pinId, msg);
                    } else {
                        String msg = "failed..";
                        mOnContronListener.pinCodeResult(false, pinCode, pinId, msg);
                    }
                }
            }
            @Override
            public void onResolutionChanged(ResolutionChanged changed) {
                // On non-TV builds TouchUtil receives the new stream frame size as floats, e.g.
                // 1280 by 720 becomes 1280.0f by 720.0f; TV builds ignore the change.
                if (!isTV){
                    int width = changed.getWidth();
                    int height = changed.getHeight();
                    if (mTouchUtil != null) {
                        mTouchUtil.setFrameSize(width*1.0f, height*1.0f);
                    }
                }
            }

            @Override
            public void onTimeoutWarning() {
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(107, "");
                    mListener.privilioPlayerStatusCallback(info);
                }
            }

            @Override
            public void onQueueInfo(int avgTime, int ranking, int waitingPeople, int waitingTotalNum) {
                if (mListener != null) {
                    try {
                        // The four queue numbers are packed into one JSON object under status 13;
                        // if building it throws, the stack trace is printed and no callback is
                        // made.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("avg_time", avgTime);
                        jsonObject.put("ranking", ranking);
                        jsonObject.put("waitingPeople", waitingPeople);
                        jsonObject.put("waitingTotalNum", waitingTotalNum);
                        String info = StatusCallbackUtil.getCallbackData(13, jsonObject.toString());
                        mListener.privilioPlayerStatusCallback(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCursorPos(int x, int y) {
                // Delegates to this view's onCursorPos override, which maps the remote position
                // into local view coordinates.
                AbsIjkVideoView.this.onCursorPos(x, y);
            }

            @Override
            public void onCursorInfo(CursorData data) {
                AbsIjkVideoView.this.onCursorData(data);
            }

            @Override
            public void onVideoDelayInfo(VideoDelayInfo videoDelayInfo) {
                AbsIjkVideoView.this.videoDelayInfo = videoDelayInfo;
            }
        });
    }

    /**
     * Sets both the current and the original orientation to the same value; getScreenOrientation
     * returns only mOrientation.
     */
    public void setOrientationInit(ScreenOrientation orientation) {
        this.mOrientation = orientation;
        this.mOrientationOrigin = orientation;
    }

    public ScreenOrientation getScreenOrientation() {
        return this.mOrientation;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    public void setmListener(PriviLioPlayerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setVideoFps(int fps) {
        // Builds the device model with all whitespace removed, e.g. "AB 12 X" becomes "AB12X", for
        // the whitelist lookups and the report.
        StringBuilder modelBuilder = new StringBuilder();
        if (Build.MODEL != null) {
            modelBuilder.append(Build.MODEL.trim().replaceAll("\\s*", ""));
        }
        String model = modelBuilder.toString();
        int ret = -10001;   // 只是用作设置的结果
        boolean whiteMatched = false;
        boolean highFpsDevice = false;
        // Only 30, 60 and 120 reach AtKit. A whitelisted model is capped at 30 even when 60 is
        // asked; 120 is granted only to models on the high-frame-rate list and otherwise drops to
        // 60. Any other fps, such as 90, makes no call and ret stays -10001 in the log and report.
        if (fps == 30 || fps == 60) {
            whiteMatched = FpsWhitelistManager.getInstance().isDeviceMatched(model);
            if (whiteMatched) {
                // 白名单设备设为30
                ret = AtKit.setVideoFps(30);
            } else {
                ret = AtKit.setVideoFps(fps);
            }
        } else if (fps == 120) {
            highFpsDevice = FpsWhitelistManager.getInstance().isHighFpsDevice(model);
            if (highFpsDevice) {
                ret = AtKit.setVideoFps(120);
            } else {
                // 不是高帧率设备，强制设60
                ret = AtKit.setVideoFps(60);
                LogUtils.i("setVideoFps: 设备不支持120fps，降级为60fps. model: " + model);
            }
        }
        LogUtils.i("model:" + model + ",setVideoFps: " + fps + ". result: " + ret + ". whiteMatched: " + whiteMatched + ". highFpsDevice: " + highFpsDevice);
        // The report carries the details twice, as a JSON string under extra and as the JSONObject
        // under extra1; a failed put is swallowed, leaving extra partly filled.
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "videoFps");
        JSONObject extra = new JSONObject();
        try {
            extra.put("fps", fps);
            extra.put("result", ret);
            extra.put("whiteMatched", whiteMatched);
            extra.put("highFpsDevice", highFpsDevice);
            extra.put("model", model);
        } catch (JSONException e) {}
        map.put("extra", extra.toString());
        map.put("extra1", extra);
        PriviLioESLogManage.getInstance().send(map);
    }

    /**
     * Returns true, and reports status 2111111 with a localized message, while the manager has not
     * finished initializing; play(Bundle) uses it as a guard.
     */
    public boolean checkSdkNotInit() {
        if (!PriviLioManager.INIT_SUCCESS) {
            if (mListener != null) {
                String info = StatusCallbackUtil.getCallbackData(2111111, ResourceManager.getString(R.string.Error_000003));
                mListener.privilioPlayerStatusCallback(info);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void vibrate(KeyboardData keyboardData) {
        VibrateUtils.vibrate(keyboardData);
    }

    @Override
    public void vibrate(int type, int intensityLeft, int intensityRight) {
        VibrateUtils.vibrate(type, intensityLeft, intensityRight);
    }

    @Override
    public int enableVibrate(int enabled) {
        // Returns 0 whatever AtKit.enableVibrate reports.
        AtKit.enableVibrate(enabled);
        return 0;
    }

    @Override
    public void setSdkObject(SdkObject sdkObject) {
        this.m_sdk_obj = sdkObject;
    }

    /**
     * 获取活动
     * @return 活动
     */
    private Activity getCurActOrNull() {
        // Prefers the context resolved in onAttachedToWindow or setAttachContext; otherwise asks
        // ActivityUtils, and an exception there is logged and yields null, so callers must handle
        // null.
        if (mAttachContext instanceof Activity) {
            return (Activity) mAttachContext;
        }
        Activity activity = null;
        try {
            activity = ActivityUtils.getInstance().getCurrentActivity();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return activity;
    }

    /**
     * 添加虚拟控制层
     */
    public void addVirtualDevice() {
        // Creates the controller layer only once; a second call returns at once, keeping the
        // existing layer and its listeners.
        if (mVirtualDeviceLayout != null) {
            LogUtils.i(TAG, "virtualDevice is exist");
            return;
        }
        mVirtualDeviceLayout = new GameController(getContext());
        mVirtualDeviceLayout.setGamePadTouchDelegate(new IGamepadTouchDelegate() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mTouchUtil.touchEvent(event); // 触摸事件交由 TouchUtil 处理
                return true;
            }
        });
        addView(mVirtualDeviceLayout);
        //设置宽高
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mVirtualDeviceLayout.getLayoutParams();
        // Stretches the layer to fill this view in both directions.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        mVirtualDeviceLayout.setLayoutParams(layoutParams);

        // With a default type already set the layer is shown in that mode; with none it stays
        // GONE. NONE clears the layer's keys.
        if (this.mDefaultOperateType != null) {
            switch (mDefaultOperateType) {
                case NONE:
                    mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.NONE);
                    mVirtualDeviceLayout.removeAllView();
                    break;
                case VIRTUAL_STICK_XBOX:
                    showVirtualStick(true);
                    break;
                case VIRTUAL_KEYBOARD:
                    showVirtualKeyboard(true);
                    break;
                default:
            }
        } else {
            mVirtualDeviceLayout.setVisibility(GONE);
        }
        // 设置键盘事件监听器
        OnKeyEventListenerImp keyEventListener = new OnKeyEventListenerImp(this);
        mVirtualDeviceLayout.setKeyEventListener(keyEventListener);

        // 设置摇杆事件监听器
        OnRockerOperationListenerImp rockerListener = new OnRockerOperationListenerImp(this);
        mVirtualDeviceLayout.setOnRockerListener(rockerListener);
        // 第二套键盘、摇杆事件监听器
        OnKeyEventListenerImp2 keyListener2 = new OnKeyEventListenerImp2(this);
        mVirtualDeviceLayout.setKeyEventListener2(keyListener2);
        OnRockerOperationListenerImp2 rockerListener2 = new OnRockerOperationListenerImp2(this);
        mVirtualDeviceLayout.setRockerOperationListener2(rockerListener2);
    }

    @Override
    public void openKeyboardEditor(String appId, int scale, OnKeyboardEditListener listener) {
        // An empty or null appId opens nothing; the listener is stored statically on
        // KeyboardEditActivity before the activity is started.
        if(!TextUtils.isEmpty(appId)) {
            KeyboardEditActivity.setOnKeyboardEditListener(listener);
            KeyboardEditActivity.start(getContext(), appId, scale);
        }
    }

    /**
     * 是否显示虚拟控制层
     * @param state boolean 状态
     */
    @Override
    public void showVirtualKeyboard(boolean state) {
        // With no configuration remembered from an earlier successful showVirtualKeyboard(true,
        // configs), this returns without changes, and that includes a request to hide.
        if (TextUtils.isEmpty(lastKeyboardConfig)) return;
        showVirtualKeyboard(state, this.lastKeyboardConfig);
    }

    @Override
    public void setVirtualKeyboard(String configs) {
        // The type switches to keyboard before parsing and stays so even when the layer is missing
        // or the configuration yields no keys; unlike showVirtualKeyboard, the configuration is
        // not remembered and no error is reported.
        this.mDefaultOperateType = VirtualOperateType.VIRTUAL_KEYBOARD;
        if (mVirtualDeviceLayout != null) {
            ControllerInfo controllerInfo = new ControllerInfo();
            List<KeyInfo> keyInfos = mVirtualDeviceLayout.parseJsonCfg(configs);
            if (!keyInfos.isEmpty()) {
                controllerInfo.setKeyboard(keyInfos);
                controllerInfo.setType(2);
                mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
                mVirtualDeviceLayout.setControllerData(controllerInfo);
                mVirtualDeviceLayout.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * 是否显示虚拟摇杆
     * @param state boolean 状态
     */
    @Override
    public void showVirtualStick(boolean state) {
        mDefaultOperateType = state ? VirtualOperateType.VIRTUAL_STICK_XBOX : VirtualOperateType.NONE;
        if (mVirtualDeviceLayout != null) {
            if (state) {
                // The stick layout always comes from the bundled asset hand.json, and the parsed
                // key list is applied without an empty check.
                String jsonString = AssetHelper.loadTextFromAssets(getContext(), "hand.json");
                ControllerInfo controllerInfo = new ControllerInfo();
                List<KeyInfo> keyInfos = mVirtualDeviceLayout.parseJsonCfg(jsonString);
                controllerInfo.setKeyboard(keyInfos);
                controllerInfo.setType(1);
                mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
                mVirtualDeviceLayout.setControllerData(controllerInfo);
            } else {
                mVirtualDeviceLayout.removeAllView();
                mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.NONE);
            }
            mVirtualDeviceLayout.setVisibility(state ? VISIBLE : GONE);
        }
    }

    /**
     * 是否显示虚拟控制层
     * @param state boolean 状态
     */
    @Override
    public void showVirtualKeyboard(boolean state, String configs) {
        // On an empty parse the type goes back to NONE, status 2111112 is reported and the layer's
        // visibility is left as it was; only a non-empty parse is remembered in
        // lastKeyboardConfig.
        this.mDefaultOperateType = state ? VirtualOperateType.VIRTUAL_KEYBOARD : VirtualOperateType.NONE;
        if (mVirtualDeviceLayout != null) {
            if (state) {
                ControllerInfo controllerInfo = new ControllerInfo();
                List<KeyInfo> keyInfos = mVirtualDeviceLayout.parseJsonCfg(configs);
                if (!keyInfos.isEmpty()) {
                    controllerInfo.setKeyboard(keyInfos);
                    controllerInfo.setType(2);
                    mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
                    mVirtualDeviceLayout.setControllerData(controllerInfo);
                    this.lastKeyboardConfig = configs;
                } else {
                    mDefaultOperateType = VirtualOperateType.NONE;
                    if (mListener != null) {
                        String info = StatusCallbackUtil.getCallbackData(2111112, ResourceManager.getString(R.string.Error_000006));
                        mListener.privilioPlayerStatusCallback(info);
                    }
                    return;
                }
            } else {
                mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.NONE);
                mVirtualDeviceLayout.removeAllView();
            }
            mVirtualDeviceLayout.setVisibility(state ? VISIBLE : GONE);
        }
    }

    /**
     * 是否显示虚拟摇杆
     * @param state boolean 状态
     */
    @Override
    public void showVirtualStick(boolean state, String configs) {
        // Unlike the keyboard variant, an empty parse returns silently and leaves
        // mDefaultOperateType at VIRTUAL_STICK_XBOX with the layer unchanged.
        mDefaultOperateType = state ? VirtualOperateType.VIRTUAL_STICK_XBOX : VirtualOperateType.NONE;
        if (mVirtualDeviceLayout != null) {
            if (state) {
                ControllerInfo controllerInfo = new ControllerInfo();
                List<KeyInfo> keyInfos = mVirtualDeviceLayout.parseJsonCfg(configs);
                if (!keyInfos.isEmpty()) {
                    controllerInfo.setKeyboard(keyInfos);
                    controllerInfo.setType(1);
                    mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
                    mVirtualDeviceLayout.setControllerData(controllerInfo);
                } else {
                    return;
                }
            } else {
                mVirtualDeviceLayout.removeAllView();
                mVirtualDeviceLayout.setControllerType(AppVirtualOperateType.NONE);
            }
            mVirtualDeviceLayout.setVisibility(state ? VISIBLE : GONE);
        }
    }

    public boolean isPlaying() {
        return AtKit.isPlaying;
    }

    /**
     * 播放游戏
     * @param info 播放参数
     */
    @Override
    public void play(Bundle info) {
        // A non-empty mAppName means an earlier call got through, so every later call is ignored;
        // the SDK and null checks come only after this.
        if (!TextUtils.isEmpty(mAppName)) {
            return;
        }
        if (checkSdkNotInit()) {
            return;
        }
        if (info == null) {
            return;
        }
        // playingtime may be stored as int or long; Bundle.getInt returns the default -1 when the
        // stored value is a long, so a -1 sends the read to getLong, which yields 0 when the key
        // is missing.
        int playingtime = info.getInt("playingtime", -1);
        if (playingtime != -1) { //int
            mHPlayTime = playingtime;
            LogUtils.d("AbsIjkVideoView", "play time date type int");
        } else {
            LogUtils.d("AbsIjkVideoView", "play time date type long");
            mHPlayTime = info.getLong("playingtime");
        }
        mPriority = info.getInt("priority");
        mAppId = info.getInt("appId");
        mAppName = info.getString("appName");
        mStreamType = info.getString("streamType");
        mAppChannel = info.getString("appChannel");
        // 背景
        verticalBackground = info.getInt("verticalBackground", -1);
        setBackground();
        this.play();
    }

    public void setBackground(){
        // A positive id is applied to the parent view; if that throws, for example when
        // getParent() is still null or the id cannot be resolved, this view is painted opaque
        // black instead.
        if (verticalBackground > 0) {
            try {
                View root = (View) getParent();
                // 设置父视图背景
                root.setBackgroundResource(verticalBackground);
                LogUtils.d("AbsIjkVideoView","setVerticalBackground setBackgroundResource:"+verticalBackground);
            } catch (Exception e) {
                LogUtils.d("AbsIjkVideoView","setVerticalBackground exception:"+e);
                setBackgroundColor(Color.parseColor("#FF000000"));
                e.printStackTrace();
            }
        } else {
            setBackgroundColor(Color.parseColor("#FF000000"));
        }
    }

    @Override
    public void setAudioMute(boolean mute) {
        // The flag is stored even when the audio call is skipped because no frame has arrived yet;
        // onResume and restartGame read it later to decide whether to turn sound back on.
        this.isAudioMute = mute;
        LogUtils.d("setAudioMute isMute: " + mute);
        if (mute) {
            this.turnOffSound();
        } else {
            this.turnOnSound();
        }
    }

    public boolean isAudioMute() {
        return isAudioMute;
    }

    @Override
    public int enableTalk(boolean enable) {
        LogUtils.d("enableTalk enable: " + enable);
        // Returns -1 before the first frame without calling AtKit; the flag changes only on a 0
        // result, so a failed call keeps the previous state.
        if (!Constants.firstFrame) {
            LogUtils.e("enableTalk failed: no playing");
            return -1;
        }
        int ret = AtKit.enableTalk(enable);
        if (ret == 0) {
            // 设置成功
            isTalkEnabled = enable;
        }
        LogUtils.d("enableTalk ret = " + ret);
        return ret;
    }

    @Override
    public boolean isTalkEnabled() {
        return isTalkEnabled;
    }

    @Override
    public void cmdToCloud(HMInputOpData inputOpData) {
        // Null data or an empty operation list sends nothing; otherwise the whole list goes to
        // getCustomInputOPData with the data's device id.
        if (inputOpData != null) {
            ArrayList<HMInputOpData.HMOneInputOPData> opListArray = inputOpData.opListArray;
            if (opListArray != null && opListArray.size() > 0) {
                int deviceID = inputOpData.deviceID;
                getCustomInputOPData(inputOpData.opListArray, deviceID);
            }
        }
    }

    @Override
    public void cmdToCloud2(HMInputOpData inputOpData) {
        // Takes the same route as cmdToCloud, through getCustomInputOPData.
        if (inputOpData != null) {
            ArrayList<HMInputOpData.HMOneInputOPData> opListArray = inputOpData.opListArray;
            if (opListArray != null && opListArray.size() > 0) {
                int deviceID = inputOpData.deviceID;
                getCustomInputOPData(inputOpData.opListArray, deviceID);
            }
        }

    }

    /**
     * Wraps cmdFlg as a single buttons operation, so it reaches the session as a gamepad button
     * mask merged through opXinputData.
     */
    private HMInputOpData getChangeKeyBoradData(int cmdFlg) {
        HMInputOpData inputOpData = new HMInputOpData();
        HMInputOpData.HMOneInputOPData opData = new HMInputOpData.HMOneInputOPData();
        opData.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
        opData.value = cmdFlg;
        inputOpData.opListArray.add(opData);
        return inputOpData;
    }

    /**
     * 发送切换键盘数据
     */
    @Override
    public void sendChangeKeyBoradData(int cmdFlg) {
        HMInputOpData inputOpData = getChangeKeyBoradData(cmdFlg);
        cmdToCloud(inputOpData);
        // Clears the stored button mask after it was sent, so the next gamepad packet built from
        // opXinputData does not repeat these buttons.
        opXinputData.setButtons(0); // 发送后重置按键状态
    }

    @Override
    public void sendControllerInput(short controllerNumber, short activeGamepadMask, int buttonFlags,
                                    short leftTrigger, short rightTrigger, short leftStickX, short leftStickY,
                                    short rightStickX, short rightStickY, int deviceID) {

        // The flags are logged in hex with their names, e.g. buttonFlags 0x1001 logs as "0x1001
        // (UP|A)".
        LogUtils.d("sendControllerInput, controllerNumber=" + controllerNumber +
                " buttonFlags=0x" + Integer.toHexString(buttonFlags) + " (" + getButtonFlagsDescription(buttonFlags) + ")" +
                " LT=" + leftTrigger + " RT=" + rightTrigger +
                " LS(" + leftStickX + "," + leftStickY + ")" +
                " RS(" + rightStickX + "," + rightStickY + ")" +
                " deviceId=" + deviceID);
        // GamePadUtils fills pooled objects; after the send returns, every operation object and
        // then the container go back to their pools, so no reference to them may be kept.
        HMInputOpData inputOpData = GamePadUtils.sendGamePadData(inputOpDataPool, oneInputOPDataPool, buttonFlags, leftTrigger, rightTrigger,
                leftStickX, leftStickY, rightStickX, rightStickY);
        inputOpData.deviceID = deviceID;
        cmdToCloud(inputOpData); //发送手柄消息
        ArrayList<HMOneInputOPData> opListArray = inputOpData.opListArray;
        for (HMOneInputOPData oneInputOPData : opListArray) {
            oneInputOPDataPool.release(oneInputOPData);
        }
        inputOpDataPool.release(inputOpData);
    }

    public void sendMouse(int touchX, int touchY, int absX, int absY, int relX, int relY, GSSDK.OneInputOPData.PositionMode positionMode, GSSDK.OneInputOPData.InputOP op, GSSDK.OneInputOPData.InputState state) {
        if (m_sdk_obj == null) {
            return;
        }
        // Absolute coordinates are clamped into the stream resolution, e.g. with width 1920 an
        // absX of 2000 becomes 1919 and -5 becomes 0.
        float[] resolution = mTouchUtil.getResolution();
        float width = resolution[0];
        float height = resolution[1];
        absX = (int) Math.max(0, Math.min(absX, width - 1));
        absY = (int) Math.max(0, Math.min(absY, height - 1));
        switch (op) {
            case OP_MOUSE_MOV:
                final int finalRelX = relX;
                final int finalRelY = relY;
                final int finalAbsX = absX;
                final int finalAbsY = absY;
                // The send runs on AtKit's queue with the values captured as finals. A zero move
                // is dropped: relative mode skips when both deltas are 0, and absolute mode skips
                // the point (0, 0).
                AtKit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (positionMode == GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE) {
                            if (finalRelX != 0 || finalRelY != 0) {
                                AtKit.sendMouseData2(0, 9, finalRelX, finalRelY, 0);
                            }
                        } else {
                            if (finalAbsX != 0 || finalAbsY != 0) {
                                AtKit.sendMouseData2(0, 2, finalAbsX, finalAbsY, 0);
                            }
                        }
                    }
                });
                break;
            // Only the left button is handled by this overload; right, middle and all other
            // operations fall to default and send nothing.
            case OP_MOUSE_BUTTON_LEFT:
                final GSSDK.OneInputOPData.InputState finalState2 = state;
                AtKit.post(new Runnable() {
                    @Override
                    public void run() {
                        sendLMouseClick(finalState2 == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
                    }
                });
                break;
            default:
                // 不处理其他按键
                break;
        }
    }

    /**
     * Sends button code 1 with action 4 on press and 3 on release, the pairing used for left
     * clicks throughout this class; it runs on the caller's thread, unlike sendMouseEvent.
     */
    public void sendLMouseClick(boolean isDown) {
        if (m_sdk_obj != null) {
            LogUtils.d("sendLMouseClick isDown: "+isDown);
            if (isDown) {
                AtKit.sendMouseData2(1, 4, 0, 0, 0);
            } else {
                AtKit.sendMouseData2(1, 3, 0, 0, 0);
            }
        }
    }

    /**
     * Button codes follow the cases below, 1 for left, 2 for right and 4 for middle, with action 4
     * on press and 3 on release; any other operation sends nothing.
     */
    public void sendMouseEvent(boolean isDown, GSSDK.OneInputOPData.InputOP op) {
        if (m_sdk_obj == null) {
            return;
        }
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                switch (op) {
                    case OP_MOUSE_BUTTON_LEFT:
                        AtKit.sendMouseData2(1, isDown ? 4 : 3, 0, 0, 0);
                        break;
                    case OP_MOUSE_BUTTON_RIGHT:
                        AtKit.sendMouseData2(2, isDown ? 4 : 3, 0, 0, 0);
                        break;
                    case OP_MOUSE_BUTTON_MIDDLE:
                        AtKit.sendMouseData2(4, isDown ? 4 : 3, 0, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public IRenderViewBase getRenderView() {
        return mRenderView;
    }

    public void setRenderView(IRenderView renderView) {
        mRenderView = renderView;
    }

    @Override
    public void calcWindowStreamScale(int width, int height) {
        // A zero width or height is ignored, so TouchUtil never receives an empty view size.
        if (width == 0 || height == 0 ) return;
            mTouchUtil.setWebRTCViewSize(width, height);

    }

    @Override
    public void onFirstFrame() {
        // Set before the main-thread work so audio and talk calls made in the meantime see the
        // stream as started.
        Constants.firstFrame = true;
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!isTV) {
                    // For about 1200 ms after its first call the listener re-reads the render view
                    // size on every layout and recentres the touch start point on the stream, e.g.
                    // 1920 by 1080 gives (960, 540); the first callback past that window removes
                    // the listener without measuring.
                    mRenderView.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            long now = System.currentTimeMillis();
                            if (lastOnGlobalLayoutTime == 0) {
                                lastOnGlobalLayoutTime = System.currentTimeMillis();
                            } else if (now - lastOnGlobalLayoutTime > 1200) {
                                mRenderView.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                return;
                            }

                            int currentHeight = mRenderView.getView().getMeasuredHeight();
                            int currentWidth = mRenderView.getView().getMeasuredWidth();
                            calcWindowStreamScale(currentWidth, currentHeight);
                            final float[] resolution = mTouchUtil.getResolution();
                            float resolutionWidth = resolution[0];
                            float resolutionHeigth = resolution[1];
                            if (resolutionWidth != 0 && resolutionHeigth != 0) {
                                mTouchUtil.setInitPoint(new Point((int) (resolutionWidth / 2), (int) (resolutionHeigth / 2)));
                            }
                        }
                    });
                    // Asks the session for the mouse coordinate on AtKit's queue; the return value
                    // is only logged.
                    AtKit.post(new Runnable() {
                        @Override
                        public void run() {
                            int ret = AtKit.getMouseCoordinate();
                            LogUtils.e("mouseCoordinateRet: "+ret);
                        }
                    });
                }
                if (mListener != null) {
                    String info = StatusCallbackUtil.getCallbackData(102, "");
                    mListener.privilioPlayerStatusCallback(info);
                }
                // Taking focus lets key and generic motion events reach this view's onKeyDown,
                // onKeyUp and onGenericMotionEvent.
                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
                Constants.cloudpcNeedRetryConnect = false;

                sendFirstFrameLog(); // 上报首帧
            }
        });
    }

    /**
     * 上报首帧埋点
     */
    private void sendFirstFrameLog() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "firstFrame");
        PriviLioESLogManage.getInstance().send(map);
    }

    /**
     * 开始推流直播
     */
    private void startLiving() {
        // Without a play token no live push starts. Otherwise the push uses an empty roomId and
        // fixed settings of 1920 by 1080, bitrate 2000 and maxBitrate 4000; a JSON error only
        // prints the stack trace.
        String playToken = PriviLioManager.getInstance().getPlayToken();
        if (TextUtils.isEmpty(playToken)) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("roomId", "");
            params.put("pushStreamAddress", "rtmp://live-push.example/live/" + playToken);
            JSONObject args = new JSONObject();
            args.put("width", 1920);
            args.put("height", 1080);
            args.put("bitrate", 2000);
            args.put("maxBitrate", 4000);
            params.put("args", args);
            int ret = AtKit.startLiving(params);
            LogUtils.e("startLivingRoot result: " + ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止推流直播
     */
    private void stopLiving() {
        // Sends an empty roomId; onDestroy calls this whether or not startLiving ever ran.
        try {
            JSONObject params = new JSONObject();
            params.put("roomId", "");
            int ret = AtKit.stopLiving(params);
            LogUtils.e("stopLiving: " + params + ". result: " + ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVideoStreamDimensions(int videoStreamId) {
        // Ids outside 1 to 4 are logged and dropped without calling AtKit or sending a report.
        if (videoStreamId < 1 || videoStreamId > 4) {
            LogUtils.i("setVideoStreamDimensions无效. videoStreamId: "+videoStreamId);
            return;
        }
        int ret = AtKit.setVideoStreamDimensions(videoStreamId);
        LogUtils.i("setVideoStreamDimensions: " + videoStreamId + ". result: " + ret);
        try {
            // 上报埋点
            HashMap<String, Object> map = new HashMap<>();
            map.put("event", "VideoStreamDimensions");
            JSONObject extra = new JSONObject();
            extra.put("video_stream_id", videoStreamId);
            extra.put("result", ret);
            map.put("extra1", extra);
            PriviLioESLogManage.getInstance().send(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVideoResolution(int width, int height) {
        int ret = AtKit.setVideoResolution(width, height);
        LogUtils.i("setVideoResolution width: " + width + ". height: " + height + ". result: " + ret);
    }

    @Override
    public void onSwitchResolution(int index) {
        // Forwards the index unchanged, so the same 1 to 4 range check applies.
        this.setVideoStreamDimensions(index);
    }


    @Override
    public boolean onSwitchResolution(int codeIndex, ResolutionInfo resolutionInfo, int catIndex) {
        // The resolution id is parsed as an int, so a non-numeric id throws NumberFormatException;
        // the method returns false in every other case.
        this.setVideoStreamDimensions(Integer.parseInt(resolutionInfo.id));
        return false;
    }

    @Override
    public void setScalingType(RendererCommon.ScalingType type) {
        LogUtils.d("setScalingType, mRenderView is not null = " + (mRenderView != null) + ", scalingType is " + type.name());
        if (mRenderView != null) {
            mRenderView.setScalingType(type);
        }
    }

    @Override
    public void frameCapture(FrameCaptureCallback callback) {
        if (mRenderView != null && callback != null) {
            mRenderView.frameCapture(callback);
        }
    }

    @Override
    public void setRenderStretch(boolean stretch) {
        LogUtils.d("setRenderStretch, is " + stretch);
        if (mRenderView != null) {
            mRenderView.setRenderStretch(stretch);
        }
    }

    @Override
    public void setUserInfo(UserInfo info) {
        // A null info throws at once with the context in the message; otherwise userId is copied
        // into mUid and the object is kept.
        if (info == null) {
            throw new RuntimeException(getContext().toString() + " must set userInfo");
        }
        mUid = info.userId;
        mUserInfo = info;
    }

    /**
     * 重启游戏时，未静音则打开声音
     * @param restart_id ti
     */
    @Override
    public void restartGame(int restart_id) {
        // Sound is turned back on only when the user has not muted it.
        if (!isAudioMute) {
            turnOnSound();
        }
    }

    /**
     * 设置灵敏度
     * @param v float 移动的倍率
     */
    @Override
    public void setMouseSensitivity(float v) {
        // When game info has a non-zero slowdown rate the value is reduced by that fraction, e.g.
        // v 2.0 with rate 0.25 gives 2.0 * 0.75 = 1.5; otherwise v is passed on unchanged.
        if (gameInfo != null) {
            float slowdownRate = gameInfo.getSlowdownRate();
            if (slowdownRate != 0) {
                float newSensitivity = v;
                newSensitivity *= 1-slowdownRate;
                mTouchUtil.setSensitivity(newSensitivity);
                LogUtils.d("newSensitivity: " + newSensitivity);
                return;
            }
        }
        mTouchUtil.setSensitivity(v);
    }

    @Override
    public float getMouseSensitivity() {
        // Returns 0 when there is no touch helper.
        if (mTouchUtil != null) {
            return mTouchUtil.getSensitivity();
        }
        return 0f;
    }

    /**
     * 触控模式
     * 0： 无触控，该模式设置后，所有的触控都将被屏蔽
     * 1： 触控板模式，触控板模式的触控事件被转化为鼠标事件
     * 2： 普通触控模式，普通触控模式下的原始触控事件被转发至平台
     * 3： 屏幕滑动模式
     * @param i int 模式
     */
    @Override
    public void setTouchMode(int i) {
        // Values outside 0 to 3 leave the current mode unchanged.
        switch (i) {
            case 0:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_NONE);
                break;
            case 1:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_MOUSE);
                break;
            case 2:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_SCREEN);
                break;
            case 3:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_SCREEN_SLIDE);
                break;
            default:
        }
    }

    @Override
    public int setVirtualKeys(JSONObject config) {
        return 0;
    }

    @Override
    public void onResume() {
        recordLifeCycleEvent("onResume");
        // Sound comes back on resume only when not muted, while onPause turns it off regardless of
        // the mute flag.
        if (!isAudioMute()) {
            turnOnSound();
        }
    }

    @Override
    public void onStart() {
        recordLifeCycleEvent("onStart");
        isBackground = false;
    }

    @Override
    public void onPause() {
        recordLifeCycleEvent("onPause");
        turnOffSound();
    }

    @Override
    public void onStop() {
        recordLifeCycleEvent("onStop");
        isBackground = true;
    }

    @Override
    public void onDestroy() {
        LogUtils.i("AbsIjkVideoView onDestroy");
        recordLifeCycleEvent("onDestroy");
        // Stops the live push, drops the control listener and destroys streamModel, which must
        // have been assigned before this call.
        stopLiving();
        mOnContronListener = null;
        streamModel.onDestroy();
    }

    @Override
    public void onRestart(int showType) {
        recordLifeCycleEvent("onRestart");
    }

    private void recordLifeCycleEvent(String eventName) {
        LogUtils.i("AbsIjkVideoView recordLifeCycleEvent: " + eventName);
    }

    private void turnOnSound() {
        // Both sound helpers only log until the first frame has arrived, so calls made earlier
        // have no effect on the session.
        if (Constants.firstFrame) {
            int ret = AtKit.enableAudio(true);
            LogUtils.e("turnOnSound ret = " + ret);
        } else {
            LogUtils.e("turnOnSound failed no playing");
        }
    }

    private void turnOffSound() {
        if (Constants.firstFrame) {
            int ret = AtKit.enableAudio(false);
            LogUtils.e("turnOffSound ret = " + ret);
        } else {
            LogUtils.e("turnOffSound fail no playing");
        }
    }

    private void setMouseType(int showType) {
        // 9 hides the cursor and 1 shows it; any other value leaves it as it is.
        if (showType == 9) {
            mTouchUtil.setIsShowMouse(false);
        } else if (showType == 1) {
            mTouchUtil.setIsShowMouse(true);
        }
    }

    @Override
    public void setGamePadDataListener(OnGamePadDataListener listener) {
        this.mGamePadDataListener = listener;
    }

    @Override
    public void setFullKeyboardListener(OnFullKeyboardListener listener) {
        this.mFullKeyboardListener = listener;
    }



    @Override
    public void play() {
    }

    @Override
    public void startPlay() {
    }

    @Override
    public void startPlay(boolean isRenewal) {
    }

    @Override
    public TouchMode getTouchMode() {
        return mTouchUtil.getMouseMode();
    }

    /**
     * 设置触控模式
     * @param mode TouchMode 模式
     */
    @Override
    public void setTouchMode(TouchMode mode) {
        mTouchUtil.setMouseMode(mode);
    }

    @Override
    public void setRender() {
        streamModel.setRender();
    }

    /**
     * 切换键盘
     * @param bool boolean
     */
    @Override
    public void switchKeyboard(boolean bool) {
        showFullKeyboard(bool);
    }

    /**
     * 展示全键盘
     *
     * @param show 是否展示键盘
     */
    private void showFullKeyboard(boolean show) {
        if (show) {
            showFullKeyboardLayout();
        } else {
            hideFullKeyboardLayout();
        }
    }

    @Override
    public void setFullKeyboardState(boolean show) {
        LogUtils.i("setFullKeyboardState status: " + show);
        if (show) {
            showFullKeyboardLayout();
        } else {
            hideFullKeyboardLayout();
        }
    }

    @Override
    public int setFullKeyboardState(int state) {
        if (state == 1) {
            showFullKeyboardLayout();
        } else {
            hideFullKeyboardLayout();
        }
        return state;
    }

    @Override
    public int getFullKeyboardState() {
        // Returns 1 only while a dialog exists and is showing; -1 covers both a hidden dialog and
        // one never created.
        if (fullKeyBoardDialog != null && fullKeyBoardDialog.isShowing()) {
            return 1; // 1表示显示
        }
        return -1; // -1表示隐藏
    }

    @Override
    public void setFullKeyboardAlphaProgress(float limit, float alpha) {
        LogUtils.d("setFullKeyboardAlphaProgress, limit = " + limit + ", alpha = " + alpha);
        // These setters only reach an existing dialog; each show builds a new dialog, so values
        // set on an earlier one are not carried over.
        if (fullKeyBoardDialog != null) {
            fullKeyBoardDialog.setAlphaProgress(limit, alpha);
        }
    }

    @Override
    public void setFullKeyboardCustomButtonText(String text) {
        LogUtils.d("setFullKeyboardCustomButtonText, text = " + text);
        if (fullKeyBoardDialog != null) {
            fullKeyBoardDialog.setCustomButtonText(text);
        }
    }

    @Override
    public void setFullKeyboardKeyTextSize(float size) {
        if (fullKeyBoardDialog != null) {
            fullKeyBoardDialog.setKeyTextSize(size);
        }
    }

    private void showFullKeyboardLayout() {
        // An already showing keyboard is left alone, so a second dialog is never stacked on top.
        if (getFullKeyboardState() == 1) {
            return;
        }

        Activity activity = getCurActOrNull();
        // Dialogs need a live Activity window; a missing, finishing or destroyed Activity only
        // logs an error.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.e("Activity is not valid for showing dialog");
            return;
        }

        try {
            // Failures while showing are logged instead of thrown.
            Dialog dialog = getAtVirInputKBDialog(activity);
            dialog.show();
        } catch (Exception e) {
            LogUtils.e("Failed to show full keyboard dialog: " + e.getMessage());
        }
    }

    private void hideFullKeyboardLayout() {
        if (fullKeyBoardDialog != null && fullKeyBoardDialog.isShowing()) {
            fullKeyBoardDialog.dismiss();
        }
    }

    private ATVirInputKBDialog fullKeyBoardDialog;

    /**
     * Each call makes a new dialog and stores it in fullKeyBoardDialog, which
     * getFullKeyboardState, the setters and hideFullKeyboardLayout then use.
     */
    private ATVirInputKBDialog getAtVirInputKBDialog(Context context) {
        fullKeyBoardDialog = new ATVirInputKBDialog(context);
        fullKeyBoardDialog.setDLKeyboardListener(new DLKeyboardViewListener() {
            @Override
            public void onCustomButtonClick() {
                if (mFullKeyboardListener != null) {
                    mFullKeyboardListener.onCustomButtonClick();
                }
            }

            @Override
            public void onKeyDown(int keyCode) {
                LogUtils.e("ATVirInputKBDialog onKeyDown keyCode: " + keyCode);
                // Keys with no mapping come back as null and are ignored; a mapped key is sent as
                // a single down operation on a pooled container, which is cleared first because
                // pooled containers may still hold earlier operations.
                HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(keyCode);
                if (inputOP != null) {
                    HMInputOpData gamePadData = inputOpDataPool.get();
                    // 添加事件到列表
                    gamePadData.opListArray.clear();
                    HMOneInputOPData opData = oneInputOPDataPool.get();
                    opData.inputOp = inputOP;
                    opData.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                    gamePadData.opListArray.add(opData);
                    cmdToCloud(gamePadData);
                    inputOpDataPool.release(gamePadData);
                    oneInputOPDataPool.release(opData);
                }
            }

            @Override
            public void onKeyUp(int keyCode) {
                LogUtils.e("ATVirInputKBDialog onKeyDown onKeyUp: " + keyCode);
                // Mirrors onKeyDown with the up state, using the same pooling and clearing.
                HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(keyCode);
                if (inputOP != null) {
                    HMInputOpData gamePadData = inputOpDataPool.get();
                    // 添加事件到列表
                    gamePadData.opListArray.clear();
                    HMOneInputOPData opData = oneInputOPDataPool.get();
                    opData.inputOp = inputOP;
                    opData.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                    gamePadData.opListArray.add(opData);
                    cmdToCloud(gamePadData);
                    inputOpDataPool.release(gamePadData);
                    oneInputOPDataPool.release(opData);
                }
            }

            @Override
            public void onKeyboardHide() {
                if (mFullKeyboardListener != null) {
                    mFullKeyboardListener.onKeyboardHide();
                }
            }

            @Override
            public void onKeyboardShow() {
                if (mFullKeyboardListener != null) {
                    mFullKeyboardListener.onKeyboardShow();
                }
            }

            @Override
            public void onAlphaChanged(float alpha) {
                if (mFullKeyboardListener != null) {
                    mFullKeyboardListener.onAlphaChanged(alpha);
                }
            }
        });
        return fullKeyBoardDialog;
    }

    private OnGamePadDataListener mGamePadDataListener;
    private OnFullKeyboardListener mFullKeyboardListener;

    @Override
    public void onGamePadData(int controllerId, GamePadData gamePadData) {
        // With no gamepad listener set, the data is dropped.
        if (this.mGamePadDataListener != null) {
            this.mGamePadDataListener.onGamePadData(controllerId, gamePadData);
        }
    }

    @Override
    public void onDisConnect() {
        if (mListener != null) {
            String info = StatusCallbackUtil.getCallbackData(3, "");
            LogUtils.e("onDisConnect callback: " + info);
            mListener.privilioPlayerStatusCallback(info);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理键盘对话框
        hideFullKeyboardLayout();
        // 销毁 ControllerHandler 实例
        if (mControllerHandler != null) {
            mControllerHandler.destroy();
        }
        mControllerHandler = null;
        mAttachContext = null;

        // 释放触控资源
        mTouchUtil.release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 初始化手柄处理器
        mControllerHandler = new ControllerHandler(getContext(), this);
        // Walks the ContextWrapper chain to find the Activity, e.g. a theme wrapper around an
        // Activity; if none is found mAttachContext stays null and getCurActOrNull falls back to
        // ActivityUtils.
        if (this.mAttachContext == null) {
            Context context = getContext();
            if (context instanceof Activity) {
                this.mAttachContext = context;
                ActivityUtils.getInstance().setAttachContext((Activity) context);
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                while (baseContext != null) {
                    if (baseContext instanceof Activity) {
                        this.mAttachContext = baseContext;
                        ActivityUtils.getInstance().setAttachContext((Activity) baseContext);
                        break;
                    }
                    if (baseContext instanceof ContextWrapper) {
                        baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // With the blocker set, key events skip all streaming handling and get only the default
        // View behavior.
        if (externalInputBlocker) {
            return super.onKeyDown(keyCode, event);
        }
        // 判断是否为 Gamepad 按键
        if (GamePadUtils.isGamepadButton(event)) {
            // Gamepad 按键交由 handleKeyDown 处理
            LogUtils.d("onKeyDown, 接受GamepadButton:" + event);
            // handleKeyDown returns false once a key has been sent, so super.onKeyDown also runs;
            // it returns true only for repeats and for a mouse back key.
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        } else if (GamePadUtils.isSyntheticKey(event) && GamePadUtils.isGamePadEvent(event.getDeviceId())) {
            // 手柄的合成按键直接丢弃
            LogUtils.d("onKeyDown, 丢弃合成按键:" + event);
            // Synthetic keys from a gamepad device are consumed here and are neither sent nor
            // passed to super.
            return true;
        } else if (GamePadUtils.isFallbackKey(event)) {
            // ExternalController，针对一些外设进行处理
            LogUtils.d("onKeyDown, 接受遥控器/键盘型手柄:" + event);
            // Fallback keys and all other keys use the same handler as gamepad buttons; only the
            // log line differs.
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        } else {
            // 一般行为
            LogUtils.d("onKeyDown, 接收到其他类型事件 deviceName:" + (event.getDevice() != null ? event.getDevice().getName() : "null") +
                    " keyCode:" + keyCode + ",event:" + event);
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Key releases follow the same order of checks as onKeyDown, including the blocker and the
        // synthetic-key drop.
        if (externalInputBlocker) {
            return super.onKeyUp(keyCode, event);
        }
        if (GamePadUtils.isGamepadButton(event)) {
            LogUtils.d("onKeyUp, 接受GamepadButton:" + event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        } else if (GamePadUtils.isSyntheticKey(event) && GamePadUtils.isGamePadEvent(event.getDeviceId())) {
            // 手柄的合成按键直接丢弃
            LogUtils.d("onKeyUp, 丢弃合成按键:" + event);
            return true;
        } else if (GamePadUtils.isFallbackKey(event)) {
            LogUtils.d("onKeyUp, 接受遥控器/键盘型手柄:" + event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        } else {
            LogUtils.d("onKeyUp, 接收到其他类型事件 deviceName:" + (event.getDevice() != null ? event.getDevice().getName() : "null") +
                    " keyCode:" + keyCode + ",event:" + event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (externalInputBlocker) {
            return super.onGenericMotionEvent(event);
        }
        if (!isTV) {
            // On non-TV builds hover moves and the mouse button events TouchUtil takes are
            // consumed; anything else, and every event on TV, tries the joystick path before the
            // default handler.
            if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                if (mTouchUtil != null) {
                    mTouchUtil.sendMouseMove(event); // 鼠标移动交由 TouchUtil 处理
                    return true;
                }
            }
            if (mTouchUtil != null && mTouchUtil.sendMouseButtonEvent(event)) {
                return true;
            }
        }
        return handleMotionEvent(event) || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On TV touches get default handling; elsewhere every touch goes to TouchUtil and is
        // consumed.
        if (!isTV) {
            mTouchUtil.touchEvent(event);
        } else {
            LogUtils.d("isTV touch not work!!!");
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void setAttachContext(Context context) {
        // A null context leaves the field as it was; a non-Activity context is stored but not
        // registered with ActivityUtils.
        if (context != null) {
            this.mAttachContext = context;
        }
        if (context instanceof Activity) {
            ActivityUtils.getInstance().setAttachContext((Activity) context);
        }
    }

    /**
     * 处理按键按下事件
     *
     * @param keyCode KeyCode
     * @param event   KeyEvent
     * @return 事件消耗或结果
     */
    private boolean handleKeyDown(final int keyCode, KeyEvent event) {
        // 如果事件设置了 FLAG_VIRTUAL_HARD_KEY, 则丢弃
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            // Returning false hands the event on to super without sending anything.
            return false;
        }

        // Repeats are consumed without resending, so holding a key produces a single down
        // operation.
        if (event.getRepeatCount() > 0) {
            // 不处理长按
            return true;
        }

        // 特殊处理鼠标右键（作为返回键）
        int sourceDevice = event.getSource();
        // A back key from a mouse source is consumed and nothing is sent.
        if (sourceDevice == android.view.InputDevice.SOURCE_MOUSE ||
                sourceDevice == android.view.InputDevice.SOURCE_MOUSE_RELATIVE) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                LogUtils.d(TAG, "sendMouseButtonDown MouseButtonPacket.BUTTON_RIGHT");
                return true;
            }
        }


        // 处理手柄按键
        boolean handled = false;

        // 优先让 ControllerHandler 处理
        if (ControllerHandler.isGameControllerDevice(event.getDevice()) &&
                mControllerHandler != null) {
            // ControllerHandler gets the first try for game controller devices; it exists only
            // while the view is attached.
            handled = mControllerHandler.handleButtonDown(event);
        }
        LogUtils.d("onKeyDown, handleKeyDown,handled->" + handled);

        // 未被处理时，映射按键后发送
        if (!handled) {
            // Keys it did not take are mapped, and unmapped keys send nothing; the method returns
            // false even after sending, so the caller also runs default handling.
            HMOneInputOPData_InputOP inputOP = HmInputDeviceManager.getRealInputOp(keyCode);
            if (inputOP != null) {
                HMInputOpData gamePadData = inputOpDataPool.get();
                // 添加事件到列表
                HMOneInputOPData opData = oneInputOPDataPool.get();
                opData.inputOp = inputOP;
                opData.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                gamePadData.opListArray.clear();
                gamePadData.opListArray.add(opData);
                gamePadData.deviceID = event.getDeviceId();
                cmdToCloud(gamePadData);
                inputOpDataPool.release(gamePadData);
                oneInputOPDataPool.release(opData);
            }
        }
        return false;
    }

    /**
     * 处理按键释放事件
     *
     * @param keyCode KeyCode
     * @param event   KeyEvent
     * @return 事件消耗或结果
     */
    private boolean handleKeyUp(final int keyCode, KeyEvent event) {
        // 如果事件设置了 FLAG_VIRTUAL_HARD_KEY, 则丢弃
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            // Mirrors handleKeyDown for releases, but has no repeat-count check.
            return false;
        }
        // 特殊处理鼠标右键（作为返回键）

        int sourceDevice = event.getSource();
        if (sourceDevice == android.view.InputDevice.SOURCE_MOUSE ||
                sourceDevice == android.view.InputDevice.SOURCE_MOUSE_RELATIVE) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                LogUtils.i("sendMouseButtonUp MouseButtonPacket.BUTTON_RIGHT");
                return true;
            }
        }

        // 处理手柄按键
        boolean handled = false;

        // 优先让 ControllerHandler 处理
        if (ControllerHandler.isGameControllerDevice(event.getDevice()) &&
                mControllerHandler != null) {
            handled = mControllerHandler.handleButtonUp(event);
        }
        LogUtils.d("onKeyUp, handleKeyUp,handled->" + handled);

        // 未被处理时，映射按键后发送
        if (!handled) {
            HMOneInputOPData_InputOP inputOP = HmInputDeviceManager.getRealInputOp(keyCode);
            if (inputOP != null) {
                HMInputOpData gamePadData = inputOpDataPool.get();
                // 添加事件到列表
                HMOneInputOPData opData = oneInputOPDataPool.get();
                opData.inputOp = inputOP;
                opData.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                gamePadData.opListArray.clear();
                gamePadData.opListArray.add(opData);
                gamePadData.deviceID = event.getDeviceId();
                cmdToCloud(gamePadData);
                inputOpDataPool.release(gamePadData);
                oneInputOPDataPool.release(opData);
            }
        }
        return false;
    }

    /**
     * 处理通用运动事件（摇杆输入）
     *
     * @param event MotionEvent
     * @return 事件消耗或结果
     */
    private boolean handleMotionEvent(MotionEvent event) {
        // Only events whose source includes the joystick class bit are offered to
        // ControllerHandler; all others return false.
        if ((event.getSource() & android.view.InputDevice.SOURCE_CLASS_JOYSTICK) != 0 &&
                mControllerHandler != null) {
            if (mControllerHandler.handleMotionEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取按钮标志的详细描述
     */
    private String getButtonFlagsDescription(int buttonFlags) {
        // Each set bit adds its name and the trailing separator is trimmed, e.g. 0x1001 gives
        // "UP|A" and 0x0300 gives "LB|RB".
        if (buttonFlags == 0) return "NONE";

        StringBuilder sb = new StringBuilder();
        if ((buttonFlags & 0x0001) != 0) sb.append("UP|");
        if ((buttonFlags & 0x0002) != 0) sb.append("DOWN|");
        if ((buttonFlags & 0x0004) != 0) sb.append("LEFT|");
        if ((buttonFlags & 0x0008) != 0) sb.append("RIGHT|");
        if ((buttonFlags & 0x0010) != 0) sb.append("START|");
        if ((buttonFlags & 0x0020) != 0) sb.append("BACK|");
        if ((buttonFlags & 0x0040) != 0) sb.append("LS_CLK|");
        if ((buttonFlags & 0x0080) != 0) sb.append("RS_CLK|");
        if ((buttonFlags & 0x0100) != 0) sb.append("LB|");
        if ((buttonFlags & 0x0200) != 0) sb.append("RB|");
        if ((buttonFlags & 0x0400) != 0) sb.append("SPECIAL|");
        if ((buttonFlags & 0x1000) != 0) sb.append("A|");
        if ((buttonFlags & 0x2000) != 0) sb.append("B|");
        if ((buttonFlags & 0x4000) != 0) sb.append("X|");
        if ((buttonFlags & 0x8000) != 0) sb.append("Y|");
        if ((buttonFlags & 0x100000) != 0) sb.append("TOUCHPAD|");
        if ((buttonFlags & 0x200000) != 0) sb.append("MISC|");

        // 移除最后一个分隔符
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    private void getCustomInputOPData(ArrayList<HMOneInputOPData> opListArray, int deviceID) {
        // Nothing is sent without an SDK object or operations; null entries inside the list are
        // skipped.
        if (m_sdk_obj == null || opListArray == null || opListArray.isEmpty()) {
            return;
        }
        boolean isNeedSendGamePad = false;

        for (HMOneInputOPData opData : opListArray) {
            if(opData == null) {
                continue;
            }

            HMOneInputOPData_InputOP op = opData.inputOp;
            // Only the first mouse operation is processed, and the break ends the loop, so
            // operations listed after it in the same batch are not sent.
            if (op.isMouse()) {
                // 鼠标事件处理
                if (op == HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonLeft) {
                    if (opData.inputState == HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(1, 4, 0, 0, 0);
                    } else {
                        AtKit.sendMouseData2(1, 3, 0, 0, 0);
                    }
                } else if (op == HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonRight) {
                    if (opData.inputState == HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(2, 4, 0, 0, 0);
                    } else {
                        AtKit.sendMouseData2(2, 3, 0, 0, 0);
                    }
                } else if (op == HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonMiddle) {
                    if (opData.inputState == HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(4, 4, 0, 0, 0);
                    } else {
                        AtKit.sendMouseData2(4, 3, 0, 0, 0);
                    }
                } else if (op == HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel) {
                    // The wheel value is scaled by 100 and kept to 16 bits: value 1 gives 100,
                    // value -1 gives -100, sent as 0xFF9C (65436).
                    int wheelData = opData.value * 100;
                    AtKit.sendMouseData2(wheelData & 0xFFFF, 6, 0, 0, 0);
                }
                // 只处理第一个鼠标事件
                break;
            } else if (op.isVirtualStick()) {
                // 虚拟摇杆事件处理
                // 标记需要添加手柄事件
                isNeedSendGamePad = true;

                // 根据操作类型设置对应的值
                switch (op) {
                    case HMOneInputOPData_InputOP_OpXinputButtons:
                        opXinputData.setButtons(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbLx:
                        opXinputData.setThumbLx(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbLy:
                        opXinputData.setThumbLy(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbRx:
                        opXinputData.setThumbRx(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbRy:
                        opXinputData.setThumbRy(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputLeftTrigger:
                        opXinputData.setLeftTrigger(opData.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputRightTrigger:
                        opXinputData.setRightTrigger(opData.value);
                        break;
                    default:
                        break;
                }
            } else {
                // 按键事件处理
                int keyCode = HmToVirtualKey.getButtonInfo(op);
                if (opData.inputState == HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                    AtKit.sendKeyboardData2(keyCode, 0, 0);
                    LogUtils.e("sendKeyboardData2 SDK_KEY_DOWN: "+keyCode+" ("+op.name()+")");
                } else {
                    LogUtils.e("sendKeyboardData2 SDK_KEY_UP: "+keyCode+" ("+op.name()+")");
                    AtKit.sendKeyboardData2(keyCode, 1, 0);
                    // ESC 抬起时记录鼠标坐标
                    if (op == HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEscape) {
                        LogUtils.d("click ESC. mouseCoordinateRet: "+AtKit.getMouseCoordinate());
                    }
                }
            }
        }
        // 如果有虚拟摇杆事件，创建并发送手柄数据
        if (isNeedSendGamePad) {
            // One packet per batch, however many stick operations the batch held, carrying all
            // current opXinputData fields.
            sendGamePadData(deviceID);
        }
    }

    /**
     * 发送手柄数据
     */
    private void sendGamePadData(int deviceID) {
        // 摇杆左右拼合接口
        int thumbLeft = opXinputData.getLeftThumb();
        int thumbRight = opXinputData.getRightThumb();
        int rightTrigger = opXinputData.getRightTrigger();
        int leftTrigger = opXinputData.getLeftTrigger();
        int buttons = opXinputData.getButtons();
        int ret = m_sdk_obj.sendGamePadData(buttons, leftTrigger, rightTrigger, thumbLeft, thumbRight, deviceID);
        Log.sendGamePadLog(deviceID, opXinputData, ret);
    }

    @Override
    public void contronPlay(Control control, OnContronListener onContronListener) {

    }

    @Override
    public void queryControlUsers(OnContronListener onContronListener) {
        // The listener is kept for the reply, which arrives through the manager's powerQuery
        // callback and reaches controlQuery unless a powerChange follow-up is pending.
        this.mOnContronListener = onContronListener;
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                int ret = AtKit.controlPowerQuery(jsonObject);
                LogUtils.d("AtKit.controlPowerQuery result: " + ret);
            }
        });
    }

    @Override
    public void getPinCode(OnContronListener onContronListener) {
        // The listener is kept for the reply, which arrives through the manager's pinCodeResult
        // callback.
        this.mOnContronListener = onContronListener;
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                int result = AtKit.getPinCode();
                LogUtils.d("AtKit.getPinCode ret: " + result);
            }
        });
    }

    @Override
    public void distributeControlPermit(List<ControlInfo> c, OnContronListener onContronListener) {
        this.mOnContronListener = onContronListener;
        // Called while controlInfos still holds the previous players, before it is replaced by c;
        // the list sent is c itself, as a "players" array, from AtKit's queue.
        ControlInfoUtils.updateDeviceIDsByPlayerToken(this.controlInfos, c);
        this.controlInfos.clear();
        this.controlInfos.addAll(c);
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                Map<String, List<ControlInfo>> controllerInfoGson = Collections.singletonMap("players", c);
                String controllerInfoJson = GsonUtils.toJson(controllerInfoGson);
                try {
                    JSONObject jsonObject = new JSONObject(controllerInfoJson);
                    int ret = AtKit.controlPowerDistribute(jsonObject);
                    LogUtils.d("AtKit.controlPowerDistribute controlInfos: " + jsonObject + ". result: " + ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    @Override
    public void onGameInfo(JSONObject data) {
        // TV 端不处理
        if (isTV) {
            return;
        }
        LogUtils.d("apiGameInfo: " + data);
        X86TouchConfig config= mTouchUtil.getConfig();
        // Cleared first, so a call with null data or no "data" object drops earlier game info,
        // which sensitivity and cursor handling then stop using; the touch config fields change
        // only when parsing succeeds, but setConfig is always called.
        gameInfo = null;
        if (data != null) {
            // 埋点
            Log.onGameInfo(data);
            JSONObject jsonData = data.optJSONObject("data");
            if (jsonData != null) {
                gameInfo = GsonUtils.fromJson(jsonData.toString(), GameInfo.class);
            }
        }
        if (gameInfo != null) {
            // 更新配置参数
            // 1. 更新鼠标滑动延迟时间
            config.mouseSlideTouchTime = gameInfo.getMouseClickDelay();
            // 2. 更新鼠标移动偏移量
            config.mouseSlideOffset = gameInfo.getMouseMoveOffset();
        }
        mTouchUtil.setConfig(config);
    }

    @Override
    public void onCursorData(CursorData data) {
        if (isTV) {
            return; // 大屏没有鼠标
        }
        // An id of 2 is reported as status 108 before the cursor itself is processed.
        if (data.id == 2) {
            if (mListener != null) {
                // 回调状态 108
                String info = StatusCallbackUtil.getCallbackData(108, "");
                mListener.privilioPlayerStatusCallback(info);
            }
        }
        // showMouse holds data.hide, so true means hidden: setMouseType(9) hides the cursor and 1
        // shows it.
        boolean showMouse = data.hide;
        Bitmap bitmap = CursorUtils.parseCursorBitmap(data);
        if (bitmap != null) {
            mTouchUtil.setCursorBitmap(bitmap);
        }
        setMouseType(showMouse ? 9 : 1);
        int type = data.type;
        // Type 2 with a game that asks for the virtual keyboard shows the full keyboard on the
        // main thread after 1000 ms together with a left press, released 200 ms later; other types
        // set cursor visibility from the hide flag.
        if (type == 2) {
            // 游戏开启虚拟键盘时，弹出全键盘并模拟一次左键点击
            if (gameInfo != null && m_sdk_obj != null && Objects.equals(gameInfo.getVKeyboard(), "Y")) {
                MainThreadExecutor.runOnMainThreadDelayed(() -> {
                    showFullKeyboardLayout();
                    AtKit.sendMouseData2(1, 4, 0,0 ,0);
                    MainThreadExecutor.runOnMainThreadDelayed(() -> {
                        AtKit.sendMouseData2(1, 3, 0,0 ,0);
                    }, 200);
                }, 1000);
            }
        } else {
            mTouchUtil.setIsShowMouse(!showMouse);
        }
        if (gameInfo != null) {
            String cursorHiddle = gameInfo.getCursorHiddle();
            // Game info can still force the cursor hidden, by cursorHiddle "Y" for a visible type
            // 0 cursor or by localCursor "Y" in every case; mouseModule 1 forces absolute mode, 9
            // relative, other values leave the mode alone.
            if (!TextUtils.isEmpty(cursorHiddle) && cursorHiddle.equals("Y") && type == 0 && !showMouse) {
                setMouseType(9);
            }
            String localCursor = gameInfo.getLocalCursor();
            int mouseModule = gameInfo.getMouseModule();
            switch (mouseModule) {
                case 1:
                    mTouchUtil.setForceAbsoluteMode(true);
                    LogUtils.i("localCursor=Y, mouseModule=1: hide cursor, use absolute position");
                    break;
                case 9:
                    mTouchUtil.setForceAbsoluteMode(false);
                    LogUtils.i("localCursor=Y, mouseModule=9: hide cursor, use relative position");
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(localCursor) && localCursor.equals("Y")) {
                mTouchUtil.setIsShowMouse(false);
            }
        }
        int xPoint = data.x;
        int yPoint = data.y;
        // The cursor offset is updated last, after bitmap and visibility.
        mTouchUtil.updateCursorOffset(xPoint, yPoint);
    }

    @Override
    public void onCursorPos(int x, int y) {
        // Maps the remote position into view space, e.g. scale 2 and x 800 give 400, minus offsetX
        // 60 gives 340; both offsets are subtracted whenever either is positive.
        float scale = mTouchUtil.getScale();
        float localX = x / scale;
        float localY = y / scale;
        float offsetX = mTouchUtil.getOffsetX();
        float offsetY = mTouchUtil.getOffsetY();
        if (offsetX > 0 || offsetY > 0) {
            localX -= offsetX;
            localY -= offsetY;
        }
        mTouchUtil.updateLocalPos(localX,localY);
    }

    @Override
    public void externalInputBlocker(boolean blocker) {
        LogUtils.d("externalInputBlocker: " + blocker);
        // The blocker affects onKeyDown, onKeyUp and onGenericMotionEvent; onTouchEvent does not
        // check it.
        this.externalInputBlocker = blocker;
    }

    @Override
    public void touchMoveOffset(int x, int y) {
        // TV builds and a missing touch helper ignore the offset.
        if (mTouchUtil != null && !isTV) {
            mTouchUtil.touchMoveOffset(x, y);
        }
    }

    @Override
    public void enableTouchFeedback(boolean touchFeedbackEnabled) {
        // A static flag, so the setting is shared by every instance.
        GameConstants.touchFeedbackEnabled = touchFeedbackEnabled;
    }

    @Override
    public boolean isTouchFeedbackEnabled() {
        return GameConstants.touchFeedbackEnabled;
    }

    @Override
    public ActionLayerListener getActionLayer() {
        return this;
    }

    public ImageView getCursorImageView() {
        return mCursorImageView;
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void pauseGame() {
    }

    @Override
    public void release() {
    }

    @Override
    public void release(String s) {
    }

    @Override
    public void setInputDevice(InputDevice input) {
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return videoDelayInfo;
    }

    @Override
    public int setMouseMode(int model) {
        return 0;
    }

    @Override
    public int getMouseMode() {
        return 0;
    }

    @Override
    public int setMouseMoveRatio(int ratio) {
        return 0;
    }

    @Override
    public int getMouseMoveRatio() {
        return 0;
    }

    /**
     * Unlike the other overload, coordinates are not clamped and zero moves are still sent; right
     * and left presses carry the given x and y, and a state other than down or up sends nothing.
     */
    public void sendMouse(int dx, int dy, int x, int y, GSSDK.OneInputOPData.PositionMode positionMode, GSSDK.OneInputOPData.InputOP op, GSSDK.OneInputOPData.InputState state) {
        if (m_sdk_obj == null) {
            return;
        }
        switch (op) {
            case OP_MOUSE_MOV:
                final int finalDx = dx;
                final int finalDy = dy;
                final int finalX = x;
                final int finalY = y;
                AtKit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (positionMode == GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE) {
                            AtKit.sendMouseData2(0, 9, finalDx, finalDy, 0);
                        } else {
                            AtKit.sendMouseData2(0, 2, finalX, finalY, 0);
                        }
                    }
                });
                break;
            case OP_MOUSE_BUTTON_RIGHT:
                final GSSDK.OneInputOPData.InputState finalState1 = state;
                AtKit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalState1 == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN) {
                            AtKit.sendMouseData2(2, 4, x, y, 0);
                        } else if (finalState1 == GSSDK.OneInputOPData.InputState.OP_STATE_UP) {
                            AtKit.sendMouseData2(2, 3, x, y, 0);
                        }
                    }
                });
                break;
            case OP_MOUSE_BUTTON_LEFT:
                final GSSDK.OneInputOPData.InputState finalState2 = state;
                AtKit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalState2 == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN) {
                            AtKit.sendMouseData2(1, 4, x, y, 0);
                        } else if (finalState2 == GSSDK.OneInputOPData.InputState.OP_STATE_UP) {
                            AtKit.sendMouseData2(1, 3, x, y, 0);
                        }
                    }
                });
                break;
            default:
                // 不处理其他按键
                break;
        }
    }
}
