/*
 * Holds one RecyclerView row and keeps its map ImageView, looked up once when the holder is built.
 */
package com.sydalix.hm_cloud.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sydalix.hm_cloud.R

class MapHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val mapImage: ImageView = itemView.findViewById(R.id.iv_map)

}
