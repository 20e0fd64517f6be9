package com.sydalix.hm_cloud.model

/** Posted on EventBus when a controller layout is to be applied in game. */
data class ControllerConfigEvent(
    val controllerInfo: ControllerInfo,
)
