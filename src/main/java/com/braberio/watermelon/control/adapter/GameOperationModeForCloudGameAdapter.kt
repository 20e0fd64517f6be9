/*
 * Binds GameOperationModeBean rows, each with an optional title image and a title, and highlights
 * one chosen position with white text and the selected state; other rows use #AAB9CC. The caller
 * must give the starting selection to the constructor, and it is kept in selectedPosition. A full
 * bind sets the image, the text and the highlight. updateSelectedPosition records the old index,
 * stores the new one and sends payload 1 to both rows, so the payload overload repaints only their
 * highlight.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.bean.GameOperationModeBean

/**
 * 云游戏-游戏操作方式适配器
 */
class GameOperationModeForCloudGameAdapter(selectedPosition: Int) :
    BaseQuickAdapter<GameOperationModeBean, QuickViewHolder>() {
    // 当前选中效果
    private var selectedPosition = selectedPosition

    // 之前选中效果
    private var previousPosition = -1

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GameOperationModeBean?
    ) {
        // A null item and an imageId of 0 both pass 0 here, and setTitleImage then hides the
        // image.
        setTitleImage(holder.getView(R.id.title_img), item?.imageId ?: 0)
        val title = holder.getView<TextView>(R.id.title)
        title.text = item?.title
        // 设置文字颜色
        if (position == selectedPosition) {
            title.setTextColor(ContextCompat.getColor(title.context, R.color.white))
        } else {
            title.setTextColor(Color.parseColor("#AAB9CC"))
        }
        // 键设置选中效果
        holder.itemView.isSelected = position == selectedPosition
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GameOperationModeBean?,
        payloads: List<Any>
    ) {
        // Only payload rebinds change anything here, and the image and title text stay as the last
        // full bind left them.
        if (payloads.isNotEmpty()) {
            if (position == selectedPosition) {
                // 设置背景为选中背景
                holder.itemView.isSelected = true
                holder.setTextColor(
                    R.id.title,
                    ContextCompat.getColor(context, R.color.white)
                )
            } else {
                // 设置背景为未选中背景
                holder.setTextColor(R.id.title, Color.parseColor("#AAB9CC"))
                holder.itemView.isSelected = false
            }
        }
    }

    /**
     * 刷新选中项
     */
    fun updateSelectedPosition(newSelectedPosition: Int) {
        // Example: moving from 0 to 2 sets previousPosition to 0, and rows 0 and 2 each rebind
        // once with payload 1, so row 0 turns gray and row 2 turns white.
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
        return QuickViewHolder(R.layout.item_game_operation_mode_for_cloud_game_list, parent)
    }

    /**
     * 设置标题icon
     * @param imageView [ImageView]
     * @param icon      icon id
     */
    fun setTitleImage(imageView: ImageView, icon: Int) {
        // 0 means no image, so the view is GONE and takes no layout space; it is made VISIBLE
        // again when a recycled row later gets a real resource.
        if (icon == 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(icon)
        }
    }
}
