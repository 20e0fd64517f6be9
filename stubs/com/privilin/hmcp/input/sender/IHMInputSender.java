// Stand-in for the HMCP cloud-game SDK interface com.privilin.hmcp.input.sender.IHMInputSender: one way of
// carrying input messages to the cloud instance (websocket or the RTC data channel).
package com.privilin.hmcp.input.sender;

import com.privilin.hmcp.input.HMInputConfig;
import com.privilin.hmcp.input.listener.HMInputCallback;

public interface IHMInputSender {
    void setConfig(HMInputConfig hmInputConfig);

    void setCallback(HMInputCallback callback);

    void connect();

    void disConnected();

    boolean isConnected();

    boolean sendMessage(String msg, boolean isDiscardable);
}
