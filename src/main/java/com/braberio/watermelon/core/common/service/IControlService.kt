/*
 * Declares activity attach, init and release hooks, each with an empty default body.
 */
package com.braberio.watermelon.core.common.service

import android.app.Activity
import android.content.Context

interface IControlService {
    fun attachActivity(activity: Activity) {}
    fun init(context: Context?) {}
    fun release() {}
}
