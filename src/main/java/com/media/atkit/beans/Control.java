package com.media.atkit.beans;

/** Parameters of a shared-control session (pin code and play token of the host's game). */
public class Control {
    public String playToken;
    public String pinCode;
}
