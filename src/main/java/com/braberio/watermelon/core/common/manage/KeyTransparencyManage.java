/*
 * Stores a transparency level in the default MMKV store under TRANSPARENCY_KEY and keeps it within
 * 0 to 100 on both write and read. Reads fall back to 100 when the key is missing or MMKV is
 * unavailable.
 */
package com.braberio.watermelon.core.common.manage;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 键盘透明度管理
 */
public final class KeyTransparencyManage {
    @NotNull
    public static final KeyTransparencyManage INSTANCE = new KeyTransparencyManage();

    private KeyTransparencyManage(){

    }

    public static final int MAX_TRANSPARENCY = 100;

    @NotNull
    public static final String TRANSPARENCY_KEY = "KEY_TRANSPARENCY";

    public int getTransparency() {
        var mmkv = MMKV.defaultMMKV();
        //默认为100
        if (mmkv != null) {
            int transparency = mmkv.decodeInt(
                    TRANSPARENCY_KEY, MAX_TRANSPARENCY
            );
            // Clamping again on read keeps values written under the same key by other code in
            // range, so a stored 130 returns 100 and a stored -5 returns 0.
            return Math.min(100, Math.max(0, transparency));
        }
        // When defaultMMKV() gives null nothing can be read, and setTransparency writes nothing
        // either.
        return MAX_TRANSPARENCY;

    }


    public void setTransparency(int transparency) {
        int tmp = Math.min(MAX_TRANSPARENCY, Math.max(0, transparency));
        var mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(TRANSPARENCY_KEY, tmp);
        }
    }
}
