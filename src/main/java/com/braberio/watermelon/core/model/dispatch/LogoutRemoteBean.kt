package com.braberio.watermelon.core.model.dispatch

/**
 * 下号接口响应
 */
data class LogoutRemoteBean(
    val code: Int = 0,
    val message: String? = null,
)
