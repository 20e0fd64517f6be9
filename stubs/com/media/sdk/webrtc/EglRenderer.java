// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.EglRenderer): frame listeners of a renderer.
package com.media.sdk.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
