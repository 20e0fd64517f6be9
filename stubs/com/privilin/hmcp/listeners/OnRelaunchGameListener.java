// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnRelaunchGameListener: the result of a game relaunch.
package com.privilin.hmcp.listeners;

public interface OnRelaunchGameListener {
    void success(boolean result);

    void fail(String errorInfo);
}
