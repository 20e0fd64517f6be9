/*
 * Sends input as text over a dedicated WebSocket to the address in the current config. connect
 * builds socket options from the config, reuses or creates the connection and forwards opens,
 * incoming text and closes to the callback. disConnected stops the input's ping, marks the stop as
 * user-requested so the close goes unreported, and drops the connection so the next connect
 * creates a new one. sendMessage works only while the socket is connected.
 */
package com.privilin.hmcp.input.sender;

import android.util.Log;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.WebSocketConnection;
import com.privilin.hmcp.websocket.WebSocketConnectionHandler;
import com.privilin.hmcp.websocket.types.WebSocketOptions;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

public class WebSocketInputSender extends AbsHMInputSender {
    public WebSocketInputSender(AbsIjkVideoView mIjkVideoView) {
        super(mIjkVideoView);
    }

    private static final String TAG = "WebSocketInputSender";
    /**
     * Set by disConnected and cleared at the start of connect; while true, onClose does not notify
     * the callback.
     */
    private boolean isInputStopByUser;
    public WebSocketConnection mInstanceSocket;

    @Override
    public void connect() {
        isInputStopByUser = false;
        WebSocketOptions webSocketOptions = new WebSocketOptions();
        webSocketOptions.setAutoPingInterval(mHmInputConfig.inputPingInternal);
        // The ping interval from the config serves as both the auto-ping interval and its timeout.
        webSocketOptions.setAutoPingTimeout(mHmInputConfig.inputPingInternal);
        webSocketOptions.setAutoPingTimeoutCountMax(mHmInputConfig.inputPingTimeoutCountMax);
        webSocketOptions.setSocketConnectTimeout(mHmInputConfig.connectTimeoutMS);
        webSocketOptions.setTLSEnabledProtocols(webSocketOptions);
        // The connection object survives repeated connect calls and is replaced only after
        // disConnected nulls it.
        if (mInstanceSocket == null) {
            mInstanceSocket = new WebSocketConnection("input", mIjkVideoView.getContext());
        }

        // Each attempt gets a fresh tag from the current time in milliseconds and has reconnection
        // enabled, even if it then returns early.
        mInstanceSocket.setTag(Long.toString(System.currentTimeMillis()));
        mInstanceSocket.setReconnected(true);
        // An already connected socket keeps its existing handler; no new one is registered.
        if (mInstanceSocket.isConnected()) {
            LogUtils.d(TAG, "connect2Instance connected");
            return;
        }

        try {
            LogUtils.d(TAG, "start connect2Instance, Url=" + mHmInputConfig.addressUrl);
            mInstanceSocket.connect(mHmInputConfig.addressUrl,
                    new String[]{"privilin-cloud-protocol"},
                    new WebSocketConnectionHandler() {

                        @Override
                        public void onMessage(String message) {
                            LogUtils.d(TAG, "onTextMessage==>" + message);
                            if (mHmInputSenderCallback != null) {
                                mHmInputSenderCallback.onTextMessage(message);
                            }
                        }

                        @Override
                        public void onOpen() {
                            LogUtils.d(TAG, "timeframe--connectToInstance=>onOpen");
                            if (mHmInputSenderCallback != null) {
                                mHmInputSenderCallback.onConnect(false);
                            }
                        }

                        @Override
                        public void onClose(int code, String reason) {
                            LogUtils.d(TAG, "timeframe--connectToInstance=>onClose=code=>" + code + "=reason=>" + reason);
                            if (mHmInputSenderCallback != null && !isInputStopByUser) {
                                mHmInputSenderCallback.onDisconnect(code, reason, false);
                            }

                        }
                    },
                    webSocketOptions, null);
        } catch (Exception e) {
            // Failures here are only recorded as an error event with the stack trace; connect
            // returns normally and the callback hears nothing.
            CountlyUtil.recordErrorEvent(
                    "timeframe--WebSocketManager::connect2Instance::" + Log.getStackTraceString(e));
        }

    }

    @Override
    public void disConnected() {
        LogUtils.d(TAG, "===disconnect2Instance===");
        if (mIjkVideoView!= null && mIjkVideoView.mHMInput!=null){
            mIjkVideoView.mHMInput.stopSendPing();
        }
        isInputStopByUser = true;

        if (mInstanceSocket != null) {
            if (mInstanceSocket.isConnected()) {
                // cutOff runs only on a connected socket, but the reference is cleared either way.
                mInstanceSocket.cutOff();
                LogUtils.i(TAG, "===mInstanceSocket  disconnect===");
            }
            mInstanceSocket = null;
        }
    }

    @Override
    public boolean sendMessage(String msg, boolean isDiscardable) {
        LogUtils.d(TAG, "sendMessage payload:" + msg + ",isDiscardable:" + isDiscardable);
        // Returns false without sending when there is no socket or it is not connected;
        // isDiscardable appears only in the log.
        if (mInstanceSocket != null && mInstanceSocket.isConnected()) {
            mInstanceSocket.sendMessage(msg);
            return true;
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        return mInstanceSocket != null && mInstanceSocket.isConnected();
    }
}
