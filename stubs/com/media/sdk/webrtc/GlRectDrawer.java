// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.GlRectDrawer): the drawer of a frame rectangle.
package com.media.sdk.webrtc;

public class GlRectDrawer {
    public GlRectDrawer() {
    }
}
