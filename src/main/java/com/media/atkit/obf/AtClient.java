package com.media.atkit.obf;

/** The kind of network the device is on; its ordinal is what the native side is told. */
public enum AtClient {
    NONE,
    WIFI,
    MOBILE,
    ETHERNET,
    OTHER
}
