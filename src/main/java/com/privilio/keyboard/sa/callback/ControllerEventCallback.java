/*
 * Calls that fetch the current or default pad and keyboard data, and that update keyboard data
 * from json.
 */
package com.privilio.keyboard.sa.callback;

import com.google.gson.JsonObject;

public interface ControllerEventCallback {
    void getGamepadData();

    void getKeyboardData();

    void getDefaultGamepadData();

    void getDefaultKeyboardData();

    void updateKeyboardData(JsonObject data);
}
