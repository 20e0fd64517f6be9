package com.sydalix.hm_cloud.callback

/** Session events of a play request: the stream is up, or the place in the device queue. */
interface RequestDeviceSuccess {
    fun onRequestDeviceSuccess()
    fun onQueueStatus(queueTime: Int, rank: Int)
}
