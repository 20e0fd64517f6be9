/*
 * Groups the integer result codes the client uses, with SUCCESS as 0 and four other codes from
 * 1001 to 1004, each value used once; the private constructor leaves INSTANCE as the only object.
 */
package com.braberio.watermelon.core.common.constant;

import org.jetbrains.annotations.NotNull;

/**
 * 功能: 客户端定义的APPCode
 */
public final class MobileirdcAppCode {
    @NotNull
    public static final MobileirdcAppCode INSTANCE = new MobileirdcAppCode();
    public static final int SUCCESS=0;
    //从无控制状态到控制状态
    public static final int RESULT_ON_GET_OFF=1001;
    //自主退出控制状态
    public static final int RESULT_ON_LEAVE_TEMPORARILY =1004;
    //长时间未进入控制状态
    public static final int TOO_LONG_NOT_CONTROL=1002;
    //异常退出
    public static final int RESULT_ABNORMAL_EXIT=1003;
    private MobileirdcAppCode(){

    }
}
