/*
 * Base for input senders: keeps the video view they send through, the current input settings and
 * the listener that subclasses notify of connection events and incoming text.
 */
package com.privilin.hmcp.input.sender;

import com.privilin.hmcp.input.HMInputConfig;
import com.privilin.hmcp.input.listener.HMInputCallback;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

public abstract class AbsHMInputSender implements IHMInputSender {

    private static final String TAG = "AbsHMInputSender";
    public AbsIjkVideoView mIjkVideoView;
    public HMInputConfig mHmInputConfig;
    public HMInputCallback mHmInputSenderCallback;

    public AbsHMInputSender(AbsIjkVideoView mIjkVideoView) {
        this.mIjkVideoView = mIjkVideoView;
        // Starts with a default config so subclasses can read settings even if setConfig is never
        // called.
        this.mHmInputConfig = new HMInputConfig();
    }

    @Override
    public void setConfig(HMInputConfig hmInputConfig) {
        LogUtils.d(TAG, "setConfig:" + hmInputConfig);
        this.mHmInputConfig = hmInputConfig;
    }

    @Override
    public void setCallback(HMInputCallback callback) {
        this.mHmInputSenderCallback = callback;
    }
}
