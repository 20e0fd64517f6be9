/*
 * Turns the SDK init result into a Flutter reply. The MethodChannel.Result always gets a boolean,
 * never an error. On failure, the SDK's error JSON is parsed for a code and message, falling back
 * to defaults. The result is then pushed to Dart as an "errorInfo" call on GameManager.channel.
 */
package com.sydalix.hm_cloud

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.listeners.OnInitCallBackListener
import io.flutter.plugin.common.MethodChannel

class InitSdkCallback(
    private val callback: MethodChannel.Result,
) : OnInitCallBackListener {
    override fun success() {
        LogUtils.d("priviLinSDK success:" + HmcpManager.getInstance().sdkVersion)
        GameManager.initState = true
        // Set initState before answering, so Dart sees the flag already true once it gets the
        // reply.
        callback.success(true)
    }

    override fun fail(errorInfo: String?) {
        LogUtils.e("priviLinSDK fail:" + errorInfo.toString())
        // The caller gets false right away; the error detail follows separately through the
        // channel call below.
        callback.success(false)
        // These defaults are sent unchanged when errorInfo is null, empty, or has no usable
        // fields.
        var errorCode = "1000001"
        var errorMessage = "游戏初始化失败"
        errorInfo?.also {
            if (!TextUtils.isEmpty(it)) {
                // Gson reads JSON numbers in a raw Map as Double, so a code sent as 5 comes out
                // below as "5.0".
                val infoMap = GameManager.gson.fromJson(it, Map::class.java) as Map<String, Any>?
                val errorCodeWithoutCid = try {
                    val errorWithOutCode = infoMap!!["errorCodeWithoutCid"].toString()
                    // A missing key gives null, and null.toString() gives "null", so that text
                    // stands for "absent" here.
                    if (errorWithOutCode == "null") {
                        "1000001"
                    } else {
                        errorWithOutCode
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message.toString())
                    ""
                }
                if (!TextUtils.isEmpty(errorCodeWithoutCid)) errorCode = errorCodeWithoutCid
                try {
                    // Prefers "errorMessage" and falls back to "errorMsg". A null map throws here,
                    // and the default message is kept.
                    val errorMsg = if (infoMap!!["errorMessage"].toString() == "null") {
                        infoMap["errorMsg"].toString()
                    } else {
                        infoMap["errorMessage"].toString()
                    }
                    errorMessage = errorMsg
                } catch (e: Exception) {
                    LogUtils.e(e.message.toString())
                }
            }
        }
        // This call is sent on every failure, including when errorInfo is null or empty.
        GameManager.channel.invokeMethod(
            "errorInfo",
            mapOf("errorCode" to errorCode, "errorMsg" to errorMessage)
        )
    }
}
