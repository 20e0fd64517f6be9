/*
 * Holds one roulette slice: its key, its start angle, its sweep angle and whether it is selected.
 */
package com.sydalix.hm_cloud.model

import com.google.gson.Gson

data class RoulettePart(
    val keyInfo: KeyInfo,
    val startAngle: Float,
    val angle: Float,
    var selected: Boolean = false
){
    override fun toString(): String {
        // Serializes the whole part with Gson.
        return Gson().toJson(this)
    }
}
