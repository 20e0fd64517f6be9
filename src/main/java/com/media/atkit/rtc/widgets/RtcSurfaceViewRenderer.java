/*
 * A WebRTC surface renderer that also acts as the player's IRenderView. It adds single-frame
 * capture, converts touch points into fractions of the view, and passes video size and rotation to
 * a MeasureHelper. The rotation stored by setVideoRotation also picks which formula the portrait
 * conversions use.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.rtmp.widgets.MeasureHelper;
import com.media.sdk.webrtc.EglRenderer;
import com.media.sdk.webrtc.SurfaceViewRenderer;

public class RtcSurfaceViewRenderer extends SurfaceViewRenderer implements IRenderView {
    private MeasureHelper mMeasureHelper;
    private int mRotateDegree;

    public RtcSurfaceViewRenderer(Context context) {
        super(context);
        initView();
    }

    public RtcSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mMeasureHelper = new MeasureHelper(this);
        mRotateDegree = 0;
    }

    @Override
    public void frameCapture(final FrameCaptureCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EglRenderer.FrameListener frameListener = new EglRenderer.FrameListener() {

            @Override
            public void onFrame(Bitmap bitmap) {
                callback.onFrameCapture(bitmap);
                // one-shot capture: unregister on the main thread
                mainHandler.post(() -> removeFrameListener(this));
            }
        };
        addFrameListener(frameListener ,1.0f);
    }

    @Override
    public boolean enablePandaMode(boolean enable) {
        return false;
    }

    @Override
    public void onFirstFrameRendered() {
        super.onFirstFrameRendered();
    }

   @Override
   public float getLandscapeX(float x, float y) {
       Point videoSize = new Point();
       videoSize.x = getMeasuredWidth();
       videoSize.y = getMeasuredHeight();
       float rX = getX();
       float rY = getY();
       int bottom = getBottom();
       float right = (float) getRight();

       // Offset from the view's left edge divided by the measured width; the *100 and /100 cancel
       // out. Example: x=600, getX=100, width=1000 gives 0.5.
       return (((x - rX)) / (videoSize.x) * 100) / 100;
   }

   @Override
   public float getLandscapeY(float x, float y) {
       Point videoSize = new Point();
       videoSize.x = getMeasuredWidth();
       videoSize.y = getMeasuredHeight();
       float rX = getX();
       float rY = getY();
       int bottom = getBottom();
       float right = (float) getRight();

       // Same for y: y=350, getY=50, height=600 gives 0.5.
       return (((y - rY)) / (videoSize.y) * 100) / 100;
   }

   @Override
   public float getPortaitX(float x, float y) {
       Point videoSize = new Point();
       videoSize.x = getMeasuredWidth();
       videoSize.y = getMeasuredHeight();
       float rX = getX();
       float rY = getY();
       float bottom = (float) getBottom();
       float right = (float) getRight();
       float result;

       // At 90 degrees this is the y offset over the height. Otherwise it measures from a band of
       // the view's width centred between top and bottom. Example: rY=0, bottom=1000, width=600
       // gives a start of 200, so y=500 yields 300/600=0.5.
       if (mRotateDegree == 90) {
           result = (((y - rY)) / (videoSize.y) * 100);
       } else {
           result = ((y - ((rY + bottom - videoSize.x) / 2)) / (videoSize.x) * 100);
       }
       return result / 100;
   }

   @Override
   public float getPortaitY(float x, float y) {
       Point videoSize = new Point();
       videoSize.x = getMeasuredWidth();
       videoSize.y = getMeasuredHeight();
       float rX = getX();
       float rY = getY();
       int bottom = getBottom();
       float right = (float) getRight();

       if (mRotateDegree == 90) {
           // At 90 degrees the x fraction is inverted, so x=rX+0.25*width gives 0.75.
           return 1.0f - ((x - rX)) / (videoSize.x) * 100 / 100;
       }
       // Centres a band of the view's height between left and right and measures back from its far
       // end. Example: rX=0, right=1000, height=600 gives a start of 200, so x=350 yields
       // (600-150)/600=0.75.
       float result = (videoSize.y - (x - ((rX + right - (float) videoSize.y) / 2))) / (videoSize.y) * 100;
       return result / 100;
   }

   @Override
   public SurfaceView getView() {
        return this;
   }

    @Override
    public void setVideoRotation(int degree) {
        mRotateDegree = degree;
        mMeasureHelper.setVideoRotation(degree);
    }

    @Override
    public void setVideoSize(int i, int i1) {
        // Sizes of zero or less are ignored and the previous size stays; a valid size triggers a
        // new layout pass so the view is measured again.
        if (i <= 0 || i1 <= 0) {
            return;
        }
        mMeasureHelper.setVideoSize(i, i1);
        requestLayout();
    }
}
