// Stand-in for the USB game pad driver (com.limelight.binding.input.driver, from the Moonlight client): one
// attached USB pad as the driver reports it.
package com.limelight.binding.input.driver;

public abstract class AbstractController {
    private final int controllerId;
    private final int vendorId;
    private final int productId;

    protected AbstractController(int controllerId, int vendorId, int productId) {
        this.controllerId = controllerId;
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public int getControllerId() {
        return controllerId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    /** Capability bits; 4 means the pad has trigger rumble motors. */
    public abstract int getCapabilities();

    public abstract void rumble(short lowFreqMotor, short highFreqMotor);

    public abstract void rumbleTriggers(short leftTrigger, short rightTrigger);
}
