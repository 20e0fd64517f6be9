/*
 * Holds a device ID, a player token and an integer position as a mutable, serializable value
 * object. A copy constructor lets callers take a separate snapshot before changing one of them.
 */
package com.media.atkit.beans;

import java.io.Serializable;

public class ControlInfo implements Serializable {

    private String deviceID;
    private String playerToken;
    private int position;

    public ControlInfo() {
    }

    /**
     * Copies all three fields from the source. The strings are shared, which is harmless because
     * String is immutable, so later setter calls on either object do not affect the other. A null
     * argument throws NullPointerException.
     */
    public ControlInfo(ControlInfo controlInfo) {
        this.playerToken = controlInfo.playerToken;
        this.deviceID = controlInfo.deviceID;
        this.position = controlInfo.position;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getPlayerToken() {
        return this.playerToken;
    }

    public int getPosition() {
        return this.position;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setPlayerToken(String playerToken) {
        this.playerToken = playerToken;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String toString() {
        return "ControlInfo{playerToken='" + this.playerToken + "', deviceID='" + this.deviceID + "', position=" + this.position + '}';
    }
}
