package com.privilio.gamepad;

/** Where the pad handler sends each pad state: buttons as XInput-style flags, triggers 0..255, sticks as shorts. */
public interface NvConnection {
    void sendControllerInput(short controllerNumber, short activeGamepadMask, int buttonFlags,
                             short leftTrigger, short rightTrigger, short leftStickX, short leftStickY,
                             short rightStickX, short rightStickY, int deviceID);
}
