package com.media.atkit.utils;

import com.media.atkit.AtKit;
import com.media.atkit.PriviLioManager;
import com.media.atkit.listeners.PriviLioManagerListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the reasons the cloud gives for stopping a game into player errors: no input, session expired,
 * balance used up, game process ended, token expired, host error. A known reason is reported to the manager's
 * listener and the local session is stopped; "normal" and unknown reasons are left to the caller. While an
 * intercept is set, nothing is reported here.
 */
public class StopReasonHandlerFactory {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("noInput", 200021);
        CODES.put("idle", 200021);
        CODES.put("sessionExpired", 200020);
        CODES.put("timeout", 200020);
        CODES.put("balance", 200025);
        CODES.put("noBalance", 200025);
        CODES.put("gameExit", 200022);
        CODES.put("tokenExpired", 200013);
        CODES.put("hostError", 200019);
    }

    private final PriviLioManager manager;
    private volatile boolean interceptStop;

    public StopReasonHandlerFactory(PriviLioManager manager) {
        this.manager = manager;
    }

    /** True when the reason was known and has been reported. */
    public boolean handleStopReason(String reason, JSONObject scene) {
        Integer code = CODES.get(reason);
        if (code == null || interceptStop) {
            return false;
        }
        PriviLioManagerListener listener = manager.getListener();
        if (listener != null) {
            listener.onPlayError(code, ErrorInfo.getErrorMessage(code));
        }
        interceptStop = true;
        AtKit.postTask(() -> AtKit.stopGame(0));
        return true;
    }

    public void setInterceptStop(boolean interceptStop) {
        this.interceptStop = interceptStop;
    }

    public boolean isInterceptStop() {
        return interceptStop;
    }
}
