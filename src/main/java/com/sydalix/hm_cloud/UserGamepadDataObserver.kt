/*
 * Appends the user's gamepad configs after the system default already at index 0 of gamepadList,
 * then settles which config is active. With a callback the merged list is reported for display;
 * without one the active config is posted as a ControllerConfigEvent.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.ToastUtils
import com.sydalix.hm_cloud.GameManager.gamepadList
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.http.bean.AppHttpException
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.KeyboardList
import org.greenrobot.eventbus.EventBus

/**
 * 获取用户游戏手柄数据观察者
 */
class UserGamepadDataObserver(private val callback: KeyboardListCallback?): BaseObserver<HttpResponse<KeyboardList?>>() {
    override fun onNext(response: HttpResponse<KeyboardList?>) {
        response.data?.let {
            gamepadList.addAll(it.datas) // 将用户配置添加到总数据中
            callback?.let {
                _ ->
                var useDefault = true
                it.datas.forEach { data ->
                    if (data.use == 1) {
                        useDefault = false
                        return@forEach
                    }
                }
                if (!useDefault) {
                    // 如果用户配置有正在使用的配置，将系统默认配置关闭
                    gamepadList[0].use = 0
                }
                callback.onGamepadList(gamepadList)
            } ?: run {
                // Example: user configs with use 0, 1, 1 post the second entry. With none in use,
                // the system default at index 0 is posted.
                val data: ControllerInfo? = it.datas.firstOrNull { datas -> datas.use == 1 }
                EventBus.getDefault().post(ControllerConfigEvent(data ?: gamepadList[0]))
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback?.let {
            // With a callback, only AppHttpException failures whose errorCode is not -1 show a
            // toast, and the list keeps what it already holds.
            if (e is AppHttpException && e.errorCode != -1) {
                ToastUtils.showShort("获取用户手柄配置数据失败")
            }
        } ?: run {
            // 在游戏页面获取用户配置失败时直接使用系统配置进行显示和使用
            EventBus.getDefault().post(ControllerConfigEvent(gamepadList[0]))
        }
    }

}
