/*
 * Manages the view that shows RTC video inside an AbsIjkVideoView. It reads a render type from
 * PriviLioManager, builds a surface renderer for type 1, inserts it into the video view and hands
 * it to that view. initVideoView must run first, because it sets the application context that
 * setRender passes to the new renderer. Replacing or clearing the render view first releases the
 * previous renderer's EGL surface and removes its view. Of the CcallJava frame callbacks, only the
 * first-frame one does any work: it is forwarded to the listener given to
 * setHmcpVideoPlayerListener.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.PriviLioManager;
import com.media.atkit.enums.ScreenOrientation;
import com.media.atkit.listeners.PriviLioVideoPlayerListener;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.utils.CcallJava;
import com.media.atkit.utils.LogUtils;
import com.media.sdk.webrtc.SurfaceViewRenderer;
import com.media.sdk.webrtc.VideoSink;

import java.util.ArrayList;
import java.util.List;

public class BaseRtcPlayer implements CcallJava.OnFrameDelayListener {
    private static final String TAG = "BaseRtcPlayer";
    public static final int APK_TYPE_POOL_BINTANG = 1;
    public static final int APK_TYPE_POOL_NON_BINTANG = 2;
    public static final int APK_TYPE_NON_POOL = 3;

    public Context mContext;
    public VideoSink viewRender;
    private PriviLioVideoPlayerListener hmcpVideoPlayerListener;

    public Context mAppContext;
    public AbsIjkVideoView ijkVideoView;
    public IRenderView mRenderView;
    private List<Integer> mAllRenders = new ArrayList<>();
    private int mCurrentRenderIndex = 0;
    private int mCurrentRender = 0;

    /**
     * When context is null the constructor returns before storing ijkVideoView, so every method
     * that checks ijkVideoView == null then does nothing.
     */
    public BaseRtcPlayer(Context context, AbsIjkVideoView ijkVideoView) {
        if (context == null) {
            Log.e(TAG, "rtcPlayer init fail, context is null");
            return;
        }
        this.ijkVideoView = ijkVideoView;
    }

    /**
     * The list always holds exactly one entry and mCurrentRenderIndex stays 0, so the lookup
     * returns the same value. For example, type 1 gives the list [1] and then setRender(1).
     */
    private void initRenders(){
        mAllRenders.clear();
        mAllRenders.add(mCurrentRender);
        mCurrentRender = mAllRenders.get(mCurrentRenderIndex);
        setRender(mCurrentRender);
    }

    /**
     * Swaps the current render view for renderView; passing null only tears down the old one.
     */
    private void setRenderView(IRenderView renderView) {
        if(ijkVideoView == null) return;

        if (this.mRenderView != null) {
            final SurfaceView oldView = this.mRenderView.getView();

            //reset render view
            this.mRenderView = null;
            // viewRender still points at the previous surface renderer here, because setRender
            // reassigns viewRender only after this method returns.
            this.unbindEGLSurface();

            // remove the previous render view
            this.ijkVideoView.removeView(oldView);
        }

        if(renderView != null) {
            //reset render view to next render
            this.mRenderView = renderView;

            //display to layout
            final View finalRenderUIView = renderView.getView();
            // This one-shot listener logs the sizes after the first layout pass. It removes itself
            // first so that later layouts do not log again.
            finalRenderUIView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    finalRenderUIView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredWidth = finalRenderUIView.getMeasuredWidth();
                    int measuredHeight = finalRenderUIView.getMeasuredHeight();
                    int width = finalRenderUIView.getWidth();
                    int height = finalRenderUIView.getHeight();
                    String renderInfo;
                    // The label comes from the field at layout time, not from renderView, so it
                    // reflects whichever renderer is current when layout happens.
                    if (mRenderView instanceof RtcSurfaceViewRenderer) {
                        renderInfo = "Surface ";
                    } else {
                        renderInfo = "Texture ";
                    }
                    String s = renderInfo + "RenderView size: measuredWidth=" + measuredWidth + ", measuredHeight=" + measuredHeight + ", width=" + width+ ", height=" + height;
                    Log.d(getTag(), s);
                }
            });
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            finalRenderUIView.setLayoutParams(layoutParams);
            // Index 0 places the render view beneath any other children of the video view.
            ijkVideoView.addView(finalRenderUIView, 0);

            //display to player
            this.ijkVideoView.setRenderView(renderView);
        }
    }

    public void initVideoView(Context context) {
        if(ijkVideoView == null) return;

        this.mAppContext = context.getApplicationContext();
        mCurrentRender= PriviLioManager.getInstance().getVideoViewType();
        initRenders();
    }

    @Override
    public void onFirstFrameArrival() {
        // The listener must be set with setHmcpVideoPlayerListener beforehand; if it is null this
        // call throws a NullPointerException.
        hmcpVideoPlayerListener.onFirstFrameArrival();
        LogUtils.d("onFirstFrameArrival");
    }

    public void sendSceneChangedMessage(String scene, String landValue) {
        //not imp
    }

    /**
     * Values other than 0 and 1 leave the current render view unchanged.
     */
    public void setRender(int render) {
        if(ijkVideoView == null) return;

        // 0: no render view, 1: surface view render
        switch (render) {
            case 0:
                this.setRenderView(null);
                break;
            case 1:
                // Each call with type 1 creates a new renderer from mAppContext, so initVideoView
                // must already have set that context.
                RtcSurfaceViewRenderer surfaceRenderView = new RtcSurfaceViewRenderer(mAppContext);
                surfaceRenderView.onFirstFrameRendered();
                setRenderView(surfaceRenderView);
                // This assignment comes after setRenderView so that the unbindEGLSurface call
                // inside it releases the old renderer, not the new one.
                viewRender = surfaceRenderView;
                break;
            default:
                break;
        }
    }

    /**
     * Re-runs initRenders with the stored type before calling release. With type 1 this replaces
     * the renderer with a fresh one.
     */
    public void stopPlay() {
        if(ijkVideoView == null) return;
        initRenders();
        this.release(true);
    }

    public void release(boolean cleartargetstate) {
    }

    @Override
    public void notifyStasticInfo(int streamType, long ts, String statisticsInfo) {
    }

    @Override
    public void reportFrameDelayInfo(String frameInfo) {
    }

    /**
     * Only renderers that are SurfaceViewRenderer instances are released; viewRender keeps its
     * reference afterwards.
     */
    public void unbindEGLSurface() {
        if (viewRender instanceof SurfaceViewRenderer) {
            ((SurfaceViewRenderer) viewRender).release();
            Log.d(TAG,"unbindEGLSurface->SurfaceViewRenderer->releaseEglSurface success");
        }
    }

    @Override
    public void onFrameDelay(int streamType, int sei, int ts, float diff) {
    }

    public static String getTag() {
        return TAG;
    }

    public IRenderViewBase getRenderView() {
        return this.mRenderView;
    }

    /**
     * Falls back to LANDSCAPE when no video view was stored.
     */
    public ScreenOrientation getScreenOrientation() {
        if (ijkVideoView == null) {
            return ScreenOrientation.LANDSCAPE;
        } else {
            return ijkVideoView.getScreenOrientation();
        }
    }

    public void setHmcpVideoPlayerListener(PriviLioVideoPlayerListener hmcpVideoPlayerListener) {
        this.hmcpVideoPlayerListener = hmcpVideoPlayerListener;
    }

    public void setmRenderView(IRenderView mRenderView) {
        this.mRenderView = mRenderView;
    }
}
