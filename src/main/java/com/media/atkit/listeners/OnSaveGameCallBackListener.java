/*
 * Result of saving a game: an error code and message, or success with a released flag.
 */
package com.media.atkit.listeners;

public interface OnSaveGameCallBackListener {
    void fail(int code, String errorMessage);

    void success(boolean released);
}
