/*
 * Exposes a native streaming library to Android as static methods, holding the session state they
 * share: context, app callback, input device, SDK object, video texture and renderer, action layer
 * and stop status. init must run first: it starts the input device, initializes MediaSdk,
 * registers an AtKitObject as the MediaSdk callback, then hands the config to native Init. Local
 * input goes from the public send methods to the AtKitObject and then through the forward methods
 * into native Send calls. Media events reach AtKitObject overrides, and onSceneChange dispatches
 * scene strings to the action layer and app callback. free tears all of this down.
 */
package com.media.atkit;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.media.atkit.obf.AtBridge;
import com.media.atkit.obf.AtClient;
import com.media.atkit.utils.Log;
import com.media.atkit.utils.LogUtils;
import com.media.sdk.CursorData;
import com.media.sdk.GamePadData;
import com.media.sdk.GamePadDataListener;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.MediaObject;
import com.media.sdk.MediaSdk;
import com.media.sdk.MouseData;
import com.media.sdk.SdkObject;
import com.media.sdk.webrtc.EglBase;
import com.media.sdk.webrtc.GlRectDrawer;
import com.media.sdk.webrtc.SurfaceEglRenderer;
import com.media.sdk.webrtc.VideoFrame;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

public class AtKit {
    static {
        // The library loads when the class is first initialized, so every native method below is
        // bound before any static method runs; if loading fails, class initialization throws
        // UnsatisfiedLinkError.
        System.loadLibrary("geelevel_sdk");
    }
    /**
     * Set true by connect states 9 or 10, the first video frame, and the "play" and "reconnect"
     * scenes; set false by state -2 and the "stop" and "sdk_stop_game" scenes.
     */
    public static boolean isPlaying = false;
    private static boolean m_enable_vibrate = true;
    private static Context m_context;
    /**
     * Also serves as the initialized flag: init returns early while this is non-null, and it is
     * cleared by free or by a failed MediaSdk init.
     */
    private static IAtKitCallback m_callback;
    private static SurfaceTexture m_texture;
    private static SurfaceEglRenderer m_renderer;
    private static SurfaceView m_surface;
    /**
     * The single SDK object, created in init only after MediaSdk.init returns 0; most wrappers
     * below return -1 while it is null.
     */
    private static AtKitObject m_caller;
    private static InputDevice m_input_device;
    private static ActionLayerListener m_action_layer;
    /**
     * Moves from StopGameDefault to StopGameIng while native StopGame runs, then to
     * StopGameEnding; only the "stop" and "sdk_stop_game" scenes put it back to StopGameDefault.
     */
    public static StopGameStatus stopGameStatus = StopGameStatus.StopGameDefault;
    private static StopGameStatusListener stopGameStatusListener;
    /**
     * Modifier bitmask built by sendKeyboardData2: bit 0 Control, 1 Shift, 2 Lmenu, 3 Rcontrol, 4
     * Rshift, 5 Rmenu, 6 Lwin, 7 Rwin.
     */
    public static int specKeyState = 0;

    private AtKit() {}

    /**
     * Native calls return int status codes that the public wrappers pass through unchanged; init
     * treats a nonzero MediaSdk result as failure but returns Init's code as is.
     */
    private native static int Init(Context context, String config);

    private native static int StartGame(String code);

    private native static int StopGame(String code);

    private native static int ResumeGameProcess();

    private native static int NotifyNetworkChange(int net_stat);

    private native static int SetVideoStreamDimensions(int stream_dimensions);

    private native static int SetVideoResolution(int w, int h);

    private native static int SetVideoFps(int fps);

    private native static int SetVideoBitrate(int kbps);

    private native static int ControlPowerDistribute(String code);

    private native static int ControlPowerQuery(String code);

    private native static int ModifyGameOption(String code);

    private native static int GetQueueInfo();

    private native static int JumpQueue(String code);

    private native static int LeaveQueue();

    private native static int StartRecord(String code);

    private native static int StopRecord();

    private native static int SendTextMessage(byte[] data);

    private native static int SendJsonData(String type, String json);

    private native static int SendCustomData(String type, byte[] data);

    private native static int CmdToCloud(String config);

    private native static int GetMouseCoordinate();

    private native static int GetPinCode();

    private native static String GetPlayToken();
    private native static String GetPlayerToken();

    private native static void Free();

    private native static String GetVersion();

    private native static int GetFullKeyboardState();

