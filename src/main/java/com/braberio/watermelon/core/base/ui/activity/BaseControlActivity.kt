package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding
import com.braberio.watermelon.core.base.utils.LoadingUtils
import com.braberio.watermelon.core.base.utils.OnFirstFrameRenderedSuccess
import com.braberio.watermelon.core.base.utils.PriviLioSdk

// No top-level declarations here: the constants of this file's facade live in BaseControlActivityKt.

/**
 * Screen that hosts a cloud-game session: it receives the stream's network figures and the
 * first-frame signal, and can stop the running game.
 */
abstract class BaseControlActivity<VB : ViewBinding> : BaseEventActivity<VB>(), OnFirstFrameRenderedSuccess {

    private val loadingUtils by lazy { LoadingUtils(this) }

    /** Network figures of the stream, passed on to [setRemoteInfo]. */
    fun updateNetworkInfo(fps: String, rtt: String, bitrate: Long) {
        setRemoteInfo(fps, rtt, bitrate)
    }

    open fun setRemoteInfo(fps: String, rtt: String, content3: Long) {
    }

    override fun onFirstFrameRendered() {
    }

    override fun isSuccess(): Boolean {
        return false
    }

    fun showLoading(msg: String) {
        loadingUtils.showMessage(msg)
    }

    /** Stops the session's game; a failure of the SDK is logged away, never thrown. */
    fun stopGameSafely() {
        runCatching { PriviLioSdk.stopGame() }
    }
}
