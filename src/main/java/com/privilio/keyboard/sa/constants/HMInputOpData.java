/*
 * Models an input packet as plain public fields: a device id and an ordered list of operations.
 * Each operation pairs an InputOP constant with a down or up state and an int value. Every InputOP
 * constant carries a fixed numeric code, and isMouse and isVirtualStick sort a constant by the
 * range its code falls in; key codes fall in neither range. toString nests through the list, so
 * printing a packet prints every operation.
 */
package com.privilio.keyboard.sa.constants;

import java.util.ArrayList;

/**
 * One input packet for the cloud: the device it comes from and its list of key, mouse or pad operations.
 * Key operations carry the key codes of {@code JsonConvert.convertKeyCodeToInputOp}, mouse operations 0x200..0x203
 * and pad operations 0x400..0x406 (triggers 1025 and 1026), so every operation has its own value.
 */
public class HMInputOpData {
    public int deviceID;
    /**
     * Starts as an empty list, so operations can be added without a null check. The field is
     * public and can be replaced or changed by any caller.
     */
    public ArrayList<HMOneInputOPData> opListArray = new ArrayList<>();

    /**
     * One operation. inputOp and inputState are null until set, and value is a plain int whose
     * meaning this class does not fix.
     */
    public static class HMOneInputOPData {
        public HMOneInputOPData_InputOP inputOp;
        public HMOneInputOPData_InputState inputState;
        public int value;

        @Override
        public String toString() {
            // Prints the enum constant names and the raw value, so a log shows which key, button
            // or axis was used.
            return "{inputOp=" + inputOp + ", inputState=" + inputState + ", value=" + value + "}";
        }
    }

    /**
     * Only two states exist, down and up; there is no repeat or hold state.
     */
    public enum HMOneInputOPData_InputState {
        HMOneInputOPData_InputState_OpStateDown,
        HMOneInputOPData_InputState_OpStateUp
    }

