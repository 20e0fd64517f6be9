/*
 * Holds a single user id string, which defaults to empty.
 */
package com.braberio.watermelon.core.common.manage

data class UserInfo(
    val userId: String = ""
)
