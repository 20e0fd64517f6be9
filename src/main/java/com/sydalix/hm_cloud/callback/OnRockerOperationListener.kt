/*
 * Reports a rocker key's direction, which may be null, and its x, y movement.
 */
package com.sydalix.hm_cloud.callback

import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo

interface OnRockerOperationListener {
    fun onRockerDirection(keyInfo: KeyInfo, direction: Direction?)
    fun onRockerMove(keyInfo: KeyInfo, x: Float, y: Float)
}
