/*
 * Checks the account time returned by an HTTP call. When none is left, it tells listeners through
 * EventBus that play must stop; the code it posts depends on GameManager.isPriviLio.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.AccountTimeInfo
import com.sydalix.hm_cloud.model.GameErrorEvent
import org.greenrobot.eventbus.EventBus

class UpdateGameTimeObserver : BaseObserver<HttpResponse<AccountTimeInfo>>() {
    override fun onNext(res: HttpResponse<AccountTimeInfo>) {
        // BaseObserver's own onNext runs before the time check.
        super.onNext(res)
        // A null data posts nothing, and a positive totalTime posts nothing either.
        res.data?.also {
            // Zero or negative remaining time posts a GameErrorEvent: code 2111114 when isPriviLio
            // is set, otherwise 42.
            if (it.totalTime <= 0) {
                if (GameManager.isPriviLio) {
                    EventBus.getDefault().post(GameErrorEvent("2111114", ""))
                } else {
                    EventBus.getDefault().post(GameErrorEvent("42", ""))
                }
            }
        }
    }
}
