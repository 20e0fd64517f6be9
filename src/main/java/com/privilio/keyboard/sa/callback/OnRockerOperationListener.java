package com.privilio.keyboard.sa.callback;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.model.Direction;

/** Stick callbacks: an 8-way direction, or the stick position with x and y in -1..1 (y down). */
public interface OnRockerOperationListener {
    void onRockerDirection(KeyInfo keyInfo, Direction direction);

    void onRockerMove(KeyInfo keyInfo, float x, float y);
}
