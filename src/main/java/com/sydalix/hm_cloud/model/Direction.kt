package com.sydalix.hm_cloud.model

/** Where a rocker / cross pad points. */
enum class Direction {
    DIRECTION_UP, DIRECTION_DOWN, DIRECTION_LEFT, DIRECTION_RIGHT,
    DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
    DIRECTION_CENTER
}