    private native static int SetFullKeyboardState(int state);

    private native static int GetMouseMode();

    private native static int SetMouseMode(int mode);

    private native static int GetMouseMoveRatio();

    private native static int SetMouseMoveRatio(int ratio);

    private native static int SetVirtualKeys(String extraJson);

    private native static int GetUserGameInfo(String extraJson);

    private native static int GameArchived();

    private native static int WhetherSaveArchive(String jsonStr);

    private native static int SwitchGameArchive(String jsonStr);

    private native static int EnableAudio(int enabled);

    private native static int EnableTalk(int enabled, int id, int in, int out);

    private native static int EnableVibrate(int enabled);

    private native static int CaptureGameImage(String code);

    private native static int SwitchStatusHistory(String code, boolean record);

    /**
     * These three native send calls are reached only through the forward methods, which the
     * AtKitObject send overrides call.
     */
    private native static int SendKeyboardData(int flag, int kb_flag, int code, int asc);

    private native static int SendMouseData(int flag, int mouse_flag, int index, int x, int y, int wheel);

    private native static int SendGamePadData(int flag, int lx, int ly, int rx, int ry, int index);

    /**
     * The SdkObject registered with MediaSdk: its send overrides route input into native code, and
     * its on* overrides receive connection, network, data, cursor and video events. m_first_frame
     * arms the first-frame notification once per session, and the cached width and height keep the
     * texture buffer from being resized on every frame.
     */
    public static class AtKitObject extends SdkObject {
        private boolean m_first_frame = false;
        private int m_video_width = 0;
        private int m_video_height = 0;

        @Override
        public void destroy() {
            // Re-arms the first-frame notification, so the next session's first frame calls
            // onFirstFrame again.
            m_first_frame = false;
            super.destroy();
        }

        @Override
        public int sendKeyboardData(int flag, int keyboard_flag, int key_code, int modify_flag) {
            // Every caller.send* call in AtKit ends here and goes to native Send*, with the
            // arguments kept in the same positions.
            return AtKit.forwardKeyboardData(flag, keyboard_flag, key_code, modify_flag);
        }

        @Override
        public int sendMouseData(int flag, int mouse_flag, int index, int x, int y, int wheel) {
            return AtKit.forwardMouseData(flag, mouse_flag, index, x, y, wheel);
        }

        @Override
        public int sendGamePadData(int btns, int lt, int rt, int l_thumb, int r_thumb, int index) {
            return AtKit.forwardGamePadData(btns, lt, rt, l_thumb, r_thumb, index);
        }

        @Override
        public int onConnect(String user, int state, int reason, int conn_type) {
            super.onConnect(user, state, reason, conn_type);
            LogUtils.i("AtKit onConnect user: " + user + ". state: " + state + ". reason: " + reason + ". conn_type: " + conn_type + ". isPlaying: " + isPlaying);
            // Only states 9, 10 and -2 change anything here; any other state is just logged.
            // States 9 and 10 also re-arm the first-frame notification.
            if (state == 9 || state == 10) {
                m_first_frame = false;
                isPlaying = true;
            } else if (state == -2) {
                isPlaying = false;
            }
            return 0;
        }

        @Override
        public int onMouseData(String user, MouseData data, int kind) {
            // Mouse and keyboard data arriving from the peer are ignored and acknowledged with 0.
            return 0;
        }

        @Override
        public int onKeyboardData(String user, KeyboardData data, int kind) {
            return 0;
        }

        @Override
        public int onNetworkConnected(AtClient conn_mode) {
            // The network change is queued through the engine's post rather than called inline;
            // the AtClient ordinal is the status value, and a disconnect sends -1.
            MediaObject engine = getCaller();
            if (engine == null)
                return 0;
            engine.post(() -> AtKit.notifyNetworkChange(conn_mode.ordinal()));
            return 0;
        }

        @Override
        public int onNetworkDisconnected() {
            MediaObject engine = getCaller();
            if (engine == null)
                return 0;
            engine.post(() -> AtKit.notifyNetworkChange(-1));
            return 0;
        }

        @Override
        public int onJsonData(String user, String data) {
            MediaSdk.log(0, "onJsonData, data=" + data);
            return 0;
        }

        @Override
        public int onCustomData(String user, String type, byte[] custom_data) {
            // Custom data goes to the app callback with its type and bytes unchanged.
            getCallback().onCustomData(type, custom_data);
            return 0;
        }

