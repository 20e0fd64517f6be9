/*
 * Maps an int key code to a short through the shared INSTANCE. translateKeyCode returns 0 for
 * every input.
 */
package com.braberio.watermelon.core.base.utils.handler;

import org.jetbrains.annotations.NotNull;

public final class KeyboardTranslator {
    @NotNull
    public static final KeyboardTranslator INSTANCE = new KeyboardTranslator();

    public final short translateKeyCode(int keyCode) {

        return (short)0;
    }
}
