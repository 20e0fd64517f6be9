/*
 * After a config update request succeeds, puts keyboardInfo in place of the entry with the same id
 * in the list chosen by its type. It then tells KeyboardListView to refresh with "updateSuccess".
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.http.bean.BaseObserver
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.widget.KeyboardListView

class UpdateKeyboardConfigObserver(private val keyboardInfo: ControllerInfo) :
    BaseObserver<HttpResponse<Any>>() {

    override fun onNext(res: HttpResponse<Any>) {
        // type 1 edits gamepadList and 2 edits keyboardList; any other type changes nothing and
        // triggers no refresh. The response body is not read.
        when (keyboardInfo.type) {
            1 -> {
                val index = GameManager.gamepadList.indexOfFirst { it.id == keyboardInfo.id }
                // If the id is not in the list, the list stays as it was, but the refresh below
                // still runs.
                if (index != -1) {
                    GameManager.gamepadList[index] = keyboardInfo
                }
                KeyboardListView.updateGamePad(GameManager.gamepadList, "updateSuccess")
            }

            2 -> {
                val index = GameManager.keyboardList.indexOfFirst { it.id == keyboardInfo.id }
                if (index != -1) {
                    GameManager.keyboardList[index] = keyboardInfo
                }
                KeyboardListView.updateKeyboard(GameManager.keyboardList, "updateSuccess")
            }
        }
    }
}
