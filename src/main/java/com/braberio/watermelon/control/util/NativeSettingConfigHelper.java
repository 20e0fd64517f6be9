package com.braberio.watermelon.control.util;

import com.braberio.watermelon.core.base.utils.PriviLioSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 原生设置配置的处理。
 */
public final class NativeSettingConfigHelper {
    @NotNull
    public static final NativeSettingConfigHelper INSTANCE = new NativeSettingConfigHelper();

    /**
     * 应用 extraId 配置。
     * - 将 extraId 写入 PriviLioSdk，并同步 CustomImgBaseUrlLoader 中的图片地址。
     * - 若同步后 PriviLioSdk 仍未取得值，则让 CustomImgBaseUrlLoader 重新加载。
     */
    public void applyConfig(@Nullable String extraId) {
        // extraId is stored as the setting-demos config first, then the loader's current image url is copied into PriviLioSdk,
        // whether or not it has loaded yet.
        PriviLioSdk.INSTANCE.setSettingDemosConfig(extraId);
        PriviLioSdk.INSTANCE.setImgBaseUrl(CustomImgBaseUrlLoader.INSTANCE.getImgBaseUrl());
        // A null image url (the loader has not loaded yet) triggers preload.
        if (PriviLioSdk.INSTANCE.getImgBaseUrl() == null) {
            CustomImgBaseUrlLoader.INSTANCE.preload();
        }
    }
}
