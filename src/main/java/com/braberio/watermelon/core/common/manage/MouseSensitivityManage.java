/*
 * Keeps two linked values in the default MMKV store: a gear clamped to 0..60 and a sensitivity
 * clamped to 0..600. setSensitivityGear writes both and derives the sensitivity as gear times 10.
 * setSensitivity writes only the sensitivity and leaves the stored gear as it was. Getters clamp
 * on read and fall back to gear 5 and sensitivity 50 when a key is missing or MMKV is unavailable.
 */
package com.braberio.watermelon.core.common.manage;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 鼠标的灵敏度
 */
public final class MouseSensitivityManage {
    @NotNull
    public static final MouseSensitivityManage INSTANCE = new MouseSensitivityManage();

    private MouseSensitivityManage(){

    }

    public static final int DEFAULT_SENSITIVE_GEAR=5;

    @NotNull
    public static final String SENSITIVITY_KEY = "KEY_MOUSE_SENSITIVITY";

    @NotNull
    public static final String SENSITIVITY_GEAR_KEY = "KEY_MOUSE_SENSITIVITY_GEAR";

    public int getSensitivity() {
        var mmkv = MMKV.defaultMMKV();
        // The default 50 equals DEFAULT_SENSITIVE_GEAR times 10, which is what setSensitivityGear
        // would store for gear 5.
        int defaultRes = 50;
        if (mmkv != null) {
            return Math.min(600, Math.max(0, mmkv.decodeInt(SENSITIVITY_KEY, defaultRes)));
        }
        return defaultRes;
    }

    public int getSensitivityGear(){
        var mmkv = MMKV.defaultMMKV();
        int res = DEFAULT_SENSITIVE_GEAR;
        if (mmkv != null) {
            return Math.min(60, Math.max(0, mmkv.decodeInt(SENSITIVITY_GEAR_KEY, res)));
        }
        return res;
    }

    public void setSensitivityGear(int gear){
        int tmp = Math.min(60, Math.max(0, gear));
        var mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(SENSITIVITY_GEAR_KEY, tmp);
        }
        var mmkv2 = MMKV.defaultMMKV();
        if (mmkv2 != null) {
            // Example: gear 7 stores a sensitivity of 70, and gear 75 is clamped to 60, storing
            // gear 60 and sensitivity 600.
            mmkv2.encode(SENSITIVITY_KEY, tmp *10);
        }
    }

    public void setSensitivity(int sensitivity) {
        int tmp = Math.min(600, Math.max(0, sensitivity));
        var mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(SENSITIVITY_KEY, tmp);
        }
    }
}
