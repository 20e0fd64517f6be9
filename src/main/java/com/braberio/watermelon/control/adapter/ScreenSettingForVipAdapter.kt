/*
 * Binds ScreenSettingForVipBean rows, each with a title and a level badge, and highlights one
 * position. The selected row gets white text and the selected state, and the others get #AAB9CC.
 * selectedPosition starts at 0, so the first row is highlighted until updateSelectedPosition moves
 * it. That call sends payload 1 to the old and new rows. The payload overload then repaints only
 * their highlight and leaves the title and badge from the last full bind. setVipState turns the
 * item's level into the badge's text, colors and background, or hides the badge.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.ScreenSettingForVipBean

/**
 * 分辨率适配器（可选VIP分辨率）
 */
class ScreenSettingForVipAdapter : BaseQuickAdapter<ScreenSettingForVipBean, QuickViewHolder>() {
    // 当前选中效果
    private var selectedPosition = 0

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ScreenSettingForVipBean?
    ) {
        holder.getView<TextView>(R.id.setting_title).text = item?.title
        // 设置文字颜色
        if (position == selectedPosition) {
            holder.getView<TextView>(R.id.setting_title).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.setting_title).context,
                    R.color.white
                )
            )
        } else {
            holder.getView<TextView>(R.id.setting_title)
                .setTextColor(Color.parseColor("#AAB9CC"))
        }
        // 键设置选中效果
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        // A null item passes level 0, so the badge is hidden.
        setVipState(holder.getView(R.id.setting_vip_state), item?.level ?: 0)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ScreenSettingForVipBean?,
        payloads: List<Any>
    ) {
        // This overload acts only when a payload is present, as sent by updateSelectedPosition,
        // and it does not touch the badge or the title text.
        if (payloads.isNotEmpty()) {
            if (selectedPosition == position) {
                // 设置背景为选中背景
                holder.itemView.isSelected = true
                holder.setTextColor(
                    R.id.setting_title,
                    ContextCompat.getColor(context, R.color.white)
                )
            } else {
                // 设置背景为未选中背景
                holder.itemView.isSelected = false
                holder.setTextColor(R.id.setting_title, Color.parseColor("#AAB9CC"))
            }
        }
    }

    /**
     * 刷新选中项
     */
    fun updateSelectedPosition(newSelectedPosition: Int) {
        // Example: going from 0 to 1 rebinds row 0 as gray and unselected and row 1 as white and
        // selected.
        previousPosition = selectedPosition
        selectedPosition = newSelectedPosition
        // 局部刷新选中和取消选中的位置
        notifyItemChanged(previousPosition, 1)
        notifyItemChanged(selectedPosition, 1)
    }

    /**
     * 设置vip等级
     */
    fun setVipState(settingVipState: TextView, vipLevel: Int) {
        // Only levels 2 and 3 show a badge, each with its own text color, background shape and
        // string. Any other value, including 0 for a missing item, sets it to GONE, so a recycled
        // row never keeps an earlier badge.
        when (vipLevel) {
            2 -> {
                settingVipState.setTextColor(ContextCompat.getColor(context, R.color.color_35))
                settingVipState.setBackgroundResource(R.drawable.shape_vip_index)
                settingVipState.text = context.getString(R.string.vip)
                settingVipState.visibility = View.VISIBLE
            }

            3 -> {
                settingVipState.setTextColor(ContextCompat.getColor(context, R.color.color_F5D69F))
                settingVipState.setBackgroundResource(R.drawable.shape_svip_index)
                settingVipState.text = context.getString(R.string.svip)
                settingVipState.visibility = View.VISIBLE
            }

            else -> settingVipState.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_screen_setting_for_vip_list, parent)
    }
}