    /**
     * The code sent for an operation is its value, not its position in the enum. The codes have
     * gaps, so the two differ: OpKeyKeyA is ordinal 0 with value 0, but OpKeyVkOEM_MINUS is
     * ordinal 37 with value 0x30, which is 48. Use getValue(), never ordinal(). There is no
     * reverse lookup here, so finding a constant from an int means scanning values().
     */
    public enum HMOneInputOPData_InputOP {
        HMOneInputOPData_InputOP_OpKeyKeyA(0x0),
        HMOneInputOPData_InputOP_OpKeyKeyB(0x1),
        HMOneInputOPData_InputOP_OpKeyKeyC(0x2),
        HMOneInputOPData_InputOP_OpKeyKeyD(0x3),
        HMOneInputOPData_InputOP_OpKeyKeyE(0x4),
        HMOneInputOPData_InputOP_OpKeyKeyF(0x5),
        HMOneInputOPData_InputOP_OpKeyKeyG(0x6),
        HMOneInputOPData_InputOP_OpKeyKeyH(0x7),
        HMOneInputOPData_InputOP_OpKeyKeyI(0x8),
        HMOneInputOPData_InputOP_OpKeyKeyJ(0x9),
        HMOneInputOPData_InputOP_OpKeyKeyK(0xa),
        HMOneInputOPData_InputOP_OpKeyKeyL(0xb),
        HMOneInputOPData_InputOP_OpKeyKeyM(0xc),
        HMOneInputOPData_InputOP_OpKeyKeyN(0xd),
        HMOneInputOPData_InputOP_OpKeyKeyO(0xe),
        HMOneInputOPData_InputOP_OpKeyKeyP(0xf),
        HMOneInputOPData_InputOP_OpKeyKeyQ(0x10),
        HMOneInputOPData_InputOP_OpKeyKeyR(0x11),
        HMOneInputOPData_InputOP_OpKeyKeyS(0x12),
        HMOneInputOPData_InputOP_OpKeyKeyT(0x13),
        HMOneInputOPData_InputOP_OpKeyKeyU(0x14),
        HMOneInputOPData_InputOP_OpKeyKeyV(0x15),
        HMOneInputOPData_InputOP_OpKeyKeyW(0x16),
        HMOneInputOPData_InputOP_OpKeyKeyX(0x17),
        HMOneInputOPData_InputOP_OpKeyKeyY(0x18),
        HMOneInputOPData_InputOP_OpKeyKeyZ(0x19),
        HMOneInputOPData_InputOP_OpKeyKey0(0x1a),
        HMOneInputOPData_InputOP_OpKeyKey1(0x1b),
        HMOneInputOPData_InputOP_OpKeyKey2(0x1c),
        HMOneInputOPData_InputOP_OpKeyKey3(0x1d),
        HMOneInputOPData_InputOP_OpKeyKey4(0x1e),
        HMOneInputOPData_InputOP_OpKeyKey5(0x1f),
        HMOneInputOPData_InputOP_OpKeyKey6(0x20),
        HMOneInputOPData_InputOP_OpKeyKey7(0x21),
        HMOneInputOPData_InputOP_OpKeyKey8(0x22),
        HMOneInputOPData_InputOP_OpKeyKey9(0x23),
        /**
         * From here on the key codes skip values; they are not a continuous run.
         */
        HMOneInputOPData_InputOP_OpKeyVkOem3(0x24),
        HMOneInputOPData_InputOP_OpKeyVkOEM_MINUS(0x30),
        HMOneInputOPData_InputOP_OpKeyVkOEM_PLUS(0x33),
        HMOneInputOPData_InputOP_OpKeyVkOem4(0x36),
        HMOneInputOPData_InputOP_OpKeyVkOem6(0x37),
        HMOneInputOPData_InputOP_OpKeyVkOem5(0x39),
        HMOneInputOPData_InputOP_OpKeyVkOem1(0x3a),
        HMOneInputOPData_InputOP_OpKeyVkOem7(0x3c),
        HMOneInputOPData_InputOP_OpKeyVkOemComma(0x3f),
        HMOneInputOPData_InputOP_OpKeyVkOemPeriod(0x41),
        HMOneInputOPData_InputOP_OpKeyVkOem2(0x43),
        HMOneInputOPData_InputOP_OpKeyVkDIVIDE(0x44),
        HMOneInputOPData_InputOP_OpKeyVkMultiply(0x45),
        HMOneInputOPData_InputOP_OpKeyVkAdd(0x46),
        HMOneInputOPData_InputOP_OpKeyVkSubtract(0x47),
        HMOneInputOPData_InputOP_OpKeyVkDecimal(0x48),
        HMOneInputOPData_InputOP_OpKeyVkF1(0x49),
        HMOneInputOPData_InputOP_OpKeyVkF2(0x4a),
        HMOneInputOPData_InputOP_OpKeyVkF3(0x4b),
        HMOneInputOPData_InputOP_OpKeyVkF4(0x4c),
        HMOneInputOPData_InputOP_OpKeyVkF5(0x4d),
        HMOneInputOPData_InputOP_OpKeyVkF6(0x4e),
        HMOneInputOPData_InputOP_OpKeyVkF7(0x4f),
        HMOneInputOPData_InputOP_OpKeyVkF8(0x50),
        HMOneInputOPData_InputOP_OpKeyVkF9(0x51),
        HMOneInputOPData_InputOP_OpKeyVkF10(0x52),
        HMOneInputOPData_InputOP_OpKeyVkF11(0x53),
        HMOneInputOPData_InputOP_OpKeyVkF12(0x54),
        HMOneInputOPData_InputOP_OpKeyVkReturn(0x55),
        HMOneInputOPData_InputOP_OpKeyVkBack(0x57),
        HMOneInputOPData_InputOP_OpKeyVkTab(0x58),
        HMOneInputOPData_InputOP_OpKeyVkLmenu(0x5c),
        HMOneInputOPData_InputOP_OpKeyVkRmenu(0x5d),
        HMOneInputOPData_InputOP_OpKeyVkShift(0x5e),
        HMOneInputOPData_InputOP_OpKeyVkRshift(0x60),
        HMOneInputOPData_InputOP_OpKeyVkControl(0x61),
        HMOneInputOPData_InputOP_OpKeyVkLcontrol(0x62),
        HMOneInputOPData_InputOP_OpKeyVkRcontrol(0x63),
        HMOneInputOPData_InputOP_OpKeyVkLwin(0x65),
        HMOneInputOPData_InputOP_OpKeyVkRwin(0x66),
        HMOneInputOPData_InputOP_OpKeyVkPause(0x6a),
        HMOneInputOPData_InputOP_OpKeyVkCapital(0x6b),
        HMOneInputOPData_InputOP_OpKeyVkEscape(0x72),
        HMOneInputOPData_InputOP_OpKeyVkSpace(0x74),
        HMOneInputOPData_InputOP_OpKeyVkPrior(0x75),
        HMOneInputOPData_InputOP_OpKeyVkNext(0x76),
        HMOneInputOPData_InputOP_OpKeyVkEnd(0x77),
        HMOneInputOPData_InputOP_OpKeyVkHome(0x78),
        HMOneInputOPData_InputOP_OpKeyVkLeft(0x79),
        HMOneInputOPData_InputOP_OpKeyVkUp(0x7a),
        HMOneInputOPData_InputOP_OpKeyVkRight(0x7b),
        HMOneInputOPData_InputOP_OpKeyVkDown(0x7c),
        HMOneInputOPData_InputOP_OpKeyVkInsert(0x81),
        HMOneInputOPData_InputOP_OpKeyVkDelete(0x82),
        HMOneInputOPData_InputOP_OpKeyVkNumpad0(0x86),
        HMOneInputOPData_InputOP_OpKeyVkNumpad1(0x87),
        HMOneInputOPData_InputOP_OpKeyVkNumpad2(0x88),
        HMOneInputOPData_InputOP_OpKeyVkNumpad3(0x89),
        HMOneInputOPData_InputOP_OpKeyVkNumpad4(0x8a),
        HMOneInputOPData_InputOP_OpKeyVkNumpad5(0x8b),
        HMOneInputOPData_InputOP_OpKeyVkNumpad6(0x8c),
        HMOneInputOPData_InputOP_OpKeyVkNumpad7(0x8d),
        HMOneInputOPData_InputOP_OpKeyVkNumpad8(0x8e),
        HMOneInputOPData_InputOP_OpKeyVkNumpad9(0x8f),
        HMOneInputOPData_InputOP_OpKeyVkScrLk(0x95),
        /**
         * Mouse codes start at 0x200, well above the last key code, 0x95, so the two ranges cannot
         * overlap.
         */
        HMOneInputOPData_InputOP_OpMouseButtonLeft(0x200),
        HMOneInputOPData_InputOP_OpMouseButtonMiddle(0x201),
        HMOneInputOPData_InputOP_OpMouseButtonRight(0x202),
        HMOneInputOPData_InputOP_OpMouseWheel(0x203),
        HMOneInputOPData_InputOP_OpXinputButtons(0x400),
        HMOneInputOPData_InputOP_OpXinputLeftTrigger(0x401),
        HMOneInputOPData_InputOP_OpXinputRightTrigger(0x402),
        HMOneInputOPData_InputOP_OpXinputThumbLx(0x403),
        HMOneInputOPData_InputOP_OpXinputThumbLy(0x404),
        HMOneInputOPData_InputOP_OpXinputThumbRx(0x405),
        HMOneInputOPData_InputOP_OpXinputThumbRy(0x406);

        private final int value;

        HMOneInputOPData_InputOP(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The mouse buttons and the wheel. */
        public boolean isMouse() {
            // An inclusive range test. OpMouseButtonLeft (0x200) and OpMouseWheel (0x203) pass,
            // while OpKeyVkScrLk (0x95) fails. Any constant later given a code in this range
            // counts as mouse without further change.
            return value >= 0x200 && value <= 0x203;
        }

        /** The pad's buttons, triggers and thumb axes. */
        public boolean isVirtualStick() {
            // Inclusive 0x400..0x406, that is 1024..1030. It is true for every constant from
            // OpXinputButtons to OpXinputThumbRy and false for all key and mouse constants.
            return value >= 0x400 && value <= 0x406;
        }
    }

    @Override
    public String toString() {
        // ArrayList.toString calls each operation's toString, so the whole list appears inline.
        return "HMInputOpData{deviceID=" + deviceID + ", opListArray=" + opListArray + "}";
    }
}
