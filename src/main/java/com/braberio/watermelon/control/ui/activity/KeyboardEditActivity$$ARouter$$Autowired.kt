/*
 * Copies KeyboardEditActivity's keyboard and keyboardName from its launch intent extras under the
 * keys "keyboard" and "keyboard_name", and runs when ARouter.inject is called on that activity.
 */
package com.braberio.watermelon.control.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeyboardEditActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * ARouter Util 用来实现序列化服务支持.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as KeyboardEditActivity

        // The field's current value is the default, so no extras or a missing key leaves it as is;
        // with keyboard = "" and no "keyboard" extra, getString returns "" and the field stays "".
        substitute.keyboard = if (substitute.intent.extras == null) substitute.keyboard else substitute.intent.extras!!.getString("keyboard", substitute.keyboard) as String

        substitute.keyboardName = if (substitute.intent.extras == null) substitute.keyboardName else substitute.intent.extras!!.getString("keyboard_name", substitute.keyboardName) as String
    }
}
