/*
 * Puts a cloud_app_api segment in front of every request path, except for one exact URL and for
 * any path that already holds that segment, so a second pass leaves the path unchanged.
 */
package com.sydalix.hm_cloud.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlPathInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.url.toString() == "https://archives.app.example/getLast") {
            return chain.proceed(originalRequest)
        }
        if (originalRequest.url.encodedPathSegments.contains("cloud_app_api")) {
            return chain.proceed(originalRequest)
        }
        val segmentList = mutableListOf<String>()
        segmentList.add("cloud_app_api")
        segmentList.addAll(originalRequest.url.encodedPathSegments)
        // For example /app/user/info becomes /cloud_app_api/app/user/info, while newBuilder keeps
        // the scheme, host and query.
        val url = originalRequest.url.newBuilder().encodedPath("/" + segmentList.joinToString("/")).build()
        return chain.proceed(originalRequest.newBuilder().url(url).build())
    }
}
