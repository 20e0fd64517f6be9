/*
 * Immutable value holding one flag, whether the channel is a free-time channel. isFreeTimeChannel,
 * component1 and isUserInfoSkipped all return that same flag. getChannelName ignores the flag and
 * returns Channel.CLOUD_GAME. copy and copy$default build new instances rather than changing this
 * one. equals and hashCode look only at the flag, so two configs with the same flag behave as one
 * key in a map or set.
 */
package com.braberio.watermelon.channel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelConfig {
    public final boolean isFreeTimeChannel;

    public ChannelConfig(boolean isFreeTimeChannel) {
        this.isFreeTimeChannel = isFreeTimeChannel;
    }

    // Default-argument bridge for copy(): bit 0 of the mask keeps the current value.
    public static ChannelConfig copy$default(ChannelConfig config, boolean isFreeTimeChannel, int mask,
            Object marker) {
        // Example: mask 1 ignores the passed flag and keeps config's own value; mask 0 passes the
        // given flag through to copy().
        return config.copy((mask & 1) != 0 ? config.isFreeTimeChannel : isFreeTimeChannel);
    }

    public final boolean component1() {
        return isFreeTimeChannel;
    }

    @NotNull
    public final ChannelConfig copy(boolean isFreeTimeChannel) {
        return new ChannelConfig(isFreeTimeChannel);
    }

    public final boolean isFreeTimeChannel() {
        return isFreeTimeChannel;
    }

    /** A free-time channel keeps no per-user play time, so there is no user info to fetch. */
    public final boolean isUserInfoSkipped() {
        return isFreeTimeChannel;
    }

    @NotNull
    public final String getChannelName() {
        // The name does not depend on isFreeTimeChannel, so every config reports the same channel.
        return Channel.CLOUD_GAME;
    }

    @Override
    public boolean equals(@Nullable
    final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelConfig)) {
            return false;
        }
        ChannelConfig config = (ChannelConfig) other;
        return isFreeTimeChannel == config.isFreeTimeChannel;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isFreeTimeChannel);
    }

    @Override
    @NotNull
    public String toString() {
        return "ChannelConfig(isFreeTimeChannel=" + isFreeTimeChannel + ")";
    }
}
