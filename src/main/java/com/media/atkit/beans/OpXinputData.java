/*
 * A plain holder whose setters store each value unchanged. getLeftThumb and getRightThumb combine
 * a stick's two axes into one packed int.
 */
package com.media.atkit.beans;

/** The pad state last sent: buttons, triggers and both sticks; each thumb is packed as y<<16 | x&0xFFFF. */
public class OpXinputData {
    private int buttons;
    private int leftTrigger;
    private int rightTrigger;
    private int thumbLx;
    private int thumbLy;
    private int thumbRx;
    private int thumbRy;

    public void setButtons(int buttons) {
        this.buttons = buttons;
    }

    public void setLeftTrigger(int leftTrigger) {
        this.leftTrigger = leftTrigger;
    }

    public void setRightTrigger(int rightTrigger) {
        this.rightTrigger = rightTrigger;
    }

    public void setThumbLx(int thumbLx) {
        this.thumbLx = thumbLx;
    }

    public void setThumbLy(int thumbLy) {
        this.thumbLy = thumbLy;
    }

    public void setThumbRx(int thumbRx) {
        this.thumbRx = thumbRx;
    }

    public void setThumbRy(int thumbRy) {
        this.thumbRy = thumbRy;
    }

    public int getButtons() {
        return buttons;
    }

    public int getLeftTrigger() {
        return leftTrigger;
    }

    public int getRightTrigger() {
        return rightTrigger;
    }

    public int getLeftThumb() {
        // x is masked to its low 16 bits so that a negative x does not fill the high half, and any
        // bits of y above 16 are lost in the shift. Example: x = -1 and y = 2 give 0x0002FFFF.
        return (thumbLy << 16) | (thumbLx & 0xFFFF);
    }

    public int getRightThumb() {
        return (thumbRy << 16) | (thumbRx & 0xFFFF);
    }

    @Override
    public String toString() {
        // Shows the raw axes, not the packed thumb values.
        return "OpXinputData{buttons=" + buttons + ", lt=" + leftTrigger + ", rt=" + rightTrigger + ", l=(" + thumbLx + ","
                + thumbLy + "), r=(" + thumbRx + "," + thumbRy + ")}";
    }
}
