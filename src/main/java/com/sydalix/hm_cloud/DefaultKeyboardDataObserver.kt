/*
 * Keyboard-and-mouse version of the default loader. It seeds keyboardList with the official system
 * config at index 0, then either reports the list and requests the user configs, or picks the
 * config to post as active. Unlike the gamepad loader it has no bundled fallback: a failure only
 * emits the keyboardFail process event.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.GameManager.getUserKeyboardData
import com.sydalix.hm_cloud.GameManager.keyboardList
import com.sydalix.hm_cloud.GameManager.processEvent
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 获取系统默认键鼠数据观察者
 */
class DefaultKeyboardDataObserver(private val callback: KeyboardListCallback?, private val defaultUse: Boolean): BaseObserver<HttpResponse<ControllerInfo?>>() {

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // Emitted on subscribe, so getKeyboard comes before any result or failure event.
        processEvent("getKeyboard")
    }

    override fun onNext(response: HttpResponse<ControllerInfo?>) {
        super.onNext(response)
        response.data?.let {
            if (keyboardList.isEmpty()) {
                it.official = true
                keyboardList.add(0, it)
                callback?.let {
                    it1 -> // 如果是游戏入口加载数据
                    // 直接拿系统和用户配置进行比对，等用户配置拿到后获取需要使用的配置
                    it.use = 1
                    it1.onKeyboardList(keyboardList)
                    getUserKeyboardData(callback)
                } ?: run {
                    // 如果默认配置被使用或者用户配置中没有需要使用的配置使用系统的
                    if (defaultUse || it.use == 1) {
                        it.use = if (defaultUse) 1 else it.use
                        EventBus.getDefault().post(ControllerConfigEvent(it))
                    } else {
                        // 如果用户配置获取成功或者失败那么总数据生成完毕
                        getUserKeyboardData(null)
                    }
                }
            }
        }

        // The first-load flag is shared with the gamepad loader, so whichever of them finishes
        // first emits the load-success event. A keyboard failure neither clears the flag nor emits
        // the event.
        if (GameManager.isFirstGetControllerInfo) {
            GameManager.isFirstGetControllerInfo = false
            processEvent("加载按键成功")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        processEvent("keyboardFail")
    }

}