        /**
         * Builds {"msg_id":2,"type":type,"data":data} and omits "data" when it is null. For
         * example, type "ping" with null data sends {"msg_id":2,"type":"ping"}. Returns -1 only
         * when JSON building throws.
         */
        private int sendJsonDataToPeer(String type, JSONObject data) {
            try {
                JSONObject json = new JSONObject();
                json.put("msg_id", 2);
                json.put("type", type);
                if (data != null) {
                    json.put("data", data);
                }
                return sendJsonData(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return -1;
        }

        @Override
        public int onRemoteVideoFrame(String user, int index, int kind, boolean sei_enabed, final VideoFrame frame) {
            // On the first frame of a session it logs once, marks playing, and queues onFirstFrame
            // to the action layer through the caller's post.
            if (!m_first_frame) {
                LogUtils.d("AtKitObject#onRemoteVideoFrame user: " + user + ". index: " + index);
                m_first_frame = true;
                isPlaying = true;
                getCaller().post(() -> {
                    ActionLayerListener listener = getActionLayer();
                    if (listener != null)
                        listener.onFirstFrame();
                });
            }
            // When a texture is set, frames are drawn here and 0 is returned without calling
            // super; without a texture, super handles the frame.
            if (getTexture() != null) {
                // The buffer is resized only when the rotated size changes. For example, 1280x720
                // followed by 720x1280 triggers one setDefaultBufferSize, and later 720x1280
                // frames skip it.
                if ((m_video_width != frame.getRotatedWidth()) || (m_video_height != frame.getRotatedHeight())) {
                    m_video_width = frame.getRotatedWidth();
                    m_video_height = frame.getRotatedHeight();
                    getTexture().setDefaultBufferSize(frame.getRotatedWidth(), frame.getRotatedHeight());
                }

                SurfaceEglRenderer renderer = getRenderer();
                if (renderer == null) {
                    // the renderer is created lazily on the main thread; this frame is dropped
                    setRenderer(new SurfaceEglRenderer("0"));
                    new Handler(Looper.getMainLooper())
                        .post(() -> {
                            // The posted task reads the renderer and texture fields when it runs,
                            // not when it was queued.
                            getRenderer().init(MediaSdk.getEglBaseContext(), EglBase.CONFIG_PLAIN, new GlRectDrawer());
                            getRenderer().createEglSurface(getTexture());
                        });
                } else {
                    renderer.onFrame(frame);
                }
                
                return 0;
            }
            return super.onRemoteVideoFrame(user, index, kind, sei_enabed, frame);
        }

        @Override
        public int onCursorId(String user, CursorData cursor_data) {
            // onCursorId and onCursorData behave the same way: they log, notify the action layer
            // if one is set, then the app callback.
            MediaSdk.log(0, "onCursorId, x=" + cursor_data.x + ", y=" + cursor_data.y + ", w=" + cursor_data.width + ", h=" + cursor_data.height + ", type=" + cursor_data.type + ", hide=" + cursor_data.hide);
            ActionLayerListener listener = getActionLayer();
            if (listener != null)
                listener.onCursorData(cursor_data);
            getCallback().onCursorData(cursor_data);
            return 0;
        }

        @Override
        public int onCursorData(String user, CursorData cursor_data) {
            MediaSdk.log(0, "onCursorData, x=" + cursor_data.x + ", y=" + cursor_data.y + ", w=" + cursor_data.width + ", h=" + cursor_data.height + ", type=" + cursor_data.type + ", hide=" + cursor_data.hide);
            ActionLayerListener listener = getActionLayer();
            if (listener != null)
                listener.onCursorData(cursor_data);
            getCallback().onCursorData(cursor_data);
            return 0;
        }

        @Override
        public int onCursorPos(String user, CursorData cursor_data) {
            // Only the cursor position is passed on; the size, type and hide fields are logged by
            // the other two cursor handlers and not here.
            MediaSdk.log(0, "onCursorPos, x=" + cursor_data.x + ", y=" + cursor_data.y);
            ActionLayerListener listener = getActionLayer();
            if (listener != null)
                listener.onCursorPos(cursor_data.x, cursor_data.y);
            getCallback().onCursorPos(cursor_data.x, cursor_data.y);
            return 0;
        }
    }

    public static IAtKitCallback getCallback() {
        return m_callback;
    }

    /**
     * This returns 0 and does nothing while a callback is already stored, so it runs again only
     * after free() or after a failed MediaSdk init, which clears the callback. The input device starts first, then MediaSdk. The AtKitObject is created and
     * registered as the MediaSdk callback before native Init gets the full config.
     */
    public static int init(Context context, JSONObject config, IAtKitCallback callback) throws JSONException {
        if (m_callback != null)
            return 0;

        m_context = context;

        m_input_device = new InputDevice();
        // Each gamepad event goes to the cloud first. It reaches the action layer only when
        // buttons is non-negative, so an event with buttons -1 is still sent but not shown
        // locally.
        m_input_device.setGamePadListener(new GamePadDataListener() {
            @Override
            public int onGamePadData(int index, GamePadData data) {
                AtKit.sendGamePadData(data);

                if (data.buttons < 0) {
                    return 0;
                }

                ActionLayerListener listener = getActionLayer();
                if (listener != null) {
                    listener.onGamePadData(index, data);
                }
                return 0;
            }
        });
        // The service starts before the callback is stored; if MediaSdk init fails, the service is
        // stopped and every field set so far is cleared, so a later init can try again.
        m_input_device.startService(context);
        m_callback = callback;

        // MediaSdk gets only the version and an optional userId, not the full config. For example,
        // {"userId":"u1",...} becomes {"version":<native version>,"userId":"u1"}.
        JSONObject mediaJson = new JSONObject();
        mediaJson.put("version", getVersion());
        if (config.has("userId")) {
            mediaJson.put("userId", config.getString("userId"));
        }

        int result = MediaSdk.init(context, mediaJson.toString());
        if (result != 0) {
            m_input_device.stopService();
            m_input_device = null;
            m_callback = null;
            m_context = null;
            return result;
        }

        m_caller = new AtKitObject();
        m_caller.create(context);
        MediaSdk.setCallback(m_caller);

        // The whole config goes to native Init as a string, and its status becomes init's return
        // value.
        return Init(context, config.toString());
    }

    public static String getVersion() {
        return GetVersion();
    }

    /**
     * config.options.userInfo.userID must exist, or JSONException is thrown before any native
     * call. The crash-report user, system info and current network type are set before StartGame
     * so the native side has them at start.
     */
    public static int startGame(JSONObject config) throws JSONException {
        LogUtils.d("-----------------  AtKit startGame start  ---------------------");
        LogUtils.json(config);
        LogUtils.d("-----------------   AtKit startGame end  ---------------------");
        JSONObject options = config.getJSONObject("options");
        JSONObject userInfo = options.getJSONObject("userInfo");
        String userId = userInfo.getString("userID");
        CrashReport.setUserId(userId);
        MediaSdk.setSystemInfo();
        AtKit.notifyNetworkChange(AtBridge.currentNetworkType().ordinal());
        return AtKit.StartGame(config.toString());
    }

    public static int stopGame(int code) {
        // Wraps the int as {"reason":code,"userID":""} and delegates to the JSON overload, so the
        // stop guard applies; returns -1 only if JSON building throws.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("reason", code);
            jsonObject.put("userID", "");
            return stopGame(jsonObject);
        } catch (JSONException e) {
            return -1;
        }
    }

