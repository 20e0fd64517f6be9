/*
 * Gson-mapped settings for a game session, kept as the strings the JSON carries and turned into
 * numbers only when read. Each numeric getter returns a fixed default when its field is null or
 * empty, so a response missing a key still gives usable values. The flag-like fields are handed
 * back unparsed.
 */
package com.media.atkit.beans;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GameInfo {
    /**
     * Each annotation fixes the JSON key to the current field name, so renaming a field in Java
     * does not change the key Gson reads and writes.
     */
    @SerializedName("activeTime")
    private String activeTime;
    @SerializedName("cursorHiddle")
    private String cursorHiddle;
    @SerializedName("localCursor")
    private String localCursor;
    @SerializedName("mouseClickDelay")
    private String mouseClickDelay;
    @SerializedName("mouseModule")
    private String mouseModule;
    @SerializedName("mouseMoveOffset")
    private String mouseMoveOffset;
    @SerializedName("slowdownRate")
    private String slowdownRate;
    @SerializedName("vKeyboard")
    private String vKeyboard;

    public static final String TYPE_Y = "Y";
    public static final String TYPE_N = "N";


    public GameInfo() {
    }

    /**
     * Missing or empty gives 300. Otherwise the text must be a plain integer: "abc" or "12.5"
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getMouseClickDelay() {
        if (TextUtils.isEmpty(mouseClickDelay)) return 300;
        return Integer.parseInt(mouseClickDelay);
    }

    /**
     * Missing or empty gives 0, and the same parsing rule applies, so "2" gives 2.
     */
    public int getMouseModule() {
        if (TextUtils.isEmpty(mouseModule)) return 0;
        return Integer.parseInt(mouseModule);
    }

    /**
     * Missing or empty gives 10, and a non-integer text throws as above.
     */
    public int getMouseMoveOffset() {
        if (TextUtils.isEmpty(mouseMoveOffset)) return 10;
        return Integer.parseInt(mouseMoveOffset);
    }

    /**
     * Missing or empty gives 0.0f. "0.5" parses to 0.5f, and non-numeric text throws
     * NumberFormatException.
     */
    public float getSlowdownRate() {
        return TextUtils.isEmpty(slowdownRate)?0:Float.parseFloat(slowdownRate);
    }

    /**
     * Returns the raw text, which is null when the JSON had no such key; the same holds for the
     * other string getters below.
     */
    public String getActivetime() {
        return activeTime;
    }

    public String getCursorHiddle() {
        return cursorHiddle;
    }

    public String getLocalCursor() {
        return localCursor;
    }

    public String getVKeyboard() {
        return vKeyboard;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCursorHiddle(String cursorHiddle) {
        this.cursorHiddle = cursorHiddle;
    }

    public void setLocalCursor(String localCursor) {
        this.localCursor = localCursor;
    }

    public void setMouseClickDelay(String mouseClickDelay) {
        this.mouseClickDelay = mouseClickDelay;
    }

    public void setMouseModule(String mouseModule) {
        this.mouseModule = mouseModule;
    }

    public void setMouseMoveOffset(String mouseMoveOffset) {
        this.mouseMoveOffset = mouseMoveOffset;
    }

    public void setSlowdownRate(String slowdownRate) {
        this.slowdownRate = slowdownRate;
    }

    public void setVKeyboard(String vKeyboard) {
        this.vKeyboard = vKeyboard;
    }

    public String toString() {
        return "GameInfo{activeTime='" + this.activeTime + '\'' + ", cursorHiddle='" + this.cursorHiddle + '\'' + ", localCursor='" + this.localCursor + '\'' + ", mouseClickDelay='" + this.mouseClickDelay + '\'' + ", mouseModule='" + this.mouseModule + '\'' + ", mouseMoveOffset='" + this.mouseMoveOffset + '\'' + ", vKeyboard='" + this.vKeyboard + '\'' + ", slowdownRate='" + this.slowdownRate + '\'' + '}';
    }
}
