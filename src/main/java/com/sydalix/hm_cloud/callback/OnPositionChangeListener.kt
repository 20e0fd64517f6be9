/*
 * Callback receiving a new position as four edges: left, top, right, bottom.
 */
package com.sydalix.hm_cloud.callback

interface OnPositionChangeListener {
    fun onPositionChange(left: Int, top: Int, right: Int, bottom: Int)
}