    public static int resumeGameProcess() {
        return ResumeGameProcess();
    }

    public static int notifyNetworkChange(int stat) {
        return NotifyNetworkChange(stat);
    }

    /**
     * m_caller must already exist. The view is kept in m_surface so the "sdk_start_game" scene can
     * reapply it on the main thread.
     */
    public static void setVideoView(SurfaceView view) {
        m_caller.setFullScreenView(view);
        m_surface = view;
        if (m_surface != null)
            m_caller.setFullScreenView(m_surface);
    }

    public static void setVideoTexture(SurfaceTexture texture) {
        // A non-null texture switches onRemoteVideoFrame to its render path; null sends frames
        // back to super.
        m_texture = texture;
    }

    public static SurfaceTexture getTexture() {
        return m_texture;
    }

    public static SurfaceEglRenderer getRenderer() {
        return m_renderer;
    }
    public static void setRenderer(SurfaceEglRenderer renderer) {
        m_renderer = renderer;
    }

    /**
     * Release followed by null makes a second call a no-op; the next frame with a texture set
     * builds a new renderer.
     */
    private static void releaseRenderer() {
        if (m_renderer != null) {
            m_renderer.release();
            m_renderer = null;
        }
    }

    public static int setVideoStreamDimensions(int stream_dimensions) {
        return SetVideoStreamDimensions(stream_dimensions);
    }

