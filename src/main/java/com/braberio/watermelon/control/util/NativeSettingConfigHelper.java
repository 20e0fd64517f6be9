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
        // extraId is stored first, then the loader's current image url is copied into PriviLioSdk,
        // whether or not it has loaded yet.
        PriviLioSdk.INSTANCE.setExtraId(extraId);
        PriviLioSdk.INSTANCE.setImgBaseUrl(CustomImgBaseUrlLoader.INSTANCE.getImgBaseUrl());
        // The reload check reads the play token, not the image url just set; a null token triggers
        // preload.
        if (PriviLioSdk.INSTANCE.getPlayToken() == null) {
            CustomImgBaseUrlLoader.INSTANCE.preload();
        }
    }
}
