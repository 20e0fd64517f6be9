package com.media.atkit.utils;

import com.media.atkit.beans.ControlInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlInfoUtils {

    /**
     * 深拷贝一个 ControlInfo 对象。
     *
     * @param controlInfo 原始对象
     * @return 一个新的 ControlInfo 实例，字段值完全相同
     */
    public static ControlInfo deepCopy(ControlInfo controlInfo) {
        // A null input yields null rather than an empty instance.
        if (controlInfo == null) return null;
        return new ControlInfo(controlInfo);
    }

    /**
     * 根据 playerToken 从 sourceList 中查找 deviceID，并补充到 targetList 中对应的 ControlInfo 中。
     *
     * @param sourceList 参考的 ControlInfo 列表，提供 playerToken 和 deviceID 的映射关系
     * @param targetList 需要补充 deviceID 的目标列表
     */
    public static void updateDeviceIDsByPlayerToken(List<ControlInfo> sourceList, List<ControlInfo> targetList) {
        if (sourceList == null || targetList == null || sourceList.isEmpty() || targetList.isEmpty()) return;

        // If several source entries share a token, the last one in the list wins.
        Map<String, ControlInfo> tokenToInfoMap = new HashMap<>();
        for (ControlInfo info : sourceList) {
            String token = info.getPlayerToken();
            // Blank or whitespace-only tokens are skipped so they can never match.
            if (!isEmpty(token)) {
                tokenToInfoMap.put(token, info);
            }
        }

        for (ControlInfo target : targetList) {
            String deviceID = target.getDeviceID();
            String token = target.getPlayerToken();

            // Only targets without a device ID are filled; an existing ID is never overwritten.
            if (!isEmpty(token) && isEmpty(deviceID)) {
                ControlInfo match = tokenToInfoMap.get(token);
                if (match != null) {
                    String matchedDeviceID = match.getDeviceID();
                    // A blank matched ID is not copied, so the target keeps its empty value.
                    if (!isEmpty(matchedDeviceID)) {
                        target.setDeviceID(matchedDeviceID);
                    }
                }
            }
        }
    }

    /**
     * 深拷贝 ControlInfo 列表，逐项调用单对象深拷贝方法。
     *
     * @param original 原始列表
     * @return 新的深拷贝列表
     */
    public static List<ControlInfo> deepCopy(List<ControlInfo> original) {
        // A null input list gives an empty list, never null; null items are copied as null.
        List<ControlInfo> copied = new ArrayList<>();
        if (original != null) {
            for (ControlInfo item : original) {
                copied.add(deepCopy(item)); // 调用已有深拷贝方法
            }
        }
        return copied;
    }

    /** 判断字符串是否为空 */
    private static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty.
        return str == null || str.trim().isEmpty();
    }
}
