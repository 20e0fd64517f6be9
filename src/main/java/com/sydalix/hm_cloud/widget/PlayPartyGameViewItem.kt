package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sydalix.hm_cloud.R

/**
 * One seat of the play-party bar (layout view_play_party_item): the player's avatar, name, index and the host's seat controls.
 */
class PlayPartyGameViewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_play_party_item, this, true)
    }
}
