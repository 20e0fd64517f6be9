/*
 * Holds two string constants for values that arrive from the web side; the private constructor
 * leaves INSTANCE as the only object.
 */
package com.braberio.watermelon.core.common.constant;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: Web带来的值
 */
public final class WebFrom {
    @NotNull
    public static final WebFrom INSTANCE = new WebFrom();

    private WebFrom(){

    }
    @NotNull
    public static final String FROM_REMOTE_KAOPUYUN = "from_remote_kaopuyun";

    @NotNull
    public static final String CLOUD_GAME = "cloud_game";

}
