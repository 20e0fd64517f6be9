package com.media.atkit.obf;

import com.google.gson.Gson;

/** The SDK's JSON reader and writer. */
public class AtConfig {
    private static final AtConfig INSTANCE = new AtConfig();
    private final Gson gson = new Gson();

    public static AtConfig getInstance() {
        return INSTANCE;
    }

    /** Reads json into the class; null when the text is not valid for it. */
    public <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The object as json. */
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
