// Stand-in for the vendor media layer (com.media.sdk): the pad button bits (XInput layout).
package com.media.sdk;

public class Define {
    public enum GamePadKey {
        EVK_DPAD_UP(0x0001),
        EVK_DPAD_DOWN(0x0002),
        EVK_DPAD_LEFT(0x0004),
        EVK_DPAD_RIGHT(0x0008),
        EVK_DPAD_START(0x0010),
        EVK_DPAD_BACK(0x0020),
        EVK_DPAD_LEFT_THUMB(0x0040),
        EVK_DPAD_RIGHT_THUMB(0x0080),
        EVK_DPAD_LEFT_SHOULDER(0x0100),
        EVK_DPAD_RIGHT_SHOULDER(0x0200),
        EVK_DPAD_A(0x1000),
        EVK_DPAD_B(0x2000),
        EVK_DPAD_X(0x4000),
        EVK_DPAD_Y(0x8000);

        private final int value;

        GamePadKey(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
