/*
 * Recycles single input operations on a free stack capped at 32; get() falls back to a new op when
 * the stack is empty.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.ArrayDeque;

/** Reuses single input operations; get() hands out a cleared one. */
public class HMOneInputOPDataPool {
    private static final int MAX = 32;
    private final ArrayDeque<HMInputOpData.HMOneInputOPData> free = new ArrayDeque<>();

    public synchronized HMInputOpData.HMOneInputOPData get() {
        HMInputOpData.HMOneInputOPData op = free.poll();
        if (op == null) {
            return new HMInputOpData.HMOneInputOPData();
        }
        op.inputOp = null;
        op.inputState = null;
        op.value = 0;
        return op;
    }

    public synchronized void release(HMInputOpData.HMOneInputOPData op) {
        // Skipping duplicates keeps one op from going to two callers; ops past the cap are left to
        // the garbage collector.
        if (op != null && free.size() < MAX && !free.contains(op)) {
            free.push(op);
        }
    }
}
