/*
 * Shows SettingMenuBean titles, taken from the list given to the constructor, and highlights the
 * row at selectedPosition through its selected state. Other code can read selectedPosition, but
 * only updateSelectedPosition changes it. That call marks the tapped view selected directly and
 * rebinds only the previous row, with no payload, so that row's full bind clears its highlight.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.SettingMenuBean

/**
 * 设置功能项适配器
 */
class SettingMenuAdapter(settingMenuBean: List<SettingMenuBean>) :
    BaseQuickAdapter<SettingMenuBean, QuickViewHolder>(settingMenuBean) {
    // 当前选中效果
    var selectedPosition = 0
        private set

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SettingMenuBean?
    ) {
        // The title is set only when the layout root is a TextView; with any other root the cast
        // gives null and no text is set.
        val title = holder.itemView as? TextView
        title?.text = item?.title
        // 键设置选中效果
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }

    /**
     * 刷新选中项
     */
    fun updateSelectedPosition(itemView: View, newSelectedPosition: Int) {
        // The new row is not notified, so it shows as selected only because the passed view is
        // flagged here. Example: moving from 0 to 2 sets this view selected and then fully rebinds
        // row 0, which now fails the layoutPosition test and is cleared.
        itemView.isSelected = true
        previousPosition = selectedPosition
        selectedPosition = newSelectedPosition
        notifyItemChanged(previousPosition)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_setting_menu_list, parent)
    }
}