    public static int setVideoResolution(int width, int height) {
        return SetVideoResolution(width, height);
    }

    public static int setVideoFps(int fps) {
        return SetVideoFps(fps);
    }

    public static int setVideoBitrate(int bitrate) {
        return SetVideoBitrate(bitrate);
    }

    /**
     * Muting is done locally on the caller, not through native code; returns -1 before init.
     */
    public static int setAudioMute(boolean mute) {
        MediaObject caller = getCaller();
        if (caller == null)
            return -1;

        return caller.setSpeakerMute(mute);
    }

    public static int enableAudio(boolean enabled) {
        MediaObject caller = getCaller();
        if (caller == null)
            return -1;

        // The caller's audio device is set with the fixed arguments 0, 1, false before native
        // audio is toggled.
        caller.setAudioDeviceIndex(0, 1, false);
        return EnableAudio(enabled ? 1 : 0);
    }

    public static int enableTalk(boolean enabled) {
        MediaObject caller = getCaller();
        if (caller == null)
            return -1;

        // The caller is checked only for presence; native talk is called with the fixed values 0,
        // 0, 1 after the flag.
        return EnableTalk(enabled ? 1 : 0, 0, 0, 1);
    }

    public static int enableVibrate(int enabled) {
        // The action layer hears about the change first; native EnableVibrate runs whether or not
        // a layer is set.
        ActionLayerListener listener = getActionLayer();
        if (listener != null)
            listener.enableVibrate(enabled);
        return EnableVibrate(enabled);
    }

    /**
     * Reorders to the caller's order: flag=actionType, mouse_flag=keyCode, index 0, then x, y and
     * wheel=scroll.
     */
    public static int sendMouseData(int actionType, int x, int y, int scroll, int keyCode) {
        AtKitObject caller = getCaller();
        if (caller == null) {
            return -1;
        }

        return caller.sendMouseData(actionType, keyCode, 0, x, y, scroll);
    }

    /**
     * Same mapping with keyCode first. For example, sendMouseData2(1, 0, 100, 200, 0) calls
     * caller.sendMouseData(0, 1, 0, 100, 200, 0).
     */
    public static int sendMouseData2(int keyCode, int actionType, int x, int y, int deltaY) {
        AtKitObject caller = getCaller();
        if (caller == null) {
            return -1;
        }
        return caller.sendMouseData(actionType, keyCode, 0, x, y, deltaY);
    }

    @Deprecated
    public static int sendMouseData(int flag, int mouse_flag, int index, int x, int y, int wheel) {
        AtKitObject caller = getCaller();
        if (caller == null) {
            return -1;
        }

        return caller.sendMouseData(flag, mouse_flag, index, x, y, wheel);
    }

    @Deprecated
    public static int sendKeyboardData(int actionType, int keyCode, int modifiers, int scanCode) {
        AtKitObject caller = getCaller();
        if (caller == null)
            return -1;
        return caller.sendKeyboardData(actionType, keyCode, modifiers, scanCode);
    }

    @Deprecated
    public static void sendKeyboardData(int keyCode, int scanCode, int modifiers) {
        // Queued through post, which uses m_caller directly, so init must have run; the third
        // argument is always 0.
        AtKit.post(() -> {
            AtKitObject caller = getCaller();
            if (caller == null)
                return;
            caller.sendKeyboardData(keyCode, scanCode, 0, modifiers);
        });
    }

    /**
     * Runs only with a caller. Modifier keys set their bit when actionType is 0 and clear it when
     * actionType is 1; any other actionType, or any non-modifier key (stat 0), leaves the mask
     * unchanged.
     */
    public static void sendKeyboardData2(int keyCode, int actionType, int modifiers) {
        if (getCaller() != null) {
            // bit mask of the modifier keys currently held down
            int stat = 0;
            HMInputOpData.HMOneInputOPData_InputOP ret = HmToVirtualKey.priviLioToHmcp2(keyCode);
            if (ret != null) {
                switch (ret) {
                    case HMOneInputOPData_InputOP_OpKeyVkControl:
                        stat = 0x01;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkLmenu:
                        stat = 0x01 << 2;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkShift:
                        stat = 0x01 << 1;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkLwin:
                        stat = 0x01 << 6;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRcontrol:
                        stat = 0x01 << 3;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRshift:
                        stat = 0x01 << 4;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRmenu:
                        stat = 0x01 << 5;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRwin:
                        stat = 0x01 << 7;
                        break;
                    default:
                        break;
                }
            }
            // The mask is updated before sending, so a modifier's own event already carries the
            // new state. For example, Shift with 0 gives 0x02, then Rcontrol with 0 gives 0x0A,
            // then Shift with 1 gives 0x08.
            if (actionType == 0) {
                specKeyState |= stat;
            } else if (actionType == 1) {
                specKeyState &= ~stat;
            }

            // Sent as actionType, keyCode, current mask, modifiers, and forwarded in that order to
            // native SendKeyboardData.
            getCaller().sendKeyboardData(actionType, keyCode, specKeyState, modifiers);
        }
    }


