/*
 * Callback that reports a key's touch as a single pressed-or-not flag.
 */
package com.sydalix.hm_cloud.callback

interface OnKeyTouchListener {
    fun onKeyTouch(isPressed: Boolean)
}
