package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.ArrayDeque;

/** Reuses input packets; get() hands out a packet with an empty op list and device 0. */
public class HMInputOpDataPool {
    private static final int MAX = 16;
    private final ArrayDeque<HMInputOpData> free = new ArrayDeque<>();

    public synchronized HMInputOpData get() {
        HMInputOpData data = free.poll();
        if (data == null) {
            return new HMInputOpData();
        }
        data.opListArray.clear();
        data.deviceID = 0;
        return data;
    }

    public synchronized void release(HMInputOpData data) {
        if (data != null && free.size() < MAX && !free.contains(data)) {
            free.push(data);
        }
    }
}
