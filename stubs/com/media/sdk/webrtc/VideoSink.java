// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.VideoSink): a receiver of video frames.
package com.media.sdk.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
