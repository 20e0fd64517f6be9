/*
 * Launches native payments through two providers, finding their SDK classes and methods by
 * reflection. payWithAlipay runs the blocking pay call on one background thread and posts success
 * or failure to a callback on the activity's UI thread. payWithWeChat validates a JSON pay
 * payload, gets an API object from createWxApi, checks that the app is installed, fills a PayReq
 * through setPayField and returns whether the request was sent; parseTimeStamp normalizes the
 * timestamp field. Failures are logged and become false or a failed callback rather than being
 * thrown.
 */
package com.braberio.watermelon.control.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * 用户原生支付（支付宝 / 微信）。
 *
 * - 支付宝：通过反射调用 Alipay SDK 的 PayTask；在后台线程执行并通过回调返回结果。
 * - 微信：通过反射组装微信 Open SDK 的 PayReq，只负责拉起。
 */
object NativePayUtils {

    /**
     * Single thread, so Alipay calls made at the same time queue up and run one after another in
     * submission order.
     */
    val executor = Executors.newSingleThreadExecutor()

    /**
     * 拉起支付宝 SDK 完成支付，结果通过 [callback] 返还。
     * @param orderInfo 支付宝 OrderString
     * @param callback (success, message) —— 在主线程回调
     */
    fun payWithAlipay(activity: Activity, orderInfo: String, callback: (Boolean, String) -> Unit) {
        executor.execute {
            try {
                val taskClass = Class.forName("com.alipay.sdk.app.PayTask")
                val taskConstructor = taskClass.getConstructor(Activity::class.java)
                val payTask = taskConstructor.newInstance(activity)
                val payV2 = taskClass.getMethod("payV2", String::class.java, Boolean::class.javaPrimitiveType)
                @Suppress("UNCHECKED_CAST")
                val result = payV2.invoke(payTask, orderInfo, true) as? Map<String, String>

                val code = result?.get("resultStatus") ?: ""
                // Only the exact status string 9000 counts as success; any other value, including
                // an empty one, produces the failure message carrying that code.
                val ok = code == "9000"
                activity.runOnUiThread {
                    callback(ok, if (ok) "支付成功" else "支付失败($code)")
                }
            } catch (t: Throwable) {
                Log.e("NativePayUtils", "aliPay failed:" + t.message)
                activity.runOnUiThread { callback(false, "支付宝调起失败") }
            }
        }
    }

    /**
     * 拉起微信 SDK。payData 为 JSON：{appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign}。
     * @return 是否成功拉起；失败返回 false。
     */
    fun payWithWeChat(activity: Activity, payDataJson: String): Boolean {
        return try {
            val payData = JSONObject(payDataJson)
            val appId = payData.optString("appId")
            if (appId.isEmpty()) {
                Log.e("NativePayUtils", "weChatPay: appId empty")
                // The early return leaves the try expression, so the catch blocks are skipped and
                // false is the result.
                return false
            }

            val partnerId = payData.optString("partnerId")
            val prepayId = payData.optString("prepayId")
            val packageValue = payData.optString("packageValue")
            val nonceStr = payData.optString("nonceStr")
            val sign = payData.optString("sign")
            // An absent or null timeStamp becomes empty and is rejected by the check below,
            // together with the other required fields.
            val timeStamp = parseTimeStamp(payData)
            if (partnerId.isEmpty() || prepayId.isEmpty() || packageValue.isEmpty() ||
                nonceStr.isEmpty() || sign.isEmpty() || timeStamp.isEmpty()
            ) {
                Log.e("NativePayUtils", "weChatPay: incomplete pay params")
                return false
            }

            val api = createWxApi(WXAPIFactory::class.java, activity, appId)
            // registerApp is called before isWXAppInstalled and sendReq, on the same instance that
            // createWxApi returned.
            api.javaClass.getMethod("registerApp", String::class.java).invoke(api, appId)
            // A null or non-Boolean return here throws, which falls through to the generic catch
            // and yields false.
            val installed = api.javaClass.getMethod("isWXAppInstalled").invoke(api) as Boolean
            if (!installed) {
                Log.e("NativePayUtils", "weChatPay: WeChat not installed")
                return false
            }

            val payReqClass = PayReq::class.java
            // Each field is written by name through setPayField; a missing public field throws
            // NoSuchFieldException, and the whole call returns false.
            val req = payReqClass.getConstructor().newInstance()
            setPayField(payReqClass, req, "appId", appId)
            setPayField(payReqClass, req, "partnerId", partnerId)
            setPayField(payReqClass, req, "prepayId", prepayId)
            setPayField(payReqClass, req, "packageValue", packageValue)
            setPayField(payReqClass, req, "nonceStr", nonceStr)
            setPayField(payReqClass, req, "timeStamp", timeStamp)
            setPayField(payReqClass, req, "sign", sign)

            // The result is the Boolean that sendReq returns; the payment outcome is not awaited
            // here.
            api.javaClass.getMethod("sendReq", BaseReq::class.java).invoke(api, req) as Boolean
        } catch (e: ClassNotFoundException) {
            Log.e("NativePayUtils", "weChatPay: Open SDK not on classpath (" + e.message + ")")
            false
        } catch (t: Throwable) {
            Log.e("NativePayUtils", "weChatPay failed:" + t.message)
            false
        }
    }

    /** 优先使用带 checkSignature 参数的 createWXAPI，不存在时退回两参数版本。 */
    fun createWxApi(wxEntryClass: Class<*>, context: Context, appId: String): Any {
        return try {
            val createWxApi = wxEntryClass.getMethod(
                "createWXAPI", Context::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            )
            // Passes false as the third argument; the !! throws on a null result, and the caller's
            // catch turns that into false.
            createWxApi.invoke(null, context, appId, false)!!
        } catch (e: NoSuchMethodException) {
            val simpleWxApi = wxEntryClass.getMethod("createWXAPI", Context::class.java, String::class.java)
            simpleWxApi.invoke(null, context, appId)!!
        }
    }

    fun parseTimeStamp(payData: JSONObject): String = when {
        payData.has("timeStamp") && !payData.isNull("timeStamp") -> {
            val raw = payData.get("timeStamp")
            // Numbers are truncated to whole values: 1700000000 stays 1700000000 and 12.9 becomes
            // 12, while strings pass through unchanged.
            if (raw is Number) raw.toLong().toString() else payData.optString("timeStamp", "")
        }
        else -> ""
    }

    fun setPayField(payReqClass: Class<*>, req: Any, name: String, value: String) {
        payReqClass.getField(name).set(req, value)
    }
}
