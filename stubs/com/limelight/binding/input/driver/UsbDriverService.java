// Stand-in for the USB game pad driver's service (com.limelight.binding.input.driver.UsbDriverService, from the
// Moonlight client). The real driver talks the Xbox pad protocols over USB. This one finds the attached USB
// devices that present an Xbox-class pad interface (vendor class 0xFF, subclass 0x5D or 0x47) and reports them
// as added, and as removed on stop; it reads no input from them (that needs the real driver).
package com.limelight.binding.input.driver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class UsbDriverService extends Service {
    public interface UsbDriverStateListener {
        void onUsbPermissionPromptStarting();

        void onUsbPermissionPromptCompleted();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UsbDriverBinder(this);
    }

    /** A pad found on the bus; it has no rumble motors the stand-in could drive. */
    static final class UsbPad extends AbstractController {
        UsbPad(int id, int vendorId, int productId) {
            super(id, vendorId, productId);
        }

        @Override
        public int getCapabilities() {
            return 0;
        }

        @Override
        public void rumble(short lowFreqMotor, short highFreqMotor) {
        }

        @Override
        public void rumbleTriggers(short leftTrigger, short rightTrigger) {
        }
    }

    public static class UsbDriverBinder extends Binder {
        private final Context context;
        private UsbDriverListener listener;
        private UsbDriverStateListener stateListener;
        private final List<AbstractController> controllers = new ArrayList<>();

        public UsbDriverBinder(Context context) {
            this.context = context;
        }

        public void setListener(UsbDriverListener listener) {
            this.listener = listener;
        }

        public void setStateListener(UsbDriverStateListener stateListener) {
            this.stateListener = stateListener;
        }

        /** Reports every attached Xbox-class USB pad as added. */
        public void start() {
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager == null || manager.getDeviceList() == null) {
                return;
            }
            int nextId = 1000;
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (!isXboxPad(device)) {
                    continue;
                }
                AbstractController pad = new UsbPad(nextId++, device.getVendorId(), device.getProductId());
                controllers.add(pad);
                if (listener != null) {
                    listener.deviceAdded(pad);
                }
            }
        }

        /** Reports the pads found by start() as removed. */
        public void stop() {
            for (AbstractController pad : controllers) {
                if (listener != null) {
                    listener.deviceRemoved(pad);
                }
            }
            controllers.clear();
        }

        private static boolean isXboxPad(UsbDevice device) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface iface = device.getInterface(i);
                if (iface.getInterfaceClass() == 0xFF && (iface.getInterfaceSubclass() == 0x5D || iface.getInterfaceSubclass() == 0x47)) {
                    return true;
                }
            }
            return false;
        }
    }
}
