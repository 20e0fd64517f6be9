// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.RendererCommon): how a frame is fitted to its view.
package com.media.sdk.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
