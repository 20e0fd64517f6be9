package com.sydalix.hm_cloud.model

/** State of the user's last game archive; code 200 means it is ready to play on. */
data class ArchiveData(
    val code: Int = 0,
)
