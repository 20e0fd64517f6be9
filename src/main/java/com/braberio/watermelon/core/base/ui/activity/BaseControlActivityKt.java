/*
 * Holds shared constants for control input. Integer codes 1 to 6 identify the mouse buttons, the
 * two scroll directions and movement. String tags name the input device kinds, and the keys
 * "keyCode" and "keyIsDown" accompany key events.
 */
package com.braberio.watermelon.core.base.ui.activity;

import org.jetbrains.annotations.NotNull;

public final class BaseControlActivityKt {
    public static final int MOUSE_LEFT = 1;
    public static final int MOUSE_RIGHT = 2;
    public static final int MOUSE_MIDDLE = 3;
    public static final int MOUSE_SCROLL_TOP = 4;
    public static final int MOUSE_SCROLL_BOTTOM = 5;
    public static final int MOUSE_MOVE = 6;
    @NotNull
    public static final String INPUT_EVENT_DEVICES_MOUSE = "devices_mouse";
    @NotNull
    public static final String INPUT_EVENT_DEVICES_BUTTON = "devices_button";
    @NotNull
    public static final String INPUT_EVENT_DEVICES_VIRTUAL_HANDLE = "virtual_handle";
    @NotNull
    public static final String KEY_CODE = "keyCode";
    @NotNull
    public static final String KEY_IS_DOWN = "keyIsDown";

}
