package com.braberio.watermelon.control.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Seek bar standing upright: the minimum at the bottom, the maximum at the top. Touches along
 * its height set the progress. The control module's name for hm_cloud's upright seek bar.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle,
) : com.sydalix.hm_cloud.widget.VerticalSeekBar(context, attrs, defStyleAttr)
