// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnSaveGameCallBackListener: the result of a release / archive request.
package com.privilin.hmcp.listeners;

public interface OnSaveGameCallBackListener {
    void success(boolean result);

    void fail(String errorInfo);
}
