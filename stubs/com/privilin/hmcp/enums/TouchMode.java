// Stand-in for the HMCP cloud-game SDK's enum com.privilin.hmcp.enums.TouchMode: how touches on the
// stream view reach the cloud (taps, a mouse pointer, slides, or not at all).
package com.privilin.hmcp.enums;

public enum TouchMode {
    TOUCH_MODE_NONE,
    TOUCH_MODE_SCREEN,
    TOUCH_MODE_MOUSE,
    TOUCH_MODE_SCREEN_SLIDE
}
