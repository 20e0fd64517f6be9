package com.sydalix.hm_cloud.model

/**
 * A saved controller layout: type 1 = gamepad, 2 = keyboard. use = 1 marks the layout in use;
 * official marks the system default of the game.
 */
data class ControllerInfo(
    var id: String? = null,
    var type: Int = 0,
    var use: Int? = 0,
    var official: Boolean? = false,
    var gameId: String = "",
    var userId: String = "",
    var name: String? = null,
    var keyboard: List<KeyInfo> = emptyList(),
)
