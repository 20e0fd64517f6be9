package com.braberio.watermelon.core.model.game

/**
 * The signed start request the Flutter side hands over for one cloud-game session. Every field is
 * passed through to the SDK's play bundle as text; null means the caller did not send it.
 */
data class SignInfo(
    val appID: String? = null,
    val appendValue: String? = null,
    val businessGameId: String? = null,
    val clientType: String? = null,
    val gameId: String? = null,
    val protoData: String? = null,
    val sign: String? = null,
    val signType: String? = null,
    val timeStamp: String? = null,
    val userInfo: String? = null,
    val appChannel: String? = null,
)
