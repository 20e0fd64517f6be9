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
)
