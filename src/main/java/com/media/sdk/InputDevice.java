/*
 * Bridges gamepads to a GamePadDataListener from two sources: Android's InputManager device
 * notifications, started by startService, and a USB driver service whose binder reports
 * controllers, started by startUsbService. Added and removed pads are announced as GamePadData
 * packets marked by their buttons value. USB stick and trigger readings are scaled, packed and
 * forwarded only when they differ from the last state kept per uid in m_game_pad_data. vibrate
 * sends rumble to a registered USB controller if one matches the uid, and otherwise to the Android
 * input device's vibrators. setGamePadListener must be called before any device event, since
 * m_listener is called directly.
 */
package com.media.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.limelight.binding.input.driver.AbstractController;
import com.limelight.binding.input.driver.UsbDriverListener;
import com.limelight.binding.input.driver.UsbDriverService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;



public class InputDevice implements InputManager.InputDeviceListener, UsbDriverService.UsbDriverStateListener {

    private static String TAG = "InputDevice";

    /**
     * Receives every add, remove and state packet; it is dereferenced without a check, so it must
     * be set first.
     */
    public GamePadDataListener m_listener;
    public InputManager m_input_manager;
    /**
     * Set when the USB driver service connects; it is null before that.
     */
    public UsbDriverService.UsbDriverBinder m_binder;

    /**
     * One vibration step: milliseconds on and milliseconds off, or a single continuous buzz when
     * isContinuous is set.
     */
    public static class VibrationPattern {
        public final long vibrationDuration;
        public final long pauseDuration;
        public final boolean isContinuous;

        public VibrationPattern(long vibrationDuration, long pauseDuration, boolean isContinuous) {
            this.vibrationDuration = vibrationDuration;
            this.pauseDuration = pauseDuration;
            this.isContinuous = isContinuous;
        }
    }

    /**
     * Last reported state per uid. getGamePadData creates entries on demand and onGamePadRemoved
     * deletes them.
     */
    public Map<Integer, GamePadData> m_game_pad_data = new HashMap<>();
    /**
     * USB controllers keyed by controller ID. vibrate uses an entry here to choose USB rumble over
     * Android vibrators.
     */
    public Map<Integer, AbstractController> m_controllers = new HashMap<>();

    /**
     * True between onServiceConnected and onServiceDisconnected; stopUsbService only unbinds while
     * it is set.
     */
    private boolean connectedToUsbDriverService = false;
    private Context m_context = null;
    /**
     * Android device IDs that passed isGamePadEvent when added, so removing any other device sends
     * no removal packet.
     */
    private final Set<Integer> m_input_gamepad_ids = new HashSet<>();

    /**
     * The pattern {0, on, off} with repeat index 0 starts at once and loops until cancel. For
     * example, amplitude 180 gives 200 ms on and 50 ms off, repeated. A continuous pattern instead
     * runs one 1000 ms buzz.
     */
    private void fallbackAmplitudeControl(Vibrator vibrator, int amplitude) {
        VibrationPattern pattern = mapIntensityToPulsePattern(amplitude);

        if (pattern.isContinuous) {
            vibrator.vibrate(1000);
        } else {
            vibrator.vibrate(new long[] { 0, pattern.vibrationDuration, pattern.pauseDuration }, 0);
        }
    }

    /**
     * Compares against each full source mask, so a device must carry all the bits of the joystick
     * or gamepad source. An unknown ID yields a null device and false.
     */
    public static boolean isGamePadEvent(int deviceId) {
        android.view.InputDevice device = android.view.InputDevice.getDevice(deviceId);
        if (device == null)
            return false;

        int sources = device.getSources();
        return ((sources & android.view.InputDevice.SOURCE_JOYSTICK) == android.view.InputDevice.SOURCE_JOYSTICK ||
                (sources & android.view.InputDevice.SOURCE_GAMEPAD) == android.view.InputDevice.SOURCE_GAMEPAD);
    }

    private VibrationPattern mapIntensityToPattern(int intensity) {
        if (intensity >= 200) {
            return new VibrationPattern(1000, 0, true);
        } else if (intensity >= 150) {
            return new VibrationPattern(200, 50, false);
        } else if (intensity >= 100) {
            return new VibrationPattern(150, 100, false);
        } else if (intensity >= 50) {
            return new VibrationPattern(100, 150, false);
        } else {
            return new VibrationPattern(50, 200, false);
        }
    }

