/*
 * Provides a single shared TokenManager instance whose getToken returns null on every call, so
 * callers must handle a missing token.
 */
package com.braberio.watermelon.core.common.manage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class TokenManager {

    @NotNull
    public static final TokenManager INSTANCE = new TokenManager();

    private TokenManager(){

    }


    @SuppressWarnings("RedundantNullableReturnType")
    @Nullable
    public String getToken() {
        return null;
    }
}
