package com.media.atkit.beans;

/** The stream's new frame size from the "resolutionChanged" scene. */
public class ResolutionChanged {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
