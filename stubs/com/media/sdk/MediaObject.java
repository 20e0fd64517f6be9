// Stand-in for the vendor media layer (com.media.sdk): the media session object. Work posted to it runs in order
// on its own thread, which lives as long as the object (stop/destroy end the stream, not the thread).
package com.media.sdk;

import android.os.Handler;
import android.os.HandlerThread;

public class MediaObject {
    private final HandlerThread thread;
    private final Handler handler;
    private volatile boolean speakerMute;
    private volatile int audioDeviceIndex = -1;

    public MediaObject() {
        thread = new HandlerThread("media-object");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Runs the task on the session thread. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Ends the stream with the given reason. */
    public void stop(int reason) {
        MediaSdk.disconnect(this, reason);
    }

    /** Drops the stream and the session's credentials; the object can start a new stream afterwards. */
    public void destroy() {
        MediaSdk.disconnect(this, 0);
        MediaSdk.id = null;
        MediaSdk.pwd = null;
    }

    public int setSpeakerMute(boolean mute) {
        speakerMute = mute;
        return 0;
    }

    public boolean isSpeakerMute() {
        return speakerMute;
    }

    public void setAudioDeviceIndex(int recordIndex, int playIndex, boolean communication) {
        audioDeviceIndex = playIndex;
    }

    public int getAudioDeviceIndex() {
        return audioDeviceIndex;
    }
}
