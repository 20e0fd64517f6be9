package com.media.atkit.obf;

import java.util.Map;

/** Fills the error table. */
public class AtHandler {
    /** Registers two code/message pairs. */
    public static void putPairs(int code1, Map<Integer, String> map, String message1, int code2, String message2) {
        map.put(code1, message1);
        map.put(code2, message2);
    }
}
