package com.media.atkit.beans;

/** Which virtual input overlay the stream view shows. */
public enum VirtualOperateType {
    NONE,
    VIRTUAL_KEYBOARD,
    VIRTUAL_STICK_XBOX
}
