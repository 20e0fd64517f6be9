package com.privilio.keyboard.sa.constants;

/** Which overlay the game controller layer shows: none, the keyboard keys or the pad. */
public enum AppVirtualOperateType {
    NONE,
    APP_KEYBOARD,
    APP_STICK_XBOX
}
