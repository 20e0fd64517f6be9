/*
 * Extends IRenderViewBase with frame capture, video size, rotation, scaling and stretch settings,
 * and the mapping of a touch point to stream coordinates.
 */
package com.media.atkit.rtc.widgets;

import android.view.SurfaceView;

import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.sdk.webrtc.RendererCommon;

/** The surface the stream is drawn on, with the mapping of touch points to stream fractions. */
public interface IRenderView extends IRenderViewBase {
    void frameCapture(FrameCaptureCallback callback);

    boolean enablePandaMode(boolean enable);

    void onFirstFrameRendered();

    /**
     * Each mapping takes both coordinates, so a single result can depend on x and y together.
     */
    float getLandscapeX(float x, float y);

    float getLandscapeY(float x, float y);

    float getPortaitX(float x, float y);

    float getPortaitY(float x, float y);

    @Override
    SurfaceView getView();

    void setVideoRotation(int degree);

    void setVideoSize(int width, int height);

    void setScalingType(RendererCommon.ScalingType scalingType);

    void setRenderStretch(boolean stretch);
}
