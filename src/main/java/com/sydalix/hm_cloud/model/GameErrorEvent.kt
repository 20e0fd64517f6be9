package com.sydalix.hm_cloud.model

/** Posted on EventBus when the running game must stop with an error code. */
data class GameErrorEvent(
    val code: String,
    val msg: String,
)
