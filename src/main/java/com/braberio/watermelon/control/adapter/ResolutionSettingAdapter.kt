/*
 * Binds ResolutionBean titles and highlights one position: the row at selectedPosition gets white
 * text and the selected state, and the rest use color_223146. selectedPosition is public and
 * starts at 0, so the first row is highlighted before anything is picked. Assigning it directly
 * sends no notification. updateSelectedPosition stores the old index and notifies both the old and
 * new rows with payload 1.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.ResolutionBean

/**
 * 分辨率适配器
 */
class ResolutionSettingAdapter : BaseQuickAdapter<ResolutionBean, QuickViewHolder>() {
    // 当前选中效果
    var selectedPosition = 0

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ResolutionBean?) {
        holder.getView<TextView>(R.id.title).text = item?.title
        // 设置文字颜色
        if (position == selectedPosition) {
            holder.getView<TextView>(R.id.title).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.title).context,
                    R.color.white
                )
            )
        } else {
            holder.getView<TextView>(R.id.title).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.title).context,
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
        // Example: going from 0 to 3 notifies rows 0 and 3, so row 0 loses the highlight and row 3
        // gains it.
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
        return QuickViewHolder(R.layout.item_resolution_setting_list, parent)
    }
}
