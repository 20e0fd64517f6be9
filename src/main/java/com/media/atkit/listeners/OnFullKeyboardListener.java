package com.media.atkit.listeners;

/** Events of the full text keyboard for the host app. */
public interface OnFullKeyboardListener {
    void onCustomButtonClick();

    void onKeyboardHide();

    void onKeyboardShow();

    void onAlphaChanged(float alpha);
}
