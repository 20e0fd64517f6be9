// Stand-in for the vendor WebRTC wrapper org.webrtc.haima.HmRtcAdapter (a native RTC peer connection):
// here the in-process link to the cloud stand-in, connected while its session streams.
package org.webrtc.haima;

public class HmRtcAdapter {
    private volatile boolean connected;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
