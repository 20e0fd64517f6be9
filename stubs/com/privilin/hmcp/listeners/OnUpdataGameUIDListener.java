// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnUpdataGameUIDListener: the result of a play-info update.
package com.privilin.hmcp.listeners;

public interface OnUpdataGameUIDListener {
    void success(boolean result);

    void fail(String errorInfo);
}
