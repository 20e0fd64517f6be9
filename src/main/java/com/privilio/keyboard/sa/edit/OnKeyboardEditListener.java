package com.privilio.keyboard.sa.edit;

/** Told when the layout editor saves: the new layout json and the editor type (1 pad, 2 keyboard). */
public interface OnKeyboardEditListener {
    void onSaved(String json, int type);
}
