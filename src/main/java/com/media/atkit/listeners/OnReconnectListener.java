/*
 * Callback that receives the reconnect data as a JSONObject.
 */
package com.media.atkit.listeners;

import org.json.JSONObject;

public interface OnReconnectListener {
    void onReconnect(JSONObject reconnectData);
}
