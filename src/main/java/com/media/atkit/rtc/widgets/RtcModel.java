/*
 * Implements IStreamModel for the RTC stream by wrapping one RtcPlayer. init stores the
 * application context, creates the player and builds its first render view; setRender and
 * getRenderView forward to the player. init must succeed before setRender, which uses rtcPlayer
 * without a null check. release reaches the player's stopPlay only when init stored a video view.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.util.Log;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.PriviLioManager;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.IStreamModel;

public class RtcModel implements IStreamModel {
    private static final String TAG = "RtcModel";

    private RtcPlayer rtcPlayer;
    public Context mAppContext;
    private AbsIjkVideoView ijkVideoView;
    public String mRoomId;
    public String mInstanceIP;
    public String mSignalUrl;
    public String mSignalV2Url;
    public String mCoTurnUrl;
    public String boardType;

    @Override
    public void init(Context context, AbsIjkVideoView ijkVideoView) {
        // If either argument is null, rtcPlayer stays null: getRenderView then returns null
        // through isPlayerNull, while setRender would throw.
        if(context == null || ijkVideoView == null) return;

        this.ijkVideoView = ijkVideoView;
        this.mAppContext = context.getApplicationContext();

        // The player receives the original context; its initVideoView derives the application
        // context itself.
        rtcPlayer = new RtcPlayer(context, ijkVideoView);
        rtcPlayer.initVideoView(context);
        initDCDeviceListener();
    }

    public boolean isPlayerNull(){
        if (rtcPlayer == null) {
            Log.e(TAG, "rtcPlayer is null");
            return true;
        }
        return false;
    }

    private void initDCDeviceListener(){}

    @Override
    public void setRender() {
        // The render type is read again from PriviLioManager on each call, so a changed type takes
        // effect here.
        rtcPlayer.setRender(PriviLioManager.getInstance().getVideoViewType());
    }

    @Override
    public void startPlay(){

    }

    @Override
    public void stopPlay() {

    }

    @Override
    public void stopPlay(boolean clearTargetState, boolean isClearActivity){

    }

    @Override
    public void release() {
        // Checking ijkVideoView is enough, because init sets it together with rtcPlayer.
        if(ijkVideoView == null) return;
        rtcPlayer.stopPlay();
    }

    @Override
    public void releaseNotStop() {

    }

    @Override
    public void onFirstFrameArrival() {

    }

    @Override
    public IRenderViewBase getRenderView() {
        if (isPlayerNull()) return null;
        return rtcPlayer.getRenderView();
    }

    @Override
    public int getStreamType() {
        return 1;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
