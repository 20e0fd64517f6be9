package com.sydalix.hm_cloud.model

import java.io.Serializable

/**
 * The game a play request starts, as Flutter hands it over (times in ms). It travels in the
 * Bundle given to GameManager.playGame.
 */
data class GameParam(
    val gameId: String? = null,
    val gameName: String? = null,
    val userId: String? = null,
    val userToken: String? = null,
    val packageName: String? = null,
    val appChannel: String? = null,
    var playTime: Long = 0L,
    val queueVideo: String? = null,
    val peakTime: Long = 0L,
    val freeDuration: Long = 0L,
    val firstPlay: Int = 0,
    /** Where the stream is broadcast for live interaction. */
    val liveUrl: String? = null,
) : Serializable {
    fun isFirstPlay(): Boolean = firstPlay == 1
}
