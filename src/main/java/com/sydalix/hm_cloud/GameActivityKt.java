/*
 * Holds three private constants: two dialog tag strings and a delay of 5000 milliseconds, the same
 * value as in AtGameActivityKt.
 */
package com.sydalix.hm_cloud;

import org.jetbrains.annotations.NotNull;

public final class GameActivityKt {
    @NotNull
    private static final String TAG_FIX_GAME_CONFIRM = "fixGameConfirmDialog";
    @NotNull
    private static final String TAG_SCALING_FILL_TIP = "scalingFillTipDialog";
    private static final long TIME_NOT_ENOUGH_DIALOG_DELAY_MS = 5000L;
}
