// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.SurfaceEglRenderer): renders frames into a
// SurfaceTexture. Without GL it keeps the surface and counts frames.
package com.media.sdk.webrtc;

import android.graphics.SurfaceTexture;

public class SurfaceEglRenderer implements VideoSink {
    private final String name;
    private SurfaceTexture surface;
    private boolean initialized;
    private long frameCount;

    public SurfaceEglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, GlRectDrawer drawer) {
        initialized = true;
    }

    public void createEglSurface(SurfaceTexture surfaceTexture) {
        this.surface = surfaceTexture;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (initialized && surface != null) {
            frameCount++;
        }
    }

    public long getFrameCount() {
        return frameCount;
    }

    public void release() {
        initialized = false;
        surface = null;
    }
}
