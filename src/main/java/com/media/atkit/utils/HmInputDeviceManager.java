/*
 * Translates Android input into the op codes of HMInputOpData and classifies where an event came
 * from. A static table, filled once when the class loads, maps Android key codes to keyboard ops,
 * and getRealInputOp is the only reader of it. Keys absent from the table come back as null, so
 * callers must handle that case. isJoyStick and isMouseLeftKeyEvent inspect an event's source bits
 * and its device to decide whether it is gamepad or mouse input, and they keep no state between
 * calls.
 */
package com.media.atkit.utils;

import android.os.Build;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.HashMap;
import java.util.Map;

public class HmInputDeviceManager {
    private static String TAG = HmInputDeviceManager.class.getSimpleName();


    // 手柄相关
    public static final int JOY_KEY_UP = 1 << 0;
    /**
     * Each JOY_KEY value occupies its own bit, so several held buttons fit in one int by OR-ing
     * them and are tested with AND. For example JOY_KEY_UP | JOY_KEY_A is 1 + 4096 = 4097, and
     * 4097 & JOY_KEY_A is non-zero. Giving two constants the same bit would make those buttons
     * indistinguishable in such a mask.
     */
    public static final int JOY_KEY_DOWN = 1 << 1;
    public static final int JOY_KEY_LEFT = 1 << 2;
    public static final int JOY_KEY_RIGHT = 1 << 3;
    public static final int JOY_KEY_START = 1 << 4;
    public static final int JOY_KEY_SELECT = 1 << 5;
    public static final int JOY_KEY_LS = 1 << 6;
    public static final int JOY_KEY_RS = 1 << 7;
    public static final int JOY_KEY_L1 = 1 << 8;
    public static final int JOY_KEY_R1 = 1 << 9;
    /**
     * The face buttons start at bit 12, so bits 10 and 11 are not assigned to any constant in this
     * class.
     */
    public static final int JOY_KEY_A = 1 << 12;
    public static final int JOY_KEY_B = 1 << 13;
    public static final int JOY_KEY_X = 1 << 14;
    public static final int JOY_KEY_Y = 1 << 15;
    private static final float MOTION_INVALID_VALUE = 0.004921628F;

    /**
     * Keyed by Android KeyEvent key codes, with the op for that physical key as the value.
     * HashMap.get returns null for any code not put here, and that null is how unmapped keys reach
     * callers.
     */
    private static final Map<Integer, HMInputOpData.HMOneInputOPData_InputOP> keyBoardMaps;

