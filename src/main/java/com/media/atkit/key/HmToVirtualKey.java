package com.media.atkit.key;

import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP;

import java.util.HashMap;
import java.util.Map;

/**
 * The key table between the SDK's key codes (those of {@code JsonConvert.convertKeyCodeToInputOp}, which the
 * cloud receives) and the input operations. Each operation has exactly one code, so the two lookups round-trip.
 */
public class HmToVirtualKey {
    private static final Map<Integer, HMOneInputOPData_InputOP> BY_CODE = new HashMap<>();

    static {
        for (HMOneInputOPData_InputOP op : HMOneInputOPData_InputOP.values()) {
            BY_CODE.put(op.getValue(), op);
        }
    }

    /** The operation of a key code, or null when the code has none. */
    public static HMOneInputOPData_InputOP priviLioToHmcp2(int keyCode) {
        return BY_CODE.get(keyCode);
    }

    /** The key code the cloud receives for an operation. */
    public static int getButtonInfo(HMOneInputOPData_InputOP op) {
        return op.getValue();
    }
}
