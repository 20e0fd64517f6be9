/*
 * Handles the living start and stop callbacks. A successful start marks the activity live and
 * opens interaction for cloudId, while every stop clears the live flag.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnLivingListener

class GameLiveInteractionListener(
    private val liveUrl: String?,
    private val activity: GameActivity,
    private val cloudId: String
) : OnLivingListener {
    /**
     * live becomes true and interaction opens only when isSuccess is true.
     */
    override fun start(isSuccess: Boolean, s: String?) {
        LogUtils.d("startLiving:$isSuccess, $s, url:$liveUrl")
        if (!isSuccess) return
        activity.live = true
        GameManager.openInteraction(cloudId, true)
    }

    override fun stop(isSuccess: Boolean, s: String?) {
        // This is cleared whatever isSuccess is, so even a failed stop leaves the activity not
        // live.
        activity.live = false
        LogUtils.d("startLiving:$isSuccess, $s")
    }
}
