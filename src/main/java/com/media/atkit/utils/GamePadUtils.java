package com.media.atkit.utils;

import android.view.InputDevice;
import android.view.KeyEvent;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP;

/** Helpers for physical pad input. */
public class GamePadUtils {
    public static boolean isGamepadButton(KeyEvent event) {
        return event != null && (KeyEvent.isGamepadButton(event.getKeyCode())
                || (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD);
    }

    /** Keys the system made up from another event (such as direction keys from a stick), not pressed as such. */
    public static boolean isSyntheticKey(KeyEvent event) {
        return event != null && (event.getFlags() & KeyEvent.FLAG_FALLBACK) != 0;
    }

    /** Keys of remote controls and key-pad style controllers (direction-pad sources). */
    public static boolean isFallbackKey(KeyEvent event) {
        return event != null && (event.getSource() & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD;
    }

    /** True when the device is a pad or joystick. */
    public static boolean isGamePadEvent(int deviceId) {
        InputDevice device = InputDevice.getDevice(deviceId);
        if (device == null) {
            return false;
        }
        int sources = device.getSources();
        return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /**
     * A pooled packet holding the whole pad state: buttons, both triggers and the four stick axes. The caller
     * releases the ops and the packet to the pools after sending.
     */
    public static HMInputOpData sendGamePadData(HMInputOpDataPool dataPool, HMOneInputOPDataPool opPool, int buttons,
                                                short lt, short rt, short lx, short ly, short rx, short ry) {
        HMInputOpData data = dataPool.get();
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons, buttons);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger, lt);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger, rt);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx, lx);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy, ly);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx, rx);
        add(data, opPool, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy, ry);
        return data;
    }

    private static void add(HMInputOpData data, HMOneInputOPDataPool pool, HMOneInputOPData_InputOP op, int value) {
        HMInputOpData.HMOneInputOPData one = pool.get();
        one.inputOp = op;
        one.value = value;
        data.opListArray.add(one);
    }
}
