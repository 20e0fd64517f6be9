/*
 * Binds ScreenSettingBean titles into setting_title and highlights one position: the row at
 * selectedPosition gets white text and the selected state, and the others use color_223146.
 * selectedPosition is private and starts at 0, so the first row is highlighted until
 * updateSelectedPosition changes it. That call saves the old index, stores the new one and
 * notifies both rows with payload 1, so exactly those two rows are rebound.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.ScreenSettingBean

/**
 * 分辨率适配器
 */
class ScreenSettingAdapter : BaseQuickAdapter<ScreenSettingBean, QuickViewHolder>() {
    // 当前选中效果
    private var selectedPosition = 0

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ScreenSettingBean?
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
            holder.getView<TextView>(R.id.setting_title).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.setting_title).context,
                    R.color.color_223146
                )
            )
        }
        // 键设置选中效果
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }

    /**
     * 刷新选中项
     */
    fun updateSelectedPosition(newSelectedPosition: Int) {
        // Example: with 2 selected and 0 passed in, previousPosition becomes 2 and rows 2 and 0
        // are notified. Passing the same index twice notifies one row twice.
        previousPosition = selectedPosition
        selectedPosition = newSelectedPosition
        // 局部刷新选中和取消选中的位置
        notifyItemChanged(previousPosition, 1)
        notifyItemChanged(selectedPosition, 1)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_screen_setting_list, parent)
    }
}
