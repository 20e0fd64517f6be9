/*
 * Lists the map images from the shared maps list and highlights the one at selectedPosition
 * through the image's selected state. A tap moves the highlight and reports the tapped position to
 * the listener.
 */
package com.sydalix.hm_cloud.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.callback.MapClickListener
import com.sydalix.hm_cloud.constants.maps

class MapAdapter(itemClickListener: MapClickListener) :
    RecyclerView.Adapter<MapHolder>() {
  private val clickListener: MapClickListener = itemClickListener
  /** 选中的下标 */
  var selectedPosition: Int = 0

  private fun handleItemClick(position: Int, holder: MapHolder, v: View) {

    // Both the old and the new rows are redrawn so the old highlight clears. selectedPosition
    // starts at 0, so the first item is highlighted before any tap.
    notifyItemChanged(selectedPosition)
    selectedPosition = position
    notifyItemChanged(position)

    clickListener.onClick(holder.absoluteAdapterPosition)
  }

  override fun onBindViewHolder(holder: MapHolder, position: Int) {
    val bg = maps[holder.absoluteAdapterPosition].second

    holder.mapImage.setImageResource(bg)
    holder.mapImage.isSelected = selectedPosition == holder.absoluteAdapterPosition
    holder.itemView.setOnClickListener { handleItemClick(position, holder, it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_map, parent, false)
    return MapHolder(view)
  }

  override fun getItemCount(): Int {
    return maps.size
  }
}
