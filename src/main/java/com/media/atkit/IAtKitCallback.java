package com.media.atkit;

import com.media.sdk.CursorData;

/** What AtKit reports to the app side: cursor updates, custom data and scene changes. */
public interface IAtKitCallback {
    void onCursorData(CursorData cursorData);

    void onCursorPos(int x, int y);

    void onCustomData(String type, byte[] data);

    void onSceneChange(String id, String extra);
}