    /**
     * Input services stop and references are dropped before native Free and MediaSdk.free.
     * Clearing m_callback lets init() run again. The renderer is released and nulled.
     * m_action_layer, stopGameStatus and specKeyState are left as they are.
     */
    public static void free() {
        if (m_input_device != null) {
            m_input_device.stopService();
            // Both the regular and the USB input services are stopped.
            m_input_device.stopUsbService();
        }

        m_callback = null;
        releaseRenderer();
        m_texture = null;
        // m_caller is cleared before native teardown, so from here getCaller returns null,
        // postTask skips, and the wrappers return -1.
        m_caller = null;

        Free();
        MediaSdk.setCallback(null);
        MediaSdk.free();

        m_input_device = null;
        m_context = null;
    }

    /**
     * In this group of keyboard and mouse settings, the native call's result is ignored; the
     * return value comes from the action layer, or is -1 when none is set.
     */
    public static int setVirtualKeys(JSONObject extraJson) {
        SetVirtualKeys(extraJson.toString());

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.setVirtualKeys(extraJson);
    }

    /**
     * Same pattern: the native query runs, but the answer comes from the action layer.
     */
    public static int getFullKeyboardState() {
        GetFullKeyboardState();

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.getFullKeyboardState();
    }

    public static int setFullKeyboardState(int state) {
        SetFullKeyboardState(state);

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.setFullKeyboardState(state);
    }

    public static int getMouseMode() {
        GetMouseMode();

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.getMouseMode();
    }

    public static int setMouseMode(int mode) {
        SetMouseMode(mode);

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.setMouseMode(mode);
    }

    public static int getMouseMoveRatio() {
        GetMouseMoveRatio();

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.getMouseMoveRatio();
    }

    public static int setMouseMoveRatio(int ratio) {
        SetMouseMoveRatio(ratio);

        ActionLayerListener listener = getActionLayer();
        if (listener == null)
            return -1;
        return listener.setMouseMoveRatio(ratio);
    }

    /**
     * The JSON wrappers pass toString() of their argument, so a non-null object is required.
     */
    public static int controlPowerDistribute(JSONObject extraJson) {
        return ControlPowerDistribute(extraJson.toString());
    }

    public static int controlPowerQuery(JSONObject extraJson) {
        return ControlPowerQuery(extraJson.toString());
    }

    public static int modifyGameOption(JSONObject extraJson) {
        return ModifyGameOption(extraJson.toString());
    }

    public static int getUserGameInfo(JSONObject extraJson) {
        return GetUserGameInfo(extraJson.toString());
    }

    public static int gameArchived() {
        return GameArchived();
    }

    public static int whetherSaveArchive(JSONObject extraJson) {
        return WhetherSaveArchive(extraJson.toString());
    }

    public static int switchGameArchive(JSONObject extraJson) {
        return SwitchGameArchive(extraJson.toString());
    }

    public static int getQueueInfo() {
        return GetQueueInfo();
    }

    public static int jumpQueue(JSONObject extraJson) {
        return JumpQueue(extraJson.toString());
    }

    public static int leaveQueue() {
        return LeaveQueue();
    }

    public static int startRecord(JSONObject config) {
        return StartRecord(config.toString());
    }

    public static int stopRecord() {
        return StopRecord();
    }

    public static int sendTextMessage(byte[] data) {
        return SendTextMessage(data);
    }

    public static int sendJsonData(String type, JSONObject data) {
        return SendJsonData(type, data.toString());
    }

    /**
     * Custom data always goes with the fixed type tag "atkit_tas_sdk".
     */
    public static int sendTasCustomData(byte[] data) {
        return SendCustomData("atkit_tas_sdk", data);
    }

