package com.media.atkit.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class UrlUtils {
    /** URL-decodes UTF-8 text; text that is not valid URL encoding is returned as it is. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return text;
        }
    }
}
