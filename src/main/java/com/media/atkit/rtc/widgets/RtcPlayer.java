package com.media.atkit.rtc.widgets;

import android.content.Context;

import com.media.atkit.AbsIjkVideoView;

/** The WebRTC player of a stream view. */
public class RtcPlayer extends BaseRtcPlayer {
    public RtcPlayer(Context context, AbsIjkVideoView ijkVideoView) {
        super(context, ijkVideoView);
    }
}
