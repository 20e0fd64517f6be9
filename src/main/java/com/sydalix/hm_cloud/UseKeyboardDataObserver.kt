/*
 * Applies a "use this config" choice once the request succeeds. keyboardInfo replaces its match in
 * gamepadList (type 1) or keyboardList (type 2), and one other entry with use 1 is cleared.
 * KeyboardListView then refreshes with "useSuccess".
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.widget.KeyboardListView

class UseKeyboardDataObserver(private val keyboardInfo: ControllerInfo) :
    BaseObserver<HttpResponse<Any>>() {

    override fun onNext(t: HttpResponse<Any>) {
        when (keyboardInfo.type) {
            1 -> {
                // No match leaves keyboardInfo out of the list, but the clear-and-refresh steps
                // below still run.
                val index = GameManager.gamepadList.indexOfFirst { it.id == keyboardInfo.id }
                if (index != -1) {
                    GameManager.gamepadList[index] = keyboardInfo
                }
                val oldInfo = keyboardInfo
                var oldUse =
                    GameManager.gamepadList.find { it.id != oldInfo.id && it.use == 1 }
                oldUse?.also {
                    it.use = 0
                }
                KeyboardListView.updateGamePad(GameManager.gamepadList, "useSuccess")
            }

            2 -> {
                // Same steps as the gamepad branch, applied to keyboardList.
                val index = GameManager.keyboardList.indexOfFirst { it.id == keyboardInfo.id }
                if (index != -1) {
                    GameManager.keyboardList[index] = keyboardInfo
                }
                val oldInfo = keyboardInfo
                var oldUse =
                    GameManager.keyboardList.find { it.id != oldInfo.id && it.use == 1 }
                oldUse?.also {
                    it.use = 0
                }
                KeyboardListView.updateKeyboard(GameManager.keyboardList, "useSuccess")
            }
        }
    }
}
