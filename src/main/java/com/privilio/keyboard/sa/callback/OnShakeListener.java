/*
 * Callbacks for a start, each Direction reported, and a finish.
 */
package com.privilio.keyboard.sa.callback;

import com.privilio.keyboard.sa.model.Direction;

public interface OnShakeListener {
    void onStart();

    void direction(Direction direction);

    void onFinish();
}
