/*
 * Builds one shared Retrofit setup and hands out API service proxies made from it. The init block
 * sets the timeouts and the interceptor chain once, but the base URL, common parameters and
 * headers can still change afterwards. Common parameters and headers live in maps owned by the
 * request interceptor, and the methods here edit those maps in place.
 */
package com.sydalix.hm_cloud.http

import com.sydalix.hm_cloud.http.interceptor.BackendHostInterceptor
import com.sydalix.hm_cloud.http.interceptor.RequestInterceptor
import com.sydalix.hm_cloud.http.interceptor.ResponseInterceptor

import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object HttpManager {

    private val retrofitBuilder = Retrofit.Builder()
    private val requestInterceptor = RequestInterceptor()
    private val responseInterceptor = ResponseInterceptor()

    /**
     * OkHttp runs application interceptors in the order they were added, so BackendHostInterceptor
     * sees each request first and responseInterceptor runs last.
     */
    init {
        val okhttpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(BackendHostInterceptor())
            addInterceptor(requestInterceptor)
            addInterceptor(responseInterceptor)
        }
        // The app.backend.url system property overrides the default URL. Retrofit tries converters
        // in the order they were registered, so scalars handles String and primitive bodies before
        // Gson does.
        retrofitBuilder.baseUrl(System.getProperty("app.backend.url", "https://api.example"))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // 适配RxJava3
            .addConverterFactory(ScalarsConverterFactory.create()) // String转换器 - 字符串
            .addConverterFactory(GsonConverterFactory.create()) // Json转换器 - 对象类
            .client(okhttpClientBuilder.build())
            .build()
    }

    fun setBaseUrl(url: String) {
        retrofitBuilder.baseUrl(url)
    }

    fun setBaseUrlFromUrl(url: URL) {
        retrofitBuilder.baseUrl(url)
    }

    fun setBaseUrlFromHttpUrl(url: HttpUrl) {
        retrofitBuilder.baseUrl(url)
    }

    /**
     * Builds a throwaway Retrofit just to read the base URL that is currently set.
     */
    fun getBaseUrl(): HttpUrl {
        return retrofitBuilder.build().baseUrl()
    }

    fun putCommonParam(key: String, value: Any) {
        requestInterceptor.getCommonParams()[key] = value
    }

    fun putHttpHeader(key: String, value: Any) {
        requestInterceptor.getHttpHeaders()[key] = value
    }

    /**
     * Returns the interceptor's live map, not a copy.
     */
    fun getCommonParams(): HashMap<String, Any> {
        return requestInterceptor.getCommonParams()
    }

    fun getHttpHeaders(): HashMap<String, Any> {
        return requestInterceptor.getHttpHeaders()
    }

    /**
     * Replaces the contents in place, so passing the map from getCommonParams clears it before the
     * copy and leaves it empty.
     */
    fun setCommonParams(commonParam: HashMap<String, Any>) {
        requestInterceptor.getCommonParams().run {
            clear()
            putAll(commonParam)
        }
    }

    fun setHttpHeaders(httpHeader: HashMap<String, Any>) {
        requestInterceptor.getHttpHeaders().run {
            clear()
            putAll(httpHeader)
        }
    }

    fun removeCommonParam(key: String) {
        requestInterceptor.getCommonParams().remove(key)
    }

    fun removeHttpHeader(key: String) {
        requestInterceptor.getHttpHeaders().remove(key)
    }

    /**
     * Each call builds a new Retrofit, so a later base-URL change does not reach services that
     * were already created.
     */
    fun <H> createService(serviceClass: Class<H>): H {
        return retrofitBuilder.build().create(serviceClass)
    }
}
