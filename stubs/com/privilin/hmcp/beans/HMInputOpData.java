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
        HMOneInputOPData_InputOP_OpKeyKeyB(66),
        HMOneInputOPData_InputOP_OpKeyKeyC(67),
        HMOneInputOPData_InputOP_OpKeyKeyE(69),
        HMOneInputOPData_InputOP_OpKeyKeyF(70),
        HMOneInputOPData_InputOP_OpKeyKeyG(71),
        HMOneInputOPData_InputOP_OpKeyKeyH(72),
        HMOneInputOPData_InputOP_OpKeyKeyI(73),
        HMOneInputOPData_InputOP_OpKeyKeyJ(74),
        HMOneInputOPData_InputOP_OpKeyKeyK(75),
        HMOneInputOPData_InputOP_OpKeyKeyL(76),
        HMOneInputOPData_InputOP_OpKeyKeyM(77),
        HMOneInputOPData_InputOP_OpKeyKeyN(78),
        HMOneInputOPData_InputOP_OpKeyKeyO(79),
        HMOneInputOPData_InputOP_OpKeyKeyP(80),
        HMOneInputOPData_InputOP_OpKeyKeyQ(81),
        HMOneInputOPData_InputOP_OpKeyKeyR(82),
        HMOneInputOPData_InputOP_OpKeyKeyT(84),
        HMOneInputOPData_InputOP_OpKeyKeyU(85),
        HMOneInputOPData_InputOP_OpKeyKeyV(86),
        HMOneInputOPData_InputOP_OpKeyKeyX(88),
        HMOneInputOPData_InputOP_OpKeyKeyY(89),
        HMOneInputOPData_InputOP_OpKeyKeyZ(90),
        HMOneInputOPData_InputOP_OpKeyKey0(48),
        HMOneInputOPData_InputOP_OpKeyKey1(49),
        HMOneInputOPData_InputOP_OpKeyKey2(50),
        HMOneInputOPData_InputOP_OpKeyKey3(51),
        HMOneInputOPData_InputOP_OpKeyKey4(52),
        HMOneInputOPData_InputOP_OpKeyKey5(53),
        HMOneInputOPData_InputOP_OpKeyKey6(54),
        HMOneInputOPData_InputOP_OpKeyKey7(55),
        HMOneInputOPData_InputOP_OpKeyKey8(56),
        HMOneInputOPData_InputOP_OpKeyKey9(57),
        HMOneInputOPData_InputOP_OpKeyVkF1(112),
        HMOneInputOPData_InputOP_OpKeyVkF2(113),
        HMOneInputOPData_InputOP_OpKeyVkF3(114),
        HMOneInputOPData_InputOP_OpKeyVkF4(115),
        HMOneInputOPData_InputOP_OpKeyVkF5(116),
        HMOneInputOPData_InputOP_OpKeyVkF6(117),
        HMOneInputOPData_InputOP_OpKeyVkF7(118),
        HMOneInputOPData_InputOP_OpKeyVkF8(119),
        HMOneInputOPData_InputOP_OpKeyVkF9(120),
        HMOneInputOPData_InputOP_OpKeyVkF10(121),
        HMOneInputOPData_InputOP_OpKeyVkF11(122),
        HMOneInputOPData_InputOP_OpKeyVkF12(123),
        HMOneInputOPData_InputOP_OpKeyVkBack(8),
        HMOneInputOPData_InputOP_OpKeyVkTab(9),
        HMOneInputOPData_InputOP_OpKeyVkReturn(13),
        HMOneInputOPData_InputOP_OpKeyVkControl(17),
        HMOneInputOPData_InputOP_OpKeyVkMenu(18),
        HMOneInputOPData_InputOP_OpKeyVkCapital(20),
        HMOneInputOPData_InputOP_OpKeyVkEscape(27),
        HMOneInputOPData_InputOP_OpKeyVkSpace(32),
        HMOneInputOPData_InputOP_OpKeyVkPrior(33),
        HMOneInputOPData_InputOP_OpKeyVkNext(34),
        HMOneInputOPData_InputOP_OpKeyVkEnd(35),
        HMOneInputOPData_InputOP_OpKeyVkHome(36),
        HMOneInputOPData_InputOP_OpKeyVkInsert(45),
        HMOneInputOPData_InputOP_OpKeyVkDelete(46),
        HMOneInputOPData_InputOP_OpKeyVkNumpad0(96),
        HMOneInputOPData_InputOP_OpKeyVkNumpad1(97),
        HMOneInputOPData_InputOP_OpKeyVkNumpad2(98),
        HMOneInputOPData_InputOP_OpKeyVkNumpad3(99),
        HMOneInputOPData_InputOP_OpKeyVkNumpad4(100),
        HMOneInputOPData_InputOP_OpKeyVkNumpad5(101),
        HMOneInputOPData_InputOP_OpKeyVkNumpad6(102),
        HMOneInputOPData_InputOP_OpKeyVkNumpad7(103),
        HMOneInputOPData_InputOP_OpKeyVkNumpad8(104),
        HMOneInputOPData_InputOP_OpKeyVkNumpad9(105),
        HMOneInputOPData_InputOP_OpKeyVkMultiply(106),
        HMOneInputOPData_InputOP_OpKeyVkAdd(107),
        HMOneInputOPData_InputOP_OpKeyVkSubtract(109),
        HMOneInputOPData_InputOP_OpKeyVkDecimal(110),
        HMOneInputOPData_InputOP_OpKeyVkDivide(111),
        HMOneInputOPData_InputOP_OpKeyVkOem1(186),
        HMOneInputOPData_InputOP_OpKeyVkOemPlus(187),
        HMOneInputOPData_InputOP_OpKeyVkOemComma(188),
        HMOneInputOPData_InputOP_OpKeyVkOemMinus(189),
        HMOneInputOPData_InputOP_OpKeyVkOemPeriod(190),
        HMOneInputOPData_InputOP_OpKeyVkOem2(191),
        HMOneInputOPData_InputOP_OpKeyVkOem3(192),
        HMOneInputOPData_InputOP_OpKeyVkOem4(219),
        HMOneInputOPData_InputOP_OpKeyVkOem5(220),
        HMOneInputOPData_InputOP_OpKeyVkOem6(221),
        HMOneInputOPData_InputOP_OpKeyVkOem7(222),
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
