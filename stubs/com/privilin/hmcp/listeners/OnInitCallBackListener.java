// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnInitCallBackListener: the SDK init result.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String errorInfo);
}
