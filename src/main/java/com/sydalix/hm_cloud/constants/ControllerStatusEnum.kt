package com.sydalix.hm_cloud.constants

/** Whether the in-game controller is played (Normal) or its layout is being edited. */
enum class ControllerStatus {
    Normal,
    Edit,
}
