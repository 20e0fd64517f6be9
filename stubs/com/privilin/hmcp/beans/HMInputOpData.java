// Stand-in for the HMCP cloud-game SDK's input bean (com.privilin.hmcp.beans.HMInputOpData): a batch of
// key / pad operations sent to the cloud instance.
package com.privilin.hmcp.beans;

import java.util.ArrayList;
import java.util.List;

public class HMInputOpData {
    private List<HMOneInputOPData> opListArray = new ArrayList<>();

    public List<HMOneInputOPData> getOpListArray() {
        return opListArray;
    }

    public void setOpListArray(List<HMOneInputOPData> opListArray) {
        this.opListArray = opListArray;
    }

    @Override
    public String toString() {
        return "HMInputOpData" + opListArray;
    }

    public static class HMOneInputOPData {
        private HMOneInputOPData_InputOP inputOp;
        private HMOneInputOPData_InputState inputState;
        private int value;

        public HMOneInputOPData_InputOP getInputOp() {
            return inputOp;
        }

        public void setInputOp(HMOneInputOPData_InputOP inputOp) {
            this.inputOp = inputOp;
        }

        public HMOneInputOPData_InputState getInputState() {
            return inputState;
        }

        public void setInputState(HMOneInputOPData_InputState inputState) {
            this.inputState = inputState;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "{" + inputOp + "," + inputState + "," + value + "}";
        }
    }

    /** Keyboard operations carry the Windows virtual-key code; pad operations their own codes. */
    public enum HMOneInputOPData_InputOP {
        HMOneInputOPData_InputOP_OpKeyKeyA(65),
        HMOneInputOPData_InputOP_OpKeyKeyD(68),
        HMOneInputOPData_InputOP_OpKeyKeyS(83),
        HMOneInputOPData_InputOP_OpKeyKeyW(87),
        HMOneInputOPData_InputOP_OpKeyVkShift(16),
        HMOneInputOPData_InputOP_OpKeyVkLeft(37),
        HMOneInputOPData_InputOP_OpKeyVkUp(38),
        HMOneInputOPData_InputOP_OpKeyVkRight(39),
        HMOneInputOPData_InputOP_OpKeyVkDown(40),
        HMOneInputOPData_InputOP_OpXinputButtons(1100),
        HMOneInputOPData_InputOP_OpXinputLeftTrigger(1101),
        HMOneInputOPData_InputOP_OpXinputRightTrigger(1102),
        HMOneInputOPData_InputOP_OpXinputThumbLx(1103),
        HMOneInputOPData_InputOP_OpXinputThumbLy(1104),
        HMOneInputOPData_InputOP_OpXinputThumbRx(1105),
        HMOneInputOPData_InputOP_OpXinputThumbRy(1106);

        private final int value;

        HMOneInputOPData_InputOP(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HMOneInputOPData_InputState {
        HMOneInputOPData_InputState_OpStateDown,
        HMOneInputOPData_InputState_OpStateUp
    }
}
