// Stand-in for the vendor media layer (com.media.sdk): one pad state (XInput buttons, triggers 0..255, thumbs
// packed y<<16 | x&0xFFFF, pad index).
package com.media.sdk;

public class GamePadData {
    public int buttons;
    public int left_trigger;
    public int right_trigger;
    public int left_thumb;
    public int right_thumb;
    public int uid;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GamePadData)) {
            return false;
        }
        GamePadData d = (GamePadData) o;
        return buttons == d.buttons && left_trigger == d.left_trigger && right_trigger == d.right_trigger
                && left_thumb == d.left_thumb && right_thumb == d.right_thumb && uid == d.uid;
    }

    @Override
    public int hashCode() {
        int h = buttons;
        h = 31 * h + left_trigger;
        h = 31 * h + right_trigger;
        h = 31 * h + left_thumb;
        h = 31 * h + right_thumb;
        return 31 * h + uid;
    }
}