    /**
     * Live start and stop are JSON messages typed "startLive" and "stopLive" through sendJsonData.
     */
    public static int startLiving(JSONObject config) {
        return sendJsonData("startLive", config);
    }

    public static int stopLiving(JSONObject config) {
        return sendJsonData("stopLive", config);
    }

    public static int cmdToCloud(JSONObject config) {
        return CmdToCloud(config.toString());
    }

    public static int getMouseCoordinate() {
        return GetMouseCoordinate();
    }

    public static int getPinCode() {
        return GetPinCode();
    }

    public static String getPlayToken() {
        return GetPlayToken();
    }

    public static String getPlayerToken() {
        return GetPlayerToken();
    }

    public static int captureGameImage(JSONObject config) {
        return CaptureGameImage(config.toString());
    }

    /**
     * lx and ly fill the caller's l_thumb and r_thumb slots; the GamePadData overload maps
     * left_thumb, right_thumb and uid into them, with uid as the index.
     */
    public static int sendGamePadData(int buttons, int lt, int rt, int lx, int ly, int index) {
        AtKitObject caller = getCaller();
        if (caller == null) {
            return -1;
        }

        return caller.sendGamePadData(buttons, lt, rt, lx, ly, index);
    }

    public static int sendGamePadData(GamePadData data) {
        return sendGamePadData(data.buttons, data.left_trigger, data.right_trigger, data.left_thumb, data.right_thumb, data.uid);
    }

