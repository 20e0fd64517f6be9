package com.sydalix.hm_cloud.model

/** A page of the user's (or shared) controller layouts. */
data class KeyboardList(
    val datas: List<ControllerInfo> = emptyList(),
)
