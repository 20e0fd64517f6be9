// Stand-in for the vendor media layer (com.media.sdk): the app's end of a media stream. The app overrides the
// on* callbacks; the send* methods carry input to the peer and setFullScreenView starts the stream once the
// session's id and password (MediaSdk.id/pwd) are known.
package com.media.sdk;

import android.content.Context;
import android.view.SurfaceView;

import com.media.atkit.obf.AtClient;
import com.media.sdk.webrtc.VideoFrame;

public class SdkObject extends MediaObject {
    Context context;
    String userId;
    String playToken;
    SurfaceView fullScreenView;

    public void create(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setUser(String id, String playToken) {
        this.userId = id;
        this.playToken = playToken;
    }

    /** Shows the stream on the view and connects it with the current session credentials. */
    public void setFullScreenView(SurfaceView view) {
        this.fullScreenView = view;
        if (view != null) {
            MediaSdk.connect(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public int sendKeyboardData(int flag, int keyboardFlag, int keyCode, int modifyFlag) {
        return MediaSdk.isConnected(this) ? 0 : -1;
    }

    public int sendMouseData(int flag, int mouseFlag, int index, int x, int y, int wheel) {
        return MediaSdk.isConnected(this) ? 0 : -1;
    }

    public int sendGamePadData(int buttons, int lt, int rt, int lThumb, int rThumb, int index) {
        return MediaSdk.isConnected(this) ? 0 : -1;
    }

    public int sendJsonData(String json) {
        return MediaSdk.isConnected(this) ? 0 : -1;
    }

    public int onConnect(String user, int state, int reason, int connType) {
        return 0;
    }

    public int onNetworkConnected(AtClient connMode) {
        return 0;
    }

    public int onNetworkDisconnected() {
        return 0;
    }

    public int onMouseData(String user, MouseData data, int kind) {
        return 0;
    }

    public int onKeyboardData(String user, KeyboardData data, int kind) {
        return 0;
    }

    public int onJsonData(String user, String data) {
        return 0;
    }

    public int onCustomData(String user, String type, byte[] data) {
        return 0;
    }

    /** Frames without a texture to draw into end here (nothing is drawn in this stand-in). */
    public int onRemoteVideoFrame(String user, int index, int kind, boolean seiEnabled, VideoFrame frame) {
        return 0;
    }

    public int onCursorId(String user, CursorData cursorData) {
        return 0;
    }

    public int onCursorData(String user, CursorData cursorData) {
        return 0;
    }

    public int onCursorPos(String user, CursorData cursorData) {
        return 0;
    }
}
