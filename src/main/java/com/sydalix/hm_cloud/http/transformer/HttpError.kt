package com.sydalix.hm_cloud.http.transformer

import android.util.Log
import com.sydalix.hm_cloud.http.bean.AppHttpException
import com.sydalix.hm_cloud.http.bean.HttpResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import retrofit2.HttpException

/**
 * Turns the back end's failures into AppHttpException: an answer whose code is not 200 keeps its
 * code and message, an HTTP status error gets the status, anything else (no connection, bad json)
 * gets code -1.
 */
object HttpError {
    const val SUCCESS = 200

    fun <T> errorHandler(url: String): ObservableTransformer<HttpResponse<T>, HttpResponse<T>> =
        ObservableTransformer { upstream ->
            upstream.flatMap { response ->
                if (response.responseCode == SUCCESS) {
                    Observable.just(response)
                } else {
                    Observable.error(AppHttpException(response.responseCode, response.responseMessage))
                }
            }.onErrorResumeNext { e ->
                Log.w("HttpError", "$url: $e")
                Observable.error(
                    when (e) {
                        is AppHttpException -> e
                        is HttpException -> AppHttpException(e.code(), e.message())
                        else -> AppHttpException(-1, e.message)
                    }
                )
            }
        }
}
