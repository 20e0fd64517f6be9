/*
 * Fetches the app info, extracts customFileDomain, caches it and passes it to GameManager. preload
 * skips the request while a value is cached or a request is in flight. A failed or domainless
 * response leaves cached null, so a later preload requests again. get only reads the cache and
 * never starts loading.
 */
package com.sydalix.hm_cloud.utils

import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.repository.AppRepository
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/** 加载并缓存应用信息里的 customFileDomain */
object CustomImgBaseUrlLoader {

    @Volatile
    private var cached: String? = null
    private var loading = false

    /**
     * Blank or null input gives null. Otherwise a trailing slash is added, so "cdn" becomes
     * "cdn/".
     */
    private fun normalizeDomain(raw: String?): String? {
        var s = raw?.trim().orEmpty()
        if (s.isEmpty()) return null
        if (!s.endsWith("/")) s += "/"
        return s
    }

    /** 解析应用信息返回体中的 customFileDomain */
    fun parseCustomFileDomain(json: String?): String? {
        if (json.isNullOrBlank()) return null
        return runCatching {
            val root = JSONObject(json)
            val dataOrResult: Any? = when {
                root.has("result") -> root.opt("result")
                root.has("data") -> root.opt("data")
                else -> null
            }
            // A nested config object takes precedence over the result/data object itself. A
            // non-object payload yields null, and runCatching turns any JSON error into null.
            val obj = when (dataOrResult) {
                is JSONObject -> dataOrResult.optJSONObject("config") ?: dataOrResult
                else -> null
            } ?: return null
            normalizeDomain(obj.optString("customFileDomain"))
        }.getOrNull()
    }

    fun preload() {
        if (cached != null || loading) return
        loading = true
        AppRepository.fetchAppInfo(object : BaseObserver<String>() {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(json: String) {
                cached = parseCustomFileDomain(json)
                GameManager.setCustomImgBaseUrl(cached)
                loading = false
            }

            override fun onError(e: Throwable) {
                loading = false
            }
        })
    }

    fun get(): String? = cached
}
