package com.sydalix.hm_cloud.constants

import com.privilin.hmcp.beans.HMInputOpData

/** The input op with this value (the last one, when two share it), or null if none has it. */
fun getInputOp(value: Int): HMInputOpData.HMOneInputOPData_InputOP? =
    HMInputOpData.HMOneInputOPData_InputOP.values().lastOrNull { it.value == value }

/** The key-icon names and their drawables ([maps]). */
fun getMaps(): List<Pair<String, Int>> = maps
