/*
 * Logs the result of a game UID update. Only a true success posts a TimeUpdateEvent with the
 * current GameManager.gameParam to EventBus; false and fail only log.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener
import com.sydalix.hm_cloud.model.TimeUpdateEvent
import org.greenrobot.eventbus.EventBus

class PlayInfoUpdateListener : OnUpdataGameUIDListener {
    override fun success(b: Boolean) {
        LogUtils.d("updateGameUID->success:$b")
        if (b) {
            // gameParam must be set before this succeeds; !! throws if it is null.
            EventBus.getDefault().post(TimeUpdateEvent(GameManager.gameParam!!))
        }
    }

    override fun fail(errorInfo: String?) {
        LogUtils.d("updateGameUID->fail:$errorInfo")
    }

}
