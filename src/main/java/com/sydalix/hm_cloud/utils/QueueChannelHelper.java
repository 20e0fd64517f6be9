/*
 * Maps a GameParam to a queue channel type and a Chinese display label. displayNameFromGameParam
 * goes through resolveFromGameParam, and isPeakFromGameParam applies only the peak test.
 */
package com.sydalix.hm_cloud.utils;

import com.sydalix.hm_cloud.model.GameParam;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QueueChannelHelper {

    @NotNull
    public static final QueueChannelHelper INSTANCE = new QueueChannelHelper();

    public enum Type {
        PEAK,
        NORMAL,
        FREE
    }

    private QueueChannelHelper() {
    }

    public final boolean isPeakFromGameParam(@Nullable GameParam param) {
        long peakTime = param != null ? param.getPeakTime() : 0L;
        return peakTime > 0L;
    }

    @NotNull
    public final Type resolveFromGameParam(@Nullable GameParam param) {
        // A missing param defaults to NORMAL.
        if (param == null) {
            return Type.NORMAL;
        }
        if (param.getPeakTime() > 0L) {
            return Type.PEAK;
        }
        // Peak is checked first. After that, a zero or negative free duration means FREE: peakTime
        // 0 with freeDuration 0 gives FREE, and freeDuration 600 gives NORMAL.
        if (param.getFreeDuration() <= 0L) {
            return Type.FREE;
        }
        return Type.NORMAL;
    }

    @NotNull
    public final String displayNameFromGameParam(@Nullable GameParam param) {
        switch (resolveFromGameParam(param)) {
            case PEAK:
                return "高峰";
            case NORMAL:
                return "普通";
            case FREE:
                return "免费";
        }
        // Java needs a return or throw after the switch; this line runs only if a Type constant
        // has no case.
        throw new NoWhenBranchMatchedException();
    }

}
