package com.media.atkit.enums;

/** Progress of a stop: none running, the native stop running, or the native stop returned. */
public enum StopGameStatus {
    StopGameDefault,
    StopGameIng,
    StopGameEnding
}
