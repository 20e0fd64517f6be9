package com.sydalix.hm_cloud.http.bean

import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer with empty bodies for the back end's answers; errors are logged. Subclasses override
 * what they handle.
 */
open class BaseObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {
        Log.w("BaseObserver", "request failed: $e")
    }

    override fun onComplete() {}
}
