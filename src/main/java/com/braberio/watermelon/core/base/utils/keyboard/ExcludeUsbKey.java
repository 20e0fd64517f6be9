/*
 * Answers, through the shared INSTANCE, whether a USB device with a given vendor and product id is
 * excluded. isUsbKeyExcluded returns false for every id pair.
 */
package com.braberio.watermelon.core.base.utils.keyboard;

import org.jetbrains.annotations.NotNull;

public final class ExcludeUsbKey {
    @NotNull
    public static final ExcludeUsbKey INSTANCE = new ExcludeUsbKey();

    /**
     * 检查USB设备是否需要排除
     */
    public final boolean isUsbKeyExcluded(int vendorId, int productId) {
        return false;
    }
}
