package com.media.atkit.listeners;

import com.media.atkit.beans.ChannelInfo;

/** Answer to checkPlayingGame: the running game of the user (null when none), or why it failed. */
public interface OnGameIsAliveListener {
    void fail(String errorMessage);

    void success(ChannelInfo channelInfo);
}
