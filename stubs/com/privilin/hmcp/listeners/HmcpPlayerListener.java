// Stand-in for the HMCP cloud-game SDK's player callback (com.privilin.hmcp.listeners): what the
// stream view reports while a game is requested, queued, streamed and stopped.
package com.privilin.hmcp.listeners;

public interface HmcpPlayerListener {
    /** Waiting for a device: estimated seconds and place in the queue (1 = next). */
    void onQueue(int queueTime, int rank);

    /** A device was assigned; the stream is being set up. */
    void onDeviceReady(String cid);

    /** The first video frame was shown. */
    void onFirstFrame();

    /** The session ended with an error; errorInfo is the SDK's error json. */
    void onError(String errorInfo);

    /** The session was stopped (released or timed out). */
    void onStop(String reason);
}
