/*
 * The contract AtKit uses to drive an input layer. It has int-returning setters and getters for
 * mouse, keyboard and vibration settings, plus calls that hand over the session object, the input
 * device, game info and the stream's cursor, pad and first-frame events.
 */
package com.media.atkit.listeners;

import com.media.sdk.GamePadData;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.SdkObject;
import com.media.sdk.CursorData;

import org.json.JSONObject;

/** The input/overlay layer over the stream: AtKit hands it the session object and the cloud's events. */
public interface ActionLayerListener {
    int setMouseMode(int mode);

    int getMouseMode();

    int setMouseMoveRatio(int ratio);

    int getMouseMoveRatio();

    int setVirtualKeys(JSONObject config);

    int setFullKeyboardState(int state);

    int getFullKeyboardState();

    /**
     * An overload of the int-taking setFullKeyboardState above; the two share a name but take
     * different argument types.
     */
    void setFullKeyboardState(boolean show);

    int enableVibrate(int enabled);

    void vibrate(int uid, int large, int small);

    void vibrate(KeyboardData keyboardData);

    void setInputDevice(InputDevice inputDevice);

    void setSdkObject(SdkObject sdkObject);

    void onGameInfo(JSONObject data);

    void onFirstFrame();

    void onCursorPos(int x, int y);

    void onCursorData(CursorData data);

    void onGamePadData(int controllerId, GamePadData data);
}
