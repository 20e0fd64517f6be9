/*
 * Creates a view on AbsIjkVideoView whose stream model is an RtcModel, built and initialized
 * during construction. Both constructors store a stream type before the model is set up. The
 * constructor used for XML inflation has no type argument and stores "WEBRTC".
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.rtc.widgets.RtcModel;

public class PriviLioVideoViewImplBase extends AbsIjkVideoView {

    private static final String TAG = PriviLioVideoViewImplBase.class.getSimpleName();
    private String mStreamType;

    /**
     * Runs inside the constructors after super has returned and mStreamType is set. The model
     * receives this view so it can work with it.
     */
    public void initModelByStreamType(Context context) {
        streamModel = new RtcModel();
        streamModel.init(context, this);
    }

    public PriviLioVideoViewImplBase(Context context, String streamType) {
        super(context);
        this.mStreamType = streamType;
        init(context);
    }

    /**
     * Used when inflating from layout XML, where no stream type is supplied, so "WEBRTC" is
     * recorded.
     */
    public PriviLioVideoViewImplBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mStreamType = "WEBRTC";
        init(context);
    }

    private void init(Context context) {
        initModelByStreamType(context);
    }
}
