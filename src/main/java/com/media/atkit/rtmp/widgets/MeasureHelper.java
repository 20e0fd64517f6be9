package com.media.atkit.rtmp.widgets;

import android.view.View;

import java.lang.ref.WeakReference;

/** Keeps the video size and rotation of a render view and works out the size that fits the video's aspect. */
public class MeasureHelper {
    private final WeakReference<View> viewRef;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;

    public MeasureHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setVideoRotation(int rotation) {
        this.videoRotation = rotation;
    }

    /** The largest width and height inside the given bounds with the video's aspect ratio. */
    public int[] measure(int maxWidth, int maxHeight) {
        int w = videoWidth;
        int h = videoHeight;
        if (videoRotation == 90 || videoRotation == 270) {
            int t = w;
            w = h;
            h = t;
        }
        if (w <= 0 || h <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return new int[]{maxWidth, maxHeight};
        }
        if ((long) maxWidth * h > (long) maxHeight * w) {
            return new int[]{maxHeight * w / h, maxHeight};
        }
        return new int[]{maxWidth, maxWidth * h / w};
    }
}
