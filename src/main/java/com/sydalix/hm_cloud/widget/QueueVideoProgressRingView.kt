package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The ring around the queue video's pause button (setProgress, a fraction from 0 to 1). The
 * layout dialog_native_queue is shared with the control module, whose binding reads the same view
 * as its own ring class: this one is that class, so both bindings accept the one view.
 */
class QueueVideoProgressRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.braberio.watermelon.control.widget.QueueVideoProgressRingView(context, attrs, defStyleAttr)
