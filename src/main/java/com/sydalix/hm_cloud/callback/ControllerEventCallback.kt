package com.sydalix.hm_cloud.callback

/** The in-game controller asks for its layouts through this. */
interface ControllerEventCallback {
    fun getGamepadData()
    fun getKeyboardData()
}
