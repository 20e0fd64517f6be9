/*
 * Turns joystick callbacks into batches of remote input operations and hands each batch to
 * GameManager.gameView for sending. onRockerDirection takes a snapped direction and, depending on
 * keyInfo.type, emits letter-key events, arrow-key events, or one XinputButtons entry whose value
 * comes from calStickValue after resetDirectionMap has run. onRockerMove scales analog x and y by
 * Short.MAX_VALUE into axis values for the left or right thumbstick. Each call builds a fresh
 * HMInputOpData, so no list is shared between calls. If gameView is null, the batch is simply not
 * sent.
 */
package com.sydalix.hm_cloud.constants

import com.privilin.hmcp.beans.HMInputOpData
import com.privilin.hmcp.beans.HMInputOpData.HMOneInputOPData
import com.privilin.hmcp.beans.HMInputOpData.HMOneInputOPData_InputOP
import com.privilin.hmcp.beans.HMInputOpData.HMOneInputOPData_InputState
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo

// 摇杆的处理
abstract class OnRockerOperationListenerImp : OnRockerOperationListener {

    /**
     * Sends the full key state for the new direction in one batch, not only the change. In both
     * key modes every call lists all four keys: pressed keys as down first, the rest as up. A key
     * left down by the previous direction is therefore released in the same message. The key modes
     * need no memory of the prior direction.
     */
    override fun onRockerDirection(keyInfo: KeyInfo, direction: Direction?) {
        // A fresh container is made on every call. Its opListArray gets 0, 1 or 4 entries
        // depending on the branch taken, and it is sent even when empty.
        val hmInputOpData = HMInputOpData()
        // A null direction, or any value without a branch, falls through to the empty else. An
        // HMInputOpData with no entries is then still passed to sendCustomKeycode.
        when (direction) {
            // Every direction branch splits three ways on keyInfo.type, and the type strings are
            // compared exactly. Any other type, including an unknown one, lands in the stick
            // branch.
            Direction.DIRECTION_LEFT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // Down events are added before up events, and this is the order the ops take
                    // in the batch. Here A is down and W, S, D are up, so a move from up to left
                    // releases W in the same message that presses A.
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    // W is sent up here so that a previous up, up-left or up-right does not leave
                    // it held.
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // Arrow mode mirrors letter mode with virtual arrow keys, pairing A with left,
                    // W with up, S with down and D with right. Only the left arrow is down; the
                    // other three are up.
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // Stick mode sends a single entry instead of four key events. This entry gets
                    // only inputOp and value; no inputState is set on it.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    // Each stick branch passes its own code to resetDirectionMap: left 4, up 1,
                    // down 2, right 8, center 0. Each diagonal passes the sum of its two cardinal
                    // codes, so up-left is 1 + 4 = 5 and down-right is 2 + 8 = 10.
                    resetDirectionMap(4)
                    // In every stick branch the value is read from calStickValue only after
                    // resetDirectionMap has run for that branch.
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Up presses W in letter mode, the up arrow in arrow mode, and passes code 1 in stick
            // mode.
            Direction.DIRECTION_UP ->
                if (keyInfo.type == "kb-rock-letter") {
                    // W is the only key sent down. A, S and D are sent up, so a previous left,
                    // right or down is released.
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The up arrow is sent down first, then left, right and down are sent up.
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // Up passes 1, the same value that is added into both upper diagonals, 5 and
                    // 9.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(1)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Right presses D, or the right arrow, or passes code 8.
            Direction.DIRECTION_RIGHT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // D is down, then A, S and W are up. The up events come in a different order
                    // than in the left branch (A, S, W here versus W, S, D there). That changes
                    // only the list order, not the resulting set of held keys.
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The right arrow is down; left, up and down are released.
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // Right passes 8; up-right uses 1 + 8 = 9 and down-right uses 2 + 8 = 10.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(8)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Down presses S, or the down arrow, or passes code 2.
            Direction.DIRECTION_DOWN ->
                if (keyInfo.type == "kb-rock-letter") {
                    // S is down; A, W and D are sent up.
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The down arrow is pressed; left, right and up are released.
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Down.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                } else {
                    // Down passes 2, which feeds down-left 6 and down-right 10.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(2)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Diagonals press two keys at once. The batch carries two down events followed by two
            // up events and still covers all four keys.
            Direction.DIRECTION_UP_LEFT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // For up-left in letter mode, A then W go down, and S and D go up.
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    // W goes down together with A, so moving here from plain left adds W while
                    // keeping A held.
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The left and up arrows are down together; the right and down arrows are up.
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // 5 is up 1 plus left 4.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(5)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Up-right presses D and W, or the right and up arrows, or passes code 9.
            Direction.DIRECTION_UP_RIGHT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // D and W are down; S and A are up. Moving from up-right to plain up sends W
                    // down again and sends D up, so of the four keys only D changes state.
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The right and up arrows are down; the left and down arrows are up.
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // 9 is up 1 plus right 8.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(9)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Down-left presses S and A, or the down and left arrows, or passes code 6.
            Direction.DIRECTION_DOWN_LEFT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // S and A are down; W and D are up.
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The down and left arrows are down; the right and up arrows are up.
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                } else {
                    // 6 is down 2 plus left 4.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(6)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // Down-right presses S and D, or the down and right arrows, or passes code 10.
            Direction.DIRECTION_DOWN_RIGHT ->
                if (keyInfo.type == "kb-rock-letter") {
                    // S and D are down; W and A are up.
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // The down and right arrows are down; the left and up arrows are up.
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                } else {
                    // 10 is down 2 plus right 8, the largest code any branch passes.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(10)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            // At center, both key modes send all four keys up and none down. The batch thus
            // releases whatever the last direction pressed, whichever it was.
            Direction.DIRECTION_CENTER ->
                if (keyInfo.type == "kb-rock-letter") {
                    val opData_W: HMOneInputOPData = HMOneInputOPData()
                    opData_W.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_W.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW.value)
                    hmInputOpData.opListArray.add(opData_W)
                    val opData_A: HMOneInputOPData = HMOneInputOPData()
                    opData_A.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_A.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA.value)
                    hmInputOpData.opListArray.add(opData_A)
                    val opData_S: HMOneInputOPData = HMOneInputOPData()
                    opData_S.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_S.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS.value)
                    hmInputOpData.opListArray.add(opData_S)
                    val opData_D: HMOneInputOPData = HMOneInputOPData()
                    opData_D.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_D.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD.value)
                    hmInputOpData.opListArray.add(opData_D)
                } else if (keyInfo.type == "kb-rock-arrow") {
                    // All four arrows are released, in the order up, left, right, down.
                    val opData_Up: HMOneInputOPData = HMOneInputOPData()
                    opData_Up.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Up.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp.value)
                    hmInputOpData.opListArray.add(opData_Up)
                    val opData_Left: HMOneInputOPData = HMOneInputOPData()
                    opData_Left.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Left.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft.value)
                    hmInputOpData.opListArray.add(opData_Left)
                    val opData_Right: HMOneInputOPData = HMOneInputOPData()
                    opData_Right.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Right.inputOp =
                        getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight.value)
                    hmInputOpData.opListArray.add(opData_Right)
                    val opData_Down: HMOneInputOPData = HMOneInputOPData()
                    opData_Down.inputState = HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
                    opData_Down.inputOp = getInputOp(HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown.value)
                    hmInputOpData.opListArray.add(opData_Down)
                } else {
                    // At center, stick mode passes 0, a code with no direction summed in, before
                    // calStickValue is read.
                    val mData: HMOneInputOPData = HMOneInputOPData()
                    mData.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons
                    resetDirectionMap(0)
                    mData.value = calStickValue()
                    hmInputOpData.opListArray.add(mData)
                }

            else -> {}
        }
        // 神机上传操作事件
        GameManager.gameView?.sendCustomKeycode(hmInputOpData)
    }

    /**
     * Analog path: x and y are scaled and sent as axis values for the left or right thumbstick,
     * chosen by keyInfo.type. Both axes always go out together in one batch, X first and then Y.
     * For any other type the list stays empty, and the empty batch is still sent.
     */
    override fun onRockerMove(keyInfo: KeyInfo, x: Float, y: Float) {
        // This is 32767 as a float. Multiplying by it maps the range -1 to 1 onto the signed
        // 16-bit axis range.
        val valueRate = Short.MAX_VALUE.toFloat()
        // toInt truncates toward zero. So x = 0.5 gives 16383.5, which becomes 16383, and x = -1
        // gives -32767; -32768 is never reached from an input in [-1, 1]. No clamping is done, so
        // inputs outside that range give values outside the 16-bit range.
        val valueX = (x * valueRate).toInt()
        // Y is scaled the same way and passed as is, with no sign change applied here.
        val valueY = (y * valueRate).toInt()

        // 神机上传操作事件
        val hmInputOpData = HMInputOpData()
        // xbox-rock-lt drives the left thumbstick axes ThumbLx and ThumbLy.
        if (keyInfo.type == "xbox-rock-lt") {
            // As in the stick branch of onRockerDirection, these entries set inputOp and value but
            // no inputState.
            val oneData_X: HMOneInputOPData = HMOneInputOPData()
            oneData_X.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx
            oneData_X.value = valueX
            hmInputOpData.opListArray.add(oneData_X)

            // The Y entry is added after X, so the batch always lists the horizontal axis first.
            val oneData_Y: HMOneInputOPData = HMOneInputOPData()
            oneData_Y.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy
            oneData_Y.value = valueY
            hmInputOpData.opListArray.add(oneData_Y)

        } else if (keyInfo.type == "xbox-rock-rt") {
            // xbox-rock-rt sends the same scaled values to the right thumbstick axes, ThumbRx and
            // ThumbRy.
            val oneData_X: HMOneInputOPData = HMOneInputOPData()
            oneData_X.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx
            oneData_X.value = valueX
            hmInputOpData.opListArray.add(oneData_X)

            // The Y entry follows X, matching the order used for the left stick.
            val oneData_Y: HMOneInputOPData = HMOneInputOPData()
            oneData_Y.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy
            oneData_Y.value = valueY
            hmInputOpData.opListArray.add(oneData_Y)
        }
        // 上传神机轮盘摇杆事件
        GameManager.gameView?.sendCustomKeycode(hmInputOpData)
    }

}
