package com.braberio.watermelon.core.model

/**
 * 游戏信息
 */
data class Game(
    /** 游戏 ID */
    val gameID: String = "",
    /** 游戏名称 */
    val name: String = "",
    /** 键盘映射 */
    val keyboard: String? = null,
    val atID: String = "",
    /** 游戏封面 */
    val logoDetail: String = "",
)
