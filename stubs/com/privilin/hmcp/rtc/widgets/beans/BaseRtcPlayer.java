// Stand-in for the HMCP cloud-game SDK's RTC player com.privilin.hmcp.rtc.widgets.beans.BaseRtcPlayer: holds
// the RTC link of one stream.
package com.privilin.hmcp.rtc.widgets.beans;

import org.webrtc.haima.HmRtcAdapter;

public class BaseRtcPlayer {
    private final HmRtcAdapter mHmRtcAdapter = new HmRtcAdapter();

    public HmRtcAdapter getmHmRtcAdapter() {
        return mHmRtcAdapter;
    }
}
