/*
 * Saves each new position's left and top into the default SPUtils preferences under settingsLeft
 * and settingsTop. The right and bottom values are ignored.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.SPUtils
import com.sydalix.hm_cloud.callback.OnPositionChangeListener

class AtGamePositionChangeListener : OnPositionChangeListener {
    override fun onPositionChange(left: Int, top: Int, right: Int, bottom: Int) {
        SPUtils.getInstance().put("settingsLeft", left)
        SPUtils.getInstance().put("settingsTop", top)
    }
}
