// Stand-in for the HMCP cloud-game SDK's RTC stream model com.privilin.hmcp.rtc.widgets.RtcModel.
package com.privilin.hmcp.rtc.widgets;

import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.rtc.widgets.beans.BaseRtcPlayer;

public class RtcModel implements IStreamModel {
    private final BaseRtcPlayer rtcPlayer = new BaseRtcPlayer();

    public BaseRtcPlayer getRtcPlayer() {
        return rtcPlayer;
    }

    @Override
    public String getName() {
        return "rtc";
    }
}
