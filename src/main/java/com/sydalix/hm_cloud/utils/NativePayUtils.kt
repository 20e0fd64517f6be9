/*
 * Starts Alipay and WeChat payments by calling the payment SDK classes through reflection. aliPay
 * runs the blocking payV2 call on a single background thread, so payments queue one at a time, and
 * it reports the result through a callback posted to the UI thread. weChatPay runs synchronously:
 * it checks the JSON fields, creates and registers the API object, and sends a PayReq built field
 * by field. Every failure is logged and turned into a false result rather than thrown.
 */
package com.sydalix.hm_cloud.utils

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 原生支付工具：通过反射调用支付宝 SDK 与微信 OpenSDK，调用失败时记录日志并返回失败。
 */
object NativePayUtils {

    /**
     * One shared thread for the whole process; a second aliPay call waits until the first payV2
     * call returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun aliPay(activity: Activity, orderInfo: String, callback: (success: Boolean, message: String) -> Unit) {
        executor.execute {
            try {
                val payTaskClass = Class.forName("com.alipay.sdk.app.PayTask")
                val payTask = payTaskClass.getConstructor(Activity::class.java).newInstance(activity)
                val payV2 = payTaskClass.getMethod("payV2", String::class.java, java.lang.Boolean.TYPE)
                val raw = payV2.invoke(payTask, orderInfo, true)
                val map = raw as? Map<*, *>
                // A missing map or status becomes "", which counts as failure and yields the
                // message with empty parentheses.
                val resultStatus = map?.get("resultStatus") as String? ?: ""
                // Only the exact status string "9000" counts as success; every other value is
                // passed into the failure message.
                val success = resultStatus == "9000"
                activity.runOnUiThread {
                    callback(success, if (success) "支付成功" else "支付失败($resultStatus)")
                }
            } catch (e: Throwable) {
                LogUtils.e("aliPay failed:" + e.message)
                activity.runOnUiThread {
                    callback(false, "支付宝调起失败")
                }
            }
        }
    }

    fun weChatPay(activity: Activity, payDataJson: String): Boolean {
        return try {
            val json = JSONObject(payDataJson)
            val appId = json.optString("appId")
            // optString yields "" for a missing key, so an absent appId stops here before any SDK
            // call.
            if (appId.isEmpty()) {
                LogUtils.e("weChatPay: appId empty")
                return false
            }
            val partnerId = json.optString("partnerId")
            val prepayId = json.optString("prepayId")
            val packageValue = json.optString("packageValue")
            val nonceStr = json.optString("nonceStr")
            val sign = json.optString("sign")
            val ts = parseTimeStamp(json)
            if (partnerId.isEmpty() || prepayId.isEmpty() || packageValue.isEmpty() ||
                nonceStr.isEmpty() || sign.isEmpty() || ts.isEmpty()
            ) {
                LogUtils.e("weChatPay: incomplete pay params")
                return false
            }

            val factoryClass = WXAPIFactory::class.java
            // The API object is registered with the same appId before the install check and before
            // the request is sent.
            val api = createWxApi(factoryClass, activity, appId)
            api.javaClass.getMethod("registerApp", String::class.java).invoke(api, appId)

            if (!(api.javaClass.getMethod("isWXAppInstalled").invoke(api) as Boolean)) {
                LogUtils.e("weChatPay: WeChat not installed")
                return false
            }

            val payReqClass = PayReq::class.java
            val req = payReqClass.getConstructor().newInstance()
            setPayField(payReqClass, req, "appId", appId)
            setPayField(payReqClass, req, "partnerId", partnerId)
            setPayField(payReqClass, req, "prepayId", prepayId)
            setPayField(payReqClass, req, "packageValue", packageValue)
            setPayField(payReqClass, req, "nonceStr", nonceStr)
            setPayField(payReqClass, req, "timeStamp", ts)
            setPayField(payReqClass, req, "sign", sign)

            // The returned Boolean is the result of sendReq, not the payment outcome, which this
            // method never sees.
            api.javaClass.getMethod("sendReq", BaseReq::class.java).invoke(api, req) as Boolean
        } catch (e: ClassNotFoundException) {
            LogUtils.e("weChatPay: Open SDK not on classpath (" + e.message + ")")
            false
        } catch (e: Throwable) {
            LogUtils.e("weChatPay failed:" + e.message)
            false
        }
    }

    private fun createWxApi(
        factoryClass: Class<*>,
        context: Context,
        appId: String
    ): Any {
        return try {
            // Tries the three-argument overload with false first and falls back to the
            // two-argument form when it does not exist; a null result fails the !! and is caught
            // by weChatPay.
            factoryClass.getMethod(
                "createWXAPI",
                Context::class.java,
                String::class.java,
                java.lang.Boolean.TYPE
            ).invoke(null, context, appId, false)!!
        } catch (e: NoSuchMethodException) {
            factoryClass.getMethod(
                "createWXAPI",
                Context::class.java,
                String::class.java
            ).invoke(null, context, appId)!!
        }
    }

    private fun parseTimeStamp(json: JSONObject): String {
        if (!json.has("timeStamp") || json.isNull("timeStamp")) return ""
        val v = json.get("timeStamp")
        // A number is printed as a whole long, so 1.7E9 as a double becomes "1700000000" rather
        // than "1.7E9"; a missing or null value gives "", which fails the completeness check.
        return when (v) {
            is Number -> v.toLong().toString()
            else -> json.optString("timeStamp", "")
        }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun setPayField(cls: Class<*>, o: Any, name: String, value: String) {
        // getField finds only public fields; a missing name throws NoSuchFieldException, which
        // weChatPay catches and turns into false.
        cls.getField(name).set(o, value)
    }
}
