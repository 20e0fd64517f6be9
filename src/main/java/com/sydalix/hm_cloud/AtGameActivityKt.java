/*
 * Holds one private constant, a delay of 5000 milliseconds, five seconds.
 */
package com.sydalix.hm_cloud;

public final class AtGameActivityKt {
    private static final long TIME_NOT_ENOUGH_DIALOG_DELAY_MS = 5000L;
}
