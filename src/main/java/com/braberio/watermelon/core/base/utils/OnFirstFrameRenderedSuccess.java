/*
 * Callback for a first rendered frame. DefaultImpls offers static fallbacks that implementers may
 * delegate to: onFirstFrameRendered does nothing, and isSuccess returns false.
 */
package com.braberio.watermelon.core.base.utils;

import org.jetbrains.annotations.NotNull;

public interface OnFirstFrameRenderedSuccess {
    void onFirstFrameRendered();

    boolean isSuccess();

    final class DefaultImpls {
        public static void onFirstFrameRendered(@NotNull OnFirstFrameRenderedSuccess listener) {
        }

        public static boolean isSuccess(@NotNull OnFirstFrameRenderedSuccess listener) {
            return false;
        }
    }


}
