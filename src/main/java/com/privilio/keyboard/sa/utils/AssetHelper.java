/*
 * Reads an asset file into a UTF-8 string in 4 KB chunks, returning an empty string if reading
 * fails.
 */
package com.privilio.keyboard.sa.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetHelper {
    /** The asset's text as UTF-8, or "" when it cannot be read. */
    public static String loadTextFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AssetHelper", "cannot read asset " + fileName, e);
            // The same empty string as for an empty file, so callers cannot tell a missing asset
            // from an empty one.
            return "";
        }
    }
}
