// Stand-in for the HMCP cloud-game service (the vendor's servers behind the com.privilin.hmcp SDK): runs
// in-process on the main looper. It checks the SDK init keys, queues device requests, assigns a device
// (a cloud id), streams (first frame), takes input, ends a game whose play time runs out, saves the
// archive when a game is released, and answers which of a user's games are still running.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.beans.CheckCloudServiceResult;
import com.privilin.hmcp.listeners.HmcpPlayerListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class HmcpCloud {
    public static final HmcpCloud INSTANCE = new HmcpCloud();

    /** One queue step (a device freeing up, the stream starting, an archive being saved). */
    public long stepMs = 300;
    /** Devices the service can run at once (system property hmcp.devices); requests beyond wait in the queue. */
    public int devices = Integer.getInteger("hmcp.devices", 4);
    /** Seconds of waiting the service estimates per place in the queue. */
    public int secondsPerPlace = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextCid = new AtomicInteger(1);
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Deque<Session> queue = new ArrayDeque<>();

    public static final class Session {
        public final String userId;
        public final String pkgName;
        public final String appChannel;
        public String cid;
        /** The code another player needs to join this game (control play). */
        public String pinCode;
        public boolean streaming;
        public boolean archiving;
        public long playTimeMs;
        /** When the play time began to run (uptime ms): at the first frame, and again on an update. */
        long playStartedAt;
        public final List<String> input = new ArrayList<>();
        final HmcpPlayerListener listener;

        Session(String userId, String pkgName, String appChannel, long playTimeMs, HmcpPlayerListener listener) {
            this.userId = userId;
            this.pkgName = pkgName;
            this.appChannel = appChannel;
            this.playTimeMs = playTimeMs;
            this.listener = listener;
        }
    }

    private HmcpCloud() {
    }

    public static String errorJson(String code, String message) {
        try {
            return new JSONObject().put("errorCodeWithoutCid", code).put("errorMessage", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks the SDK's keys; answers null when they are accepted, else the error json. */
    public String checkKeys(String accessKeyId, String channelId) {
        if (accessKeyId == null || accessKeyId.isEmpty()) {
            return errorJson(Constants.ERROR_INIT_PARAMS, "accessKeyId is empty");
        }
        if (channelId == null || channelId.isEmpty()) {
            return errorJson(Constants.ERROR_INIT_PARAMS, "channelId is empty");
        }
        return null;
    }

    /** A stream view asks for a device: it joins the queue, which reports places until a device is free. */
    public synchronized Session requestDevice(String userId, String pkgName, String appChannel, long playTimeMs,
                                              HmcpPlayerListener listener) {
        Session session = new Session(userId, pkgName, appChannel, playTimeMs, listener);
        queue.addLast(session);
        handler.post(this::serveQueue);
        return session;
    }

    private synchronized void serveQueue() {
        int place = 1;
        for (Session waiting : queue) {
            waiting.listener.onQueue(place * secondsPerPlace, place);
            place++;
        }
        if (!queue.isEmpty() && running() < devices) {
            Session next = queue.pollFirst();
            handler.postDelayed(() -> assign(next), stepMs);
        }
        if (!queue.isEmpty()) {
            handler.postDelayed(this::serveQueue, stepMs);
        }
    }

    private synchronized void assign(Session session) {
        session.cid = String.valueOf(nextCid.getAndIncrement());
        session.pinCode = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000));
        sessions.put(session.cid, session);
        session.listener.onDeviceReady(session.cid);
        handler.postDelayed(() -> {
            synchronized (HmcpCloud.this) {
                if (sessions.get(session.cid) == session) {
                    session.streaming = true;
                    session.listener.onFirstFrame();
                    startPlayTime(session);
                }
            }
        }, stepMs);
    }

    /** A session whose play time runs out is ended with ERROR_NO_PLAY_TIME. */
    private void startPlayTime(Session session) {
        if (session.playTimeMs <= 0) {
            return;
        }
        long startedAt = SystemClock.uptimeMillis();
        session.playStartedAt = startedAt;
        handler.postDelayed(() -> {
            synchronized (HmcpCloud.this) {
                if (sessions.get(session.cid) != session || session.playStartedAt != startedAt) {
                    return;
                }
                sessions.remove(session.cid);
                session.streaming = false;
                session.listener.onError(errorJson(Constants.ERROR_NO_PLAY_TIME, "play time used up"));
            }
        }, session.playTimeMs);
    }

    private final java.util.Random random = new java.util.Random();

    /** Another player joins a streaming game by its cloud id and pin code; null when accepted, else the error json. */
    public synchronized String join(String cid, String pinCode, HmcpPlayerListener listener) {
        Session s = session(cid);
        if (s == null || !s.streaming) {
            return errorJson(Constants.ERROR_NO_SESSION, "no running game " + cid);
        }
        if (!s.pinCode.equals(pinCode)) {
            return errorJson(Constants.ERROR_CONTROL, "wrong pin code");
        }
        handler.post(() -> listener.onDeviceReady(cid));
        handler.postDelayed(listener::onFirstFrame, stepMs);
        return null;
    }

    private int running() {
        return sessions.size();
    }

    /** Ends the user's running game of that package (any package when null); the archive saves for one step. */
    public synchronized boolean release(String userId, String pkgName) {
        boolean found = false;
        for (Iterator<Session> it = queue.iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.userId.equals(userId) && (pkgName == null || pkgName.equals(s.pkgName))) {
                it.remove();
                found = true;
            }
        }
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.userId.equals(userId) && (pkgName == null || pkgName.equals(s.pkgName))) {
                it.remove();
                s.streaming = false;
                s.archiving = true;
                archives.add(s);
                handler.postDelayed(() -> {
                    synchronized (HmcpCloud.this) {
                        s.archiving = false;
                        archives.remove(s);
                    }
                }, stepMs);
                s.listener.onStop("released");
                found = true;
            }
        }
        return found;
    }

    private final List<Session> archives = new ArrayList<>();

    /** Whether the archive of the user's game is still being saved. */
    public synchronized boolean isArchiving(String userId, String pkgName) {
        for (Session s : archives) {
            if (s.userId.equals(userId) && (pkgName == null || pkgName.equals(s.pkgName)) && s.archiving) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<CheckCloudServiceResult.ChannelInfo> running(String userId) {
        List<CheckCloudServiceResult.ChannelInfo> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId.equals(userId)) {
                list.add(new CheckCloudServiceResult.ChannelInfo(s.cid, s.pkgName, s.appChannel));
            }
        }
        return list;
    }

    public synchronized Session session(String cid) {
        return cid == null ? null : sessions.get(cid);
    }

    /** Input for a streaming session; false when the session does not stream. */
    public synchronized boolean input(String cid, String message) {
        Session s = session(cid);
        if (s == null || !s.streaming) {
            return false;
        }
        s.input.add(message);
        return true;
    }

    /** Resets the playable time of a running session (the play info update). */
    public synchronized boolean updatePlayTime(String cid, long playTimeMs) {
        Session s = session(cid);
        if (s == null) {
            return false;
        }
        s.playTimeMs = playTimeMs;
        if (s.streaming) {
            startPlayTime(s);
        }
        return true;
    }

    /** Forgets every session and queue entry (a fresh service, for tests and new runs). */
    public synchronized void reset() {
        handler.removeCallbacksAndMessages(null);
        sessions.clear();
        queue.clear();
        archives.clear();
    }
}
