/*
 * Reports, as one boolean, whether a key is being touched.
 */
package com.privilio.keyboard.sa.callback;

public interface OnKeyTouchListener {
    void onKeyTouch(boolean isTouch);
}
