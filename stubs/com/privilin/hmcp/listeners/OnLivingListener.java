// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnLivingListener: live-streaming start and stop.
package com.privilin.hmcp.listeners;

public interface OnLivingListener {
    void start(boolean success, String message);

    void stop(boolean success, String message);
}
