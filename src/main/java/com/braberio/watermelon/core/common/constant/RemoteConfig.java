/*
 * Collects constants for remote settings: two resolution values, two frame rates, picture modes
 * and picture quality levels, and an empty default string, with INSTANCE as the only object.
 * Picture modes and quality levels reuse small integers, so PICTURE_STRETCH and PICTURE_QUALITY_BR
 * are both 1, and a stored value has meaning only within its own group.
 */
package com.braberio.watermelon.core.common.constant;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 远程配置相关的一些值
 */
public final class RemoteConfig {
    @NotNull
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    @NotNull
    public static final String default_ = "";

    public static final int RESOLUTION_1920 = 1920;
    public static final int RESOLUTION_1280 = 1280;

    public static final int FPS_30 = 30;
    public static final int FPS_60 = 60;
    //0-自适应 ，1-极清 2-超清 3-高清 4-流畅
    private RemoteConfig(){

    }

    //自适应
    public static final int PICTURE_ADAPTATION=0;
    //拉伸
    public static final int PICTURE_STRETCH=1;
    //极清
    public static final int PICTURE_QUALITY_BR=1;
    //超清
    public static final int PICTURE_QUALITY_CD=2;
    //高清
    public static final int PICTURE_QUALITY_HD=3;
    //流畅
    public static final int PICTURE_QUALITY_SD=4;

}
