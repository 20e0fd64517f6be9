/*
 * Sends a fire-and-forget anchor/report event when a user taps a recharge package in a recharge
 * dialog. reportRechargeClick checks the package id and the Authorization header, then builds a
 * flat map body whose targetPage comes from targetPage. It subscribes to the lazily created
 * AnchorService call on the IO scheduler and only logs the outcome. The token and App-Version are
 * read from HttpManager's shared headers on each call.
 */
package com.sydalix.hm_cloud.utils

import com.blankj.utilcode.util.LogUtils
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.service.AnchorService
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 充值弹窗锚点上报（anchor/report）
 */
object AnchorReportHelper {

    const val SOURCE_IN_GAME_RECHARGE = "局内充值弹窗"
    const val SOURCE_TIME_NOT_ENOUGH = "时长不足弹窗"

    private val api: AnchorService by lazy {
        HttpManager.createService(AnchorService::class.java)
    }

    /**
     * A header holding only "Bearer " or blanks counts as no token, because the prefix and
     * whitespace are stripped before the emptiness check.
     */
    private fun hasToken(): Boolean {
        val token = HttpManager.getHttpHeaders()["Authorization"]?.toString().orEmpty()
            .removePrefix("Bearer ")
            .trim()
        return token.isNotEmpty()
    }

    private fun targetPage(
        title: String,
        packageType: Int,
        rechargeTitle: String?
    ): String {
        val display = title.trim()
        val recharge = rechargeTitle?.trim().orEmpty()
        // Type 3 always gets the recharge-title prefix. Type 5, or a title containing 畅玩, gets it
        // only when rechargeTitle is non-blank; for example, type 5 with rechargeTitle "A" and
        // title "B" gives "AB".
        if (packageType == 3 || (recharge.isNotEmpty() && (packageType == 5 || display.contains("畅玩")))) {
            return recharge + display
        }
        return if (display.isNotEmpty()) "点击${display}购买按钮" else "充值"
    }

    fun reportRechargeClick(
        sourcePage: String,
        packageId: String,
        title: String,
        packageType: Int,
        rechargeTitle: String? = null
    ) {
        val pid = packageId.trim()
        if (pid.isEmpty() || !hasToken()) return
        // entryTime and leaveTime share one timestamp and dwellTime is 0, so the click is reported
        // as an instant event.
        val now = System.currentTimeMillis()
        val appVersion = HttpManager.getHttpHeaders()["App-Version"]?.toString()
            ?.trim()
            ?.ifEmpty { null }
            ?: "1.0.0"
        val body = mapOf(
            "sourcePage" to sourcePage,
            "targetPage" to targetPage(title, packageType, rechargeTitle),
            "targetId" to pid,
            "entryTime" to now,
            "leaveTime" to now,
            "dwellTime" to 0,
            "appVersion" to appVersion,
            "platform" to "Android"
        )
        api.reportAnchor(body)
            .subscribeOn(RxSchedulers.ioThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    LogUtils.d("anchor/report ok")
                }
                override fun onError(e: Throwable) {
                    LogUtils.e("anchor/report fail: ${e.message}")
                }
                override fun onComplete() {}
            })
    }
}
