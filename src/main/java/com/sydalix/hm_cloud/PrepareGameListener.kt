/*
 * Relays device-request progress to Flutter through GameManager.channel. Each invokeMethod is
 * wrapped in runOnUiThread, so it runs on the UI thread.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.callback.RequestDeviceSuccess

class PrepareGameListener : RequestDeviceSuccess {
    override fun onRequestDeviceSuccess() {
        GameManager.apply {
            // isVideoShowed makes firstFrameArrival fire once per game view.
            // ReleaseGameFinishCallback resets it to false.
            if (!isVideoShowed) {
                isVideoShowed = true
                activity.runOnUiThread { channel.invokeMethod("firstFrameArrival", null) }
                // playing is set on the calling thread right away, not inside the posted UI block.
                playing = true
            }
        }
    }

    override fun onQueueStatus(queueTime: Int, rank: Int) {
        GameManager.activity.runOnUiThread {
            GameManager.channel.invokeMethod(
                "queueInfo",
                mapOf("queueTime" to queueTime, "rank" to rank)
            )
        }
    }
}
