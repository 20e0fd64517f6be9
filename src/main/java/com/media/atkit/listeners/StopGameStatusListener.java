/*
 * Callback that is told of each change in the stop-game status.
 */
package com.media.atkit.listeners;

import com.media.atkit.enums.StopGameStatus;

public interface StopGameStatusListener {
    void onStopGameStatusChange(StopGameStatus status);
}
