package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sydalix.hm_cloud.R

/**
 * One avatar of the play-party user row (layout item_play_party_user): the avatar with its room-status and permission marks.
 */
class PlayPartyUserAvatarItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_play_party_user, this, true)
    }
}
