/*
 * Builds keyboard op messages and hands them to a CmdToCloudListener. sendKeyState wraps one op
 * and one state in a fresh HMInputOpData per call and passes it to listener.cmdToCloud. The other
 * methods are sequences of such calls, so a tap or a shortcut becomes several separate messages.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.listeners.CmdToCloudListener;

public class InputHelper {
    /**
     * A down message followed by an up message for the same op makes one key tap.
     */
    public static void sendKey(CmdToCloudListener listener, HMInputOpData.HMOneInputOPData_InputOP keyOP) {
        sendKeyState(listener, keyOP, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown);
        sendKeyState(listener, keyOP, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp);
    }

    /**
     * listener must not be null, because cmdToCloud is called on it.
     */
    public static void sendKeyState(CmdToCloudListener listener, HMInputOpData.HMOneInputOPData_InputOP inputOP, HMInputOpData.HMOneInputOPData_InputState inputState) {
        HMInputOpData mHMInputOpData = new HMInputOpData();
        HMInputOpData.HMOneInputOPData mHMOneInputOPData = new HMInputOpData.HMOneInputOPData();
        mHMOneInputOPData.inputOp = inputOP;
        mHMOneInputOPData.inputState = inputState;
        mHMInputOpData.opListArray.add(mHMOneInputOPData);
        listener.cmdToCloud(mHMInputOpData);
    }

    /**
     * Order matters: Control goes down before A and comes up after it, so A is pressed while
     * Control is held, giving Ctrl+A.
     */
    public static void sendSelectAll(CmdToCloudListener listener) {
        sendKeyState(listener, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkControl, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown);
        sendKeyState(listener, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown);
        sendKeyState(listener, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp);
        sendKeyState(listener, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkControl, HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp);
    }

    public static void sendBackspace(CmdToCloudListener listener) {
        sendKey(listener, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkBack);
    }
}
