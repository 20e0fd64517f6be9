/*
 * Rewrites each outgoing request before it is sent. POST bodies and GET URLs first get the entries
 * of the common-parameter map. Then default headers, a time and sign pair built from the token,
 * and the entries of the custom header map are applied. Both maps start empty and callers fill
 * them through getCommonParams and getHttpHeaders, so each request gets whatever the maps hold
 * when it passes through. The JSON body for one order path is replaced by an AES-encrypted
 * envelope.
 */
package com.sydalix.hm_cloud.http.interceptor

import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class RequestInterceptor : Interceptor {
    private val commonParam by lazy { HashMap<String, Any>() }
    private val httpHeader by lazy { HashMap<String, Any>() }
    /**
     * encryptAes uses the bytes of this string directly as the AES key, so its length must be a
     * valid AES key size such as 16 bytes.
     */
    val aesKey = "YOUR_16BYTE_KEY!"
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Only POST and GET have their parameters rewritten; any other method passes on with its
        // body and URL untouched and gets only the headers.
        when (request.method) {
            "POST" -> {
                request = addCommonParamsToBody(request)
            }

            "GET" -> {
                request = addCommonParamsToUrl(request)
            }
        }
        val builder = request.newBuilder()
        builder.headers(request.headers)
        // 默认请求头
        addDefaultHeaders(request, builder)
        // 自定义请求头
        httpHeader.keys.forEach { key ->
            val headerValue = request.headers[key]
            // Checks the original request rather than the builder, and uses addHeader, which
            // appends instead of replacing.
            if (headerValue.isNullOrBlank()) {
                builder.addHeader(key, httpHeader[key].toString())
            }
        }
        return chain.proceed(builder.build())
    }


    /***
     * post请求，添加公共参数到body
     */
    private fun addCommonParamsToBody(request: Request): Request {
        // A POST without a body goes on unchanged, with no common parameters and no forced
        // Content-Type.
        var requestBody = request.body ?: return request
        if (requestBody is FormBody) {
            val builder = FormBody.Builder(Charset.defaultCharset())
            //先填充原有的参数
            for (i in 0 until requestBody.size) {
                builder.addEncoded(requestBody.encodedName(i), requestBody.encodedValue(i))
            }
            //填充公共参数
            for (key in commonParam.keys) {
                builder.addEncoded(key, commonParam[key].toString())
            }
            requestBody = builder.build()
        } else if (requestBody is MultipartBody) {
            val builder = MultipartBody.Builder()
            for (part in requestBody.parts) {
                //先遍历原有的请求体
                builder.addPart(part)
            }
            //然后添加公共参数
            for (key in commonParam.keys) {
                builder.addFormDataPart(key, commonParam[key].toString())
            }
            // The builder defaults to multipart/mixed, so the original subtype, such as form-data,
            // must be copied back.
            builder.setType(requestBody.type)
            requestBody = builder.build()
        } else {
            try {
                // contentLength is -1 when unknown, so only a body known to be empty skips
                // reading.
                val jsonObject = if (requestBody?.contentLength() == 0L) {
                    JsonObject()
                } else {
                    val oldParamsJson = readBody(requestBody)
                    //旧的请求参数
                    when {
                        oldParamsJson.startsWith("{") -> {
                            Gson().fromJson(oldParamsJson, JsonObject::class.java)
                        }

                        // Arrays are parsed but get no common parameters, because only JsonObject
                        // gets properties below.
                        oldParamsJson.startsWith("[") -> {
                            Gson().fromJson(oldParamsJson, JsonArray::class.java)
                        }

                        else -> {
                            // Text with leading whitespace or non-JSON lands here; the catch below
                            // then keeps the original body.
                            throw JsonParseException("Error Json: $oldParamsJson")
                        }
                    }
                }
                if (jsonObject is JsonObject) {
                    for (key in commonParam.keys) {
                        jsonObject.addProperty(key, commonParam[key].toString())
                    }
                }
                // On this path the body becomes {"parameter": Base64(AES(json))}. Passing null
                // gives the body no media type, so the Content-Type comes only from the header set
                // below.
                requestBody = if (request.url.encodedPath.contains("/app/order/addOrder")) {
                    val parameter = encryptAes(jsonObject.toString())
                    val params = JsonObject()
                    params.addProperty("parameter", parameter)
                    params.toString()
                        .toRequestBody(null)
                } else {
                    jsonObject.toString().toRequestBody(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For every POST with a body, including form and multipart, common parameters also go into
        // the query string, so they appear twice.
        val urlBuilder = request.url.newBuilder()
        for (key in commonParam.keys) {
            urlBuilder.addQueryParameter(key, commonParam[key].toString())
        }
        // header() replaces any Content-Type the request had, whatever body type was rebuilt.
        val newRequest = request.newBuilder().url(urlBuilder.build())
            .header("Content-Type", "application/json")
            .post(requestBody!!)
            .build()
        return newRequest
    }

    /***
     * get请求，添加公共参数到url
     */
    private fun addCommonParamsToUrl(request: Request): Request {
        val newUrlBuilder = request.url.newBuilder()
        for (key in commonParam.keys) {
            // addQueryParameter appends, so a key already in the URL ends up present twice.
            newUrlBuilder.addQueryParameter(key, commonParam[key].toString())
        }
        return request.newBuilder().url(newUrlBuilder.build()).build()
    }

    private fun sha256(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        var result = ""
        digest.forEach {
            // %02x prints a Byte as two lowercase hex digits, adding 256 to negative values, so
            // SHA-256 yields 64 characters.
            result += "%02x".format(it)
        }
        return result
    }

    private fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        var result = ""
        digest.forEach {
            // MD5 gives 16 bytes, so the result is 32 hex characters.
            result += "%02x".format(it)
        }
        return result
    }

    /**
     * Returns the live map rather than a copy, so entries callers put here apply to every later
     * request.
     */
    fun getHttpHeaders(): HashMap<String, Any> {
        return httpHeader
    }

    /**
     * 添加默认请求头
     */
    private fun addDefaultHeaders(request: Request, builder: Request.Builder) {
        // A header on the request wins over the stored one; if both are missing the token is
        // empty.
        val authorizationHeader =
            request.headers["Authorization"] ?: (httpHeader["Authorization"]?.toString() ?: "")

        // 提取 token，去掉前缀 "Bearer "
        val token = authorizationHeader.removePrefix("Bearer ").trim()

        if (token.isNotEmpty()) {
            val time = System.currentTimeMillis().toString()
            // For "Bearer abc" at time T in milliseconds, sign is the MD5 hex of the SHA-256 hex
            // of "abc.T"; the same T is sent as the time header.
            val sign = md5(sha256("$token.$time"))
            builder.header("time", time)
            builder.header("sign", sign)
        }


        // 设置其他默认请求头
        val languageHeader = request.headers["Accept-Language"]
        if (languageHeader.isNullOrBlank()) {
            // A default locale of English in the United States gives the tag "en-US".
            builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        }

        val useAgentHeader = request.headers["User-Agent"]
        if (useAgentHeader.isNullOrBlank()) {
            builder.header("User-Agent", "android")
        }

        val appVersionHeader = request.headers["App-Version"]
        if (appVersionHeader.isNullOrBlank()) {
            builder.header(
                "App-Version",
                httpHeader["App-Version"]?.toString() ?: "1.0.0"
            )
        }

        val appVersionCodeHeader = request.headers["App-Version-Code"]
        if (appVersionCodeHeader.isNullOrBlank()) {
            builder.header(
                "App-Version-Code",
                httpHeader["App-Version-Code"]?.toString() ?: "1"
            )
        }

        val appOsInfoHeader = request.headers["App-Os-Info"]
        if (appOsInfoHeader.isNullOrBlank()) {
            builder.header(
                "App-Os-Info",
                "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}"
            )
        }
    }

    private fun encryptAes(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keySpec = SecretKeySpec(aesKey.toByteArray(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        // ECB with PKCS5 padding rounds up to whole 16-byte blocks, so 20 bytes of JSON give 32
        // bytes, or 44 Base64 characters with no line breaks.
        val encrypted = cipher.doFinal(text.toByteArray())
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    private fun readBody(body: RequestBody): String {
        val buffer = Buffer()
        // Serialises the whole body into memory and decodes it as UTF-8.
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * 获取公共参数
     */
    fun getCommonParams(): HashMap<String, Any> {
        // The live map is returned, so callers add parameters by putting entries into it.
        return commonParam
    }



}
