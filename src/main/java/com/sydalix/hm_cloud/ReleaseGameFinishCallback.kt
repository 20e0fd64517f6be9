/*
 * Finishes a game release. Whichever way the SDK reports, it releases and destroys the local game
 * view and resets playing and isVideoShowed. The failure path also reports error 1000004 to
 * Flutter. Only the success path can start a new game.
 */
package com.sydalix.hm_cloud

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener

class ReleaseGameFinishCallback(
    private val finish: String?,
    private val bundle: Bundle?
) : OnSaveGameCallBackListener {

    override fun fail(errorInfo: String?) {
        LogUtils.e("releaseGame:$errorInfo")
        GameManager.apply {
            // The teardown comes first even on failure, so local state is always cleared before
            // Flutter hears of the error.
            gameView?.release()
            gameView?.onDestroy()
            gameView = null
            playing = false
            isVideoShowed = false
        }
        GameManager.channel.invokeMethod(
            "errorInfo",
            mapOf("errorCode" to "1000004", "errorMsg" to "游戏释放失败")
        )
    }

    override fun success(b: Boolean) {
        LogUtils.d("releaseGame:$b")
        GameManager.apply {
            gameView?.release()
            gameView?.onDestroy()
            gameView = null
            playing = false
            isVideoShowed = false
        }
        // Only the string "0" restarts play with the stored bundle. null or any other value stops
        // after teardown, and the old view is already gone before playGame runs.
        if (finish == "0") GameManager.playGame(bundle)
    }
}
