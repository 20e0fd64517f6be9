/*
 * Sends input over the RTC data channel of the playing stream rather than its own socket. connect
 * and disConnected do no real work, connection state is read from the stream model's RTC adapter,
 * and each message goes to the video view as UTF-8 bytes.
 */
package com.privilin.hmcp.input.sender;

import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.rtc.widgets.beans.BaseRtcPlayer;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.nio.charset.Charset;

import org.webrtc.haima.HmRtcAdapter;

public class RtcDatachannelSender extends AbsHMInputSender {

    private static final String TAG = "RtcDatachannelSender";

    public RtcDatachannelSender(AbsIjkVideoView mIjkVideoView) {
        super(mIjkVideoView);
    }

    @Override
    public void connect() {
        LogUtils.d(TAG, "connect");
    }

    @Override
    public void disConnected() {

    }

    @Override
    public boolean isConnected() {
        boolean isConnected = false;
        // Gives true only when the stream model is an RtcModel whose player and adapter both exist
        // and the adapter reports connected; any other model, or a missing player or adapter,
        // gives false.
        IStreamModel streamModel = mIjkVideoView.getStreamModel();
        if (streamModel instanceof RtcModel) {
            BaseRtcPlayer baseRtcPlayer = ((RtcModel) streamModel).getRtcPlayer();
            if(baseRtcPlayer != null) {
                HmRtcAdapter hmRtcAdapter = baseRtcPlayer.getmHmRtcAdapter();
                if (hmRtcAdapter != null && hmRtcAdapter.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    @Override
    public boolean sendMessage(String msg, boolean usDiscardable) {
        LogUtils.d(TAG, "sendMessage msg:" + msg + ",usDiscardable:" + usDiscardable);
        // A null msg fails here; a character such as "é" becomes two bytes.
        byte[] data = msg.getBytes(Charset.forName("UTF-8"));
        return mIjkVideoView.sendARMDCEventByDataType(data, usDiscardable);
    }
}
