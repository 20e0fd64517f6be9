/*
 * Holds one sample of video streaming statistics as a plain Gson-mapped bean: network delay,
 * decode and render delays, frame rate and frame size, packet loss and freeze figures. Beyond
 * setters, getters and a multi-line toString for display it has no logic. Values are stored
 * exactly as given, with no range checks or conversion.
 */
package com.media.atkit.beans;

import com.google.gson.annotations.SerializedName;

public class VideoDelayInfo {
    private String bitrate;
    @SerializedName("codecName")
    private String codecName;
    @SerializedName("decodeDelay")
    private double decodeDelay;
    @SerializedName("decodeDelayAvg")
    private double decodeDelayAvg;
    @SerializedName("frameHeight")
    private int frameHeight;
    @SerializedName("frameWidth")
    private int frameWidth;
    /**
     * The freeze count is a float rather than an integer, so it keeps any fractional value the
     * JSON carries.
     */
    @SerializedName("freezeCount")
    private float freezeCount;
    @SerializedName("freezeDuration")
    private float freezeDuration;
    @SerializedName("jitterBufferDelay")
    private double jitterBufferDelay;
    /**
     * The JSON key is "delay", not the field name, so JSON that uses "netDelay" leaves this at 0.
     */
    @SerializedName("delay")
    private float netDelay;
    @SerializedName("packetsLostRate")
    private float packetsLostRate;
    /**
     * Held as a long, so totals above Integer.MAX_VALUE (2147483647) still fit.
     */
    @SerializedName("receivedFrameCount")
    private long receivedFrameCount;
    @SerializedName("receivedFrameSize")
    private long receivedFrameSize;
    /**
     * This is an int, unlike the decode and jitter delays, which are doubles. A fractional JSON
     * value such as 12.5 therefore makes Gson fail rather than round.
     */
    @SerializedName("renderDelay")
    private int renderDelay;
    @SerializedName("videoFps")
    private int videoFps;

    /**
     * An int argument picks this overload and widens to long unchanged, so
     * setReceivedFrameCount(5) and setReceivedFrameCount(5L) both store 5.
     */
    public void setReceivedFrameCount(int receivedFrameCount) {
        this.receivedFrameCount = receivedFrameCount;
    }

    public void setReceivedFrameCount(long receivedFrameCount) {
        this.receivedFrameCount = receivedFrameCount;
    }

    public String getBitrate() {
        return this.bitrate;
    }

    public String getCodecName() {
        return this.codecName;
    }

    public double getDecodeDelay() {
        return this.decodeDelay;
    }

    public double getDecodeDelayAvg() {
        return this.decodeDelayAvg;
    }

    public int getFrameHeight() {
        return this.frameHeight;
    }

    public int getFrameWidth() {
        return this.frameWidth;
    }

    public float getFreezeCount() {
        return this.freezeCount;
    }

    public float getFreezeDuration() {
        return this.freezeDuration;
    }

    public double getJitterBufferDelay() {
        return this.jitterBufferDelay;
    }

    public float getNetDelay() {
        return this.netDelay;
    }

    public float getPacketsLostRate() {
        return this.packetsLostRate;
    }

    public long getReceivedFrameCount() {
        return this.receivedFrameCount;
    }

    public long getReceivedFrameSize() {
        return this.receivedFrameSize;
    }

    public int getRenderDelay() {
        return this.renderDelay;
    }

    public int getVideoFps() {
        return this.videoFps;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setDecodeDelay(double decodeDelay) {
        this.decodeDelay = decodeDelay;
    }

    public void setDecodeDelayAvg(double decodeDelayAvg) {
        this.decodeDelayAvg = decodeDelayAvg;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFreezeCount(float freezeCount) {
        this.freezeCount = freezeCount;
    }

    public void setFreezeDuration(float freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    public void setJitterBufferDelay(double jitterBufferDelay) {
        this.jitterBufferDelay = jitterBufferDelay;
    }

    public void setNetDelay(float netDelay) {
        this.netDelay = netDelay;
    }

    public void setPacketsLostRate(float packetsLostRate) {
        this.packetsLostRate = packetsLostRate;
    }

    public void setReceivedFrameSize(long receivedFrameSize) {
        this.receivedFrameSize = receivedFrameSize;
    }

    public void setRenderDelay(int renderDelay) {
        this.renderDelay = renderDelay;
    }

    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }

    /**
     * Prints one "name: value" pair per line for display. The network delay is labelled netDelay
     * even though its JSON key is "delay". The two strings are wrapped in single quotes, so a null
     * bitrate prints as 'null'.
     */
    public String toString() {
        return "netDelay: " + this.netDelay + "\nvideoFps: " + this.videoFps + "\npacketsLostRate: " + this.packetsLostRate + "\njitterBufferDelay: " + this.jitterBufferDelay + "\nbitrate: '" + this.bitrate + '\'' + "\ndecodeDelay: " + this.decodeDelay + "\ndecodeDelayAvg: " + this.decodeDelayAvg + "\nrenderDelay: " + this.renderDelay + "\nframeWidth: " + this.frameWidth + "\nframeHeight: " + this.frameHeight + "\nreceivedFrameCount: " + this.receivedFrameCount + "\nreceivedFrameSize: " + this.receivedFrameSize + "\ncodecName: '" + this.codecName + '\'' + "\nfreezeCount: " + this.freezeCount + "\nfreezeDuration: " + this.freezeDuration;
    }
}
