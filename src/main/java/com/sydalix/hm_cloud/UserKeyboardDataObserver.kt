/*
 * Loads the user's keyboard configs into GameManager.keyboardList and hands them out in one of two
 * ways. With a KeyboardListCallback, the whole list goes to the callback. Without one, a
 * ControllerConfigEvent is posted on EventBus with the config to apply. Both ways rely on
 * keyboardList already having an entry at index 0.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.ToastUtils
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.http.bean.AppHttpException
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.KeyboardList
import org.greenrobot.eventbus.EventBus

class UserKeyboardDataObserver(private val callback: KeyboardListCallback?) :
    BaseObserver<HttpResponse<KeyboardList>>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        // With a callback, errors only show a toast, and only when the error is an
        // AppHttpException whose errorCode is not -1.
        if (callback != null) {
            if (e is AppHttpException) {
                if (e.errorCode != -1) {
                    ToastUtils.showShort("获取用户键鼠配置数据失败")
                }
            }
        } else {
            // Without a callback, entry 0 is posted as a fallback; an empty keyboardList throws
            // here.
            EventBus.getDefault().post(ControllerConfigEvent(GameManager.keyboardList[0]))
        }
    }

    override fun onNext(res: HttpResponse<KeyboardList>) {
        res.data?.also {
            // Fetched configs are added after the existing entries, so index 0 stays the entry
            // that was there before. Calling this twice adds the fetched entries twice.
            GameManager.keyboardList.addAll(it.datas)
            val keyboard = it.datas.find { k -> k.use == 1 }
            if (callback != null) {
                // If any fetched config is in use, entry 0 is marked not in use so it no longer
                // competes for the selection.
                keyboard?.also {
                    GameManager.keyboardList[0].use = 0
                }
                callback.onKeyboardList(GameManager.keyboardList)
            } else {
                EventBus.getDefault()
                    .post(ControllerConfigEvent(keyboard ?: GameManager.keyboardList[0]))
            }
        }
    }

}
