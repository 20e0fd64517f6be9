/*
 * Callbacks from the cloud play session to the app layer, covering queueing, cursor data,
 * playback, errors, connection state, instance allocation and power events.
 */
package com.media.atkit.listeners;

import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.sdk.CursorData;

import org.json.JSONArray;
import org.json.JSONException;

public interface PriviLioManagerListener {

    //队列信息 @param int QueueNumber
    void onQueueInfo(int QueueNumber, int queueLength,
                     int estimateWaitTime,  int maxWaitTime);

    // 云端参数回调 @param CursorData cursorData
    void onCursorInfo(CursorData cursorData);

    // 云端鼠标坐标回调传给应用层 @param x，y
    void onCursorPos(int x, int y);

    // 云端登陆、远程桌面回调传给应用层 @param pos
    void play(String pos);

    void playBack(String recordlist);

    void gameReady();
    void gameStartClose();
    //信息回调
    void onEventNotification(int code, String status);
    void onPlayError(int code, String detail);
    void onPlayErrorStop(int code, String detail);
    //通用提示信息，超时提示
    void onTimeoutWarning();

    void onVideoDelayInfo(VideoDelayInfo info);

    void onResolutionChanged(ResolutionChanged info);
    //与服务器断开连接
    void onDisconnect();

    // 实例申请成功后回调
    void pinCodeResult(int retCode, String sn, String pinCode, int clientType);
    void  gameWindowsReady();
    void onConnecting();
    void onConnected();

    // eventType 0:未定义; 1:插入; 2:拔出; 3:熄灭; 4:开启;
    void powerChange(int eventType);

    /**
     * Declares JSONException so an implementation may propagate failures while reading the gpus
     * array; s is passed through as given.
     */
    void powerQuery(int s,JSONArray gpus) throws JSONException;
}
