/*
 * Passes the SDK's save-game progress result back to a Flutter method call. Both outcomes reply
 * through success: a failure as false, and a success with the SDK's boolean, so neither path
 * replies with a channel error.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener
import io.flutter.plugin.common.MethodChannel

/**
 * 获取存档工作进度监听器
 */
class ArchiveProgressListener(private val callback: MethodChannel.Result): OnSaveGameCallBackListener {
    override fun fail(msg: String?) {
        LogUtils.d("getArchiveProgress->fail:$msg")
        callback.success(false)
    }

    override fun success(result: Boolean) {
        LogUtils.d("getArchiveProgress->success:$result")
        callback.success(result)
    }
}
