/*
 * Translates on-screen key presses and releases into HMInputOpData commands and sends each one to
 * the cloud through PriviLioSDK.priviLioVideoView. onButtonPress picks a branch by keyInfo.type.
 * Wheel, gamepad and combination keys build their own command and return, unknown types are only
 * logged, and mouse buttons, kb-shoot and kb-round fall through to a shared key-down/key-up path.
 * Gamepad buttons use the shared stickKeyMaps: each event stores its key's pressed flag there and
 * only then takes its value from calStickValue. The map keeps its entries between calls, so a flag
 * is cleared only by the matching release.
 */
package com.sydalix.hm_cloud

import com.privilio.keyboard.sa.constants.HMInputOpData
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP as HMInputOpData_InputOP
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputState as HMInputOpData_InputState
import com.blankj.utilcode.util.LogUtils
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.constants.calStickValue
import com.sydalix.hm_cloud.constants.stickKeyMaps
import com.sydalix.hm_cloud.model.KeyInfo

/**
 * Turns on-screen key events into HMInputOpData commands for the cloud session. When
 * PriviLioSDK.priviLioVideoView is null, nothing is sent and no error is raised.
 */
open class OnKeyEventListenerImp : OnKeyEventListener {

    /**
     * Called with value true for a press and false for a release; every branch except the
     * unknown-type one sends its command at once, so the cloud sees commands in call order.
     */
    override fun onButtonPress(keyInfo: KeyInfo, value: Boolean) {
        // Branches that build their own command end with return, while the four empty branches
        // leave the when and continue to the key path below.
        when (keyInfo.type) {
            "kb-mouse-lt" -> {
                // 鼠标左键
            }
            "kb-mouse-md" -> {
                // 鼠标中键
            }
            "kb-mouse-rt" -> {
                // 鼠标右键
            }
            "kb-mouse-up" -> {
                // 鼠标滚轮上
                HMInputOpData().apply {
                    // Wheel up sends 1 on press and 0 on release under the key's own op, and no
                    // down/up input state is set.
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = keyInfo.inputOp.getInputOp()
                            this.value = if (value) 1 else 0
                        }
                    )
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "kb-mouse-down" -> {
                // 鼠标滚轮下
                HMInputOpData().apply {
                    opListArray.add(
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = keyInfo.inputOp.getInputOp()
                            // Wheel down uses -1 instead of 1, so the sign carries the direction.
                            this.value = if (value) -1 else 0
                        }
                    )
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "xbox-round-small" -> {
                // 小摇杆
                HMInputOpData().apply {
                    opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                        inputOp = HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                        // The flag is stored before calStickValue is called, so the value it
                        // returns is computed with this key's new state already in stickKeyMaps.
                        stickKeyMaps[keyInfo.inputOp] = value
                        this.value = calStickValue()
                    })
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "xbox-round-medium" -> {
                // 方向键盘/triggers/大摇杆键
                HMInputOpData().apply {
                    // Same steps as the small stick: the type only selects the branch and does not
                    // change the command.
                    opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                        inputOp = HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                        stickKeyMaps[keyInfo.inputOp] = value
                        this.value = calStickValue()
                    })
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "xbox-square" -> {
                // A|B|X|Y|LB|RB|RT|LT|<<
                HMInputOpData().apply {
                    opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                        // Only the left and right triggers keep their own op, matched by comparing
                        // keyInfo.inputOp with the enum's numeric value; every other square key
                        // goes out as a gamepad button.
                        inputOp = if (keyInfo.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                            || keyInfo.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                        ) {
                            keyInfo.inputOp.getInputOp()
                        } else {
                            HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                        }
                        this.value = if (keyInfo.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                            || keyInfo.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                        ) {
                            // Triggers send 255 when pressed and 0 when released, and never touch
                            // stickKeyMaps.
                            if (value) 255 else 0
                        } else {
                            // Other square keys go through the same shared flags as the sticks.
                            stickKeyMaps[keyInfo.inputOp] = value
                            calStickValue()
                        }
                    })
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "xbox-elliptic" -> {
                // 大摇杆
                HMInputOpData().apply {
                    opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                        inputOp = HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                        stickKeyMaps[keyInfo.inputOp] = value
                        this.value = calStickValue()
                    })
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "kb-shoot" -> {
                // 鼠标移动
            }
            "kb-round" -> {
                // 鼠标摇杆
            }
            "kb-combination" -> {
                // 组合按键
                HMInputOpData().apply {
                    // If composeArr is null, the command is still sent with an empty op list.
                    val list = keyInfo.composeArr
                    list?.let {
                        it.forEachIndexed { index, info ->
                            opListArray.add(
                                HMInputOpData.HMOneInputOPData().apply {
                                    // Every key in the combination gets the same down or up state,
                                    // so all of them are pressed or released together in one
                                    // command, in list order.
                                    inputState = if (value) {
                                        HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateDown
                                    } else {
                                        HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateUp
                                    }
                                    inputOp = info.inputOp.getInputOp()
                                }
                            )
                            info.toString()
                        }
                    }
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            "xbox-combination" -> {
                // 手柄组合按键
                HMInputOpData().apply {
                    val list = keyInfo.composeArr
                    list?.let {
                        // Each entry stores its flag and then calls calStickValue. For keys A then
                        // B pressed together, the first entry's value is computed with only A's
                        // flag stored and the second with both.
                        it.forEachIndexed { index, s ->
                            opListArray.add(
                                HMInputOpData.HMOneInputOPData().apply {
                                    // A|B|X|Y|LB|RB|RT|LT|OK<<
                                    if (s.type == "xbox-square") {
                                        inputOp = if (
                                            s.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                                            || s.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                                        ) {
                                            s.inputOp.getInputOp()
                                        } else {
                                            HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                                        }
                                        this.value = if (
                                            s.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.value
                                            || s.inputOp == HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.value
                                        ) {
                                            if (value) 255 else 0
                                        } else {
                                            stickKeyMaps[s.inputOp] = value
                                            calStickValue()
                                        }
                                    } else {
                                        // Any entry whose type is not xbox-square is sent as a
                                        // gamepad button.
                                        inputOp = HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                                        stickKeyMaps[s.inputOp] = value
                                        this.value = calStickValue()
                                    }
                                }
                            )
                        }
                    }
                }.let { data -> PriviLioSDK.priviLioVideoView?.cmdToCloud(data) }
                return
            }
            else -> {
                // Unknown types are logged and nothing is sent.
                LogUtils.d("key:${keyInfo.type}, press:$value")
                return
            }
        }
        // Mouse buttons, kb-round and kb-shoot are sent as key presses below
        if (keyInfo.autoShift == 1) {
            HMInputOpData().apply {
                opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                    inputState = if (value) {
                        HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateDown
                    } else {
                        HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateUp
                    }
                    inputOp = HMInputOpData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift
                })
            }.let { data ->
                val result = PriviLioSDK.priviLioVideoView?.cmdToCloud(data)
                // Only this Shift send logs the return value of cmdToCloud, which prints as null
                // when the view is null.
                LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].inputState}, result:$result")
            }
        }
        // The key event is built and logged even when the view is null; the log reads back the
        // first and only op in the list.
        HMInputOpData().apply {
            opListArray.add(HMInputOpData.HMOneInputOPData().apply {
                inputState = if (value) {
                    HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateDown
                } else {
                    HMInputOpData_InputState.HMOneInputOPData_InputState_OpStateUp
                }
                inputOp = keyInfo.inputOp.getInputOp()
            })
        }.let { data ->
            PriviLioSDK.priviLioVideoView?.cmdToCloud(data)
            LogUtils.d("key:${keyInfo.text}, inputOp:${data.opListArray[0].inputOp}, value:${data.opListArray[0].inputState}")
        }
    }
}
