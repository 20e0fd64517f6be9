/*
 * Bridges the host app to the AtKit streaming engine through one shared instance that getInstance
 * creates on first use. init configures logging, stores the credentials, hands them with device
 * flags to AtKit, and registers this object as AtKit's callback. AtKit reports events to
 * onSceneChange as an id plus a JSON extra string; each event is dropped if the same pair was
 * accepted within 120 ms, otherwise it is logged, decoded and forwarded to the
 * PriviLioManagerListener set with setListener. Stop events pass through handleStop and
 * StopReasonHandlerFactory, whose intercept flag decides whether a stop is reported as an error.
 * checkPlayingGame and setReleaseByUserId start an AtKit user query whose answer arrives later as
 * a "userLast" scene, which is delivered to the stored OnGameIsAliveListener on the main thread.
 */
package com.media.atkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.media.atkit.beans.ChannelInfo;
import com.media.atkit.beans.IpConf;
import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.business.ResourceManager;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.fps.FpsWhitelistManager;
import com.media.atkit.listeners.PriviLioManagerListener;
import com.media.atkit.listeners.OnGameIsAliveListener;
import com.media.atkit.listeners.OnReconnectListener;
import com.media.atkit.listeners.OnSaveGameCallBackListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.media.atkit.obf.AtConfig;
import com.media.atkit.obf.AtProxy;
import com.media.atkit.once.Once;
import com.media.atkit.utils.CursorUtils;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.Log;
import com.media.atkit.utils.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StopReasonHandlerFactory;
import com.media.atkit.utils.UrlUtils;
import com.media.sdk.CursorData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriviLioManager implements IAtKitCallback {
    /**
     * Keys shared by the init Bundle and the JSON handed to AtKit.init; LOG_LEVEL goes only into
     * that JSON, and only when Constants.AK_DEBUG is set.
     */
    private static final String LOG_LEVEL = "logLevel";
    public static final String CHANNEL_ID = "channelId";
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String USER_ID = "userId";
    public static final String APP_VERSION = "appVersion";
    public static final String IS_TV = "isTV";
    public static final String IS_PSP = "isPSP";

    /**
     * Compared with strict less-than, so a repeat arriving exactly 120 ms after the accepted one
     * is processed again.
     */
    private static final long TIME_THRESHOLD_MS = 120; // 相同事件在120毫秒内重复触发忽略

    /**
     * Filled from the package manager in init; stays null if the package lookup throws.
     */
    public static String appVersionName;
    /** Set once AtKit.init has returned 0. */
    public static boolean INIT_SUCCESS = false;
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static PriviLioManager mPriviLioManager;
    private PriviLioManagerListener priviLioManagerListener;
    private OnSaveGameCallBackListener onSaveGameCallBackListener;
    private OnReconnectListener onReconnectListener;
    private JSONObject reconnectData;
    /**
     * Built with this manager; it owns the intercept flag that handleStop and the error paths set
     * before posting a stopGame.
     */
    private final StopReasonHandlerFactory stopReasonHandlerFactory;
    private String streamType;
    /**
     * Render view type, starting at 2; setVideoViewType only accepts 1 or 2.
     */
    private AtomicInteger renderType = new AtomicInteger(2);
    /**
     * Replaced by the "play" scene (unless Constants.isPlayPartyVisitors) and by powerJoin, which
     * reads a different key.
     */
    private String playToken = "";
    public String accessKeyId = "";
    public String userId = "";
    public String channelId = "";
    /**
     * Volatile because it is written from AtKit callbacks and read from app code; true when a
     * queueInfo scene reports ranking 0, reset by the "init" scene.
     */
    private volatile boolean queueSuccess = false;
    private IpConf ipConf;

    /**
     * Set just before AtKit.init is called, so it is true even when that call fails; release
     * clears it and checkPlayingGame refuses to run while it is false.
     */
    private boolean isInit = false;

    /**
     * 用于存储最近触发的事件及其时间戳
     */
    private final Map<Integer, Long> recentScenes = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single instance on the first call; every later call returns that same
     * object.
     */
    public static PriviLioManager getInstance() {
        if (mPriviLioManager == null) {
            mPriviLioManager = new PriviLioManager();
        }
        return mPriviLioManager;
    }

    /**
     * File logging keeps three days of files under AtProxy.baseDirectory()/log/privilio_sdk, while
     * console output follows Constants.IS_DEBUG.
     */
    private PriviLioManager() {
        LogUtils.Config config = LogUtils.getConfig();
        config.setGlobalTag(Constants.TAG);
        config.setBorderSwitch(false);
        config.setLogHeadSwitch(false);
        config.setLog2FileSwitch(true);
        config.setConsoleSwitch(Constants.IS_DEBUG);
        config.setSaveDays(3);
        config.setDir(AtProxy.baseDirectory() + "/log/privilio_sdk");
        config.setFilePrefix("privilio_sdk");
        this.stopReasonHandlerFactory = new StopReasonHandlerFactory(this);
    }

    /**
     * 处理退出信息
     */
    private void handleStop(JSONObject scene) {
        // A stop with an empty reason is only acted on when the scene carries both fromDevice and
        // peerID and a listener is set; otherwise it is ignored.
        String reason = scene.optString("reason", "");
        if (TextUtils.isEmpty(reason)) {
            if (scene.has("fromDevice") && scene.has("peerID") && priviLioManagerListener != null) {
                String errorMessage = ErrorInfo.getErrorMessage(21112001);
                priviLioManagerListener.onPlayErrorStop(21112001, errorMessage);
                // The intercept flag is set before the stop is posted, so the stop scene that
                // results is not reported a second time.
                stopReasonHandlerFactory.setInterceptStop(true);
                AtKit.post(() -> AtKit.stopGame(0));
            }
        } else {
            // When the factory has a handler for this reason and it reports the stop as handled,
            // nothing more is done here.
            if (stopReasonHandlerFactory.handleStopReason(reason, scene)) {
                return;
            }

            // An intercepted stop is left entirely to whoever set the flag, via interceptStop or
            // an earlier error path.
            if (stopReasonHandlerFactory.isInterceptStop()) {
                return;
            }

            // Any reason other than "normal" that no handler took is logged as unknown, stopped
            // and reported with error 21112001.
            if (!reason.equals("normal")) {
                LogUtils.d("这种情况属于收到了stop，但是前面没有拦截，所以加个日志");
                Log.sendUNKnowStopReason(scene);
                AtKit.post(() -> AtKit.stopGame(0));
                String errorMessage = ErrorInfo.getErrorMessage(21112001);
                if (priviLioManagerListener != null) {
                    priviLioManagerListener.onPlayErrorStop(21112001, errorMessage);
                }
                return;
            }

            // Clearing the de-duplication map after a normal stop lets identical events from the
            // next session through immediately.
            recentScenes.clear();
            LogUtils.e("handleStop ending ......");
        }
    }

    /**
     * Sends scene events to LogUtils and PriviLioESLogManage. keyQuality is logged at most once per
     * 30 s, cursorInfo goes only to Log.onCursorInfo, and timingFrameInfo is not logged at all.
     */
    private void log(String id, String extra) {
        // Logging only: keyQuality is written at most once per 30 s, so one at t=0 s is logged,
        // t=10 s is skipped and t=31 s is logged again; onSceneChange still forwards every
        // accepted keyQuality to the listener.
        if ("keyQuality".equals(id)) {
            boolean beenDone = Once.beenDone(TimeUnit.SECONDS, 30L, "KeyQuality");
            if (beenDone) {
                return;
            }
            Once.markDone("KeyQuality");
        } else if ("cursorInfo".equals(id)) {
            // Cursor data is formatted by CursorUtils and goes only to Log.onCursorInfo, never to
            // PriviLioESLogManage.
            String data = CursorUtils.formatCursorData(extra);
            LogUtils.e("onSceneChange id = " + id + " extra = " + data);
            Log.onCursorInfo(data);
            return;
        } else if ("timingFrameInfo".equals(id)) return;


        LogUtils.e("onSceneChange id = " + id + " extra = " + extra);

        // The payload carries the raw extra and, when extra parses as a JSON object, the parsed
        // form as extra1; a parse failure just omits extra1.
        HashMap keyValue = new HashMap();
        keyValue.put("event", id);
        keyValue.put("extra", extra);
        try {
            keyValue.put("extra1", new JSONObject(extra));
        } catch (JSONException unused) {
        }
        keyValue.put("info", "sceneChange");

        PriviLioESLogManage.getInstance().send(keyValue);

    }


    /**
     * Handles the reply to checkPlayingGame: the "data" object becomes a ChannelInfo, and null
     * means no data or a parse failure. The finally block makes sure the listener is notified
     * either way, but only if a listener was set when the reply arrived.
     */
    private void userLast(String content) {
        if (onGameIsAliveListener != null) {
            ChannelInfo channelInfo = null;
            try {
                JSONObject data = new JSONObject(content).optJSONObject("data");
                channelInfo = data != null ? AtConfig.getInstance().fromJson(data.toString(), ChannelInfo.class) : null;
            } catch (Exception e) {
                LogUtils.e("userLast error: " + e.getMessage());
            } finally {
                notifyOnGameIsAliveListener(channelInfo);
            }
        }
    }

    /**
     * 向 AtKit 发送初始化信息
     */
    private void initAtKit(Context context) {
        // Builds the AtKit init JSON from the fields init has just set, so init must assign them
        // before calling this.
        JSONObject json = new JSONObject();
        try {
            json.put(ACCESS_KEY_ID, accessKeyId);
            json.put(CHANNEL_ID, channelId);
            json.put(USER_ID, userId);
            json.put(APP_VERSION, appVersionName);
            json.put(IS_TV, Constants.IS_TV);
            json.put(IS_PSP, Constants.IS_PSP);

            if (Constants.AK_DEBUG) {
                json.put(LOG_LEVEL, 0);
            }

            // Marked before AtKit.init runs, so hasInit reports an attempt rather than success;
            // INIT_SUCCESS holds the outcome.
            isInit = true;
            INIT_SUCCESS = AtKit.init(context, json, this) == 0;
        } catch (JSONException e) {
            LogUtils.e("init error: " + e.getMessage());
        }
    }

    /**
     * Initialises the FpsWhitelistManager singleton with the context, then requests the whitelist,
     * passing null.
     */
    private void initFpsWhitelist(Context context) {
        FpsWhitelistManager fpsWhitelistManager = FpsWhitelistManager.getInstance();
        fpsWhitelistManager.init(context);
        fpsWhitelistManager.getFpsWhitelist(null);
    }

    /**
     * Expects the "ipConf" extra to hold a "data" object; getJSONObject throws when it is missing,
     * which is caught and leaves the previous ipConf in place.
     */
    private void ipConf(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            JSONObject data = jsonObject.getJSONObject("data");
            this.ipConf = AtConfig.getInstance().fromJson(data.toString(), IpConf.class);
            PriviLioESLogManage.getInstance().setIpConf(this.ipConf);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 查询游戏服务器是否在运行该用户之前的游戏
     */
    public void checkPlayingGame(String userId, OnGameIsAliveListener onGameIsAliveListener) {
        // Wraps the plain id in a UserInfo and delegates; an empty id is rejected there.
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        checkPlayingGame(userInfo, onGameIsAliveListener);
    }

    /**
     * Reads "playerToken", not "playToken" as the "play" scene does; a parse failure leaves the
     * old token.
     */
    private void powerJoin(String info) {
        try {
            playToken = new JSONObject(info).optString("playerToken", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 拼接账号参数，任一参数为空时返回空字符串
     * 结构：--platform=${platform} --userid=${userid} --gameid=${gameid} --account=${account}
     */
    public String getAccountInfo(String platform, String userId, String gameId, String account) {
        // For example ("p", "u1", "g7", "acc") yields "--platform=p --userid=u1 --gameid=g7
        // --account=acc", while a null or empty value in any position yields "".
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(gameId) || TextUtils.isEmpty(account)) {
            return "";
        }
        return "--platform=" + platform + " --userid=" + userId + " --gameid=" + gameId + " --account=" + account;

    }

    /**
     * Convenience overload; no USER_ID is put in the Bundle, so init stores an empty userId.
     */
    public void init(Context context, String channelId, String accessKeyId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_ID, channelId);
        bundle.putString(ACCESS_KEY_ID, accessKeyId);
        init(bundle, context);
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Returns AtKit's token, which is separate from the playToken field this class keeps.
     */
    public String getCloudId() {
        return AtKit.getPlayToken();
    }

    public PriviLioManagerListener getListener() {
        return priviLioManagerListener;
    }

    public String getPlayToken() {
        return playToken;
    }

    public String getSDKVersion() {
        String version = AtKit.getVersion();
        return version;
    }

    /**
     * Hard-coded version of this manager, distinct from the AtKit version returned by
     * getSDKVersion.
     */
    public String getVersion() {
        return "1.2.74";
    }

    public int getVideoViewType() {
        return renderType.get();
    }

    /**
     * 临时拦截一次退出事件
     * 用于应发游戏退出 做二次处理的情况
     */
    public void interceptStop() {
        LogUtils.d("interceptStop");
        stopReasonHandlerFactory.setInterceptStop(true);
    }

    /**
     * True after any init attempt, even if AtKit.init failed; check INIT_SUCCESS for the result.
     */
    public boolean hasInit() {
        return isInit;
    }

    public boolean isQueueSuccess() {
        return queueSuccess;
    }

    /**
     * Cursor data from AtKit's direct callback; the "cursorInfo" scene reaches the same listener
     * method through onSceneChange.
     */
    @Override
    public void onCursorData(CursorData cursorData) {
        if (cursorData != null) {
            if (priviLioManagerListener != null) {
                priviLioManagerListener.onCursorInfo(cursorData);
            }
        }
    }

    @Override
    public void onCursorPos(int x, int y) {
        if (priviLioManagerListener != null) {
            priviLioManagerListener.onCursorPos(x, y);
        }
    }

    @Override
    public void onCustomData(String s, byte[] bytes) {

    }

    /**
     * Runs on whatever thread AtKit uses for callbacks; listener methods are called on that same
     * thread.
     */
    @Override
    public void onSceneChange(String id, String extra) {
        // 仅当 id 和 extra 都有效时才继续
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(extra)) {
            return;
        }

        // 构造唯一 key，同时考虑 id 和 extra
        String uniqueKey = id + "|" + extra;

        long now = System.currentTimeMillis();
        int key = uniqueKey.hashCode();
        // 检查是否在阈值内重复触发
        Long lastTimestamp = recentScenes.get(key);
        // Example: an accepted event at t=1000 stores 1000; the same pair at t=1100 (100 < 120) is
        // dropped, and because the timestamp is not refreshed on a drop, one at t=1130 is
        // accepted.
        if (lastTimestamp != null && (now - lastTimestamp) < TIME_THRESHOLD_MS) {
            // 阈值内重复触发，忽略
            return;
        }

        // 更新或添加时间戳
        recentScenes.put(key, now);
        // Logging happens before the switch, so an accepted event is logged even if its extra
        // later fails to parse.
        log(id, extra);

        // 向外回调 id 和 extra
        try {
            // 根据 id 进行不同处理
            switch (id) {

                case "/game/firstFrame":
                    LogUtils.e("game/firstFrame" );
                    break;
                // An "init" scene starts a fresh session: repeats are allowed again and queue
                // success is reset.
                case "init":
                    recentScenes.clear();
                    queueSuccess = false;
                    break;
                case "gameStart":
                    // gameStart is treated as an error only when both code and msg are present;
                    // getInt throws if code is not numeric.
                    JSONObject startObj = new JSONObject(extra);
                    boolean hasCode1 = startObj.has("code");
                    boolean hasMsg1 = startObj.has("msg");

                    if (hasCode1 && hasMsg1) {
                        int code = startObj.getInt("code");
                        String msg = startObj.getString("msg");
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onPlayErrorStop(code, msg);
                            // The intercept flag is set before the stop is posted so the stop
                            // scene that follows is not reported as a second error.
                            stopReasonHandlerFactory.setInterceptStop(true);
                            // Runs on AtKit's thread and stops with reason 0 and an empty user id.
                            AtKit.post(new Runnable() {
                                public void run() {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("reason", 0);
                                        jsonObject.put("userID", "");
                                        AtKit.stopGame(jsonObject);
                                    } catch (JSONException ignored) {

                                    }
                                }
                            });
                        }
                    }
                    break;
                case "stop":
                    JSONObject stopObj = new JSONObject(extra);
                    handleStop(stopObj);
                    break;
                case "queueInfo":
                    JSONObject queueObj = new JSONObject(extra);
                    boolean hasRanking = queueObj.has("ranking");
                    boolean hasAvgTime = queueObj.has("avgTime");
                    if (hasRanking && hasAvgTime) {
                        // Only ranking and avgTime are required; the waiting counts default to 0
                        // when absent, and ranking 0 marks the queue as passed.
                        int ranking = queueObj.optInt("ranking");
                        int avgTime = queueObj.optInt("avgTime");
                        int waitingPeople = queueObj.optInt("waitingPeople");
                        int waitingTotalNum = queueObj.optInt("waitingTotalNum");
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onQueueInfo(avgTime, ranking, waitingPeople, waitingTotalNum);
                        }
                        queueSuccess = ranking == 0;
                    }
                    break;
                case "gameSignProxy":
                    JSONObject gameSignProxyObj = new JSONObject(extra);
                    boolean hasCode3 = gameSignProxyObj.has("code");
                    boolean hasMsg3 = gameSignProxyObj.has("msg");
                    if (hasCode3 && hasMsg3) {
                        int code3 = gameSignProxyObj.getInt("code");
                        String msg3 = gameSignProxyObj.getString("msg");
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onPlayError(code3, msg3);
                        }
                    }
                    break;
                case "play":
                    // Clearing the map lets events repeated from the queue phase through once
                    // playing starts.
                    recentScenes.clear();
                    JSONObject playObj = new JSONObject(extra);
                    // For party visitors the token from an earlier powerJoin is kept and forwarded
                    // instead of the one in this event.
                    if (!Constants.isPlayPartyVisitors) {
                        playToken = playObj.optString("playToken", "");
                    }
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.play(playToken);
                    }
                    break;
                case "conn":
                    JSONObject connObj = new JSONObject(extra);
                    // getString throws when "state" is missing; states other than the three below
                    // are ignored.
                    String state = connObj.getString("state");
                    if (priviLioManagerListener != null) {
                        if ("connecting".equals(state)) {
                            priviLioManagerListener.onConnecting();
                        } else if ("connected".equals(state)) {
                            priviLioManagerListener.onConnected();
                        } else if ("failed".equals(state)) {
                            // A failed connection reports the raw extra as the message, with code
                            // 201104.
                            priviLioManagerListener.onPlayError(201104, extra);
                        }
                    }
                    break;
                case "cursorInfo":
                    CursorData cursorData = AtConfig.getInstance().fromJson(extra, CursorData.class);
                    if (cursorData != null && priviLioManagerListener != null) {
                        priviLioManagerListener.onCursorInfo(cursorData);
                    }
                    break;
                case "powerCode":
                    // Missing fields default to 0 or an empty string.
                    JSONObject powerCodeObj = new JSONObject(extra);
                    int powerCode = powerCodeObj.optInt("code");
                    String powerCodePlayToken = powerCodeObj.optString("playToken");
                    String pinCode = powerCodeObj.optString("pinCode");
                    int validityRemaining = powerCodeObj.optInt("validityRemaining");
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.pinCodeResult(powerCode, powerCodePlayToken, pinCode, validityRemaining);
                    }
                    break;
                case "powerQuery":
                    JSONObject powerQueryObj = new JSONObject(extra);
                    int powerQueryCode = powerQueryObj.optInt("code");
                    // players is null when the key is absent or not an array.
                    JSONArray json = powerQueryObj.optJSONArray("players");
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.powerQuery(powerQueryCode, json);
                    }
                    break;
                case "powerChange":
                    JSONObject powerChangeObj = new JSONObject(extra);
                    int powerChangeCode = powerChangeObj.optInt("code");
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.powerChange(powerChangeCode);
                    }
                    break;
                case "powerJoin":
                    powerJoin(extra);
                    break;
                case "gameReady":
                    if (priviLioManagerListener != null) {
                        JSONObject root = new JSONObject(extra);
                        JSONObject data = root.optJSONObject("data");
                        // gameCaptureType defaults to 1 when data or the field is missing; only 2
                        // selects gameWindowsReady.
                        int gameCaptureType = (data != null) ? data.optInt("gameCaptureType", 1) : 1;
                        if (gameCaptureType == 2){
                            priviLioManagerListener.gameWindowsReady();
                        }else {
                            priviLioManagerListener.gameReady();
                        }
                    }
                    break;
                case "gameStartClose":
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.gameStartClose();
                    }
                    break;
                case "keyQuality":
                    // Forwarded on every accepted event, even while log throttles the keyQuality
                    // log to one per 30 s.
                    VideoDelayInfo videoDelayInfo = AtConfig.getInstance().fromJson(extra, VideoDelayInfo.class);
                    if (priviLioManagerListener != null && videoDelayInfo != null) {
                        priviLioManagerListener.onVideoDelayInfo(videoDelayInfo);
                    }
                    break;
                case "resolutionChanged":
                    ResolutionChanged resolutionChanged = AtConfig.getInstance().fromJson(extra, ResolutionChanged.class);
                    if (priviLioManagerListener != null && resolutionChanged != null) {
                        priviLioManagerListener.onResolutionChanged(resolutionChanged);
                    }
                    break;
                case "eventNotification": {
                    JSONObject eventObj = new JSONObject(extra);
                    // When the text of data starts with "{" it is parsed as an object; otherwise
                    // getJSONObject is tried, which throws for values that are not objects and
                    // ends handling.
                    String dataStr = eventObj.getString("data");
                    JSONObject dataObj;
                    if (dataStr.startsWith("{")) {
                        dataObj = new JSONObject(dataStr);
                    } else {
                        dataObj = eventObj.getJSONObject("data");
                    }
                    if (priviLioManagerListener != null) {
                        // Always reported with event code 105, after UrlUtils.decode of the
                        // object's text.
                        priviLioManagerListener.onEventNotification(105, UrlUtils.decode(dataObj.toString()));
                    }
                    break;
                }
                case "playback":
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.playBack(extra);
                    }
                    break;
                case "timeoutWarning":
                    if (priviLioManagerListener != null) {
                        priviLioManagerListener.onTimeoutWarning();
                    }
                    break;
                case "gameConfig":
                    JSONObject gameConfigObj = new JSONObject(extra);
                    boolean hasCode5 = gameConfigObj.has("code");
                    boolean hasMsg5 = gameConfigObj.has("msg");

                    if (hasCode5 && hasMsg5) {
                        int code5 = gameConfigObj.getInt("code");
                        String msg5 = gameConfigObj.getString("msg");
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onPlayError(code5, msg5);
                        }
                    }
                    break;
                case "startLiveState":
                    JSONObject startLiveObj = new JSONObject(extra);
                    // The error code is read from the "msg" key and result defaults to true, so a
                    // missing result is never an error; for example msg=5 with result=false
                    // reports onPlayError(5, ...).
                    int startCode = startLiveObj.optInt("msg");
                    boolean startResult = startLiveObj.optBoolean("result", true);
                    // 判断是否有错误：code != 0 且 result == false
                    if (startCode != 0 && !startResult) {
                        String errorMessage = ErrorInfo.getErrorMessage(startCode);
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onPlayError(startCode, errorMessage);
                        }
                    }
                    break;
                case "gameProcessMissing":
                    JSONObject missingObj = new JSONObject(extra);
                    // The code is read from "message"; 0 or a missing value means no error.
                    int missingCode = missingObj.optInt("message");
                    if (missingCode != 0) {
                        String errorMessage = ErrorInfo.getErrorMessage(missingCode);
                        if (priviLioManagerListener != null) {
                            priviLioManagerListener.onPlayError(missingCode, errorMessage);
                        }
                    }
                    break;
                case "reconnect":
                    if (priviLioManagerListener != null) {
                        // Constants.isReconnect is set even when no listener is registered.
                        String errorMessage = ErrorInfo.getErrorMessage(2111118);
                        priviLioManagerListener.onPlayError(2111118, errorMessage);
                    }
                    Constants.isReconnect = true;
                    break;
                case "userLast":
                    userLast(extra);
                    break;
                case "ipConf":
                    ipConf(extra);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears the three listeners and isInit; recentScenes, queueSuccess, playToken, ipConf
     * and the reconnect listener are kept.
     */
    public void release() {
        priviLioManagerListener = null;
        onGameIsAliveListener = null;
        onSaveGameCallBackListener = null;
        isInit = false;
        LogUtils.i("PriviLioManager release");
    }

    public void setListener(PriviLioManagerListener priviLioManagerListener) {
        this.priviLioManagerListener = priviLioManagerListener;
    }

    /**
     * The data given here is passed back unchanged to onReconnect by cloudPcError.
     */
    public void setOnReconnectListener(OnReconnectListener onReconnectListener, JSONObject data) {
        this.onReconnectListener = onReconnectListener;
        reconnectData = data;
    }

    public void setQueueSuccess(boolean queueSuccess) {
        this.queueSuccess = queueSuccess;
    }

    /**
     * 设置停止游戏状态监听
     */
    public void setStopGameListener(StopGameStatusListener listener) {
        // Passes straight through to AtKit; cloudPcError uses this to register a listener and
        // later clear it with null.
        AtKit.setStopGameListener(listener);
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * 根据用户 ID 释放该用户正在运行的游戏
     *
     * @param userId 要释放游戏的用户 ID
     */
    public void setReleaseByUserId(String userId, OnSaveGameCallBackListener onSaveGameCallBackListener) {
        // Refuses to start while AtKit is already stopping; otherwise it asks AtKit whether the
        // user has a running game and, if so, stops it.
        StopGameStatus stopGameStatus = AtKit.stopGameStatus;
        LogUtils.d("setReleaseByUserId: " + userId + " stopGameStatus: " + stopGameStatus);
        Log.releaseByUserId(userId, stopGameStatus);
        if (stopGameStatus == StopGameStatus.StopGameIng) {
            String errorMessage = ErrorInfo.getErrorMessage(2111119);
            onSaveGameCallBackListener.fail(2111119, errorMessage);
            LogUtils.d("setReleaseByUserId fail errorMessage: " + errorMessage);
            return;
        }
        // Kept in a field so every callback path reads the current listener; each path clears it
        // after reporting once.
        this.onSaveGameCallBackListener = onSaveGameCallBackListener;
        checkPlayingGame(userId, new OnGameIsAliveListener() {
            @Override
            public void fail(String errorMessage) {
                LogUtils.e("setReleaseByUserId fail: " + errorMessage);
                // Reports with code 2111120, carrying the message from checkPlayingGame.
                OnSaveGameCallBackListener tmp = PriviLioManager.this.onSaveGameCallBackListener;
                if (tmp != null) {
                    tmp.fail(2111120, errorMessage);
                }
                PriviLioManager.this.onSaveGameCallBackListener = null;
            }

            @Override
            public void success(ChannelInfo channelInfo) {
                // A non-null ChannelInfo means a game is running; it is stopped on AtKit's thread
                // with reason 1002 and this user's id.
                if (channelInfo != null) {
                    LogUtils.e("setReleaseByUserId stopGame 0");
                    Runnable stopGameRunnea = () -> {
                        try {
                            JSONObject stopGameBundle = new JSONObject();
                            stopGameBundle.put("reason", 1002);
                            stopGameBundle.put("userID", userId);
                            int stopGameRet = AtKit.stopGame(stopGameBundle);
                            LogUtils.e("checkPlayingGame success stopGameRet: " + stopGameRet);
                        } catch (JSONException ignore) {
                        }
                        // success(true) is reported after stopGame returns, whatever its return
                        // value or a JSONException.
                        OnSaveGameCallBackListener tmp = PriviLioManager.this.onSaveGameCallBackListener;
                        if (tmp != null) {
                            tmp.success(true);
                        }
                        PriviLioManager.this.onSaveGameCallBackListener = null;
                    };

                    AtKit.post(stopGameRunnea);
                } else {
                    LogUtils.e("setReleaseByUserId not fond device");
                    OnSaveGameCallBackListener tmp = PriviLioManager.this.onSaveGameCallBackListener;
                    if (tmp != null) {
                        tmp.success(false);
                    }
                    PriviLioManager.this.onSaveGameCallBackListener = null;
                }
            }
        });
    }

    public void setVideoViewType(int viewType) {
        // Values outside 1..2 are ignored and leave the current type in place.
        if (viewType >= 1 && viewType <= 2) {
            renderType.set(viewType);
        }
    }

    /**
     * 适用于使用自定义提示UI时管理退出流程
     *
     * @param isIntercept 是否拦截退出提示UI
     */
    public void interceptStop(boolean isIntercept) {
        // Also clears recentScenes, so events repeated right after a custom stop flow are not
        // dropped.
        stopReasonHandlerFactory.setInterceptStop(isIntercept);
        recentScenes.clear();
    }

    /**
     * Only one pending query listener exists; a second checkPlayingGame call replaces it before
     * the first reply arrives.
     */
    private OnGameIsAliveListener onGameIsAliveListener;

    /**
     * Errors are reported synchronously through fail; a running or absent game is reported later
     * through the "userLast" scene and userLast.
     */
    public void checkPlayingGame(UserInfo userId, OnGameIsAliveListener onGameIsAliveListener) {
        LogUtils.d("checkPlayingGame userId: " + userId.userId);
        this.onGameIsAliveListener = onGameIsAliveListener;
        // The listener field is assigned before this check, so the rejected listener stays stored.
        if (!isInit) {
            String errorMessage = ErrorInfo.getErrorMessage(2111111);
            this.onGameIsAliveListener.fail(errorMessage);
            LogUtils.d("checkPlayingGame: " + errorMessage);
            return;
        }

        String id = userId.userId;
        if (TextUtils.isEmpty(id)) {
            onGameIsAliveListener.fail("checkPlayingGame userId is empty");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("userID", id);
            // Times the AtKit call for the log; a non-zero return is reported as a failure, but
            // the listener stays stored.
            long start = System.currentTimeMillis();
            int ret = AtKit.getUserGameInfo(params);
            long end = System.currentTimeMillis();
            LogUtils.d("getUserGameInfo: " + ret + ".useTime: " + (end - start));
            Log.userGameInfo(id, ret);
            if (ret != 0) {
                onGameIsAliveListener.fail("get user game info result: " + ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 初始化 SDK
     */
    public void init(Bundle bundle, Context context) {
        // Once must be initialised before events reach log, which throttles keyQuality through it.
        Once.initialise(context);

        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each value defaults to an empty string when the key is missing.
        String channelId = bundle.getString(CHANNEL_ID, "");
        String accessKeyId = bundle.getString(ACCESS_KEY_ID, "");
        String userId = bundle.getString(USER_ID, "");
        LogUtils.e("---------------------------init start--------------------------------------------");
        LogUtils.i(String.format("PriviLioSDK init channelId: %s. accessKeyId: %s. userId: %s. IS_TV: %s. IS_PSP: %s. APP_VERSION: %s. AtKit_VERSION: %s. IS_DEBUG: %s", channelId, accessKeyId, userId, Constants.IS_TV, Constants.IS_PSP, appVersionName, AtKit.getVersion(), Constants.IS_DEBUG));
        LogUtils.e("---------------------------init end--------------------------------------------");

        // These fields must be set before initAtKit, which reads them into the JSON for AtKit.
        PriviLioManager.this.accessKeyId = accessKeyId;
        PriviLioManager.this.channelId = channelId;
        PriviLioManager.this.userId = userId;

        initAtKit(context);
        ResourceManager.getInstance().init(context, "");

        // The "init" event is sent only after PriviLioESLogManage has been given the context.
        HashMap keyValue = new HashMap();
        keyValue.put("event", "init");
        keyValue.put("accessKeyId", accessKeyId);
        keyValue.put("channelId", channelId);
        PriviLioESLogManage.getInstance().init(context).send(keyValue);
        initFpsWhitelist(context);
    }

    public IpConf ipConf() {
        return ipConf;
    }

    /**
     * Reads the listener field when the runnable runs on the main thread, so a listener cleared by
     * release in the meantime is skipped.
     */
    private void notifyOnGameIsAliveListener(final ChannelInfo channelInfo) {
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("notifyOnGameIsAliveListener channelInfo " + channelInfo);
                OnGameIsAliveListener listener = onGameIsAliveListener;
                if (listener != null) {
                    listener.success(channelInfo);
                }
            }
        });
    }

    /**
     * Registers a one-time stop listener: once AtKit reports StopGameEnding, it unregisters itself
     * and, if a reconnect listener is set, calls onReconnect with the stored data after a 1000 ms
     * delay on the main thread.
     */
    public void cloudPcError() {
        setStopGameListener(new StopGameStatusListener() {
            @Override
            public void onStopGameStatusChange(StopGameStatus stopGameStatus) {
                if (stopGameStatus == StopGameStatus.StopGameEnding) {
                    // Unregistering first keeps later stop status changes from starting another
                    // reconnect.
                    setStopGameListener(null);
                    if (onReconnectListener != null) {
                        MainThreadExecutor.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onReconnectListener.onReconnect(reconnectData);
                            }
                        }, 1000);
                        Log.cloudpcErrorReconnect();
                    }
                }
            }
        });
    }

}
