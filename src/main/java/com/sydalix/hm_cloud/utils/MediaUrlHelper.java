/*
 * Turns a possibly relative media path into a full URL by joining it to a base URL with exactly
 * one slash between them.
 */
package com.sydalix.hm_cloud.utils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaUrlHelper {

    @NotNull
    public static final MediaUrlHelper INSTANCE = new MediaUrlHelper();

    private MediaUrlHelper() {
    }

    @NotNull
    public final String resolve(@Nullable String originUrl, @Nullable String baseUrl) {
        String url = originUrl == null ? "" : StringsKt.trim(originUrl).toString();
        if (url.isEmpty()) {
            return "";
        }
        // The prefix check ignores case, so both http and https URLs are returned unchanged.
        if (StringsKt.startsWith(url, "http", true)) {
            return url;
        }

        String base = baseUrl == null ? "" : StringsKt.trim(baseUrl).toString();
        if (base.isEmpty()) {
            return url;
        }

        String normalizedBase = StringsKt.endsWith(base, "/", false) ? base : (base + "/");
        // Strips every leading slash, so the path /img/a.png with the base cdn/res gives
        // cdn/res/img/a.png.
        String normalizedPath = StringsKt.trimStart(url, new char[]{'/'});
        return normalizedBase + normalizedPath;
    }
}
