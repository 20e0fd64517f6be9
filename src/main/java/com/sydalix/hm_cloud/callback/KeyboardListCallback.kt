package com.sydalix.hm_cloud.callback

import com.sydalix.hm_cloud.model.ControllerInfo

/** Receives the loaded gamepad / keyboard layouts (system default first, then the user's). */
interface KeyboardListCallback {
    fun onGamepadList(list: MutableList<ControllerInfo>)
    fun onKeyboardList(list: MutableList<ControllerInfo>)
}
