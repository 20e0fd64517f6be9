/*
 * Single-method callback interface that passes each click's Int position to onClick.
 */
package com.sydalix.hm_cloud.callback

interface MapClickListener {
    fun onClick(position: Int)
}
