@file:JvmName("PriviLioInputOps")

package com.sydalix.hm_cloud

import com.privilio.keyboard.sa.constants.HMInputOpData

/** The atkit input operation with this code, or null when there is none. */
fun Int.getInputOp(): HMInputOpData.HMOneInputOPData_InputOP? = getInputOp(this)

/** The atkit input operation with this code, or null when there is none. */
@JvmName("inputOpOf")
fun getInputOp(value: Int): HMInputOpData.HMOneInputOPData_InputOP? =
    HMInputOpData.HMOneInputOPData_InputOP.entries.lastOrNull { it.value == value }
