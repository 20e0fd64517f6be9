/*
 * Six touch input modes, declared in this fixed order.
 */
package com.media.atkit.enums;

public enum TouchMode {
    TOUCH_MODE_NONE,
    TOUCH_MODE_MOUSE,
    TOUCH_MODE_SCREEN,
    TOUCH_MODE_SCREEN_SLIDE,
    TOUCH_MODE_MOUSE_SLIDE,
    TOUCH_MODE_MULTIPLE
}
