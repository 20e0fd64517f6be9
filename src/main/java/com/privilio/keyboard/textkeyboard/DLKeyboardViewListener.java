package com.privilio.keyboard.textkeyboard;

/** Events of the full text keyboard; key codes are those of {@code JsonConvert.convertKeyCodeToInputOp}. */
public interface DLKeyboardViewListener {
    void onCustomButtonClick();

    void onKeyDown(int keyCode);

    void onKeyUp(int keyCode);

    void onAlphaChanged(float alpha);

    default void onKeyboardShow() {
    }

    default void onKeyboardHide() {
    }
}
