package com.braberio.watermelon.control.data.event

/**
 * Posted on the EventBus when a screen setting changes; [value] is the new setting.
 */
class ScreenSettingEvent(val event: Event, val value: Int) {
    enum class Event {
        CLARITY,
        FPS,
        PICTURE_SIZE,
        RESOLUTION,
    }
}
