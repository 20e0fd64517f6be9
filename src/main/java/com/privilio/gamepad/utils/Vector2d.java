/*
 * Mutable 2D float vector that caches its length; every coordinate change goes through initialize,
 * so the cached magnitude stays in step with x and y.
 */
package com.privilio.gamepad.utils;

public class Vector2d {
    
    public static final Vector2d ZERO = new Vector2d();
    
    private float x;
    private float y;
    private double magnitude;
    
    public Vector2d() {
        this.initialize(0, 0);
    }
    
    public void initialize(float x, float y) {
        this.x = x;
        this.y = y;
        
        // Example: (3, 4) gives 9 + 16 = 25, so the magnitude is 5.
        double square = Math.pow(x, 2.0) + Math.pow(y, 2.0);
        this.magnitude = Math.sqrt(square);
    }
    
    public double getMagnitude() {
        return magnitude;
    }

    public void getNormalized(Vector2d outputVector) {
        // A zero-length vector divides 0 by 0 here, so both output components become NaN.
        double normalizedX = x / magnitude;
        double normalizedY = y / magnitude;
        
        outputVector.initialize((float)normalizedX, (float)normalizedY);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void scalarMultiply(double scalar) {
        double newX = x * scalar;
        double newY = y * scalar;
        initialize((float)newX, (float)newY);
    }
    
    public void setX(float x) {
        initialize(x, y);
    }
    
    public void setY(float y) {
        initialize(x, y);
    }

}
