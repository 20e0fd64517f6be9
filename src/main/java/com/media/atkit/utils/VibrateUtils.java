package com.media.atkit.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.media.atkit.obf.AtProxy;
import com.media.sdk.KeyboardData;

/**
 * Vibrates the device for the cloud game's rumble requests. Strengths are 0..255 per motor; the stronger one
 * sets the amplitude, and both zero stops the vibration.
 */
public class VibrateUtils {
    private static final long PULSE_MS = 200;

    public static void vibrate(KeyboardData keyboardData) {
        if (keyboardData == null) {
            return;
        }
        int strength = keyboardData.extra1 & 0xFF;
        vibrate(0, strength, strength);
    }

    public static void vibrate(int type, int left, int right) {
        Context context = AtProxy.currentApplication();
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        int amplitude = Math.max(0, Math.min(255, Math.max(left, right)));
        try {
            if (amplitude == 0) {
                vibrator.cancel();
            } else if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MS, amplitude));
            } else {
                vibrator.vibrate(PULSE_MS);
            }
        } catch (SecurityException e) {
            LogUtils.w("vibrate not allowed: " + e.getMessage());
        }
    }
}
