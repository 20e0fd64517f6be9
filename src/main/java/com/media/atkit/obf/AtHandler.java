package com.media.atkit.obf;

import java.util.HashMap;

/** Fills the error table. */
public class AtHandler {
    /** Registers two code/message pairs. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void AtPlayer(int code1, HashMap map, String message1, int code2, String message2) {
        map.put(code1, message1);
        map.put(code2, message2);
    }
}
