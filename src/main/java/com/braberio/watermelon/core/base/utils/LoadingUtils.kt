/*
 * Keeps the given activity; show and showMessage run no code.
 */
package com.braberio.watermelon.core.base.utils

import android.app.Activity

class LoadingUtils(private val activity: Activity) {

    fun show() {

    }

    fun showMessage(msg: String?) {

    }




}
