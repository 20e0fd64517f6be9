// Stand-in for BackgroundLibrary (com.noober.background, JitPack only). The library builds a view's background
// from bl_* layout attributes; the layouts here set none, so the view draws as its base FrameLayout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLFrameLayout extends android.widget.FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
