package com.media.atkit.beans;

import com.media.atkit.obf.AtConfig;

/**
 * Holds the identifiers and status for one channel. All fields are public and set directly, with
 * no checks.
 */
public class ChannelInfo {
    public String businessGameId;
    public String deviceID;
    public String playToken;
    public String remoteID;
    public int status;

    /**
     * The text form is built by AtConfig.toJson, not by this class.
     */
    public String toString() {
        return AtConfig.getInstance().toJson(this);
    }
}
