/*
 * A ConstraintLayout that inflates view_game_notice into itself when built and fills its two text
 * views from a GameNotice.
 */
package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.ViewGameNoticeBinding
import com.sydalix.hm_cloud.model.GameNotice

class GameNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child and the binding
     * exists before any setNoticeData call.
     */
    private val dataBinding =
        DataBindingUtil.inflate<ViewGameNoticeBinding>(
            LayoutInflater.from(context),
            R.layout.view_game_notice, this, true
        )

    fun setNoticeData(notice: GameNotice) {
        dataBinding.tvNotice.text = notice.title
        dataBinding.tvSubtitle.text = notice.des
    }

}
