package com.sydalix.hm_cloud.model

/** A notice shown over the game. */
data class GameNotice(
    val title: String? = null,
    val des: String? = null,
)
