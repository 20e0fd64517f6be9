/*
 * Holds the cloud_game channel name as a constant and hands out a fresh default ChannelConfig
 * whose free-time flag is false.
 */
package com.braberio.watermelon.channel;

import org.jetbrains.annotations.NotNull;

public final class Channel {
    @NotNull
    public static final Channel INSTANCE = new Channel();

    @NotNull
    public static final String CLOUD_GAME = "cloud_game";

    @NotNull
    public final ChannelConfig getDefaultConfig() {
        return new ChannelConfig(false);
    }
}
