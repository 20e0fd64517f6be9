/*
 * Turns a media path into a request URL: it trims whitespace, appends a slash to the base if the
 * base lacks one, and strips leading slashes from the path.
 */
package com.braberio.watermelon.control.util;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 媒体 URL 工具。
 *
 * 用于将相对路径/文件名拼接为完整可请求的 URL，统一处理 start/trim/"/" 边界情况。
 */
public final class MediaUrlHelper {
    @NotNull
    public static final MediaUrlHelper INSTANCE = new MediaUrlHelper();

    /**
     * 空输入时返回 ""；已是 http 开头的地址原样返回；baseUrl 为空时返回原路径。
     */
    @NotNull
    public String buildMediaUrl(@Nullable String raw, @Nullable String baseUrl) {
        String path = raw != null ? StringsKt.trim(raw).toString() : null;
        if (path == null) path = "";
        if (path.isEmpty()) return "";

        // already absolute
        if (StringsKt.startsWith(path, "http", true)) {
            // The http check ignores case, so Http or HTTPS prefixes are also returned unchanged.
            return path;
        }

        String base = baseUrl != null ? StringsKt.trim(baseUrl).toString() : null;
        if (base == null) base = "";
        if (base.isEmpty()) {
            return path;
        }
        if (!StringsKt.endsWith(base, "/", false)) {
            base = base + "/";
        }
        // Example: base "api/media" and raw " /a.png " become "api/media/" plus "a.png", which
        // gives "api/media/a.png".
        return base + StringsKt.trimStart(path, '/');
    }
}
