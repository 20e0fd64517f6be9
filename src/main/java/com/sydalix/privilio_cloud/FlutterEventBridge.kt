package com.sydalix.privilio_cloud

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

/**
 * 将 SDK 事件通过 MethodChannel 转发至 Flutter，调用总在主线程执行。
 */
object FlutterEventBridge {

    /** 由 [PrivilioCloudPlugin] 设置的 MethodChannel，为 null 时事件被丢弃 */
    @Volatile
    var channel: MethodChannel? = null

    /**
     * Bound to the main looper so posted events run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 向 Flutter 发送事件。
     *
     * @param method 事件名，如 `"hm_start"`
     * @param arguments 事件参数，直接透传至 Flutter
     */
    fun sendEvent(method: String, arguments: Any? = null) {
        // Read once, so a concurrent detach cannot null it mid-send.
        val ch = channel ?: return
        // Channel calls must run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ch.invokeMethod(method, arguments)
        } else {
            mainHandler.post { ch.invokeMethod(method, arguments) }
        }
    }
}
