package com.sydalix.hm_cloud.constants

import com.privilin.hmcp.beans.HMInputOpData

/** The SDK input operation with this code, or null when the SDK has none. */
fun getInputOp(value: Int): HMInputOpData.HMOneInputOPData_InputOP? =
    HMInputOpData.HMOneInputOPData_InputOP.entries.lastOrNull { it.value == value }

/** The key icons by name (see maps). */
fun getMaps(): List<Pair<String, Int>> = maps
