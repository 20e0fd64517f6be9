/*
 * Stores the native setting JSON on GameManager, then copies the loader's current image base URL
 * there. When no URL is available yet, it asks the loader to preload one.
 */
package com.sydalix.hm_cloud.utils;

import com.sydalix.hm_cloud.GameManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeSettingConfigHelper {

    @NotNull
    public static final NativeSettingConfigHelper INSTANCE = new NativeSettingConfigHelper();

    private NativeSettingConfigHelper() {
    }

    public final void applyNativeSettingDemosJson(@Nullable String json) {
        GameManager.INSTANCE.setNativeSettingDemos(json);
        GameManager.INSTANCE.setCustomImgBaseUrl(CustomImgBaseUrlLoader.INSTANCE.get());
        if (GameManager.INSTANCE.getCustomImgBaseUrl() == null) {
            CustomImgBaseUrlLoader.INSTANCE.preload();
        }
    }
}
