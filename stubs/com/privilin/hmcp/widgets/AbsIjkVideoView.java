// Stand-in for the HMCP cloud-game SDK's base stream view com.privilin.hmcp.widgets.AbsIjkVideoView (the
// player surface): holds the stream model and the input channel of a session with the cloud stand-in.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privilin.hmcp.input.HMInput;
import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.rtc.widgets.RtcModel;

import java.nio.charset.StandardCharsets;

import standin.HmcpCloud;

public abstract class AbsIjkVideoView extends FrameLayout {
    public HMInput mHMInput;
    protected RtcModel streamModel;
    protected String cloudId;

    public AbsIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IStreamModel getStreamModel() {
        return streamModel;
    }

    public String getCloudId() {
        return cloudId;
    }

    /** Sends bytes over the stream's data channel to the cloud instance. */
    public boolean sendARMDCEventByDataType(byte[] data, boolean discardable) {
        return HmcpCloud.INSTANCE.input(cloudId, new String(data, StandardCharsets.UTF_8));
    }
}
