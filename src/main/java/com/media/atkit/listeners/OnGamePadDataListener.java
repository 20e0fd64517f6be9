/*
 * Callback that receives pad state as GamePadData, tagged with the controller id.
 */
package com.media.atkit.listeners;

import com.media.sdk.GamePadData;

public interface OnGamePadDataListener {
    void onGamePadData(int controllerId, GamePadData data);
}
