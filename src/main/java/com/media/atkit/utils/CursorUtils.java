/*
 * Turns cursor data into two forms: a JSON summary string, and an Android Bitmap. formatCursorData
 * parses the input through AtConfig into a CursorData, then copies its scalar fields into a new
 * JSONObject. parseCursorBitmap reorders channels with swapBlueAndRedChannels, which changes the
 * caller's data array in place, before copying the bytes into an ARGB_8888 bitmap.
 */
package com.media.atkit.utils;

import android.graphics.Bitmap;

import com.media.atkit.obf.AtConfig;
import com.media.sdk.CursorData;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CursorUtils {

    /**
     * 格式化 CursorData 为 JSON 字符串。
     *
     * @return 格式化后的 JSON 字符串
     */
    public static String formatCursorData(String cursorJson) {
        try {
            // 解析 JSON 字符串
            CursorData cursorData = AtConfig.getInstance().fromJson(cursorJson, CursorData.class);

            // 构建 JSON 对象
            JSONObject json = new JSONObject();
            json.put("height", cursorData.height);
            json.put("width", cursorData.width);
            json.put("x", cursorData.x);
            json.put("y", cursorData.y);
            json.put("id", cursorData.id);
            json.put("type", cursorData.type);
            json.put("hide", cursorData.hide);
            byte[] dataBytes = cursorData.data;
            if (dataBytes != null) {
                // Only the byte count is reported, never the pixel bytes; when data is null the
                // key is omitted.
                json.put("dataLength",dataBytes.length);
            }

            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static Bitmap parseCursorBitmap(CursorData cursorData) {
        int height = cursorData.height;
        int width = cursorData.width;
        byte[] dataBytes = cursorData.data;
        if (dataBytes == null){
            return null;
        }
        // Changes cursorData.data itself, so parsing the same object twice swaps the channels
        // back.
        byte[] pixels = swapBlueAndRedChannels(dataBytes);
        // Needs an exact match: a 32x32 cursor must supply 4096 bytes.
        if (pixels.length == width * height * 4) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
            return bitmap;
        } else {
            LogUtils.d("Buffer not large enough for pixels");
            return null;
        }
    }

    /**
     * 在每个 4 字节像素内交换第 0 和第 2 字节（蓝、红通道），原地修改并返回同一数组。
     */
    public static byte[] swapBlueAndRedChannels(byte[] pixels) {
        int length = pixels.length;
        // The i + 2 bound still swaps a trailing partial pixel of three bytes and leaves one or
        // two trailing bytes alone.
        for (int i = 0; i + 2 < length; i += 4) {
            byte temp = pixels[i];
            pixels[i] = pixels[i + 2];
            pixels[i + 2] = temp;
        }
        return pixels;
    }

}