    static {
        // Runs once when the class is initialised, before any static method can be used, and no
        // other code here writes to the map, so its contents stay fixed afterwards. A second put
        // for the same key code would silently replace the earlier entry.
        keyBoardMaps = new HashMap<>();
        keyBoardMaps.put(KeyEvent.KEYCODE_ESCAPE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEscape);
        keyBoardMaps.put(KeyEvent.KEYCODE_F1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF1);
        keyBoardMaps.put(KeyEvent.KEYCODE_F2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF2);
        keyBoardMaps.put(KeyEvent.KEYCODE_F3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF3);
        keyBoardMaps.put(KeyEvent.KEYCODE_F4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF4);
        keyBoardMaps.put(KeyEvent.KEYCODE_F5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF5);
        keyBoardMaps.put(KeyEvent.KEYCODE_F6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF6);
        keyBoardMaps.put(KeyEvent.KEYCODE_F7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF7);
        keyBoardMaps.put(KeyEvent.KEYCODE_F8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF8);
        keyBoardMaps.put(KeyEvent.KEYCODE_F9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF9);
        keyBoardMaps.put(KeyEvent.KEYCODE_F10, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF10);
        keyBoardMaps.put(KeyEvent.KEYCODE_F11, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF11);
        keyBoardMaps.put(KeyEvent.KEYCODE_F12, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF12);
        // Punctuation keys map to the Oem-named ops rather than by character. Here the grave key
        // becomes Oem3, and minus, equals, the brackets, backslash, semicolon, apostrophe, comma,
        // period and slash below follow the same pattern.
        keyBoardMaps.put(KeyEvent.KEYCODE_GRAVE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem3);
        keyBoardMaps.put(KeyEvent.KEYCODE_1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey1);
        keyBoardMaps.put(KeyEvent.KEYCODE_2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey2);
        keyBoardMaps.put(KeyEvent.KEYCODE_3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey3);
        keyBoardMaps.put(KeyEvent.KEYCODE_4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey4);
        keyBoardMaps.put(KeyEvent.KEYCODE_5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey5);
        keyBoardMaps.put(KeyEvent.KEYCODE_6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey6);
        keyBoardMaps.put(KeyEvent.KEYCODE_7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey7);
        keyBoardMaps.put(KeyEvent.KEYCODE_8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey8);
        keyBoardMaps.put(KeyEvent.KEYCODE_9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey9);
        keyBoardMaps.put(KeyEvent.KEYCODE_0, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey0);
        //符号键
        keyBoardMaps.put(KeyEvent.KEYCODE_MINUS, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOEM_MINUS);
        keyBoardMaps.put(KeyEvent.KEYCODE_EQUALS, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOEM_PLUS);
        // Android's KEYCODE_DEL is the backspace key, so it goes to VkBack, while
        // KEYCODE_FORWARD_DEL deletes forward and goes to VkDelete. Swapping them would reverse
        // the two editing actions.
        keyBoardMaps.put(KeyEvent.KEYCODE_DEL, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkBack);
        keyBoardMaps.put(KeyEvent.KEYCODE_FORWARD_DEL, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDelete);

        keyBoardMaps.put(KeyEvent.KEYCODE_TAB, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkTab);
        keyBoardMaps.put(KeyEvent.KEYCODE_Q, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyQ);
        keyBoardMaps.put(KeyEvent.KEYCODE_W, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW);
        keyBoardMaps.put(KeyEvent.KEYCODE_E, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyE);
        keyBoardMaps.put(KeyEvent.KEYCODE_R, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyR);
        keyBoardMaps.put(KeyEvent.KEYCODE_T, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyT);
        keyBoardMaps.put(KeyEvent.KEYCODE_Y, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyY);
        keyBoardMaps.put(KeyEvent.KEYCODE_U, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyU);
        keyBoardMaps.put(KeyEvent.KEYCODE_I, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyI);
        keyBoardMaps.put(KeyEvent.KEYCODE_O, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyO);
        keyBoardMaps.put(KeyEvent.KEYCODE_P, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyP);
        keyBoardMaps.put(KeyEvent.KEYCODE_LEFT_BRACKET, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem4);
        keyBoardMaps.put(KeyEvent.KEYCODE_RIGHT_BRACKET, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem6);
        keyBoardMaps.put(KeyEvent.KEYCODE_BACKSLASH, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem5);


        keyBoardMaps.put(KeyEvent.KEYCODE_CAPS_LOCK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkCapital);
        keyBoardMaps.put(KeyEvent.KEYCODE_A, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA);
        keyBoardMaps.put(KeyEvent.KEYCODE_S, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS);
        keyBoardMaps.put(KeyEvent.KEYCODE_D, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD);
        keyBoardMaps.put(KeyEvent.KEYCODE_F, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyF);
        keyBoardMaps.put(KeyEvent.KEYCODE_G, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyG);
        keyBoardMaps.put(KeyEvent.KEYCODE_H, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyH);
        keyBoardMaps.put(KeyEvent.KEYCODE_J, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyJ);
        keyBoardMaps.put(KeyEvent.KEYCODE_K, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyK);
        keyBoardMaps.put(KeyEvent.KEYCODE_L, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyL);
        keyBoardMaps.put(KeyEvent.KEYCODE_SEMICOLON, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem1);
        keyBoardMaps.put(KeyEvent.KEYCODE_APOSTROPHE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem7);
        keyBoardMaps.put(KeyEvent.KEYCODE_ENTER, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkReturn);


        // Left shift maps to the generic VkShift op, while right shift further down maps to
        // VkRshift, so the two shift keys are not symmetric in this table.
        keyBoardMaps.put(KeyEvent.KEYCODE_SHIFT_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift);
        keyBoardMaps.put(KeyEvent.KEYCODE_Z, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyZ);
        keyBoardMaps.put(KeyEvent.KEYCODE_X, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyX);
        keyBoardMaps.put(KeyEvent.KEYCODE_C, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyC);
        keyBoardMaps.put(KeyEvent.KEYCODE_V, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyV);
        keyBoardMaps.put(KeyEvent.KEYCODE_B, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyB);
        keyBoardMaps.put(KeyEvent.KEYCODE_N, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyN);
        keyBoardMaps.put(KeyEvent.KEYCODE_M, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyM);
        keyBoardMaps.put(KeyEvent.KEYCODE_COMMA, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemComma);
        keyBoardMaps.put(KeyEvent.KEYCODE_PERIOD, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemPeriod);
        keyBoardMaps.put(KeyEvent.KEYCODE_SLASH, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem2);
        keyBoardMaps.put(KeyEvent.KEYCODE_SHIFT_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRshift);

        // Both control keys have side-specific ops, but only the left Alt key is listed.
        // KEYCODE_ALT_RIGHT and the Meta keys are absent, so getRealInputOp returns null for them.
        keyBoardMaps.put(KeyEvent.KEYCODE_CTRL_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLcontrol);
        keyBoardMaps.put(KeyEvent.KEYCODE_CTRL_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRcontrol);
        keyBoardMaps.put(KeyEvent.KEYCODE_ALT_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLmenu);
        keyBoardMaps.put(KeyEvent.KEYCODE_SPACE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSpace);

        // D-pad key codes, which Android also uses for the arrow keys of a hardware keyboard, are
        // sent as the arrow-key ops.
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_UP, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_DOWN, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight);

