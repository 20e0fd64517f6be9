package com.media.atkit.utils;

import android.view.View;

import com.media.atkit.rtc.widgets.IRenderView;

/** Maps a point on a view to its fraction of the view (0..1 across and down, landscape). */
public class ViewUtils {
    public static float getLandscapeX(View v, int x, int y) {
        if (v instanceof IRenderView) {
            return ((IRenderView) v).getLandscapeX(x, y);
        }
        int w = v.getMeasuredWidth();
        return w == 0 ? 0f : (x - v.getX()) / w;
    }

    public static float getLandscapeY(View v, int x, int y) {
        if (v instanceof IRenderView) {
            return ((IRenderView) v).getLandscapeY(x, y);
        }
        int h = v.getMeasuredHeight();
        return h == 0 ? 0f : (y - v.getY()) / h;
    }
}
