/*
 * Holds the views of one list row, looked up once by id when the holder is built so binding code
 * can reuse them.
 */
package com.sydalix.hm_cloud.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sydalix.hm_cloud.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * The row has two alternative layouts, an info block and an empty placeholder. All ids are read
   * as non-null, so a layout missing any of them fails when the holder is constructed.
   */
  val keyboardInfoLayout: ConstraintLayout =
      itemView.findViewById(R.id.layout_keyboard_info)
  val emptyLayout: FrameLayout = itemView.findViewById(R.id.layout_empty)

  val icon: ImageView = itemView.findViewById(R.id.iv_icon)
  val name: TextView = itemView.findViewById(R.id.tv_name)
  val sharerName: TextView = itemView.findViewById(R.id.tv_sharer_name)
  val deleteButton: ImageView = itemView.findViewById(R.id.btn_delete)
  val useButton: TextView = itemView.findViewById(R.id.btn_use)
  val signImage: ImageView = itemView.findViewById(R.id.iv_sign)
  val editButton: TextView = itemView.findViewById(R.id.btn_edit)
}
