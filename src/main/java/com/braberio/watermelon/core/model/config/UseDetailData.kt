package com.braberio.watermelon.core.model.config

/**
 * 使用详情/剩余信息
 */
data class UseDetailData(
    /** VIP 时长 */
    val vipTime: Int = 0,
    /** VIP 剩余时间 */
    val vipResidueTime: Long = 0,

    /** 剩余金币 */
    val residueCoin: Int = 0,
    /** 剩余豆 */
    val residueCyCoin: Int = 0,

    /** 卡片状态 */
    val cardStatus: Int = 0,
    /** 不限时长（大于 0 时不计时） */
    val unlimited: Int = 0,
    /** 剩余时长（分钟） */
    val minutes: Int = 0,
    /** 赠送时长（分钟） */
    val giftMinutes: Int = 0,
)
