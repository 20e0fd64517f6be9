package com.sydalix.hm_cloud.http.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the back end at another machine: when system property app.backend.url
 * is set, requests to the placeholder back-end hosts the code names (the api host and the archive
 * hosts, which services name as absolute urls) go to that url's host instead.
 */
class BackendHostInterceptor : Interceptor {
    private val placeholderHosts = setOf("api.example", "archives.cloudgame.example", "archives.app.example")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = System.getProperty("app.backend.url")?.toHttpUrlOrNull()
        if (backend == null || request.url.host !in placeholderHosts) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
