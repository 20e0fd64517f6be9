/*
 * A TimerTask that asks GameManager's current game view to reset its input timer and logs the
 * result. With no game view, it logs null.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils

import java.util.TimerTask

class GameInputTimerTask : TimerTask() {
    override fun run() {
        val resetInputTimer = GameManager.gameView?.resetInputTimer()
        LogUtils.d("resetInputTimer:$resetInputTimer")
    }
}
