package com.privilio.keyboard.sa.constants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyConstants {
    /** Labels of the round mouse keys, by input op. */
    public static final Map<Integer, String> keyControl = new HashMap<>();
    /** Labels of the round number-pad keys, by input op. */
    public static final Map<Integer, String> keyNumber = new HashMap<>();
    /** Pad buttons (XInput bits) and whether each is held now. */
    public static final Map<Integer, Boolean> stickKeyMaps = new ConcurrentHashMap<>();

    static {
        keyControl.put(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonLeft.getValue(), "L");
        keyControl.put(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonMiddle.getValue(), "M");
        keyControl.put(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonRight.getValue(), "R");
        for (int i = 0; i <= 9; i++) {
            keyNumber.put(HMInputOpData.HMOneInputOPData_InputOP.valueOf("HMOneInputOPData_InputOP_OpKeyVkNumpad" + i).getValue(), String.valueOf(i));
        }
    }

    /** The button bits of every pad button held now, OR-ed together. */
    public static int calStickValue() {
        int value = 0;
        for (Map.Entry<Integer, Boolean> entry : stickKeyMaps.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                value |= entry.getKey();
            }
        }
        return value;
    }
}
