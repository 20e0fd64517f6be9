/*
 * Single-method callback interface that pairs a KeyInfo key with a Boolean value in onButtonPress.
 */
package com.sydalix.hm_cloud.callback

import com.sydalix.hm_cloud.model.KeyInfo

interface OnKeyEventListener {
    fun onButtonPress(keyInfo: KeyInfo, value: Boolean)
}
