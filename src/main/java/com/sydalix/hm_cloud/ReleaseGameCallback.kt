/*
 * Forwards a release result to a Flutter MethodChannel.Result. Success passes the SDK's boolean
 * through, and fail answers false instead of an error, so Dart always gets a boolean.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener
import io.flutter.plugin.common.MethodChannel

class ReleaseGameCallback(
    private val callback: MethodChannel.Result
) : OnSaveGameCallBackListener {
    override fun success(b: Boolean) {
        LogUtils.d("releaseGame:$b")
        callback.success(b)
    }

    override fun fail(errorInfo: String?) {
        LogUtils.e("releaseGame:$errorInfo")
        callback.success(false)
    }
}
