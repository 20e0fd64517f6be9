package com.sydalix.hm_cloud

import com.media.atkit.widgets.PriviLioVideoView

/** The atkit (PriviLio) session's stream view, which the atkit key listeners send input through. */
object PriviLioSDK {
    var priviLioVideoView: PriviLioVideoView? = null
}
