/*
 * Places and checks orders for a purchasable package with a backend, using asynchronous OkHttp
 * calls that report through caller callbacks. addOrder and verifyOrder each read the user token
 * and stop with onError if it is blank. They sign the request by hashing the token and a
 * millisecond timestamp, then get shared headers from newRequestBuilder. addOrder sends its order
 * fields AES-encrypted and Base64-encoded under "parameter". Replies pass through
 * normalizeResponse, which decrypts a "result" payload when "jmType" is true, and then through
 * parseResultObject; callbacks run on OkHttp's callback thread.
 */
package com.braberio.watermelon.control.utils

import android.os.Build
import android.util.Base64
import com.braberio.watermelon.control.data.model.TimeNotEnoughPackageItem
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

object TimeNotEnoughOrderApi {
    /**
     * Read from the system property on every access, so a change to it applies to the next
     * request.
     */
    val baseUrl: String get() = System.getProperty("app.backend.url", "https://api.cloudplay.example")
    // 请求参数与响应结果使用的 AES 密钥（16 字节）
    const val aesKey = "AES_KEY_16_BYTES"
    /**
     * Built once on first use and shared by both order calls.
     */
    val httpClient by lazy { OkHttpClient() }

    /**
     * 下单接口：调用 addOrder，成功时回调 responseData 与 orderId。
     */
    fun addOrder(
        item: TimeNotEnoughPackageItem,
        payType: Int,
        playingGameId: String,
        onSuccess: (responseData: String, orderNo: String) -> Unit,
        onError: () -> Unit
    ) {
        // A blank token fails synchronously, before any request is built.
        val token = PriviLioSdk.userToken
        if (token.isBlank()) {
            onError()
            return
        }

        // Every branch yields item.dataType unchanged, so only takeIf matters: a dataType of 0 or
        // below calls onError and returns without a request.
        val orderType = when (item.dataType) {
            1, 2 -> item.dataType
            3, 5 -> item.dataType
            else -> item.dataType
        }.takeIf { it > 0 } ?: run {
            onError()
            return
        }

        val timeMs = System.currentTimeMillis().toString()
        // The SHA-256 of "token.timeMs" becomes 64 lowercase hex chars, and its MD5 gives the
        // 32-char sign; the same timeMs is also sent in the "time" header.
        val sign = md5Hex(sha256Hex("$token.$timeMs"))

        val body = JSONObject().apply {
            put("orderType", orderType)
            put("targetId", item.id)
            put("payType", payType)
            put("wechatSource", 3)
            // "gameId" is left out of the body when no source supplies one.
            resolveGameId(item, playingGameId)?.let { gameId ->
                put("gameId", gameId)
            }
        }

        val bodyRequest = JSONObject().apply {
            // Only the encrypted string is sent; the plain order JSON never leaves the device.
            put("parameter", encrypt(body.toString()))
        }

        val request = newRequestBuilder(token, timeMs, sign)
            .url("$baseUrl/app/order/addOrder")
            .post(bodyRequest.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError()
            override fun onResponse(call: Call, response: Response) {
                // Success depends only on a non-empty responseData, not on the HTTP status; a
                // missing orderId still reaches onSuccess as an empty string. An unparseable body
                // makes runCatching yield null, which leads to onError.
                val raw = response.body?.string().orEmpty()
                val jm = normalizeResponse(raw)
                val obj = runCatching { parseResultObject(jm) }.getOrNull()
                val responseData = obj?.optString("responseData").orEmpty()
                val orderNo = obj?.optString("orderId").orEmpty()
                if (responseData.isEmpty()) {
                    onError()
                    return
                }
                onSuccess(responseData, orderNo)
            }
        })
    }

    /**
     * 校验订单是否已支付。
     * - onPaid: 订单状态为 1
     * - onNotPaid: 其他状态（含解析失败）
     * - onError: 未登录或网络错误
     */
    fun verifyOrder(
        orderId: String,
        onPaid: () -> Unit,
        onNotPaid: () -> Unit,
        onError: () -> Unit
    ) {
        val token = PriviLioSdk.userToken
        if (token.isBlank()) {
            onError()
            return
        }
        val timeMs = System.currentTimeMillis().toString()
        val sign = md5Hex(sha256Hex("$token.$timeMs"))

        // orderId is placed into the path as given.
        val request = newRequestBuilder(token, timeMs, sign)
            .url("$baseUrl/app/order/getOrderDetail/$orderId")
            .get()
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError()
            override fun onResponse(call: Call, response: Response) {
                val raw = response.body?.string().orEmpty()
                val jm = normalizeResponse(raw)
                // A parse failure or a missing status both count as 0, so only a status of exactly
                // 1 calls onPaid; only network failures reach onError.
                val status = runCatching {
                    parseResultObject(jm)?.optInt("status", 0) ?: 0
                }.getOrDefault(0)
                if (status == 1) onPaid() else onNotPaid()
            }
        })
    }

    fun newRequestBuilder(token: String, timeMs: String, sign: String): Request.Builder {
        val locale = Locale.getDefault().toLanguageTag()
        // Joins manufacturer, model, SDK level and incremental build with hyphens.
        val os = "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}"
        return Request.Builder()
            .header("Accept-Language", locale)
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header("App-Os-Info", os)
            .header("Authorization", "Bearer $token")
            .header("time", timeMs)
            .header("sign", sign)
    }

    /**
     * Throws on non-JSON input, which callers catch with runCatching. "result" wins over "data",
     * and a value that is an array, string or other non-object gives null.
     */
    fun parseResultObject(jmBody: String): JSONObject? {
        val root = JSONObject(jmBody)
        val result: Any? = when {
            root.has("result") -> root.opt("result")
            root.has("data") -> root.opt("data")
            else -> null
        }
        return result as? JSONObject
    }

    // 后端返回结构示例：{ "jmType": true, "result": "<base64(JM)>", ... }
    fun normalizeResponse(body: String): String {
        // Any failure, including bad JSON, bad Base64 or a wrong key, returns the original body
        // unchanged.
        return runCatching {
            val json = JSONObject(body)
            if (!json.optBoolean("jmType", false)) return@runCatching json.toString()
            val jmText = json.optString("result")
            if (jmText.isBlank()) return@runCatching json.toString()

            // Whitespace such as line breaks is stripped before Base64 decoding.
            val clean = jmText.replace(Regex("\\s"), "")
            val plain = decrypt(clean).trim()
            // Only an object result can later be returned by parseResultObject; array and
            // plain-string results lead it to return null.
            if (plain.startsWith("{")) {
                json.put("result", JSONObject(plain))
            } else if (plain.startsWith("[")) {
                json.put("result", JSONArray(plain))
            } else {
                json.put("result", plain)
            }
            json.toString()
        }.getOrDefault(body)
    }

    /**
     * Precedence is the package's own gameId, then playingGameId, then the game title; null only
     * when all three are empty.
     */
    fun resolveGameId(item: TimeNotEnoughPackageItem, playingGameId: String): String? {
        val fromPkg = item.gameId.trim()
        if (fromPkg.isNotEmpty()) return fromPkg
        val fromJs = playingGameId.trim()
        if (fromJs.isNotEmpty()) return fromJs
        return PriviLioSdk.getGameTitle().ifEmpty { null }
    }

    fun sha256Hex(text: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(text.toByteArray(Charsets.UTF_8))
        // A negative byte is formatted as its unsigned value, so every byte gives two hex digits.
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun md5Hex(text: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The UTF-8 bytes of aesKey are the key; AES needs 16, 24 or 32 of them or init throws.
        val keySpec = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun decrypt(base64Text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keySpec = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // Invalid Base64 or wrong padding throws here or in doFinal; normalizeResponse catches
        // both.
        val raw = Base64.decode(base64Text, Base64.NO_WRAP)
        val out = cipher.doFinal(raw)
        return String(out, Charsets.UTF_8)
    }
}
