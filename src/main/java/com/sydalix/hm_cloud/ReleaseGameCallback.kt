package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener
import io.flutter.plugin.common.MethodChannel

class ReleaseGameCallback(
    private val callback: MethodChannel.Result
) : OnSaveGameCallBackListener {
    override fun success(b: Boolean) {
        LogUtils.l("releaseGame:$b")
        callback.success(b)
    }

    override fun fail(errorInfo: String?) {
        LogUtils.o("releaseGame:$errorInfo")
        // Failure still answers the Flutter call with false, so the caller always gets a result.
        callback.success(false)
    }
}
