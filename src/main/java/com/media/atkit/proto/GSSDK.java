/*
 * Groups the enums for touch and mouse input: operation kinds, press states, and absolute or
 * relative positioning. Both holder classes have private constructors and are never instantiated.
 */
package com.media.atkit.proto;

/** Names of the touch and mouse operations the touch layer produces. */
public final class GSSDK {
    private GSSDK() {
    }

    public static final class OneInputOPData {
        private OneInputOPData() {
        }

        public enum InputOP {
            OP_MOUSE_MOV,
            OP_MOUSE_BUTTON_LEFT,
            OP_MOUSE_BUTTON_RIGHT,
            OP_MOUSE_BUTTON_MIDDLE,
            OP_TOUCH_POINT,
            OP_TOUCH_MOVE
        }

        public enum InputState {
            OP_STATE_DEFAULT,
            OP_STATE_DOWN,
            OP_STATE_UP
        }

        public enum PositionMode {
            ABSOLUTE_MODE,
            RELATIVE_MODE
        }
    }
}