    /**
     * Any exception, including JSON parse errors or missing keys in desc, is caught and printed,
     * and 0 is returned in every case. "play", "stop", "reconnect" and unknown scenes reach the
     * app callback; the sdk_*, gameInfo, gameKeyMouse and gamePadVibrate scenes are handled here
     * and not passed on.
     */
    public static int onSceneChange(String scene, String desc) {
        try {
            switch (scene) {
                case "play":
                    // Needs the input device from init. Without it the exception is caught, and
                    // isPlaying and the callback are skipped.
                    m_input_device.startUsbService(m_context);
                    isPlaying = true;
                    m_callback.onSceneChange(scene, desc);
                    break;
                case "stop":
                    isPlaying = false;
                    m_callback.onSceneChange(scene, desc);
                    stopGameStatus = StopGameStatus.StopGameDefault;
                    LogUtils.d("stop completed, status reset to StopGameDefault");
                    break;
                case "sdk_queue_ok": {
                    // desc must carry "id" and "playToken", which become the caller's user.
                    JSONObject json = new JSONObject(desc);
                    String result_id = json.getString("id");
                    String result_play_token = json.getString("playToken");
                    m_caller.setUser(result_id, result_play_token);
                }
                break;
                case "sdk_start_game": {
                    JSONObject json = new JSONObject(desc);
                    // The id and pwd are stored in MediaSdk static fields. The saved view and the
                    // SDK object are then reattached on the main thread.
                    MediaSdk.id = json.getString("id");
                    MediaSdk.pwd = json.getString("pwd");

                    new Handler(Looper.getMainLooper())
                            .post(() -> {
                                if (m_surface != null)
                                    m_caller.setFullScreenView(m_surface);
                                ActionLayerListener listener = getActionLayer();
                                if (listener != null)
                                    listener.setSdkObject(m_caller);
                            });
                }
                break;
                case "sdk_stop_game": {
                    // Teardown order: stop with the reason, destroy (which re-arms the first
                    // frame), release the renderer, detach the action layer, stop USB, then reset
                    // the status. m_caller itself stays set for the next session.
                    isPlaying = false;
                    JSONObject json = new JSONObject(desc);
                    MediaObject caller = getCaller();
                    if (caller != null) {
                        caller.stop(json.getInt("reason"));
                        caller.destroy();
                    }
                    releaseRenderer();
                    ActionLayerListener listener = getActionLayer();
                    if (listener != null)
                        listener.setSdkObject(null);
                    InputDevice inputDevice = m_input_device;
                    if (inputDevice != null) {
                        inputDevice.stopUsbService();
                    }
                    stopGameStatus = StopGameStatus.StopGameDefault;
                    LogUtils.d("sdk_stop_game completed, status reset to StopGameDefault");
                }
                break;
                case "gameInfo":
                case "gameKeyMouse": {
                    // Both scenes hand desc.data to the action layer; desc without "data" throws
                    // and is caught.
                    JSONObject json = new JSONObject(desc);
                    ActionLayerListener listener = getActionLayer();
                    if (listener != null)
                        listener.onGameInfo(json.getJSONObject("data"));
                }
                break;
                case "gamePadVibrate": {
                    // desc gives "uid", "large" and "small", which drive vibration on both the
                    // input device and the action layer.
                    JSONObject json = new JSONObject(desc);
                    if (m_input_device != null)
                        m_input_device.vibrate(json.getInt("uid"), json.getInt("large"), json.getInt("small"));
                    ActionLayerListener listener = getActionLayer();
                    if (listener != null)
                        listener.vibrate(json.getInt("uid"), json.getInt("large"), json.getInt("small"));
                }
                break;
                case "reconnect":
                    isPlaying = true;
                    m_callback.onSceneChange(scene, desc);
                    break;
                default:
                    m_callback.onSceneChange(scene, desc);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static AtKitObject getCaller() {
        return m_caller;
    }

    public static ActionLayerListener getActionLayer() {
        return m_action_layer;
    }

    public static void setActionLayer(ActionLayerListener action_layer) {
        // The current caller and input device are handed over before the layer is stored; if this
        // runs before init both are null, and "sdk_start_game" later sets the SDK object again.
        if (action_layer != null) {
            action_layer.setSdkObject(m_caller);
            action_layer.setInputDevice(m_input_device);
        }
        m_action_layer = action_layer;
    }

    /**
     * Drops the task silently when there is no caller, unlike post below, which dereferences
     * m_caller directly.
     */
    public static void postTask(Runnable runnable) {
        MediaObject caller = getCaller();
        if (caller == null)
            return;
        caller.post(runnable);
    }

    public static void post(Runnable runnable) {
        m_caller.post(runnable);
    }

    /**
     * Arguments map by position only; these parameter names differ from the override's, for
     * example modifiers receives key_code.
     */
    public static int forwardKeyboardData(int keyEvent, int scanCode, int modifiers, int keyCode) {
        return AtKit.SendKeyboardData(keyEvent, scanCode, modifiers, keyCode);
    }

    public static int forwardMouseData(int flag, int mouse_flag, int index, int x, int y, int wheel) {
        return AtKit.SendMouseData(flag, mouse_flag, index, x, y, wheel);

    }

    public static int forwardGamePadData(int buttons, int lt, int rt, int lx, int ly, int index) {
        return AtKit.SendGamePadData(buttons, lt, rt, lx, ly, index);
    }

    public static int stopGame(JSONObject config) {
        LogUtils.e("stopGame start. code: " + config + ". stopGameStatus: " + stopGameStatus);
        // A missing "reason" reads as 0. The start is logged before the guard, so ignored calls
        // are logged too.
        int code = config.optInt("reason", 0);
        // 记录 stopGameStart 日志
        Log.stopGameStart(code, stopGameStatus);
        
        // Re-entry guard: while a stop is in progress, further calls return 0 without calling
        // native code.
        if (stopGameStatus == StopGameStatus.StopGameIng) {
            return 0;
        }
        stopGameStatus = StopGameStatus.StopGameIng;
        if (stopGameStatusListener != null) {
            stopGameStatusListener.onStopGameStatusChange(stopGameStatus);
        }
        long startTime = System.currentTimeMillis();

        LogUtils.e("StopGame code: " + code);
        // Native StopGame is timed in milliseconds around the call. The listener sees StopGameIng
        // before it and StopGameEnding after it, and the status stays StopGameEnding until a stop
        // scene resets it.
        int result = StopGame(config.toString());
        long useTime = System.currentTimeMillis() - startTime;
        LogUtils.e("stopGame ending. code: " + code + ". stopGame result: " + result + ". use time: " + useTime + " ms");
        // 记录 stopGameEnd 日志
        Log.stopGameEnd(code, useTime, result);
        stopGameStatus = StopGameStatus.StopGameEnding;
        if (stopGameStatusListener != null) {
            stopGameStatusListener.onStopGameStatusChange(stopGameStatus);
        }
        return result;

    }

    public static void setStopGameListener(StopGameStatusListener listener) {
        // Registering reports the current status at once unless it is StopGameIng; passing null
        // just clears the listener.
        stopGameStatusListener = listener;
        if (stopGameStatusListener != null && stopGameStatus != StopGameStatus.StopGameIng) {
            stopGameStatusListener.onStopGameStatusChange(stopGameStatus);
        }
    }
}
