/*
 * Handles a successful add of a controller config. The id returned in the response data is stored
 * on the config, which is then appended to gamepadList (type 1) or keyboardList (type 2), and the
 * matching list view is refreshed with "addSuccess".
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.GameManager.gamepadList
import com.sydalix.hm_cloud.GameManager.keyboardList
import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.widget.KeyboardListView

/**
 * 添加按键配置观察者
 */
class AddKeyboardConfigObserver(private val keyboardInfo: ControllerInfo): BaseObserver<HttpResponse<String?>>() {

    override fun onNext(response: HttpResponse<String?>) {
        // Null data leaves both lists unchanged. Any other type gets its id but joins no list.
        response.data?.let {
            keyboardInfo.id = it
            if (keyboardInfo.type == 1) {
                gamepadList.add(keyboardInfo)
                KeyboardListView.updateGamePad(gamepadList, "addSuccess")
            } else if (keyboardInfo.type == 2) {
                keyboardList.add(keyboardInfo)
                KeyboardListView.updateKeyboard(keyboardList, "addSuccess")
            }

        }
    }

}
