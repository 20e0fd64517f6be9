package com.media.atkit.utils;

/** Callbacks of the video pipeline about frames and their delay. */
public class CcallJava {
    public interface OnFrameDelayListener {
        void onFirstFrameArrival();

        void notifyStasticInfo(int streamType, long ts, String statisticsInfo);

        void reportFrameDelayInfo(String frameInfo);

        void onFrameDelay(int streamType, int sei, int ts, float diff);
    }
}
