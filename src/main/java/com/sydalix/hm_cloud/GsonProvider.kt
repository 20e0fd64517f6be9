/*
 * Builds a new Gson on every call, with HTML escaping turned off.
 */
package com.sydalix.hm_cloud

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return GsonBuilder().disableHtmlEscaping().create()
    }
}
