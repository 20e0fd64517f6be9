package com.sydalix.hm_cloud.model

/** The user's remaining playable time. */
data class AccountTimeInfo(
    val totalTime: Long = 0L,
)
