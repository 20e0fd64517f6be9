/*
 * Implements IControlService through ARouter routes: release opens "/control/haimayun",
 * attachActivity starts "/control/kaopuyun" from the given activity with request code 123456, and
 * init does nothing.
 */
package com.braberio.watermelon.control.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.braberio.watermelon.core.common.service.IControlService

class ControlService : IControlService {
    override fun init(context: Context?) {
    }

    override fun release() {
        ARouter.getInstance().build("/control/haimayun").navigation()
    }

    override fun attachActivity(activity: Activity) {
        ARouter.getInstance().build("/control/kaopuyun")
            .navigation(activity, 123456)
    }
}
