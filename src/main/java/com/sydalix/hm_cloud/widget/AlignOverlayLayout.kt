package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer of the virtual controller (layout_mask of view_game_controller) that holds the key
 * views, each placed by its own margins from the top-left corner so keys may overlap freely.
 */
class AlignOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
