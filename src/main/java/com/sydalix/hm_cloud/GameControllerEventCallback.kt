/*
 * Answers controller data requests by having GameManager initialise either gamepad or keyboard
 * data. Neither method returns anything to the caller.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.callback.ControllerEventCallback

class GameControllerEventCallback : ControllerEventCallback {
    override fun getGamepadData() {
        GameManager.initGamepadData()
    }

    override fun getKeyboardData() {
        GameManager.initKeyboardData()
    }
}
