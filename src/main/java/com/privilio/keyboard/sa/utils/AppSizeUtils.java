package com.privilio.keyboard.sa.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between the 667 x 375 design space of the key layouts and screen pixels. The screen is taken as
 * landscape; the navigation bar height is added to the left offset when the layout sits beside it.
 */
public class AppSizeUtils {
    public static final float DESIGN_WIDTH = 667f;
    public static final float DESIGN_HEIGHT = 375f;
    public static int navigationBarHeight = 0;
    private static int screenWidth = 667;
    private static int screenHeight = 375;

    public static void initScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = Math.max(metrics.widthPixels, metrics.heightPixels);
        int h = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (w > 0 && h > 0) {
            screenWidth = w;
            screenHeight = h;
        }
    }

    public static void overrideScreenSize(int width, int height) {
        if (width > 0 && height > 0) {
            screenWidth = width;
            screenHeight = height;
        }
    }

    /** Design units across to pixels. */
    public static float convertLeftSize(int value) {
        return value * (screenWidth - navigationBarHeight) / DESIGN_WIDTH;
    }

    /** Design units down to pixels. */
    public static float convertTopSize(int value) {
        return value * screenHeight / DESIGN_HEIGHT;
    }

    /** Pixels across back to design units. */
    public static int reconvertLeftSize(int px) {
        return Math.round(px * DESIGN_WIDTH / (screenWidth - navigationBarHeight));
    }

    /** Pixels down back to design units. */
    public static int reconvertTopSize(int px) {
        return Math.round(px * DESIGN_HEIGHT / screenHeight);
    }
}
