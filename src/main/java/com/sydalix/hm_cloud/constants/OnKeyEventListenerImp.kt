/*
 * Turns on-screen control presses and releases into HMInputOpData batches and sends them through
 * GameManager.gameView's sendCustomKeycode. onButtonPress picks a path from keyInfo.type:
 * gamepad-style buttons write their state into the shared stickKeyMaps and send whatever
 * calStickValue() then returns, triggers send a fixed level, mouse entries send a signed step, and
 * keyboard-style entries send down or up states using the op from getInputOp. Combination types
 * pack several ops into one batch, and keyboard combinations release their keys in the reverse of
 * press order. When gameView is null nothing is sent and the logged result is null.
 */
package com.sydalix.hm_cloud.constants

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.beans.HMInputOpData
import com.privilin.hmcp.beans.HMInputOpData.HMOneInputOPData_InputOP
import com.privilin.hmcp.beans.HMInputOpData.HMOneInputOPData_InputState
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.model.KeyInfo

/**
 * Declared abstract, so it is only used through subclasses.
 */
abstract class OnKeyEventListenerImp : OnKeyEventListener {

    /**
     * value is true on press and false on release. Most branches send one batch per call, but keys
     * with autoShift == 1 send two.
     */
    override fun onButtonPress(keyInfo: KeyInfo, value: Boolean) {
        when (keyInfo.type) {
            "xbox-round-small", "xbox-round-medium",
            "xbox-elliptic",
            -> {
                val data = HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp =
                                HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // stickKeyMaps is not local, so this entry persists across calls.
                            // calStickValue() runs after the write, so the sent value is computed
                            // with this key's new state already in the map.
                            stickKeyMaps[keyInfo.inputOp] = value
                            this.value = calStickValue()
                        }
                    )
                }
                // With no gameView the batch is dropped and the log shows a null result.
                val result = GameManager.gameView?.sendCustomKeycode(data)
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].value}, result:${result}")
            }

            "xbox-square" -> {
                // Triggers carry an analog value, other buttons go through the shared button state
                val isTrigger =
                    keyInfo.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                            || keyInfo.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                val data = HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            // Only the two trigger ops get their own op from getInputOp. Every
                            // other square key shares the buttons op, like the round buttons.
                            inputOp = if (isTrigger) {
                                getInputOp(keyInfo.inputOp)
                            } else {
                                HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            }
                            this.value = if (isTrigger) {
                                // The trigger level is all or nothing: 255 on press, 0 on release,
                                // with no level in between.
                                if (value) 255 else 0
                            } else {
                                stickKeyMaps[keyInfo.inputOp] = value
                                calStickValue()
                            }
                        }
                    )
                }
                val result = GameManager.gameView?.sendCustomKeycode(data)
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].value}, result:${result}")
            }

            "kb-mouse-up" -> {
                val data = HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = getInputOp(keyInfo.inputOp)
                            // Sends 1 on press and 0 on release. kb-mouse-down sends -1 instead,
                            // so the sign tells the two directions apart.
                            this.value = if (value) 1 else 0
                        }
                    )
                }
                val result = GameManager.gameView?.sendCustomKeycode(data)
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].value}, result:${result}")
            }

            "kb-mouse-down" -> {
                val data = HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = getInputOp(keyInfo.inputOp)
                            this.value = if (value) -1 else 0
                        }
                    )
                }
                val result = GameManager.gameView?.sendCustomKeycode(data)
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].value}, result:${result}")
            }

            "xbox-combination" -> {
                // Each composeArr element adds one entry to this single batch. A null composeArr
                // still sends an empty batch if gameView exists.
                val data = HMInputOpData()
                keyInfo.composeArr?.forEach {
                    val oneInputOp = HMInputOpData.HMOneInputOPData()
                    // Square elements are split into triggers and buttons the same way as the
                    // xbox-square branch. Elements of any other type always go through the buttons
                    // op.
                    if (it.type == "xbox-square") {
                        oneInputOp.inputOp =
                            if (
                                it.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                                || it.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                            ) {
                                getInputOp(it.inputOp)
                            } else {
                                HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            }
                        oneInputOp.value =
                            if (
                                it.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                                || it.inputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                            ) {
                                if (value) {
                                    255
                                } else {
                                    0
                                }
                            } else {
                                // Each element writes the map before its own calStickValue() call,
                                // in array order. So an element later in composeArr is computed
                                // after the earlier elements' writes.
                                stickKeyMaps[it.inputOp] = value
                                calStickValue()
                            }
                    } else {
                        oneInputOp.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                        stickKeyMaps[it.inputOp] = value
                        oneInputOp.value = calStickValue()
                    }
                    data.opListArray.add(oneInputOp)
                }
                // Unlike the single-key branches, this send is not logged.
                GameManager.gameView?.sendCustomKeycode(data)
            }

            "kb-combination" -> {
                // Elements whose getInputOp result is null are dropped. For elements with the same
                // op value, distinctBy keeps only the first.
                val inputOps = (keyInfo.composeArr ?: emptyList()).mapNotNull {
                    getInputOp(it.inputOp)?.let { opInput ->
                        it to opInput
                    }
                }.distinctBy { it.second.value }
                // With fewer than two distinct ops, nothing is sent at all, not even the single
                // remaining key.
                inputOps.takeIf { it.size >= 2 }?.let {
                    // Example: Ctrl with autoShift 0 and A with autoShift 1 give [Ctrl, Shift, A].
                    // distinct() keeps one Shift when several elements set autoShift, and a Shift
                    // already in the list is not added twice. On release the list becomes [A,
                    // Shift, Ctrl], so keys go up in the reverse of the press order.
                    val combine = it.flatMap {
                        (if (it.first.autoShift == 1) listOf(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift) else listOf()) + it.second
                    }.distinct().let {
                        if (value) {
                            it
                        } else {
                            it.asReversed()
                        }
                    }
                    val data = HMInputOpData()
                    combine.forEach {
                        val oneInputOp = HMInputOpData.HMOneInputOPData()
                        oneInputOp.apply {
                            // Every entry in the batch gets the same state: all down on press, or
                            // all up on release.
                            inputState = if (value) {
                                HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            } else {
                                HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            }
                            inputOp = it
                        }
                        data.opListArray.add(oneInputOp)
                    }
                    GameManager.gameView?.sendCustomKeycode(data)
                }
            }

            "kb-mouse-lt", "kb-mouse-md", "kb-mouse-rt",
            "kb-round", "kb-shoot",
            -> {
                // Shift goes in its own batch, sent before the key's batch on both press and
                // release. So on release Shift is let go before the key itself goes up.
                if (keyInfo.autoShift == 1) {
                    val data = HMInputOpData().apply {
                        opListArray.add(
                            HMInputOpData.HMOneInputOPData().apply {
                                inputState = if (value) {
                                    HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                                } else {
                                    HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                                }
                                inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift
                            }
                        )
                    }
                    val result = GameManager.gameView?.sendCustomKeycode(data)
                    // Keyboard-style entries carry no value, so the inputState is logged in the
                    // value slot instead.
                    LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].inputState}, result:${result}")
                }

                val data = HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = if (value) {
                                HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            } else {
                                HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            }
                            // Unlike kb-combination, a null result from getInputOp is not filtered
                            // here; it is assigned and sent as is.
                            inputOp = getInputOp(keyInfo.inputOp)
                        }
                    )
                }
                val result = GameManager.gameView?.sendCustomKeycode(data)
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].inputState}, result:${result}")
            }

            else -> {
                // Unknown types are only logged. Nothing is sent and stickKeyMaps stays unchanged.
                LogUtils.d("key:${keyInfo.type}, press:${value}")
            }
        }
    }
}
