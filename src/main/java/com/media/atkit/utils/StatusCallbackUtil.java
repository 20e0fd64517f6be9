package com.media.atkit.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the player's status messages: {"status":code,"data":text}. */
public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    public static String getCallbackData(int status, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(STATUS, status);
            json.put(DATA, data == null ? "" : data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