        // Numpad digits and operators get their own ops, distinct from the top-row digits above.
        // KEYCODE_NUMPAD_ENTER, KEYCODE_NUMPAD_EQUALS and KEYCODE_NUM_LOCK are not in the table
        // and therefore look up as null.
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad1);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad2);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad3);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad4);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad5);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad6);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad7);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad8);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad9);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_0, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad0);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDIVIDE);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkMultiply);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSubtract);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_ADD, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkAdd);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_DOT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDecimal);

        keyBoardMaps.put(KeyEvent.KEYCODE_PAGE_UP, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkPrior);
        keyBoardMaps.put(KeyEvent.KEYCODE_PAGE_DOWN, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNext);
        keyBoardMaps.put(KeyEvent.KEYCODE_MOVE_HOME, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkHome);
        keyBoardMaps.put(KeyEvent.KEYCODE_MOVE_END, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEnd);
        keyBoardMaps.put(KeyEvent.KEYCODE_INSERT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkInsert);
        keyBoardMaps.put(KeyEvent.KEYCODE_SCROLL_LOCK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkScrLk);
        // KEYCODE_BREAK maps to the Pause op. Any key code not listed in this block, such as the
        // media or system keys, has no op.
        keyBoardMaps.put(KeyEvent.KEYCODE_BREAK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkPause);


    }

    /**
     * Returns true only when both tests pass: the event's source contains the full joystick or
     * gamepad source flags, and its device reports motion ranges for both the X and Y axes. A null
     * event returns false. A gamepad-sourced device that reports no X or Y axis is therefore not
     * treated as a joystick here.
     */
    public static boolean isJoyStick(InputEvent keyEvent) {
        if (keyEvent == null) return false;
        int deviceSource = keyEvent.getSource();
        // Each check compares the masked value with the whole constant because Android source
        // constants combine a class bit with a device bit. SOURCE_KEYBOARD (0x101) and
        // SOURCE_GAMEPAD (0x401) share the 0x001 class bit, so a keyboard source gives 0x101 &
        // 0x401 = 0x001, which is not equal to 0x401 and is rejected. A plain non-zero test would
        // accept it.
        final boolean isJoySource = (deviceSource & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                || (deviceSource & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        // getDevice may return null, and the null check short-circuits so getMotionRange is only
        // called on a real device.
        InputDevice device = keyEvent.getDevice();
        final boolean isJoyDevice = null != device
                && null != device.getMotionRange(MotionEvent.AXIS_X)
                && null != device.getMotionRange(MotionEvent.AXIS_Y);
        return isJoySource && isJoyDevice;
    }

    /**
     * 鼠标 相关事件
     */


    private static boolean isMouseInput(InputEvent keyEvent) {
        // Counts an event as mouse input when its source holds every bit of SOURCE_MOUSE or of
        // SOURCE_STYLUS, using the same whole-constant mask test as isJoyStick. A null event is
        // rejected before getSource is reached.
        if (keyEvent == null) return false;
        boolean isMouseInput = false;
        // Below API level 26 (Android O) the source is never examined and the result stays false.
        // On those devices every mouse or stylus check fails, including isMouseLeftKeyEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int deviceSource = keyEvent.getSource();
            isMouseInput = (deviceSource & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE
                    || (deviceSource & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS;
        }
        return isMouseInput;
    }

    public static boolean isMouseLeftKeyEvent(MotionEvent motionEvent) {
        // isMouseInput already returns false for null, so a null motionEvent ends here before
        // getActionButton is called.
        if (!isMouseInput(motionEvent)) return false;
        // getActionButton names the button changed by a button press or release action and is 0
        // for other actions. Moves and scrolls therefore return false even while the primary
        // button is held.
        return motionEvent.getActionButton() == MotionEvent.BUTTON_PRIMARY;
    }

    /**
     * Looks the key code up in the static table. Any code not put there, such as KEYCODE_ALT_RIGHT
     * or KEYCODE_NUMPAD_ENTER, yields null, so callers must check the result before using it.
     */
    public static HMInputOpData.HMOneInputOPData_InputOP getRealInputOp(int keyCode) {
        return keyBoardMaps.get(keyCode);
    }


}
