/*
 * Reports a key event, with isPress telling press from release.
 */
package com.privilio.keyboard.sa.callback;

import com.privilio.keyboard.sa.KeyInfo;
public interface OnKeyEventListener {
    void onButtonPress(KeyInfo keyInfo, Boolean isPress);
}
