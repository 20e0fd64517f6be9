/*
 * Builds the video view for a context, a stream type name and a custom flag.
 */
package com.media.atkit.listeners;

import android.content.Context;

import com.media.atkit.IPriviLioVideoView;

public interface IViewFactory {
    IPriviLioVideoView getHmcpVideoView(Context context, String streamType, boolean isCustom);
}
