package com.sydalix.hm_cloud.model

/**
 * 用户成功充值
 */
data class UserRechargeStatusEvent (
    val type:String,
)
