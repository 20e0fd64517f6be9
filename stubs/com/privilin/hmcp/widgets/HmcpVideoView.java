// Stand-in for the HMCP cloud-game SDK's public stream view com.privilin.hmcp.widgets.HmcpVideoView.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class HmcpVideoView extends BaseVideoView {
    public HmcpVideoView(Context context) {
        this(context, null, 0);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmcpVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
