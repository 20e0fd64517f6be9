package com.media.atkit.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's public game view: add it to a layout, give it a user and call play. */
public class PriviLioVideoView extends BaseVideoView {
    public PriviLioVideoView(Context context) {
        super(context);
    }

    public PriviLioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriviLioVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
