/*
 * Lets another object handle a view's touch event, returning a boolean.
 */
package com.privilio.keyboard.sa.callback;

import android.view.MotionEvent;
import android.view.View;

public interface IGamepadTouchDelegate {
    boolean onTouch(View view, MotionEvent event);
}
