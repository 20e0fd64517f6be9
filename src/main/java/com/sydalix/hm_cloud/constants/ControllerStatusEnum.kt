package com.sydalix.hm_cloud.constants

/** Whether the virtual controller is in play or being edited. */
enum class ControllerStatus {
    Normal, Edit
}
