/*
 * Loads the system default gamepad config and places it at index 0 of gamepadList, using the
 * config bundled in assets when the request fails. With a KeyboardListCallback, the default is
 * marked in use, the list is reported and the user configs are requested so they can be compared.
 * Without a callback, the default is posted as the active ControllerConfigEvent when defaultUse is
 * set or it already has use 1; otherwise the user configs decide. Both the success and failure
 * paths clear GameManager's first-load flag once and emit the load-success process event.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.sydalix.hm_cloud.GameManager.activity
import com.sydalix.hm_cloud.GameManager.gameParam
import com.sydalix.hm_cloud.GameManager.gamepadList
import com.sydalix.hm_cloud.GameManager.getUserGamepadData
import com.sydalix.hm_cloud.GameManager.processEvent
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.http.repository.GameRepository
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import org.greenrobot.eventbus.EventBus

/**
 * 获取系统默认游戏手柄数据观察者
 */
class DefaultGamepadDataObserver(private val callback: KeyboardListCallback?, private val defaultUse: Boolean): BaseObserver<HttpResponse<ControllerInfo?>>() {

    override fun onNext(response: HttpResponse<ControllerInfo?>) {
        super.onNext(response)
        response.data?.let {
            // Only an empty list is seeded, so a repeat load inserts no second default and skips
            // the callback, event and user fetch.
            if (gamepadList.isEmpty()) {
                it.official = true
                gamepadList.add(0, it)
                callback?.let {
                    it1 -> // 如果是游戏入口加载数据
                    // 直接拿系统和用户配置进行比对，等用户配置拿到后获取需要使用的配置
                    it.use = 1
                    it1.onGamepadList(gamepadList)
                    getUserGamepadData(callback)
                } ?: run {
                    // 如果默认配置被使用或者用户配置中没有需要使用的配置使用系统的
                    if (defaultUse || it.use == 1) {
                        // Example: defaultUse true with use 0 gives use 1. With defaultUse false
                        // this branch is reached only when use is already 1, which stays.
                        it.use = if (defaultUse) 1 else it.use
                        EventBus.getDefault().post(ControllerConfigEvent(it))
                    } else {
                        // 如果用户配置获取成功或者失败那么总数据生成完毕
                        getUserGamepadData(null)
                    }
                }
            }
        }

        if (GameManager.isFirstGetControllerInfo) {
            GameManager.isFirstGetControllerInfo = false
            processEvent("加载按键成功")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // 如果系统手柄配置为空那么读取默认的系统手柄配置数据
        val controllerInfo =
            GameRepository.loadControllerInfo(activity.assets)
        controllerInfo?.let {
            if (gamepadList.isEmpty()) {
                // 给使用默认系统手柄配置也赋值gameId等数据
                it.gameId = gameParam?.gameId ?: ""
                it.userId = gameParam?.userId ?: ""
                gamepadList.add(0, it)
                callback?.let {
                    it1 -> // 如果是游戏入口加载数据
                    it.use = 1
                    it1.onGamepadList(gamepadList)
                    getUserGamepadData(callback)
                } ?: run {
                    // 如果默认配置被使用或者用户配置中没有需要使用的配置使用系统的
                    if (defaultUse || it.use == 1) {
                        it.use = if (defaultUse) 1 else it.use
                        EventBus.getDefault().post(ControllerConfigEvent(it))
                    } else {
                        // 如果用户配置获取成功或者失败那么总数据生成完毕
                        getUserGamepadData(null)
                    }
                }
            }
        } ?: LogUtils.e("读取assets手柄配置失败")

        if (GameManager.isFirstGetControllerInfo) {
            GameManager.isFirstGetControllerInfo = false
            processEvent("加载按键成功")
        }
    }

}
