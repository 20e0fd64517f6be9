/*
 * Turns rocker events into input commands and sends each one to the cloud through
 * PriviLioSDK.priviLioVideoView. onRockerDirection maps a discrete Direction to one of two kinds
 * of output, chosen by keyInfo.type: keyboard key presses (W/A/S/D letters or arrow keys), or a
 * single gamepad buttons op whose value follows a direction mask. onRockerMove maps an analog
 * stick position to a pair of thumb-axis ops. Each call builds a fresh HMInputOpData, fills its
 * opListArray with HMOneInputOPData entries in a fixed order, and passes the whole list in one
 * cmdToCloud call at the end. Each keyboard branch names all four keys, so a change of direction
 * releases the old keys in the same command.
 */
package com.sydalix.hm_cloud

import com.privilio.keyboard.sa.constants.HMInputOpData
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.constants.calStickValue
import com.sydalix.hm_cloud.constants.resetDirectionMap
import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo

/**
 * Open, so a subclass can override either callback. It declares no fields, so all per-event data
 * lives in locals of each call and nothing carries over from one event to the next inside this
 * class.
 */
open class OnRockerOperationListenerImp : OnRockerOperationListener {

    /**
     * Dispatches first on direction, then on keyInfo.type. "kb-rock-letter" yields four W/A/S/D
     * ops, "kb-rock-arrow" yields four arrow-key ops, and any other type, caught by the inner
     * else, yields one gamepad buttons op. Straight directions press one key and release three;
     * diagonals press two and release two; DIRECTION_CENTER releases all four. Example: UP_LEFT
     * with "kb-rock-letter" adds A down, W down, S up and D up, in that order.
     */
    override fun onRockerDirection(keyInfo: KeyInfo, direction: Direction?) {
        // Built fresh for each event and filled by the when below. It is sent once at the end even
        // if nothing was added, and no ops from a previous call can end up in it.
        val cmdData: HMInputOpData = HMInputOpData()
        // Gamepad d-pad bit mask passed to resetDirectionMap: 1 up, 2 down, 4 left, 8 right
        when (direction) {
            // Straight up: one key pressed and the other three released, so moving from any
            // earlier direction to up clears the old keys in this same command. For example, LEFT
            // then UP releases A through the A-up op below.
            Direction.DIRECTION_UP -> {
                // keyInfo.type is compared as an exact string. A type with any other spelling or
                // case falls to the gamepad branch, not to a keyboard one.
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // Each op is created and configured in the first apply, then appended to
                        // cmdData in the second. The append order is the order in which the ops
                        // appear in the command.
                        HMInputOpData.HMOneInputOPData().apply {
                            // The key for this direction comes first and the releases follow it.
                            // The same down-then-up order holds in every keyboard branch of this
                            // method.
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            // getInputOp is given the enum entry's raw .value rather than the
                            // entry itself. The gamepad branch below instead assigns its enum
                            // entry to inputOp directly.
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        // Releases A, the key that LEFT, UP_LEFT or DOWN_LEFT would have held
                        // down.
                        HMInputOpData.HMOneInputOPData().apply {
                            // The release is sent even when A was not held. Nothing here tracks
                            // which keys are down, so every event repeats the releases for all the
                            // keys it does not press.
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // S is released, so an UP right after a DOWN does not leave W and S both
                        // held by this command.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // D completes the set. With W, A, S and D all named, the command states
                        // every letter key whatever the previous event was.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Arrow mode mirrors letter mode, using VkUp, VkLeft, VkRight and VkDown
                        // in place of W, A, D and S. The op ids go through getInputOp as their
                        // .value, just like the letter keys.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        // In arrow mode the releases are listed Left, Right, Down here. That order
                        // differs from the letter branch, but the set is the same: the three keys
                        // other than the one pressed.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        // Gamepad branch: a single op for any type that is neither keyboard mode,
                        // including unknown types. Unlike the key ops, it sets no inputState and
                        // carries only inputOp and value.
                        HMInputOpData.HMOneInputOPData().apply {
                            // Assigned directly as the enum entry, without the getInputOp
                            // conversion used by the key ops.
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // Called inside the apply block before value is assigned. Whatever
                            // direction state resetDirectionMap(1) sets up is therefore in place
                            // when calStickValue() runs on the next line. Keep this order if the
                            // two lines are touched.
                            resetDirectionMap(1)
                            // The op's value is whatever calStickValue() returns after the reset
                            // above. This class neither computes nor checks it.
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Down mirrors up: S or the down arrow is pressed and the other three keys are
            // released. The gamepad branch passes mask 2.
            Direction.DIRECTION_DOWN -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // S is pressed first, then A, W and D are released. The release of W is
                        // what ends an earlier UP hold.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // Releasing W in the same command lets an UP-to-DOWN flip arrive as one
                        // list, rather than leaving W and S both held by this command.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Down arrow pressed, then Left, Right and Up released, matching the
                        // letter branch key for key.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // The Up arrow release clears any earlier up hold in arrow mode.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // Mask 2 is the down bit alone.
                            resetDirectionMap(2)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Left: A or the left arrow is pressed and the other three keys are released. The
            // gamepad branch passes mask 4.
            Direction.DIRECTION_LEFT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // A is pressed before W, S and D are released.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Left arrow pressed first, with Up, Right and Down released after it.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // Mask 4 is the left bit alone.
                            resetDirectionMap(4)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Right: D or the right arrow is pressed and the other three keys are released. The
            // gamepad branch passes mask 8.
            Direction.DIRECTION_RIGHT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // D pressed, then A, S and W released. The release of A ends any earlier
                        // left hold.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Right arrow pressed, then Left, Up and Down released.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // Mask 8 is the right bit alone.
                            resetDirectionMap(8)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // First diagonal, where two keys go down and two go up. Letter mode presses A and W
            // and releases S and D. The gamepad mask is 5.
            Direction.DIRECTION_UP_LEFT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // A is pressed before W, and both presses come before the two releases.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        // Second press for this diagonal. Unlike in the straight directions, two
                        // ops here carry OpStateDown.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // Only S and D, the keys that are not part of up-left, are released.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Arrow mode presses Left and Up and releases Right and Down.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // 5 = 1 | 4, the up and left bits of the mask listed above, combined.
                            resetDirectionMap(5)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Up-right presses D and W, or Right and Up, and releases S and A, or Left and Down.
            // The gamepad mask is 9.
            Direction.DIRECTION_UP_RIGHT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // D comes before W here, so the press order for this diagonal is D then W.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        // S and A are released after both presses, covering the two keys not in
                        // up-right.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Right arrow then Up arrow pressed, with Left and Down released.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // 9 = 1 | 8, the up bit plus the right bit.
                            resetDirectionMap(9)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Down-left presses S and A, or Down and Left, and releases W and D, or Right and Up.
            // The gamepad mask is 6.
            Direction.DIRECTION_DOWN_LEFT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // S is pressed before A, and both presses precede the W and D releases.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Down arrow first, then Left. Right and Up follow as releases.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // 6 = 2 | 4, the down bit plus the left bit.
                            resetDirectionMap(6)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Down-right presses S and D, or Down and Right, and releases W and A, or Left and Up.
            // The gamepad mask is 10.
            Direction.DIRECTION_DOWN_RIGHT -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // S is pressed before D, with W and A released after both.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // Down arrow then Right arrow pressed, with Left and Up released.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // 10 = 2 | 8, the down bit plus the right bit.
                            resetDirectionMap(10)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            // Center presses no key. In the keyboard modes all four keys are released, ending any
            // hold from the last direction. The gamepad branch passes mask 0.
            Direction.DIRECTION_CENTER -> {
                when (keyInfo.type) {
                    "kb-rock-letter" -> {
                        // Every op in both keyboard branches here carries OpStateUp. Center is the
                        // only direction with no OpStateDown op.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    "kb-rock-arrow" -> {
                        // All four arrow keys are released, in the order Up, Left, Right, Down.
                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }

                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }


                        HMInputOpData.HMOneInputOPData().apply {
                            inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                            inputOp =
                                getInputOp(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                    else -> {
                        HMInputOpData.HMOneInputOPData().apply {
                            inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                            // 0 sets none of the four bits from the list above. The op is still
                            // added with calStickValue()'s result as its value.
                            resetDirectionMap(0)
                            value = calStickValue()
                        }.apply {
                            cmdData.opListArray.add(this)
                        }
                    }
                }
            }
            else -> {}
        }
        // A null direction, or any value not listed above, adds no op; the empty command is still
        // passed on. While PriviLioSDK.priviLioVideoView is null, nothing is sent and the command is
        // dropped, not queued.
        PriviLioSDK.priviLioVideoView?.cmdToCloud(cmdData)

    }

    /**
     * Maps an analog stick position to thumb-axis ops. x and y are scaled by 32767 and truncated
     * toward zero by toInt(): x = 0.5 gives 16383, x = -1 gives -32767, x = 0 gives 0. Nothing
     * clamps here, so inputs outside -1..1 give values beyond ±32767, and a NaN input becomes 0
     * through toInt().
     */
    override fun onRockerMove(keyInfo: KeyInfo, x: Float, y: Float) {
        // This is truncation, not rounding: 0.99999 * 32767 is about 32766.67 and becomes 32766.
        val targetX = (x * 32767).toInt()
        // y uses the same scale and keeps its sign, so whatever sign convention the caller uses
        // for y reaches the op unchanged.
        val targetY = (y * 32767).toInt()
        // One command per move event, holding either both axes of one stick or nothing.
        val cmdData = HMInputOpData()
        // Only these two exact type strings add ops. Any other type, including the keyboard rocker
        // types, leaves the list empty, and that empty command is still sent at the end.
        if (keyInfo.type == "xbox-rock-lt") {
            HMInputOpData.HMOneInputOPData().apply {
                // The left stick X axis carries targetX. No inputState is set on axis ops.
                inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx
                value = targetX
            }.apply {
                cmdData.opListArray.add(this)
            }

            HMInputOpData.HMOneInputOPData().apply {
                // Y follows X in the list, so a stick command always lists X before Y.
                inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy
                value = targetY
            }.apply {
                cmdData.opListArray.add(this)
            }

        } else if (keyInfo.type == "xbox-rock-rt") {


            // Right stick: the same layout as the left stick, using ThumbRx and ThumbRy as op ids
            // with the same scaled targetX and targetY.
            HMInputOpData.HMOneInputOPData().apply {
                inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx
                value = targetX
            }.apply {
                cmdData.opListArray.add(this)
            }
            // Y again follows X, keeping the X-then-Y order for both sticks.
            HMInputOpData.HMOneInputOPData().apply {
                inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy
                value = targetY
            }.apply {
                cmdData.opListArray.add(this)
            }
        }

        // The same send path as onRockerDirection: one cmdToCloud per move event, with an empty op
        // list when the type matched neither stick.
        PriviLioSDK.priviLioVideoView?.cmdToCloud(cmdData)
    }
}
