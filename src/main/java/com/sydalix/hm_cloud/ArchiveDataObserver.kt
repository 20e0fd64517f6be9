/*
 * Handles the archive data request. The subscription is stored as GameManager's disposable, and a
 * reply whose data code is 200 goes on to prepareGame. A failure is retried once through
 * getArchiveData before its error is sent over the method channel. GameManager's requestCount is
 * the shared retry counter, reset by any reply and after the second failure.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.GameManager.channel
import com.sydalix.hm_cloud.GameManager.disposable
import com.sydalix.hm_cloud.GameManager.getArchiveData
import com.sydalix.hm_cloud.GameManager.prepareGame
import com.sydalix.hm_cloud.GameManager.requestCount
import com.sydalix.hm_cloud.http.bean.AppHttpException
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ArchiveData
import com.sydalix.hm_cloud.model.GameParam
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 获取游戏归档数据观察者
 */
class ArchiveDataObserver(private val gameParam: GameParam): BaseObserver<HttpResponse<ArchiveData?>>() {

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(response: HttpResponse<ArchiveData?>) {
        requestCount = 0
        response.data?.let {
            // Any other code, or null data, ends the flow here.
            if (it.code == 200) {
                prepareGame(it)
            }
        }
    }

    override fun onError(e: Throwable) {
        // 首次失败重试一次
        if (requestCount == 0) {
            // With the counter now 1, a failure of the retried request takes the else branch. Only
            // AppHttpException errors are reported there; other errors are dropped.
            requestCount++
            getArchiveData(gameParam)
        } else {
            requestCount = 0
            if (e is AppHttpException) {
                channel.invokeMethod("errorInfo", mapOf(
                    "errorCode" to e.errorCode.toString(),
                    "errorMsg" to e.errorMessage))
            }
        }
    }

}
