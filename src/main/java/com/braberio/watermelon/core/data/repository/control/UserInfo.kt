/*
 * Holds a duration and an expiry value, both zero by default.
 */
package com.braberio.watermelon.core.data.repository.control

data class UserInfo(
    val duration: Int = 0,
    val expires: Long = 0L
)
