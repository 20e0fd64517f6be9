/*
 * Supplies the operation settings screen with its fixed choices of input device and game control
 * mode, and passes user info, version, config and usage details from RemoteRepository through as
 * flows. In the game mode list, the keyboard-and-mouse entry is flagged when KeybordControlUtils
 * reports the keyboard hidden for the current game, and the gamepad entry is flagged otherwise, so
 * exactly one of the two is marked. The custom keyboard path comes from KaoPuYunRepository.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.EquipmentOperationModeBean
import com.braberio.watermelon.control.data.bean.GameOperationModeBean
import com.braberio.watermelon.control.utils.KeybordControlUtils
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository
import com.braberio.watermelon.core.data.repository.control.RemoteRepository
import com.braberio.watermelon.core.data.repository.control.UserInfo
import com.braberio.watermelon.core.model.config.UseDetailData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

@HiltViewModel
class OperationSettingsViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val kaopuyunRepository: KaoPuYunRepository
) : ViewModel() {

    /**
     * Builds a new list on every call with three entries in a fixed order, each pairing a selector
     * drawable with a label, so callers can change it without affecting later calls.
     */
    fun getEquipmentModes(): MutableList<EquipmentOperationModeBean> {
        val list = mutableListOf<EquipmentOperationModeBean>()
        list.add(EquipmentOperationModeBean(R.drawable.selector_touch_screen_click_icon, "触屏点击"))
        list.add(EquipmentOperationModeBean(R.drawable.selector_mouse_click_icon, "鼠标点击"))
        list.add(EquipmentOperationModeBean(R.drawable.selector_touch_attack, "触屏不攻击"))
        return list
    }

    /**
     * Requires PriviLioSdk.game to be set, because the non-null assertion throws when no game is
     * loaded. Both entries use the same gameID query with opposite results.
     */
    fun getGameModes(): MutableList<GameOperationModeBean> {
        val list = mutableListOf<GameOperationModeBean>()
        list.add(
            GameOperationModeBean(
                R.drawable.selector_official_keyboard_icon, "键鼠模式",
                KeybordControlUtils.isKeyboardHidden(PriviLioSdk.game!!.gameID)
            )
        )
        list.add(
            GameOperationModeBean(
                R.drawable.selector_official_handle_icon, "手柄模式",
                !KeybordControlUtils.isKeyboardHidden(PriviLioSdk.game!!.gameID)
            )
        )
        return list
    }

    /**
     * A null error message from the repository is passed on as an empty string.
     */
    fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo> {
        return remoteRepository.fetchUserInfo(token) { onError(it.orEmpty()) }
    }

    /**
     * Returns only the location of the custom keyboard file, not its contents.
     */
    fun getKaoPuYunConfig(): String {
        return kaopuyunRepository.getCustomKeyboardPath()
    }

    fun getStatus(): Flow<String> {
        return remoteRepository.fetchVersion()
    }

    fun getConfig(): Flow<JSONObject> {
        return remoteRepository.fetchConfig()
    }

    fun fetchUseDetail(): Flow<UseDetailData> {
        return remoteRepository.fetchUseDetail()
    }
}
