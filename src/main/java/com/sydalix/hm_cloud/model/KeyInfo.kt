package com.sydalix.hm_cloud.model

import java.util.UUID

/**
 * One key of a virtual keyboard / gamepad layout: position and size on the 667x375 layout grid,
 * look (type, text, opacity, zoom), and the input it sends (inputOp; composeArr for combined keys).
 */
data class KeyInfo(
    var id: UUID? = null,
    var left: Int = 0,
    var top: Int = 0,
    var width: Int = 0,
    var zoom: Int = 50,
    var text: String? = null,
    var rotate: Int = 0,
    var type: String = "",
    var opacity: Int = 70,
    var click: Int = 0,
    var inputOp: Int = 0,
    var height: Int = 0,
    var autoShift: Int = 0,
    var composeArr: List<KeyInfo>? = null,
) {
    /** The key as the back end stores it (request bodies of keyboard create / update). */
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id?.toString(),
        "left" to left,
        "top" to top,
        "width" to width,
        "height" to height,
        "zoom" to zoom,
        "text" to text,
        "rotate" to rotate,
        "type" to type,
        "opacity" to opacity,
        "click" to click,
        "inputOp" to inputOp,
        "autoShift" to autoShift,
        "composeArr" to composeArr?.map { it.toMap() },
    )
}
