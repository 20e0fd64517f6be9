package com.media.atkit.listeners;

/**
 * The player's listener: status callbacks as JSON ({"status":code,"data":...}), errors that stop the game,
 * key events and slide gestures.
 */
public interface PriviLioPlayerListener {
    void privilioPlayerStatusCallback(String statusJson);

    void onPlayerError(int code, String message);

    void onKeyEvent(int keyCode, boolean down);

    void refreshUserControlInfo();

    void onSlideStart(boolean isLeft, float x, float y);

    void onSlideMove(boolean isLeft, float x, float y);

    void onSlideEnd(boolean isLeft, float x, float y);
}
