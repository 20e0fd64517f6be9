// Stand-in for the USB game pad driver (com.limelight.binding.input.driver): receiver of pad arrivals and states.
package com.limelight.binding.input.driver;

public interface UsbDriverListener {
    void reportControllerState(int controllerId, int buttonFlags, float leftStickX, float leftStickY,
                               float rightStickX, float rightStickY, float leftTrigger, float rightTrigger);

    void reportControllerMotion(int controllerId, byte motionType, float motionX, float motionY, float motionZ);

    void deviceRemoved(AbstractController controller);

    void deviceAdded(AbstractController controller);
}
