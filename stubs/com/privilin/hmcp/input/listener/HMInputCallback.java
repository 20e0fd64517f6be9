// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.input.listener.HMInputCallback: events of
// the input channel to the cloud instance.
package com.privilin.hmcp.input.listener;

public interface HMInputCallback {
    void onConnect(boolean isReconnect);

    void onTextMessage(String message);

    void onDisconnect(int code, String reason, boolean isReconnect);
}
