/*
 * Implements AddKeyListener with empty bodies for the list and add callbacks, so subclasses
 * override only the ones they need.
 */
package com.sydalix.hm_cloud.callback

import com.sydalix.hm_cloud.model.KeyInfo

abstract class AddKeyListenerImp : AddKeyListener {

    override fun rouAddData(list: List<KeyInfo>?) {

    }

    override fun onAddKey(keyInfo: KeyInfo) {

    }

    /**
     * Calls the interface's default body, so it behaves as if this method were not overridden.
     */
    override fun onKeyAdd(info: KeyInfo) {
        super.onKeyAdd(info)
    }

    override fun onKeyRemove(info: KeyInfo) {
        super.onKeyRemove(info)
    }

    override fun rouRemoveData(list: MutableList<KeyInfo>?) {

    }

}
