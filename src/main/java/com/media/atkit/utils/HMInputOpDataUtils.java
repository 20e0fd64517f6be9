/*
 * Maps a numeric value back to its input operation through a table filled once, at class load.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP;

import java.util.HashMap;
import java.util.Map;

public class HMInputOpDataUtils {
    private static final Map<Integer, HMOneInputOPData_InputOP> BY_VALUE = new HashMap<>();

    static {
        for (HMOneInputOPData_InputOP op : HMOneInputOPData_InputOP.values()) {
            // If two operations shared a value, the later one in values() order would win.
            BY_VALUE.put(op.getValue(), op);
        }
    }

    /** The operation with this value, or null. */
    public static HMOneInputOPData_InputOP getInputOp(int value) {
        return BY_VALUE.get(value);
    }
}
