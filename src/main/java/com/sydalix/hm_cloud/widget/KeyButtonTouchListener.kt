/*
 * Turns a key view's touches into button events, either held while touched or toggled per press
 * depending on keyInfo.click, with keyView.longClick holding the toggle state.
 */
package com.sydalix.hm_cloud.widget

import com.sydalix.hm_cloud.callback.OnKeyTouchListener
import com.sydalix.hm_cloud.model.KeyInfo

class KeyButtonTouchListener(
    private val keyInfo: KeyInfo,
    private val keyView: KeyView,
    private val controller: GameController
) :
    OnKeyTouchListener {
    override fun onKeyTouch(isPressed: Boolean) {
        if (keyInfo.click == 0) {
            keyView.longClick = isPressed
            controller.keyEventListener?.onButtonPress(
                keyInfo, isPressed
            )
        } else {
            // Toggle mode: the first press sets longClick and sends a press whose release is
            // swallowed, and the second press clears it and sends a press whose release is sent.
            if (isPressed) {
                keyView.longClick = !keyView.longClick
                controller.keyEventListener?.onButtonPress(
                    keyInfo,
                    true
                )
            } else {
                if (!keyView.longClick) {
                    controller.keyEventListener?.onButtonPress(
                        keyInfo,
                        false
                    )
                }
            }
        }
    }
}
