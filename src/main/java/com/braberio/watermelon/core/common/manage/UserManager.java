/*
 * Provides a single shared UserManager instance whose getUserInfo returns null on every call, so
 * callers must handle missing user information.
 */
package com.braberio.watermelon.core.common.manage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class UserManager {

    @NotNull
    public static final UserManager INSTANCE = new UserManager();

    private UserManager(){

    }


    @SuppressWarnings("RedundantNullableReturnType")
    @Nullable
    public UserInfo getUserInfo(){
        return null;
    }

}
