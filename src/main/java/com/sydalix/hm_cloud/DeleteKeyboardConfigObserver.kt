package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.GameManager.gamepadList
import com.sydalix.hm_cloud.GameManager.keyboardList
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.widget.KeyboardListView
import org.greenrobot.eventbus.EventBus

/**
 * 删除按键配置观察者
 */
class DeleteKeyboardConfigObserver(private val keyboardInfo: ControllerInfo): BaseObserver<HttpResponse<Any>>() {

    /**
     * Removal is local and matches by id, whatever the response body holds. An id that is not
     * found still refreshes the list view.
     */
    override fun onNext(response: HttpResponse<Any>) {
        if (keyboardInfo.type == 1) {
            val remove: ControllerInfo? = gamepadList.firstOrNull { it.id == keyboardInfo.id }

            remove?.let {
                gamepadList.remove(it)
                // A removed config that was in use hands use to the first remaining entry, where
                // the default loaders place the system config. Nothing is handed over when no entry remains.
                if (it.use == 1 && gamepadList.isNotEmpty()) {
                    gamepadList[0].use = 1
                    EventBus.getDefault().post(ControllerConfigEvent(gamepadList[0]))
                }
            }

            KeyboardListView.updateGamePad(gamepadList, "deleteSuccess")
        } else if (keyboardInfo.type == 2) {
            val remove: ControllerInfo? = keyboardList.firstOrNull { it.id == keyboardInfo.id }

            remove?.let {
                keyboardList.remove(it)
                // Same handover as the gamepad branch.
                if (it.use == 1 && keyboardList.isNotEmpty()) {
                    keyboardList[0].use = 1
                    EventBus.getDefault().post(ControllerConfigEvent(keyboardList[0]))
                }
            }

            KeyboardListView.updateKeyboard(keyboardList, "deleteSuccess")
        }
    }

}
