package com.braberio.watermelon.control.ui.activity

/**
 * Callbacks of a screen that shows the game's frames: first frame, its result, and the periodic
 * device figures (frame rate, round-trip time, bitrate).
 */
interface FrameHandlerCallback {
    fun isSuccess(): Boolean
    fun onFirstFrameRendered()
    fun onTimedDeviceEvent(fps: String, rtt: String, mbps: Long)
}
