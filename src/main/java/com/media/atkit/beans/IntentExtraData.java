/*
 * Collects typed extras for an Android intent, one map per value type, plus an app link and a
 * free-form map of extra fields, and renders them all as one JSON object. Callers fill the typed
 * maps directly or through the setters and add ad-hoc values with putExtraField. Then
 * getIntentExtraDataJson nests each non-null typed map under its own key and writes the extra
 * fields flat at the top level. The steam ID has no field of its own; it is kept in the
 * extra-field map under "steamID", so it shares that map's lookup, removal and JSON rules.
 */
package com.media.atkit.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentExtraData implements Serializable {
    private String appLink;
    /**
     * The typed maps are public and may stay null. A null map is left out of the JSON, while an
     * empty map still appears as an empty object.
     */
    public Map<String, Boolean> booleanExtra;
    public Map<String, String> componentNameExtra;
    /**
     * Created lazily by putExtraField, so it stays null until the first put, and every reader
     * checks it for null first.
     */
    private Map<String, Object> extraFields;
    public Map<String, Float[]> floatArrayExtra;
    public Map<String, Float> floatExtra;
    public Map<String, List<Float>> floatListExtra;
    public Map<String, Integer[]> integerArrayExtra;
    public Map<String, Integer> integerExtra;
    public Map<String, List<Integer>> integerListExtra;
    public Map<String, Long[]> longArrayExtra;
    public Map<String, Long> longExtra;
    public Map<String, List<Long>> longListExtra;
    public Map<String, String[]> stringArrayExtra;
    public Map<String, String> stringExtra;
    public Map<String, List<String>> stringListExtra;
    public Map<String, String> uriExtra;

    public IntentExtraData() {
    }

    /**
     * Builds a new JSONObject on each call, so changes made after a call do not show in a result
     * already returned. The extra fields are written last, and JSONObject.put replaces an existing
     * key. An extra field named "appLink" or "stringExtra", for example, therefore overwrites the
     * value set above.
     */
    public JSONObject getIntentExtraDataJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (this.booleanExtra != null) {
                // new JSONObject(Map) copies the map's entries into a fresh object, so each map
                // key becomes a key of the nested object, for example
                // {"booleanExtra":{"fullscreen":true}}.
                jsonObject.put("booleanExtra", new JSONObject(this.booleanExtra));
            }
            if (this.integerExtra != null) {
                jsonObject.put("integerExtra", new JSONObject(this.integerExtra));
            }
            if (this.integerArrayExtra != null) {
                jsonObject.put("integerArrayExtra", new JSONObject(this.integerArrayExtra));
            }
            if (this.integerListExtra != null) {
                jsonObject.put("integerListExtra", new JSONObject(this.integerListExtra));
            }
            if (this.stringExtra != null) {
                jsonObject.put("stringExtra", new JSONObject(this.stringExtra));
            }
            if (this.stringArrayExtra != null) {
                jsonObject.put("stringArrayExtra", new JSONObject(this.stringArrayExtra));
            }
            if (this.stringListExtra != null) {
                jsonObject.put("stringListExtra", new JSONObject(this.stringListExtra));
            }
            if (this.floatExtra != null) {
                jsonObject.put("floatExtra", new JSONObject(this.floatExtra));
            }
            if (this.floatArrayExtra != null) {
                jsonObject.put("floatArrayExtra", new JSONObject(this.floatArrayExtra));
            }
            if (this.floatListExtra != null) {
                jsonObject.put("floatListExtra", new JSONObject(this.floatListExtra));
            }
            if (this.longExtra != null) {
                jsonObject.put("longExtra", new JSONObject(this.longExtra));
            }
            if (this.longArrayExtra != null) {
                jsonObject.put("longArrayExtra", new JSONObject(this.longArrayExtra));
            }
            if (this.longListExtra != null) {
                jsonObject.put("longListExtra", new JSONObject(this.longListExtra));
            }
            if (this.componentNameExtra != null) {
                jsonObject.put("componentNameExtra", new JSONObject(this.componentNameExtra));
            }
            if (this.uriExtra != null) {
                jsonObject.put("uriExtra", new JSONObject(this.uriExtra));
            }
            // Null and empty app links are both dropped, so an empty string never reaches the
            // JSON.
            if (!TextUtils.isEmpty(this.appLink)) {
                jsonObject.put("appLink", this.appLink);
            }
            Map<String, Object> fields = this.extraFields;
            // Null values are skipped, and so are empty strings. Any other value (a non-empty
            // string, a number, a boolean) is put under its own key at the top level. With
            // {"steamID":"", "level":3}, only "level":3 is written.
            if (fields != null && !fields.isEmpty()) {
                for (Map.Entry<String, Object> entry : this.extraFields.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        if ((value instanceof String) && !TextUtils.isEmpty((String) value)) {
                            jsonObject.put(entry.getKey(), value);
                        } else if (!(value instanceof String)) {
                            jsonObject.put(entry.getKey(), value);
                        }
                    }
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the stored value only when it is a String. A non-string stored under "steamID", such
     * as the Long 42, gives null, as does an extra-field map that was never created.
     */
    public String getSteamID() {
        Object extraField = getExtraField("steamID");
        if (extraField instanceof String) {
            return (String) extraField;
        }
        return null;
    }

    /**
     * Accepts a null value, which reads back as null and is skipped by getIntentExtraDataJson.
     * Putting the same key again replaces the old value.
     */
    public void putExtraField(String key, Object value) {
        if (this.extraFields == null) {
            this.extraFields = new HashMap<>();
        }
        this.extraFields.put(key, value);
    }

    public String getAppLink() {
        return this.appLink;
    }

    public Map<String, Boolean> getBooleanExtra() {
        return this.booleanExtra;
    }

    public Map<String, String> getComponentNameExtra() {
        return this.componentNameExtra;
    }

    /**
     * Null may mean the map was never created, the key is missing, or the stored value is null;
     * callers cannot tell these cases apart.
     */
    public Object getExtraField(String key) {
        Map<String, Object> fields = this.extraFields;
        if (fields != null) {
            return fields.get(key);
        }
        return null;
    }

    public Map<String, Float[]> getFloatArrayExtra() {
        return this.floatArrayExtra;
    }

    public Map<String, Float> getFloatExtra() {
        return this.floatExtra;
    }

    public Map<String, List<Float>> getFloatListExtra() {
        return this.floatListExtra;
    }

    public Map<String, Integer[]> getIntegerArrayExtra() {
        return this.integerArrayExtra;
    }

    public Map<String, Integer> getIntegerExtra() {
        return this.integerExtra;
    }

    public Map<String, List<Integer>> getIntegerListExtra() {
        return this.integerListExtra;
    }

    public Map<String, Long[]> getLongArrayExtra() {
        return this.longArrayExtra;
    }

    public Map<String, Long> getLongExtra() {
        return this.longExtra;
    }

    public Map<String, List<Long>> getLongListExtra() {
        return this.longListExtra;
    }

    public Map<String, String[]> getStringArrayExtra() {
        return this.stringArrayExtra;
    }

    public Map<String, String> getStringExtra() {
        return this.stringExtra;
    }

    public Map<String, List<String>> getStringListExtra() {
        return this.stringListExtra;
    }

    public Map<String, String> getUriExtra() {
        return this.uriExtra;
    }

    /**
     * Returns the removed value, or null when there was nothing to remove. Removing the last entry
     * leaves an empty map, not null.
     */
    public Object removeExtraField(String key) {
        Map<String, Object> fields = this.extraFields;
        if (fields != null) {
            return fields.remove(key);
        }
        return null;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setBooleanExtra(Map<String, Boolean> booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setComponentNameExtra(Map<String, String> componentNameExtra) {
        this.componentNameExtra = componentNameExtra;
    }

    public void setFloatArrayExtra(Map<String, Float[]> floatArrayExtra) {
        this.floatArrayExtra = floatArrayExtra;
    }

    public void setFloatExtra(Map<String, Float> floatExtra) {
        this.floatExtra = floatExtra;
    }

    public void setFloatListExtra(Map<String, List<Float>> floatListExtra) {
        this.floatListExtra = floatListExtra;
    }

    public void setIntegerArrayExtra(Map<String, Integer[]> integerArrayExtra) {
        this.integerArrayExtra = integerArrayExtra;
    }

    public void setIntegerExtra(Map<String, Integer> integerExtra) {
        this.integerExtra = integerExtra;
    }

    public void setIntegerListExtra(Map<String, List<Integer>> integerListExtra) {
        this.integerListExtra = integerListExtra;
    }

    public void setLongArrayExtra(Map<String, Long[]> longArrayExtra) {
        this.longArrayExtra = longArrayExtra;
    }

    public void setLongExtra(Map<String, Long> longExtra) {
        this.longExtra = longExtra;
    }

    public void setLongListExtra(Map<String, List<Long>> longListExtra) {
        this.longListExtra = longListExtra;
    }

    /**
     * Goes through putExtraField, so the ID is written to JSON as a top-level "steamID" key, and
     * only when it is non-empty.
     */
    public void setSteamID(String steamID) {
        putExtraField("steamID", steamID);
    }

    public void setStringArrayExtra(Map<String, String[]> stringArrayExtra) {
        this.stringArrayExtra = stringArrayExtra;
    }

    public void setStringExtra(Map<String, String> stringExtra) {
        this.stringExtra = stringExtra;
    }

    public void setStringListExtra(Map<String, List<String>> stringListExtra) {
        this.stringListExtra = stringListExtra;
    }

    public void setUriExtra(Map<String, String> uriExtra) {
        this.uriExtra = uriExtra;
    }

    /**
     * Lists every typed map and the app link but not the extra-field map, so the steam ID and
     * other extra fields never appear here. Array-valued maps print each array with the default
     * array toString, not element by element.
     */
    public String toString() {
        return "IntentExtraData{booleanExtra=" + this.booleanExtra + ", integerExtra=" + this.integerExtra + ", integerArrayExtra=" + this.integerArrayExtra + ", integerListExtra=" + this.integerListExtra + ", stringExtra=" + this.stringExtra + ", stringArrayExtra=" + this.stringArrayExtra + ", stringListExtra=" + this.stringListExtra + ", floatExtra=" + this.floatExtra + ", floatArrayExtra=" + this.floatArrayExtra + ", floatListExtra=" + this.floatListExtra + ", longExtra=" + this.longExtra + ", longArrayExtra=" + this.longArrayExtra + ", longListExtra=" + this.longListExtra + ", componentNameExtra=" + this.componentNameExtra + ", uriExtra=" + this.uriExtra + ", appLink=" + this.appLink + '}';
    }
}
