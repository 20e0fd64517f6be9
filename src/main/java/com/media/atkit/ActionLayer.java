/*
 * Turns local touch, gamepad key and gamepad axis input into mouse and gamepad packets sent
 * through an SdkObject, and drives local vibration from incoming keyboard data. Touch follows a
 * down, move, up sequence: down records the start point, each move sends either an absolute
 * position or a scaled delta depending on the mouse mode, and an up that did not move sends a
 * two-event tap. A long-click listener installed in init sends its own two-event pair. Controller
 * state is kept per input device id in a map, and every key or axis change sends that device's
 * whole record. Nothing is sent until setSdkObject supplies the target. init runs on each attach
 * and registers this view for device callbacks, and detach unregisters it.
 */
package com.media.atkit;

import android.content.Context;
import android.graphics.Point;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.media.atkit.listeners.ActionLayerListener;
import com.media.sdk.CursorData;
import com.media.sdk.Define;
import com.media.sdk.KeyboardData;
import com.media.sdk.MediaSdk;
import com.media.sdk.MouseData;
import com.media.sdk.SdkObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActionLayer extends View implements ActionLayerListener
        , InputManager.InputDeviceListener {

    /**
     * Per-device controller snapshot: buttons is a bitmask of Define.GamePadKey values, triggers
     * hold 0 to 255, and each thumb field packs Y in the upper 16 bits and X in the lower 16 bits
     * as signed shorts.
     */
    public static class GamePadData {
        public int buttons;
        public int left_trigger;
        public int right_trigger;
        public int left_thumb;
        public int right_thumb;
    }

    /**
     鼠标模式设置
     @param mouse_mode 详见：@ref UserCtrlMouseMode
     @return 成功返回0，失败返回错误码
     */
    @Override
    public int setMouseMode(int mouse_mode) {
        // onTouchEvent reads this on every move: 2 sends absolute coordinates with event 2, and
        // any other value sends relative deltas with event 9. The value is not validated.
        m_mouse_mode = mouse_mode;
        return 0;
    }
    /**
     获取鼠标模式
     @return 返回值详见：@ref UserCtrlMouseMode
     */
    @Override
    public int getMouseMode() {
        return m_mouse_mode;
    }

    /**
     * The ratio multiplies relative deltas only, so ratio 3 turns a 5-pixel finger move into 15.
     * Absolute mode ignores it.
     */
    @Override
    public int setMouseMoveRatio(int ratio){
        m_mouse_move_ratio = ratio;
        return 0;
    }
    /**
     获取鼠标相对移动比例
     @return 鼠标相对移动比例，默认为1
     */
    @Override
    public int getMouseMoveRatio() {
        return m_mouse_move_ratio;
    }
    /**
     手机虚拟键盘设置
     @param keys 虚拟按键定义
     @return 成功返回0，失败返回错误码
     */
    @Override
    public int setVirtualKeys(JSONObject keys){
        // The JSON is kept as its text form, and a null argument throws NullPointerException.
        m_virtual_keys = keys.toString();
        return 0;
    }
    /**
     设置实体全键盘状态
     @param state Define.SWITCH_ON 打开全键盘 Define.SWITCH_OFF 关闭全键盘
     @return 成功返回0，失败返回错误码
     */
    @Override
    public int setFullKeyboardState(int state) {
        // This int overload is the one that updates the field; the boolean overload below leaves
        // it unchanged.
        m_full_keyboard_state = state;
        return 0;
    }
    /**
     获取实体全键盘状态
     @return 全键盘状态，返回值详见：@ref UserCtrlFullKeyboardState
     */
    @Override
    public int getFullKeyboardState(){
        return m_full_keyboard_state;
    }

    @Override
    public int enableVibrate(int state) {
        return 0;
    }

    @Override
    public void vibrate(int vibrate_device_uid, int left, int right) {
    }

    @Override
    public void setInputDevice(com.media.sdk.InputDevice input) {
    }

    @Override
    public void onGameInfo(JSONObject info) {

    }
    /**
     进入游戏时会收到回调
     */
    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onCursorPos(int x, int y) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no SdkObject the event goes straight to default View handling and no mouse data is
        // built.
        if(m_sdk_obj == null)
            return super.onTouchEvent(event);

        int x = (int)event.getX();
        int y = (int)event.getY();
        // getAction keeps the pointer index bits, so a secondary finger's ACTION_POINTER_DOWN (for
        // example 0x105) matches no case and only reaches the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Clears a flag left by an earlier long press, and sets both points equal so the
                // long-click listener sees "not moved" until a move arrives.
                m_long_click = false;
                m_action_dwon_point.set(x, y);
                m_action_move_point.set(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The long-click listener compares this point with the down point to decide
                // whether the finger stayed still.
                m_action_move_point.set(x, y);
                if(m_mouse_mode == 2){
                    m_mouse_data.x = x;
                    m_mouse_data.y = y;
                    m_mouse_data.event = 2;
                }else{
                    // (0,0) marks "no previous move" and is reset on up. The first move after down
                    // therefore sends a zero delta. With last at (0,0) and the finger at (120,80),
                    // last becomes (120,80) and the delta is 0. A next move to (125,78) with ratio
                    // 2 sends x=10 and y=-4. A touch at exactly (0,0) is read the same way.
                    if(m_action_last_move_point.equals(0, 0))
                        m_action_last_move_point.set(x, y);
                    m_mouse_data.x = (x - m_action_last_move_point.x) * m_mouse_move_ratio;
                    m_mouse_data.y = (y - m_action_last_move_point.y) * m_mouse_move_ratio;
                    m_mouse_data.event = 9;
                }
                m_mouse_data.buttonState = 0;
                m_sdk_obj.sendMouseData(m_mouse_data.event, 0, 0
                        , m_mouse_data.x
                        , m_mouse_data.y
                        , 0);
                // Keeps this position as the base for the next delta.
                m_action_last_move_point.set(x, y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Resets the marker so the next gesture starts with a zero delta.
                m_action_last_move_point.set(0, 0);
                // The long-click listener has already handled this gesture, so the up is consumed
                // without a tap.
                if(m_long_click)
                    return true;
                // A tap needs exact pixel equality. Down at (100,200) and up at (101,200) sends no
                // tap and returns performClick's result, which skips super.onTouchEvent.
                if(!m_action_dwon_point.equals(x, y))
                    return performClick();
                // The tap sends event 4 and then event 3, both with 1 as the second argument. The
                // long-click path sends the same events with 2.
                m_mouse_data.x = 0;
                m_mouse_data.y = 0;
                m_mouse_data.event = 4;
                m_mouse_data.buttonState = 1;
                m_sdk_obj.sendMouseData(4
                        , 1
                        , 4
                        , 0
                        , 0
                        , 0);
                m_mouse_data.event = 3;
                m_mouse_data.buttonState = 1;
                m_sdk_obj.sendMouseData(3, 1
                        , 0
                        , 0
                        , 0
                        , 0);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                m_long_click = false;
                break;
            }
            default:
                break;
        }
        // Passing the event to View's default handling is what lets the long-press timer fire the
        // listener installed in init.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onAttachedToWindow() {
        // Runs on every attach, so the device listener and long-click listener are set up again
        // after each detach.
        super.onAttachedToWindow();
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The manager is cleared so the next init fetches the service again.
        m_input_manager.unregisterInputDeviceListener(this);
        m_input_manager = null;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Only sources that fully include SOURCE_GAMEPAD or SOURCE_JOYSTICK are decoded here.
        // Mouse and touchpad motion takes the default path.
        if(!isGamePadEvent(event.getDeviceId()))
            return super.onGenericMotionEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:{
                // The record is created on the first event from an unseen device.
                GamePadData gdpd = getGamePadData(event.getDeviceId());
                InputDevice d = event.getDevice();
                // The left stick maps both X and Y with AXIS_X's range. With a range of -1 to 1,
                // an X of 1 gives 32767 and an X of 0 gives (int)(-0.5) = 0. Y is mapped with the
                // bounds reversed, so a Y of -1 gives 32767.
                InputDevice.MotionRange range = d.getMotionRange(MotionEvent.AXIS_X);
                if(range != null){
                    float leftThumbX = event.getAxisValue(MotionEvent.AXIS_X);
                    float leftThumbY = event.getAxisValue(MotionEvent.AXIS_Y);
                    int lt_x = mapRange(leftThumbX , range.getMin(), range.getMax(),
                            Short.MIN_VALUE, Short.MAX_VALUE);
                    int lt_y = mapRange(leftThumbY, range.getMin(), range.getMax(),
                            Short.MAX_VALUE, Short.MIN_VALUE);
                    // << binds tighter than &, and & tighter than |. Masking X to 16 bits stops a
                    // negative X from filling the Y half: Y 32767 with X -1 packs to 0x7FFFFFFF.
                    gdpd.left_thumb = lt_y << 16 | lt_x & 0xFFFF;
                }
                // The right stick reads Z and RZ and uses AXIS_Z's range for both.
                range = d.getMotionRange(MotionEvent.AXIS_Z);
                if(range != null){
                    float rightThumbX = event.getAxisValue(MotionEvent.AXIS_Z);
                    float rightThumbY = event.getAxisValue(MotionEvent.AXIS_RZ);
                    int rt_x = mapRange(rightThumbX , range.getMin(), range.getMax(),
                            Short.MIN_VALUE, Short.MAX_VALUE);
                    int rt_y = mapRange(rightThumbY, range.getMin(), range.getMax(),
                            Short.MAX_VALUE, Short.MIN_VALUE);
                    gdpd.right_thumb = rt_y << 16 | rt_x & 0xFFFF;
                }
                // Triggers map to 0 to 255, so a value of 0.5 in a 0 to 1 range gives (int)127.5 =
                // 127. BRAKE and GAS are read after LTRIGGER and RTRIGGER, so on devices reporting
                // both pairs they overwrite the trigger values.
                range = d.getMotionRange(MotionEvent.AXIS_LTRIGGER);
                if(range != null){
                    float axis = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
                    gdpd.left_trigger = mapRange(axis , range.getMin(), range.getMax()
                            , 0, 0xFF);
                }
                range = d.getMotionRange(MotionEvent.AXIS_RTRIGGER);
                if(range != null){
                    float axis = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
                    gdpd.right_trigger = mapRange(axis, range.getMin(), range.getMax()
                            , 0, 0xFF);
                }
                range = d.getMotionRange(MotionEvent.AXIS_BRAKE);
                if(range != null){
                    float axis = event.getAxisValue(MotionEvent.AXIS_BRAKE);
                    gdpd.left_trigger = mapRange(axis , range.getMin(), range.getMax()
                            , 0, 0xFF);
                }
                range = d.getMotionRange(MotionEvent.AXIS_GAS);
                if(range != null){
                    float axis = event.getAxisValue(MotionEvent.AXIS_GAS);
                    gdpd.right_trigger = mapRange(axis, range.getMin(), range.getMax()
                            , 0, 0xFF);
                }

                // Hat axes are compared exactly. A direction bit is set only when the hat sits at
                // -1.0 or 1.0, and cleared otherwise, so a centred hat (0) clears both bits of
                // that axis.
                float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
                if(Float.compare(hatX, -1.0f) != 0)
                    gdpd.buttons &= ~Define.GamePadKey.EVK_DPAD_LEFT.value();
                else
                    gdpd.buttons |= Define.GamePadKey.EVK_DPAD_LEFT.value();
                if(Float.compare(hatX, 1.0f) != 0)
                    gdpd.buttons &= ~Define.GamePadKey.EVK_DPAD_RIGHT.value();
                else
                    gdpd.buttons |= Define.GamePadKey.EVK_DPAD_RIGHT.value();
                if(Float.compare(hatY, -1.0f) != 0)
                    gdpd.buttons &= ~Define.GamePadKey.EVK_DPAD_UP.value();
                else
                    gdpd.buttons |= Define.GamePadKey.EVK_DPAD_UP.value();
                if(Float.compare(hatY, 1.0f) != 0)
                    gdpd.buttons &= ~Define.GamePadKey.EVK_DPAD_DOWN.value();
                else
                    gdpd.buttons |= Define.GamePadKey.EVK_DPAD_DOWN.value();
                // The whole record is sent on each move, including buttons that did not change.
                sendGamePadData(event.getDeviceId());
                // Only ACTION_MOVE is consumed; other generic actions reach the default handling.
                return true;
            }
            default:
                break;
        }
        return super.onGenericMotionEvent(event);
    }
    /**
     获得焦点的游戏手柄发送游戏手柄的按键信息
     @param keyCode          描述接收到的按键事件代码。
     @param event            描述发生的按钮事件的信息。
     @return                 boolean true，表示手柄的按键事件已经被您的代码处理完毕。永远不会为此事件执行系统的默认动作。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MediaSdk.log(0,"onKeyDown, keyCode=" + keyCode + ", deviceId=" + event.getDeviceId());
        // There is no source check, so any key arrives here. Unmapped codes such as KEYCODE_BACK
        // map to -1 and are consumed without sending anything.
        keyCode = gamePadNativeCodeToKeyCode(keyCode);
        if(keyCode < 0)
            return true;
        GamePadData gdpd = getGamePadData(event.getDeviceId());
        // A held key that auto-repeats sets the same bit again and resends the same state.
        gdpd.buttons |= keyCode;
        sendGamePadData(event.getDeviceId());
        // Each mapped key press vibrates at 100/100. When the event has no device, the phone's
        // vibrator is used instead.
        vibrate(event.getDevice(), 100, 100);
        return true;
    }
    /**
     获得焦点的游戏手柄发送游戏手柄的按键信息
     @param keyCode          描述接收到的按键事件代码。
     @param event            描述发生的按钮事件的信息。
     @return                 boolean true，表示手柄的按键事件已经被您的代码处理完毕。永远不会为此事件执行系统的默认动作。
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        MediaSdk.log(0,"onKeyUp, keyCode=" + keyCode + ", deviceId=" + event.getDeviceId());
        keyCode = gamePadNativeCodeToKeyCode(keyCode);
        if(keyCode < 0)
            return true;

        GamePadData gdpd = getGamePadData(event.getDeviceId());
        // Clears only this key's bit, so other held buttons stay set.
        gdpd.buttons &= ~keyCode;
        sendGamePadData(event.getDeviceId());
        return true;
    }
    /**
     当有新的设备添加时，调用此函数
     @param deviceId         新增设备ID
     */
    @Override
    public void onInputDeviceAdded(int deviceId) {
        MediaSdk.log(0,"onInputDeviceAdded, deviceId=" + deviceId);
        // Pre-creates an empty record for any added device without sending anything.
        getGamePadData(deviceId);
    }
    /**
     当有新的设备移除时，将调用此函数
     @param deviceId         移除设备ID
     */
    @Override
    public void onInputDeviceRemoved(int deviceId) {
        MediaSdk.log(0,"onInputDeviceRemoved, deviceId=" + deviceId);
        // Only devices that already have a record get a final packet.
        if(!m_game_pad_data.containsKey(deviceId))
            return;
        GamePadData gdpd = getGamePadData(deviceId);
        // The final packet carries buttons 0xFFFFFFFE and zeroed axes. The record is then dropped,
        // so a re-added device starts from zero.
        gdpd.buttons = 0xFFFFFFFE;
        gdpd.left_trigger = gdpd.right_trigger
                = gdpd.left_thumb = gdpd.right_thumb = 0;
        sendGamePadData(deviceId);
        m_game_pad_data.remove(deviceId);
    }
    /**
     当有已经添加的设备改变时，将调用此函数
     @param deviceId         改变设备ID
     */
    @Override
    public void onInputDeviceChanged(int deviceId) {
        MediaSdk.log(0,"onInputDeviceChanged, deviceId=" + deviceId);
    }

    @Override
    public void onGamePadData(int type, com.media.sdk.GamePadData data) {

    }

    @Override
    public void onCursorData(CursorData data) {
        // A hidden cursor or type 0 selects relative mode 0; any other cursor selects absolute
        // mode 2.
        if(data.hide || data.type == 0) {
            setMouseMode(0);
        }else{
            setMouseMode(2);
        }
    }

    @Override
    public void setSdkObject(SdkObject obj){
        // Until this is set, touches go to default handling, the long-click listener sends
        // nothing, and gamepad packets are dropped.
        m_sdk_obj = obj;
    }
    @Override
    public void setFullKeyboardState(boolean is_full) {

    }
    public ActionLayer(Context context) {
        super(context);
    }
    public ActionLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ActionLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    public ActionLayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * Applies the same gamepad or joystick test as isGamePadEvent to every connected device.
     * contains and add autobox the id, so duplicates are skipped.
     */
    private ArrayList getGameControllerIds() {
        ArrayList gameControllerDeviceIds = new ArrayList<>();
        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice dev = InputDevice.getDevice(deviceId);
            int sources = dev.getSources();

            // Verify that the device has gamepad buttons, control sticks, or both.
            if (((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                    || ((sources & InputDevice.SOURCE_JOYSTICK)
                    == InputDevice.SOURCE_JOYSTICK)) {
                // This device is a game controller. Store its device ID.
                if (!gameControllerDeviceIds.contains(deviceId)) {
                    gameControllerDeviceIds.add(deviceId);
                }
            }
        }
        return gameControllerDeviceIds;
    }

    private void init(){
        // The service is fetched once and reused until detach clears it. A null handler makes
        // callbacks arrive on the calling thread's looper.
        if(m_input_manager == null)
            m_input_manager = (InputManager) getContext().getSystemService(Context.INPUT_SERVICE);
        m_input_manager.registerInputDeviceListener(this, null);
        setOnLongClickListener((view)->{
            // Without an SdkObject the long press is consumed and the flag is left unset.
            if(m_sdk_obj == null)
                return true;
            // The flag is set before the movement check, so even a moved finger's later up is
            // swallowed by onTouchEvent.
            m_long_click = true;
            // If the finger moved since down, returning false leaves the long click unhandled and
            // sends nothing.
            if(!m_action_dwon_point.equals(m_action_move_point))
                return false;
            // Sends event 4 then event 3 with 2 as the second argument, where a tap uses 1.
            m_mouse_data.uid = 0;
            m_mouse_data.event = 4;

            m_mouse_data.x = m_mouse_data.y = 0;
            m_mouse_data.buttonState = 2;
            m_mouse_data.keyboardState = 0;
            m_sdk_obj.sendMouseData(4
                    , 2
                    , 0
                    , 0
                    , 0
                    , 0);
            m_mouse_data.event = 3;
            m_sdk_obj.sendMouseData(3
                    , 2
                    , 0
                    , 0
                    , 0
                    , 0);
            return true;
        });
    }

    /**
     * Linear map of val from old_min to old_max onto the new bounds, truncated toward zero by the
     * int cast. If the minimum equals the maximum, the division gives NaN or Infinity, and the
     * cast turns these into 0 or an int limit.
     */
    private int mapRange(double val, double old_min, double old_max, double middle_min, double middle_max){
        double deno = old_max - old_min;
        double nume = val - old_min;
        double part = nume / deno;
        double partM = middle_max - middle_min;
        partM *= part ;
        double num = partM + middle_min;
        return (int)num;
    }

    /**
     * An id with no current device, for example after removal, counts as not a gamepad.
     */
    private boolean isGamePadEvent(int deviceId){
        InputDevice device = InputDevice.getDevice(deviceId);
        if(device == null)
            return false;
        int sources = device.getSources();
        return ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                || ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK);
    }

    /**
     * Returns one Define.GamePadKey bit, or -1 for unmapped codes. L2 and R2 keys are not mapped,
     * so triggers arrive only through axes.
     */
    private int gamePadNativeCodeToKeyCode(int native_code){
        switch (native_code){
            case KeyEvent.KEYCODE_DPAD_UP:{ // 19
                return Define.GamePadKey.EVK_DPAD_UP.value();
            }
            case KeyEvent.KEYCODE_DPAD_DOWN:{ // 20
                return Define.GamePadKey.EVK_DPAD_DOWN.value();
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:{ // 21
                return Define.GamePadKey.EVK_DPAD_LEFT.value();
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:{ // 22
                return Define.GamePadKey.EVK_DPAD_RIGHT.value();
            }
            case KeyEvent.KEYCODE_BUTTON_A:{ // 96
                return Define.GamePadKey.EVK_DPAD_A.value();
            }
            case KeyEvent.KEYCODE_BUTTON_B:{ // 97
                return Define.GamePadKey.EVK_DPAD_B.value();
            }
            case KeyEvent.KEYCODE_BUTTON_X:{ // 99
                return Define.GamePadKey.EVK_DPAD_X.value();
            }
            case KeyEvent.KEYCODE_BUTTON_Y:{ // 100
                return Define.GamePadKey.EVK_DPAD_Y.value();
            }
            case KeyEvent.KEYCODE_BUTTON_START:{ // 108
                return Define.GamePadKey.EVK_DPAD_START.value();

            }
            case KeyEvent.KEYCODE_BUTTON_SELECT:{ //109
                return Define.GamePadKey.EVK_DPAD_BACK.value();
            }
            case KeyEvent.KEYCODE_BUTTON_L1:{ // 102
                return Define.GamePadKey.EVK_DPAD_LEFT_SHOULDER.value();
            }
            case KeyEvent.KEYCODE_BUTTON_R1:{ // 103
                return Define.GamePadKey.EVK_DPAD_RIGHT_SHOULDER.value();
            }
            case KeyEvent.KEYCODE_BUTTON_THUMBL:{ // 106
                return Define.GamePadKey.EVK_DPAD_LEFT_THUMB.value();
            }
            case KeyEvent.KEYCODE_BUTTON_THUMBR:{ // 107
                return Define.GamePadKey.EVK_DPAD_RIGHT_THUMB.value();
            }
            default:break;
        }
        return -1;
    }

    /**
     * Creates and stores a record on first use, so the result is never null.
     */
    private GamePadData getGamePadData(int deviceId){
        if(!m_game_pad_data.containsKey(deviceId)){
            GamePadData gdpd = new GamePadData();
            m_game_pad_data.put(deviceId, gdpd);
            return gdpd;
        }
        return m_game_pad_data.get(deviceId);
    }

    /**
     * Both send helpers drop the data silently while no SdkObject is set.
     */
    private void sendKeyboardData(int action, int uid, int keyboard_state, int vkcode){
        if(m_sdk_obj != null)
            m_sdk_obj.sendKeyboardData(action, uid, keyboard_state, vkcode);
    }

    private void sendMouseData(int event, int uid, int x, int y, int buttonState, int keyboardState){
        if(m_sdk_obj != null)
            m_sdk_obj.sendMouseData(event, uid, x, y, buttonState, keyboardState);
    }

    /**
     * Sends the device's current record (creating an empty one if needed), with the device id as
     * the last argument.
     */
    private void sendGamePadData(int deviceID){
        if(m_sdk_obj != null){
            GamePadData gdpd = getGamePadData(deviceID);
            m_sdk_obj.sendGamePadData(gdpd.buttons, gdpd.left_trigger, gdpd.right_trigger
                    , gdpd.left_thumb, gdpd.right_thumb, deviceID);
        }
    }

    /**
     * On API 31 and above, the device's VibratorManager default vibrator replaces
     * device.getVibrator().
     */
    private void vibrate(InputDevice device, int large, int small) {
        if (device == null) {
            vibrate((Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE), large, small);
        } else {
            Vibrator v = device.getVibrator();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                VibratorManager vm = device.getVibratorManager();
                v = vm.getDefaultVibrator();
            }
            vibrate(v, large, small);
        }
    }

    /**
     * A large value of 0 cancels vibration. Other values come from an 8-bit field or the literal
     * 100, which keeps createOneShot's amplitude inside its 1 to 255 limit. On API 34 and above,
     * large is scaled to 0 to 1, so 100 gives about 0.39.
     */
    private void vibrate(Vibrator v, int large, int small) {
        if(v != null && v.hasVibrator()) {
            if (large == 0) {
                v.cancel();
            } else if (Build.VERSION.SDK_INT >= 34) {
                v.vibrate(VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, large / 255f).addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, large / 255f).addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, large / 255f, 100).compose());

            } else if (Build.VERSION.SDK_INT >= 30) {
                v.vibrate(VibrationEffect.createOneShot(500, large));
                v.vibrate(VibrationEffect.createOneShot(500, large));
                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                v.vibrate(VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0.5f).addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0.5f).addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 1.0f, 100).compose());

            } else if (Build.VERSION.SDK_INT == 29) {
                v.vibrate(VibrationEffect.createOneShot(500, large));
                v.vibrate(VibrationEffect.createOneShot(500, large));
                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));

            } else if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, large));
                v.vibrate(VibrationEffect.createOneShot(500, large));

            } else {
                // Below API 26, a repeat index of 0 makes the pattern loop until cancel is called.
                v.vibrate(new long[]{300, 400, 500}, 0);
                v.vibrate(1000);
            }
        }
    }

    @Override
    public void vibrate(KeyboardData kb_data) {
        // Bits 16 to 23 of extra1 give the left motor and bits 8 to 15 the right, so 0x00FF8000
        // gives 255 and 128. uid is looked up as a local input device id, and an unknown id falls
        // back to the phone vibrator.
        int raw_data = kb_data.extra1;
        int leftMotor = (raw_data >> 16 & 0xff);
        int rightMotor = (raw_data >> 8 & 0xff);

        MediaSdk.log(0,"vibrate, large=" + leftMotor + ", small=" + rightMotor + ", uid=" + kb_data.uid);
        vibrate(InputDevice.getDevice(kb_data.uid), leftMotor, rightMotor);
    }

    /**
     * Null between a detach and the next attach.
     */
    public InputManager                     m_input_manager;
    public String                           m_virtual_keys;
    public int                              m_full_keyboard_state;
    /**
     * Starts in absolute mode until setMouseMode or onCursorData changes it.
     */
    public int                              m_mouse_mode = 2;
    public int                              m_mouse_move_ratio = 1;
    public SdkObject                        m_sdk_obj;
    public boolean                          m_long_click = false;
    /**
     * Start point of the current gesture, compared with the up point and the latest move point.
     */
    public Point                            m_action_dwon_point = new Point();
    public Point                            m_action_move_point = new Point();
    /**
     * Base for relative deltas; (0,0) means no move yet in this gesture.
     */
    public Point                            m_action_last_move_point = new Point();
    /**
     * Scratch record that mirrors the last values built; the SDK calls receive explicit arguments.
     */
    public MouseData                        m_mouse_data = new MouseData();
    /**
     * Keyed by Android InputDevice id; entries are added on first sight and removed in
     * onInputDeviceRemoved.
     */
    public Map<Integer, GamePadData>        m_game_pad_data = new HashMap<>();
}
