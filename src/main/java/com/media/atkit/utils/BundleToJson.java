/*
 * Walks a Bundle's keys and converts each value recursively: nested Bundles become objects,
 * collections and arrays become arrays, and anything else goes through org.json's wrap. A null
 * bundle gives an empty object.
 */
package com.media.atkit.utils;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/** Turns a Bundle into JSON, nested Bundles into nested objects and arrays/collections into arrays. */
public class BundleToJson {
    public static JSONObject convertBundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            try {
                // A failure while converting one key's value, including anything nested under it,
                // is logged and skips only that key; the other keys are kept.
                json.put(key, toJsonValue(bundle.get(key)));
            } catch (JSONException e) {
                LogUtils.e("BundleToJson: " + key + " " + e.getMessage());
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            // A null value becomes JSONObject.NULL, so the key still appears in the output.
            return JSONObject.NULL;
        }
        if (value instanceof Bundle) {
            return convertBundleToJson((Bundle) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object o : (Collection<?>) value) {
                array.put(toJsonValue(o));
            }
            return array;
        }
        // Arrays are read through reflection so that primitive arrays such as int[] work as well,
        // since they cannot be cast to Object[].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                array.put(toJsonValue(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        return JSONObject.wrap(value);
    }
}