    /**
     * Thresholds are exclusive: 200 falls to the 200/50 pulse and only 201 or more is continuous.
     * For example, 100 is not above 100 but is above 50, so it gives 100 ms on and 150 ms off.
     */
    private VibrationPattern mapIntensityToPulsePattern(int intensity) {
        if (intensity > 200) {
            return new VibrationPattern(300, 50, true);
        } else if (intensity > 150) {
            return new VibrationPattern(200, 50, false);
        } else if (intensity > 100) {
            return new VibrationPattern(150, 100, false);
        } else if (intensity > 50) {
            return new VibrationPattern(100, 150, false);
        } else {
            return new VibrationPattern(50, 200, false);
        }
    }

    /**
     * Never returns null: an unknown uid gets a blank entry stored on the spot, and the uid field
     * is overwritten each call.
     */
    public GamePadData getGamePadData(int uid) {
        GamePadData pad_data = m_game_pad_data.get(uid);
        if (pad_data == null) {
            pad_data = new GamePadData();
            m_game_pad_data.put(uid, pad_data);
        }

        pad_data.uid = uid;

        return pad_data;
    }

    private ServiceConnection usbDriverServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // Assumes the service hands back a UsbDriverBinder; both listeners are attached before
            // the binder is started.
            m_binder = (UsbDriverService.UsbDriverBinder) iBinder;
            m_binder.setListener(new UsbDriverListener() {
                @Override
                public void deviceAdded(AbstractController controller) {
                    Log.I(TAG,
                            "deviceAdded, deviceId=" + controller.getControllerId() + ", "
                                    + controller.getVendorId() + ":" + controller.getProductId());
                    // The controller is registered before the add packet goes out, so vibrate can
                    // reach it as soon as the listener reacts.
                    m_controllers.put(controller.getControllerId(), controller);
                    onGamePadAdded(controller.getControllerId());
                }

                @Override
                public void deviceRemoved(AbstractController controller) {
                    Log.I(TAG,
                            "deviceRemoved, deviceId=" + controller.getControllerId() + ", "
                                    + controller.getVendorId() + ":" + controller.getProductId());

                    m_controllers.remove(controller.getControllerId());
                    onGamePadRemoved(controller.getControllerId());

                }

                // Readings under 0.01 in magnitude stay 0. Otherwise the stick X axes map linearly
                // onto -32768..32767, and the Y axes are inverted. For example, leftStickX 0.5
                // gives 0.75 × 65535 − 32768 = 16383. leftStickY 0.5 gives 32767 − 49151.25, which
                // truncates to −16384.
                @Override
                public void reportControllerState(int uid, int buttonFlags,
                        float leftStickX, float leftStickY,
                        float rightStickX, float rightStickY,
                        float leftTrigger, float rightTrigger) {
                    int left_x = 0, left_y = 0;
                    int right_x = 0, right_y = 0;
                    int LT = 0, RT = 0;
                    if (Math.abs(leftStickX) >= 0.01)
                        left_x = mapRange(leftStickX, -1, 1, -32768, 32767);
                    if (Math.abs(leftStickY) >= 0.01)
                        left_y = mapRange(leftStickY, -1, 1, 32767, -32768);
                    if (Math.abs(rightStickX) >= 0.01)
                        right_x = mapRange(rightStickX, -1, 1, -32768, 32767);
                    if (Math.abs(rightStickY) >= 0.01)
                        right_y = mapRange(rightStickY, -1, 1, 32767, -32768);
                    // Triggers are mapped over 0..1, so 1.0 gives 255 and 0.5 gives 127.
                    if (Math.abs(leftTrigger) >= 0.01)
                        LT = mapRange(leftTrigger, 0, 1, 0, 255);
                    if (Math.abs(rightTrigger) >= 0.01)
                        RT = mapRange(rightTrigger, 0, 1, 0, 255);

                    GamePadData pad_data = new GamePadData();
                    pad_data.uid = uid;
                    pad_data.buttons = buttonFlags;
                    // Y goes in the high 16 bits and X in the low 16. The mask keeps a negative X
                    // from filling the Y half with sign bits. For example, x = −1 and y = 1 pack
                    // to 0x0001FFFF.
                    pad_data.left_thumb = ((left_y << 16) & 0xFFFF0000) | (left_x & 0x0000FFFF);
                    pad_data.right_thumb = ((right_y << 16) & 0xFFFF0000) | (right_x & 0x0000FFFF);
                    pad_data.left_trigger = LT;
                    pad_data.right_trigger = RT;

                    // Compared with GamePadData.equals against the stored state, which is a blank
                    // entry the first time. An equal report is dropped before logging or
                    // notifying.
                    if (getGamePadData(uid).equals(pad_data)) {
                        return;
                    }
                    // Stored before notifying, so the next report compares against it and vibrate
                    // sees the current trigger values.
                    setGamePadData(uid, pad_data);

                    Log.D(TAG, "ID: " + uid + ", buttons:" + buttonFlags + ", leftStickX:" + leftStickX
                            + ", leftStickY:" + leftStickY + ", rightStickX:" + rightStickX
                            + ", rightStickY:" + rightStickY + ", leftTrigger:" + leftTrigger + ", rightTrigger:"
                            + rightTrigger);

                    m_listener.onGamePadData(uid, pad_data);
                }

                // Motion reports are only logged and never reach the listener.
                @Override
                public void reportControllerMotion(int uid, byte motionType, float motionX, float motionY, float motionZ) {
                    Log.D(TAG, "ID: " + uid + ", motionType:" + motionType + ", motionX:" + motionX
                            + ", motionY:" + motionY + ", motionZ:" + motionZ);
                }

            });
            m_binder.setStateListener(InputDevice.this);
            m_binder.start();
            connectedToUsbDriverService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Stops the binder and clears the flag, so a later stopUsbService skips unbinding.
            if (m_binder != null)
                m_binder.stop();
            connectedToUsbDriverService = false;
        }
    };

    /**
     * Sends a fixed packet with buttons 0xFFFFFFFF and zeroed axes. It stores nothing in
     * m_game_pad_data.
     */
    private void onGamePadAdded(int uid) {
        GamePadData pad_data = new GamePadData();
        pad_data.uid = uid;
        pad_data.buttons = 0xFFFFFFFF;
        pad_data.left_trigger = 0;
        pad_data.right_trigger = 0;
        pad_data.left_thumb = 0;
        pad_data.right_thumb = 0;
        m_listener.onGamePadData(uid, pad_data);
    }

    /**
     * The listener is told first, then the stored state is dropped, so a re-added pad compares
     * against a fresh blank entry.
     */
    private void onGamePadRemoved(int uid) {
        GamePadData pad_data = new GamePadData();
        pad_data.uid = uid;
        pad_data.buttons = 0xFFFFFFFE;
        pad_data.left_trigger = 0;
        pad_data.right_trigger = 0;
        pad_data.left_thumb = 0;
        pad_data.right_thumb = 0;
        m_listener.onGamePadData(uid, pad_data);
        m_game_pad_data.remove(uid);
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        Log.D(TAG, "onInputDeviceAdded, deviceId=" + deviceId);

        // Fires for every input device, so devices that are not gamepads are skipped.
        if (!isGamePadEvent(deviceId))
            return;
        m_input_gamepad_ids.add(deviceId);
        onGamePadAdded(deviceId);
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        // No packet is sent; this only ensures a state entry exists, even for devices that aren't
        // gamepads.
        Log.D(TAG, "onInputDeviceChanged, deviceId=" + deviceId);

        getGamePadData(deviceId);
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        Log.D(TAG, "onInputDeviceRemoved, deviceId=" + deviceId);

        // Set.remove returns false for IDs never added as gamepads, which ends the call there.
        if (!m_input_gamepad_ids.remove(deviceId))
            return;
        onGamePadRemoved(deviceId);
    }

    /**
     * A null handler makes Android deliver device callbacks on the calling thread's looper. The
     * context is also kept for the phone-vibrator fallback.
     */
    public void startService(Context ctx) {
        m_context = ctx;
        m_input_manager = ctx.getSystemService(InputManager.class);
        m_input_manager.registerInputDeviceListener(this, null);
    }

    public void startUsbService(Context ctx) {
        m_context = ctx;
        // The binding result arrives through usbDriverServiceConnection, which attaches the
        // listeners and starts the binder.
        MediaSdk.startUsbService(ctx, usbDriverServiceConnection);
    }

    /**
     * Clears m_input_manager after unregistering, so a second call does nothing.
     */
    public void stopService() {
        if (m_input_manager != null) {
            m_input_manager.unregisterInputDeviceListener(this);
            m_input_manager = null;
        }
    }

    public void stopUsbService() {
        if (connectedToUsbDriverService) {
            if (m_binder != null) {
                m_binder.stop();
            }
            if (m_context != null)
                MediaSdk.stopUsbService(m_context, usbDriverServiceConnection);
        }

        // Sends a zero-strength vibrate to every stored uid to stop rumble, even when the USB
        // service was never connected.
        if (m_game_pad_data != null) {
            Iterator<Map.Entry<Integer, GamePadData>> it = m_game_pad_data.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, GamePadData> entity = it.next();
                int uid = entity.getKey();
                vibrate(uid, 0, 0);
            }
        }
    }

    /**
     * The log treats v1 as the large motor and v2 as the small one. For a USB controller, rumble
     * is first cleared. A trigger-capable controller then has its triggers cleared, and v2 goes to
     * whichever trigger is held, left first. If v2 is below 20 it returns before any body rumble.
     * For example, v1 = 200 with v2 = 10 leaves the body rumble at 0.
     */
    public void vibrate(int uid, int v1, int v2) {
        mapRange(v1, 0, 255, 0, 100);
        mapRange(v2, 0, 255, 0, 100);

        Log.D(TAG, "vibrate, large=" + v1 + ", small=" + v2 + ", v1=" + v1 + ", v2=" + v2 + ", uid=" + uid);

        AbstractController controller = m_controllers.get(uid);

        if (controller != null) {
            controller.rumble((short) 0, (short) 0);
            // capability bit 4: controller supports trigger rumble
            if ((controller.getCapabilities() & 4) == 4) {
                controller.rumbleTriggers((short) 0, (short) 0);

                GamePadData gamepad_data = getGamePadData(uid);
                if (gamepad_data.left_trigger > 0) {
                    controller.rumbleTriggers((short) v2, (short) 0);
                } else if (gamepad_data.right_trigger > 0) {
                    controller.rumbleTriggers((short) 0, (short) v2);
                }
                
                if (v2 < 20)
                    return;
            }

            controller.rumble((short) v1, (short) v2);
            return;
        }



        // With no USB controller for the uid, the uid is treated as an Android device ID; an
        // unknown ID gives null, and the overload returns.
        android.view.InputDevice input_device = android.view.InputDevice.getDevice(uid);
        vibrate(input_device, v1, v2);
    }

    private void vibrate(android.view.InputDevice input_device, int v1, int v2) {
        if (input_device == null)
            return;

        if (!isGamePadEvent(input_device.getId()))
            return;


        // VibratorManager exists from API 31. Below that, the larger strength is used as a
        // duration in ms, so v1 = 120 with v2 = 60 vibrates for 120 ms.
        if (Build.VERSION.SDK_INT < 31) {
            Vibrator vibrator = input_device.getVibrator();
            if (vibrator != null) {
                int duration = Math.max(v1, v2);
                if (duration <= 0) {
                    vibrator.cancel();
                } else {
                    vibrator.vibrate(duration);
                }
            }
        } else {
            VibratorManager vibrator_manager = input_device.getVibratorManager();
            int[] vibrator_ids = vibrator_manager.getVibratorIds();
            // With zero or one pad vibrator both strengths are combined. A pad with no vibrator
            // falls back to the phone's own vibrator, which needs m_context, set by
            // startService or startUsbService.
            if (vibrator_ids.length <= 1) {
                Vibrator vibrator = vibrator_manager.getDefaultVibrator();
                if (!vibrator.hasVibrator()) {
                    vibrator = (Vibrator) m_context.getSystemService(Context.VIBRATOR_SERVICE);
                }
                if (Math.max(v1, v2) <= 0) {
                    vibrator.cancel();
                } else {
                    fallbackAmplitudeControl(vibrator, Math.max(v1, v2));
                }
            } else {
                // With two or more vibrators, the first gets v1 and the second gets v2; any others
                // are left untouched.
                Vibrator vibrator1 = vibrator_manager.getVibrator(vibrator_ids[0]);
                if (v1 <= 0) {
                    vibrator1.cancel();
                } else {
                    fallbackAmplitudeControl(vibrator1, v1);
                }

                Vibrator vibrator2 = vibrator_manager.getVibrator(vibrator_ids[1]);
                if (v2 <= 0) {
                    vibrator2.cancel();
                } else {
                    fallbackAmplitudeControl(vibrator2, v2);
                }
            }
        }
    }

    private void vibrate(Vibrator vibrator, int duration) {
        if (vibrator != null && vibrator.hasVibrator()) {
            if (duration <= 0) {
                vibrator.cancel();
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    /**
     * Linear mapping truncated toward zero, with no clamping, so inputs outside the input range
     * map outside the output range. For example, 255 over 0..255 → 0..100 gives 100.
     */
    public static int mapRange(double value, double inMin, double inMax, double outMin, double outMax) {
        return (int) ((value - inMin) / (inMax - inMin) * (outMax - outMin) + outMin);
    }

    public void setGamePadListener(GamePadDataListener listener) {
        this.m_listener = listener;
    }

    /**
     * Replaces any stored state for the uid, so it becomes the baseline for the next change check.
     */
    public void setGamePadData(int uid, GamePadData data) {
        m_game_pad_data.put(uid, data);
    }

    /**
     * USB permission prompt start and completion are accepted without any action.
     */
    @Override
    public void onUsbPermissionPromptStarting() {
    }

    @Override
    public void onUsbPermissionPromptCompleted() {
    }
}
