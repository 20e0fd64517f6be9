package com.media.atkit.listeners;

import android.content.Context;

import com.media.atkit.AbsIjkVideoView;

/** The stream behind a video view: its render view and play state. */
public interface IStreamModel {
    void init(Context context, AbsIjkVideoView view);

    void setRender();

    void startPlay();

    void stopPlay();

    void stopPlay(boolean clearTargetState, boolean isClearActivity);

    void release();

    void releaseNotStop();

    void onFirstFrameArrival();

    IRenderViewBase getRenderView();

    int getStreamType();

    boolean isPlaying();

    void onDestroy();
}
