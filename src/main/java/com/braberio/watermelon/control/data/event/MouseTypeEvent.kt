package com.braberio.watermelon.control.data.event

/**
 * Posted on the EventBus when the player picks another mouse type.
 */
class MouseTypeEvent(val event: Event) {
    enum class Event {
        TOUCH_CLICK,
        MOUSE_CLICK,
        TOUCH_MODE_SCREEN_SLIDE,
    }
}
