/*
 * Two screen orientations, landscape and portrait.
 */
package com.media.atkit.enums;

public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT
}
