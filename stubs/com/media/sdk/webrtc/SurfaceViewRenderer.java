// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.SurfaceViewRenderer): the SurfaceView the stream is
// shown on. It keeps the scaling settings and the frame listeners; each frame it receives is handed to the
// listeners as a bitmap of the frame's size (the stand-in stream has no pixels, so the bitmap is black).
package com.media.sdk.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final Map<EglRenderer.FrameListener, Float> frameListeners = new ConcurrentHashMap<>();
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean renderStretch;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onFirstFrameRendered() {
        firstFrameRendered = true;
    }

    public boolean isFirstFrameRendered() {
        return firstFrameRendered;
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.put(listener, scale);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        for (Map.Entry<EglRenderer.FrameListener, Float> e : frameListeners.entrySet()) {
            int w = Math.max(1, (int) (frame.getRotatedWidth() * e.getValue()));
            int h = Math.max(1, (int) (frame.getRotatedHeight() * e.getValue()));
            e.getKey().onFrame(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    public void setRenderStretch(boolean stretch) {
        this.renderStretch = stretch;
        requestLayout();
    }

    public boolean isRenderStretch() {
        return renderStretch;
    }

    public void release() {
        frameListeners.clear();
    }
}
