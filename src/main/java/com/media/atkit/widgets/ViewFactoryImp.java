package com.media.atkit.widgets;

import android.content.Context;

import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.listeners.IViewFactory;

/** Builds the stream view for a play. */
public class ViewFactoryImp implements IViewFactory {
    @Override
    public IPriviLioVideoView getHmcpVideoView(Context context, String streamType, boolean isCustom) {
        return new PriviLioVideoViewImplBase(context, streamType);
    }
}
