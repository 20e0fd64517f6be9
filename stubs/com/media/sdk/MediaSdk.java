// Stand-in for the vendor media layer (com.media.sdk.MediaSdk): the real one is a native WebRTC client. This one
// keeps the same entry points and, when a session view is set with valid credentials (id/pwd from the cloud
// stand-in standin.AtKitCloud), "connects": it reports onConnect(state 9) to the registered callback and then
// delivers video frames (a 1920x1080 frame every 100 ms, no pixels) until the stream is stopped. The USB pad
// driver is bound in-process, as a local service would be.
package com.media.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.limelight.binding.input.driver.UsbDriverService;
import com.media.sdk.webrtc.EglBase;
import com.media.sdk.webrtc.VideoFrame;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import standin.AtKitCloud;

public class MediaSdk {
    private static final String TAG = "MediaSdk";
    private static final long FRAME_INTERVAL_MS = 100;

    /** Credentials of the current media session, set when the cloud starts the game. */
    public static String id;
    public static String pwd;

    private static volatile SdkObject callback;
    private static volatile Context context;
    private static String config;
    private static final EglBase.Context EGL_CONTEXT = new EglBase.Context();
    private static final ScheduledExecutorService STREAM = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "media-stream");
        t.setDaemon(true);
        return t;
    });
    private static final Map<MediaObject, ScheduledFuture<?>> streams = new ConcurrentHashMap<>();

    public static int init(Context ctx, String json) {
        context = ctx == null ? null : ctx.getApplicationContext();
        config = json;
        try {
            new JSONObject(json == null ? "{}" : json);
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    public static void setCallback(SdkObject sdkObject) {
        callback = sdkObject;
    }

    public static void free() {
        for (MediaObject o : streams.keySet()) {
            disconnect(o, 0);
        }
        callback = null;
    }

    public static void log(int level, String msg) {
        Log.println(level <= 0 ? Log.DEBUG : Log.INFO, TAG, msg);
    }

    public static EglBase.Context getEglBaseContext() {
        return EGL_CONTEXT;
    }

    /** Records the device description sent with the session (model and OS). */
    public static void setSystemInfo() {
        log(0, "system info: " + android.os.Build.MODEL + " / Android " + android.os.Build.VERSION.RELEASE);
    }

    /** Binds the USB pad driver in-process; the connection is told on the main thread. */
    public static void startUsbService(Context ctx, ServiceConnection connection) {
        Context app = ctx.getApplicationContext();
        UsbDriverService.UsbDriverBinder binder = new UsbDriverService.UsbDriverBinder(app);
        new Handler(Looper.getMainLooper()).post(() ->
                connection.onServiceConnected(new ComponentName(app, UsbDriverService.class), binder));
    }

    public static void stopUsbService(Context ctx, ServiceConnection connection) {
        new Handler(Looper.getMainLooper()).post(() ->
                connection.onServiceDisconnected(new ComponentName(ctx.getApplicationContext(), UsbDriverService.class)));
    }

    static boolean isConnected(MediaObject object) {
        return streams.containsKey(object);
    }

    /** Starts the stream of the object with the current credentials, if the cloud accepts them. */
    static void connect(SdkObject object) {
        final String sessionId = id;
        final String sessionPwd = pwd;
        if (sessionId == null || sessionPwd == null || isConnected(object)) {
            return;
        }
        STREAM.execute(() -> {
            String user = AtKitCloud.acceptMedia(sessionId, sessionPwd);
            if (user == null) {
                SdkObject cb = callback;
                if (cb != null) {
                    cb.onConnect(sessionId, -1, 1, 0);
                }
                return;
            }
            SdkObject cb = callback != null ? callback : object;
            cb.onConnect(user, 9, 0, 0);
            ScheduledFuture<?> frames = STREAM.scheduleWithFixedDelay(() -> {
                SdkObject c = callback;
                if (c != null) {
                    c.onRemoteVideoFrame(user, 0, 0, false, new VideoFrame(1920, 1080));
                }
            }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
            streams.put(object, frames);
        });
    }

    /** Ends the object's stream, telling the callback (state -2) if it was connected. */
    static void disconnect(MediaObject object, int reason) {
        ScheduledFuture<?> frames = streams.remove(object);
        if (frames == null) {
            return;
        }
        frames.cancel(false);
        AtKitCloud.releaseMedia(id);
        SdkObject cb = callback;
        if (cb != null) {
            cb.onConnect(object instanceof SdkObject ? ((SdkObject) object).userId : null, -2, reason, 0);
        }
    }
}
