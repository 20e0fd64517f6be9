/*
 * Creates a new Handler bound to the main looper on each call.
 */
package com.sydalix.hm_cloud

import android.os.Handler
import android.os.Looper

object HandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
