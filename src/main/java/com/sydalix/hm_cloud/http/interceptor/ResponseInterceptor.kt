/*
 * Corrects the app's clock offset and unwraps encrypted JSON payloads on every response that
 * passes through this OkHttp interceptor. intercept first records the gap between device time and
 * the server's Date header, then hands the body text to decryptResponse. decryptResponse calls
 * aesDecrypt on the result field only when jmType is true. Any parse or decryption failure leaves
 * the body text exactly as received.
 */
package com.sydalix.hm_cloud.http.interceptor

import android.util.Base64
import com.sydalix.hm_cloud.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject

class ResponseInterceptor : Interceptor {
    val aesKey: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // 利用响应头中的时间校正服务器时间
        val dateStr = response.headers["date"]
        if (dateStr != null) {
            val serverTimeMillis = TimeUtils.string2Millis(
                dateStr,
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            )
            // The offset is positive when the device clock runs ahead: a device time of 10,000 ms
            // against a server time of 9,000 ms stores 1,000.
            val interval = System.currentTimeMillis() - serverTimeMillis
            TimeUtils.setTimeInterval(interval)
        }
        val responseBody = response.body ?: return response
        // string() drains the body stream once, so a new body is built from this text below;
        // passing the old body on would give downstream a consumed stream.
        val responseJson = responseBody.string()
        val newJson = decryptResponse(responseJson)
        return response.newBuilder().body(newJson.toResponseBody(responseBody.contentType())).build()
    }

    fun decryptResponse(responseJson: String): String {
        return try {
            val jsonObject = JSONObject(responseJson)
            val isJm = jsonObject.optBoolean("jmType", false)
            if (isJm) {
                val resultStr = jsonObject.optString("result")
                if (resultStr.isBlank()) return jsonObject.toString()
                val decryptStr = aesDecrypt(resultStr
                    .replace("".toRegex(), ""))
                    .trim()
                // The decrypted text is put back as real JSON so callers read nested data: "[1,2]"
                // becomes a JSONArray, and text starting with neither bracket stays a string.
                if (decryptStr.startsWith("{")) {
                    val jsonResultObj = JSONObject(decryptStr)
                    jsonObject.put("result", jsonResultObj)
                } else if (decryptStr.startsWith("[")) {
                    val jsonResultArray = JSONArray(decryptStr)
                    jsonObject.put("result", jsonResultArray)
                } else {
                    jsonObject.put("result", decryptStr)
                }
            }
            jsonObject.toString()
        } catch (_: Throwable) {
            responseJson
        }
    }

    fun aesDecrypt(data: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keyBytes = aesKey.toByteArray(Charsets.UTF_8)
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        val decryptedBytes = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP))
        return String(decryptedBytes, Charsets.UTF_8)
    }

}
