package com.sydalix.hm_cloud.http.transformer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where requests run (io threads) and where their answers are delivered (the main thread). */
object RxSchedulers {
    fun <T : Any> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> = ioToMain()

    fun ioThread(): Scheduler = Schedulers.io()
}
