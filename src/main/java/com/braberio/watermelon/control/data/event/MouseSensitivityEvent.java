/*
 * Mutable holder for horizontal and vertical sensitivity floats, both 0 until their setters run.
 * It has no equals override, so two instances compare by identity.
 */
package com.braberio.watermelon.control.data.event;

public final class MouseSensitivityEvent {
    public float sensitivityX;
    public float sensitivityY;
    
    public MouseSensitivityEvent() {
        super();
    }
    
    public final float getSensitivityX() {
        return sensitivityX;
    }
    
    public final float getSensitivityY() {
        return sensitivityY;
    }
    
    public final void setSensitivityX(float sensitivityX) {
        this.sensitivityX = sensitivityX;
    }
    
    public final void setSensitivityY(float sensitivityY) {
        this.sensitivityY = sensitivityY;
    }
}
