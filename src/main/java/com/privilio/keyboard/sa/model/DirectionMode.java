package com.privilio.keyboard.sa.model;

/** How many directions a stick reports: up/down, left/right, the four axes or all eight. */
public enum DirectionMode {
    DIRECTION_2_HORIZONTAL,
    DIRECTION_2_VERTICAL,
    DIRECTION_4_ROTATE_0,
    DIRECTION_8
}
