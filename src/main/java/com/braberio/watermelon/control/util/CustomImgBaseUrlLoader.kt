/*
 * Fetches the backend's basic config once in the background and extracts the custom file domain to
 * use as the image base URL. preload enqueues an OkHttp GET. Its callback runs the body through
 * AppApiJsonDecoder.normalizeResponse and parseImgBaseUrl, then stores the result here and in
 * PriviLioSdk.imgBaseUrl, where the other helpers read it when building media URLs. Until that
 * callback finishes, imgBaseUrl stays null.
 */
package com.braberio.watermelon.control.util

import com.braberio.watermelon.core.base.utils.PriviLioSdk
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object CustomImgBaseUrlLoader {
    /**
     * Read on every access, so a system property set later is used by the next preload.
     */
    private val baseUrl: String get() = System.getProperty("app.backend.url", "https://api.cloudapp.example")

    @Volatile
    var imgBaseUrl: String? = null
        private set

    /**
     * Blocks overlapping requests. It is cleared after both failure and response, so a later
     * preload can retry when no domain was found.
     */
    private var loading = false

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Returns at once when a URL is already known or a request is in flight.
     */
    fun preload() {
        if (imgBaseUrl != null || loading) return
        loading = true

        val request = Request.Builder()
            .url("$baseUrl/app/common/getBasicConfig")
            .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
            .addHeader("User-Agent", "android")
            .get()
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                loading = false
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes empty text, which normalizeResponse returns as is and
                // parseImgBaseUrl turns into null.
                val responseText = response.body?.string().orEmpty()
                imgBaseUrl = parseImgBaseUrl(AppApiJsonDecoder.normalizeResponse(responseText))
                PriviLioSdk.imgBaseUrl = imgBaseUrl
                loading = false
            }
        })
    }

    /**
     * Looks for the domain under "result" or "data", optionally nested in a "config" object. For
     * example, a customFileDomain of " img " yields "img/".
     */
    fun parseImgBaseUrl(jsonText: String?): String? {
        if (jsonText.isNullOrBlank()) return null

        return runCatching {
            val root = JSONObject(jsonText)
            val result = when {
                root.has("result") -> root.opt("result")
                root.has("data") -> root.opt("data")
                else -> null
            }

            // A result that is not a JSON object, such as an array or a string, yields null.
            val config = when (result) {
                is JSONObject -> result.optJSONObject("config") ?: result
                else -> null
            }

            normalizeBaseUrl(config?.optString("customFileDomain"))
        }.getOrNull()
    }

    /**
     * Trims the value and adds a trailing slash so paths can be appended; a blank or missing value
     * gives null.
     */
    private fun normalizeBaseUrl(value: String?): String? {
        val normalized = value?.trim().orEmpty()
        if (normalized.isEmpty()) return null
        return if (normalized.endsWith("/")) normalized else "$normalized/"
    }
}
