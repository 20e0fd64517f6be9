package com.sydalix.hm_cloud.callback

import com.sydalix.hm_cloud.model.KeyInfo

/** Events of the key editors: keys added to the layout or to a roulette / combination. */
interface AddKeyListener {
    fun rouAddData(list: List<KeyInfo>?)
    fun onAddKey(keyInfo: KeyInfo)
    fun rouRemoveData(list: MutableList<KeyInfo>?)
    fun onKeyAdd(info: KeyInfo) {}
    fun onKeyRemove(info: KeyInfo) {}
}
