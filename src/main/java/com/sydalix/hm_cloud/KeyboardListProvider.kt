/*
 * Returns a new, empty mutable list of ControllerInfo on every call.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.model.ControllerInfo

object KeyboardListProvider : () -> MutableList<ControllerInfo> {
    override fun invoke(): MutableList<ControllerInfo> {
        return mutableListOf()
    }
}
