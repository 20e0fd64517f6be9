/*
 * Binds a list of EquipmentOperationModeBean rows, each with an icon and a title, and highlights
 * one position. The highlighted row gets white title text and the selected state, and every other
 * row gets the fixed color #AAB9CC. The highlighted index lives in selectedPosition, which starts
 * at the constructor value, by default -1, so no row matches it at first. updateSelectedPosition
 * moves the highlight and asks for partial rebinds with payload 1 on the old and new rows. Those
 * rebinds reach the payload overload, which changes only the color and the selected state.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.EquipmentOperationModeBean

/**
 * 云游戏-设备操作提示适配器
 */
class EquipmentOperationModeForCloudGameAdapter(selectedPosition: Int = -1) :
    BaseQuickAdapter<EquipmentOperationModeBean, QuickViewHolder>() {
    // 当前选中效果
    private var selectedPosition = selectedPosition

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: EquipmentOperationModeBean?
    ) {
        val imageView = holder.getView<ImageView>(R.id.image)
        // The icon is set only when an item is present; with a null item the ImageView keeps
        // whatever it already showed.
        if (item != null) {
            imageView.setImageResource(item.iconId)
        }
        val title = holder.getView<TextView>(R.id.title)
        title.text = item?.titleInfo
        // 设置文字颜色
        if (position == selectedPosition) {
            title.setTextColor(ContextCompat.getColor(title.context, R.color.white))
        } else {
            title.setTextColor(Color.parseColor("#AAB9CC"))
        }
        // 键设置选中效果
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: EquipmentOperationModeBean?,
        payloads: List<Any>
    ) {
        // This overload acts only when a payload is present, as with the calls from
        // updateSelectedPosition; the icon and the title text are not rebound here.
        if (payloads.isNotEmpty()) {
            if (selectedPosition == position) {
                // 设置背景为选中背景
                holder.itemView.isSelected = true
                holder.setTextColor(
                    R.id.title,
                    ContextCompat.getColor(context, R.color.white)
                )
            } else {
                // 设置背景为未选中背景
                holder.itemView.isSelected = false
                holder.setTextColor(R.id.title, Color.parseColor("#AAB9CC"))
            }
        }
    }

    /**
     * 刷新选中项
     */
    fun updateSelectedPosition(newSelectedPosition: Int) {
        // Example: with row 1 selected and 4 passed in, previousPosition becomes 1, row 1 rebinds
        // gray and unselected, and row 4 rebinds white and selected. Passing the current index
        // again notifies the same row twice.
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
        return QuickViewHolder(R.layout.item_equipment_operation_mode_for_cloud_game_list, parent)
    }
}
