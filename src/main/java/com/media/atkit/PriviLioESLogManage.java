/*
 * A lazily created singleton that builds one JSON object per send. The caller's entries go in
 * first, then userId, package name and ipConf when those were set, and the result is written to
 * the info log. init, setIpConf and setUserInfo only store state for later sends, and none of them
 * must be called before send.
 */
package com.media.atkit;

import android.content.Context;
import android.util.Log;

import com.media.atkit.beans.IpConf;
import com.media.atkit.beans.UserInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * Event log of the SDK. Each event goes out as one JSON line tagged with the user and the session's IP
 * configuration; this build writes them to the log.
 */
public class PriviLioESLogManage {
    private static final String TAG = "PriviLioESLog";
    private static volatile PriviLioESLogManage instance;
    private Context context;
    private IpConf ipConf;
    private UserInfo userInfo;

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static PriviLioESLogManage getInstance() {
        if (instance == null) {
            synchronized (PriviLioESLogManage.class) {
                if (instance == null) {
                    instance = new PriviLioESLogManage();
                }
            }
        }
        return instance;
    }

    public PriviLioESLogManage init(Context context) {
        // Keeps the application context so that a passed activity is not held.
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public void setIpConf(IpConf ipConf) {
        this.ipConf = ipConf;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @SuppressWarnings("rawtypes")
    public void send(Map keyValue) {
        if (keyValue == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            for (Object entry : keyValue.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys become strings; a caller key named userId, package or ipConf is overwritten
                // below.
                json.put(String.valueOf(e.getKey()), e.getValue());
            }
            if (userInfo != null) {
                json.put("userId", userInfo.userId);
            }
            if (context != null) {
                json.put("package", context.getPackageName());
            }
            if (ipConf != null) {
                json.put("ipConf", String.valueOf(ipConf));
            }
            Log.i(TAG, json.toString());
        } catch (Exception e) {
            // JSONObject.put throws for non-finite numbers, and the event is then dropped with a
            // warning.
            Log.w(TAG, "event not logged: " + e);
        }
    }
}
