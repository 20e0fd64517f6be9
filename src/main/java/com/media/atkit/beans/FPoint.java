package com.media.atkit.beans;

/** A point with float coordinates. */
public class FPoint {
    public float x;
    public float y;

    public FPoint() {
    }

    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
