/*
 * Turns Android touch and mouse MotionEvents into mouse moves, button presses and wheel commands
 * that are sent through the attached video view to the remote screen, and draws a local cursor
 * image over the rendered frame. touchEvent dispatches on TouchMode: the two slide modes have
 * their own handlers, and the other modes track a single pointer, record where it went down and
 * either press the left button at once or post a delayed press that a large enough move cancels.
 * Moves go out either as absolute positions, taken from mLastPosition through calculatePoint and
 * mScale, or as scaled deltas added into mLastRelativePosition and clamped to the remote
 * resolution. setFrameSize and setWebRTCViewSize keep mScale at the larger ratio of remote
 * resolution to view size, and updateMouse posts the cursor redraw to the view's thread. setView
 * must run before any method that reads the video view.
 */
package com.media.atkit.utils;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_TOUCH_MOVE;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputOP.OP_TOUCH_POINT;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputState.OP_STATE_DOWN;
import static com.media.atkit.proto.GSSDK.OneInputOPData.InputState.OP_STATE_UP;
import static com.media.atkit.proto.GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
import static com.media.atkit.proto.GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.beans.FPoint;
import com.media.atkit.beans.X86TouchConfig;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.OnCapturedPointerListener;
import com.media.atkit.proto.GSSDK.OneInputOPData.InputOP;
import com.media.atkit.proto.GSSDK.OneInputOPData.PositionMode;
import com.media.atkit.virtual.HmVirtualDeviceManager;

/**
 * Pointer state is held in plain fields shared by all handlers, with no synchronization; the
 * delayed press runs on the main looper and the cursor redraw is posted to the cursor view.
 */
public class TouchUtil {

    private static final String TAG = TouchUtil.class.getSimpleName() ;

    public static final int MOUSE_OFFSET = 1;
    /**
     * A pending press is cancelled only by a move greater than this, but a tap on release needs a
     * move less than this, so a drift of exactly 5 pixels neither cancels the press nor counts as
     * a tap.
     */
    private static final int MOVE_THRESHOLD_PIXELS = 5;
    /**
     * Used only on release in TOUCH_MODE_SCREEN with the cursor hidden: a touch held for less than
     * this counts as a tap.
     */
    private static final long MAX_TAP_DURATION_MS = 200;

    /**
     * Delay before the left press in the non-slide mouse path; mouse slide mode uses
     * touchConfig.mouseSlideTouchTime instead.
     */
    private static final int MOUSE_CLICK_DELAY_MS = 500;
    /**
     * Multiplier sendRelMouseEvent uses when isSendMinimumValue is true, so those deltas are sent
     * unscaled.
     */
    private final float mBtnSensitivity = 1;
    /**
     * Multiplier for finger and mouse deltas, clamped to [0, 6] by setSensitivity; with the
     * default 3, a 4-pixel finger move becomes 12.
     */
    private float mSensitivity = 3;
    /**
     * Remote pixels per view pixel; a 1920x1080 frame shown in a 960x540 view gives 2.
     */
    private float mScale = 1;
    /**
     * Remote frame size, used to derive mScale and as the upper clamp for the relative position.
     */
    private float resolutionX = 1920;
    private float resolutionY = 1080;
    /**
     * View size used to derive mScale; setWebRTCViewSize never stores zero here.
     */
    private int viewWidth = 1920;
    private int viewHeight = 1080;
    /**
     * Mode of the most recent move; button events reuse it so a press is reported in the same mode
     * as the move before it.
     */
    public PositionMode lastPositionMode = ABSOLUTE_MODE;
    /**
     * Running sum of scaled deltas used only by sendMouseMove, kept apart from
     * mLastRelativePosition.
     */
    private final Point mMouseLastPosition = new Point();
    /**
     * Scaled absolute position written only by sendMouseMove; the other paths use
     * lastCursorPosition.
     */
    private final Point mLastCursorPosition = new Point() ;
    /**
     * Raw view coordinates of the previous sendMouseMove event; both start at 0, so the first call
     * measures its delta from the origin.
     */
    private int mMouseLastX = 0;
    private int mMouseLastY = 0;

    /**
     * Bound to the main looper so the delayed press runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a delayed left press is posted; cancelDelayedClick removes it from mHandler and
     * sets it to null.
     */
    private Runnable mDelayedMouseClickRunnable ;

    /**
     * Set by setView; most methods dereference it without a null check.
     */
    private AbsIjkVideoView mBaseRtcVideoView;
    private Bitmap mCursorBitmap;
    /**
     * Cursor hotspot offset, stored already multiplied by mScale by updateCursorOffset;
     * updateMouse subtracts it from the image position and sendMouseMove adds it to the sent
     * position.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    private OnCapturedPointerListener mOnCapturedPointerListener;
    private TouchMode mTouchMode = TouchMode.TOUCH_MODE_SCREEN; // 当前触摸模式
    /**
     * A value of -1 means no pointer is tracked; while one is tracked, every other down is ignored
     * until it lifts.
     */
    private int mSpaceAreaPointID = -1;  // 记录空白区域按下的 pointerId
    /**
     * View coordinates of the tracked pointer; lastX and lastY move with every handled event, so
     * each dx and dy is the step since the previous event.
     */
    private int downX, downY, lastX, lastY;
    private long downTime;
    /**
     * True when the cursor is shown; this selects absolute sends and, in screen mode, an immediate
     * press and release.
     */
    private boolean mCursorShowOrHide = false;
    /**
     * Local cursor position in the render view's parent coordinates; checkCursorPosition clamps it
     * and setInitPoint replaces the object.
     */
    private Point mLastPosition = new Point();
    /**
     * Sum of scaled deltas in remote pixels; only sendRelMouseEvent clamps it to the resolution.
     */
    private final Point mLastRelativePosition = new Point();
    private final Point lastCursorPosition = new Point() ;
    /**
     * A null value counts as false, since callers test it with Boolean.TRUE.equals.
     */
    private Boolean mForceAbsoluteMode;
    /**
     * Pointer whose down landed outside the render view; its moves are skipped and the field
     * returns to -1 when it lifts.
     */
    private int errorPointID = -1;
    /**
     * Set by the delayed press runnable so the release path knows whether a button-up must follow.
     */
    private boolean hasMouseDown ;
    /**
     * Supplies the slide offset and press delay for mouse slide mode; setConfig ignores null.
     */
    private X86TouchConfig touchConfig = new X86TouchConfig() ;

    /**
     * Each ViewUtils value is multiplied by the render view's measured size, which gives
     * render-view pixels; callers then multiply by mScale to reach remote pixels, so 0.5 on a
     * 960-wide view gives 480, and 960 after a scale of 2.
     */
    private FPoint calculatePoint(int x, int y) {
        // 计算触摸点在画面元素的百分比位置, 并换算到真实分辨率位置.
        FPoint fPoint = new FPoint();
        View renderView = mBaseRtcVideoView.getRenderView().getView();
        if (renderView==null){
            // 此时没有画面, 直接返回原始值.
            fPoint.x = x;
            fPoint.y = y;
            return fPoint;
        }

        float scaleX = ViewUtils.getLandscapeX(renderView, x, y);
        float scaleY = ViewUtils.getLandscapeY(renderView, x, y);

        fPoint.x = renderView.getMeasuredWidth() * scaleX ;
        fPoint.y = renderView.getMeasuredHeight() * scaleY ;

        return fPoint;
    }


    /**
     * Calling this with nothing pending does nothing, so handlers call it before every new
     * gesture.
     */
    private void cancelDelayedClick(){
        // 取消不必要的左键按下.

        if (mDelayedMouseClickRunnable!=null){
            LogUtils.d("Cancelling the mouse down runnable.");
            mHandler.removeCallbacks(mDelayedMouseClickRunnable);
            mDelayedMouseClickRunnable = null;
        }
    }

    /**
     * Clamps mLastPosition, edges included, to the render view's rectangle in parent coordinates;
     * with left 100 and width 800, x 950 becomes 900 and x 50 becomes 100. Callers run it after
     * sending, so a value already sent may lie outside while the next move starts inside.
     */
    private void checkCursorPosition(){
        View renderView = mBaseRtcVideoView.getRenderView().getView();
        if (renderView==null){
            LogUtils.d("checkCursorPosition renderView  == null");
            return;
        }
        int width = renderView.getWidth();
        int height = renderView.getHeight();
        int left = renderView.getLeft();
        int top = renderView.getTop();

        int x = mLastPosition.x ;
        if (x<=left){
            mLastPosition.x = left ;
        }else {
            int right = left + width;
            if (x>=right){
                mLastPosition.x = right ;
            }
        }

        int y = mLastPosition.y ;
        if (y<=top){
            mLastPosition.y = top ;
        }else {
            int bottom = top + height ;
            if (y>=bottom){
                mLastPosition.y = bottom ;
            }
        }

    }

    /*
     * 检查发生触摸的位置，是否在 surfaceView 之上.
     * */
    private boolean checkPositionOk(MotionEvent event) {
        return checkPositionOk((int) event.getX(), (int) event.getY()) ;
    }

    /**
     * The finger drags the cursor from mLastPosition with absolute sends, and holding still for
     * mouseSlideTouchTime presses the left button; the distance from the down point on release
     * decides between a release, a full click or nothing.
     */
    private boolean mouseSlideTouchEvent(MotionEvent event) {
        int id = event.getPointerId(event.getActionIndex()) ;
        int masked = event.getActionMasked() ;
        switch (masked) {
            case ACTION_POINTER_DOWN:
            case ACTION_DOWN:
                // Pointers for which HmVirtualDeviceManager.isUsePointID is true are ignored, as
                // is every down while another pointer is tracked.
                if (HmVirtualDeviceManager.get().isUsePointID(id) || mSpaceAreaPointID != -1) break;
                // 1. 立即记录初始点（不触发鼠标事件）
                int x = (int) event.getX(event.getActionIndex());
                int y = (int) event.getY(event.getActionIndex());
                downX = x;
                downY = y;
                lastX = downX;
                lastY = downY;
                downTime = SystemClock.uptimeMillis(); // 记录按下时间
                // Drops a press still pending from an earlier gesture before a new one can be
                // scheduled.
                cancelDelayedClick() ;

                // The down fields are already overwritten, but an out-of-view down is only
                // recorded in errorPointID and never tracked.
                if (!checkPositionOk(downX, downY)) {
                    errorPointID = id;
                    break;
                }
                mSpaceAreaPointID = id;
                // 3. 延迟发送鼠标左键按下（仅当未中断时）
                hasMouseDown = false;
                mDelayedMouseClickRunnable = () -> {
                    sendLMouseClickEvent(true);
                    hasMouseDown = true;
                };
                mHandler.postDelayed(mDelayedMouseClickRunnable, touchConfig.mouseSlideTouchTime);
                break;
            case ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    x = (int) event.getX(i);
                    y = (int) event.getY(i);
                    int pointerId = event.getPointerId(i);

                    // Only the tracked pointer moves the cursor; other pointers in the same event
                    // are skipped.
                    if (pointerId == mSpaceAreaPointID && errorPointID != pointerId) {
                        int dx = x - lastX;
                        int dy = y - lastY;
                        int totalDx = Math.abs(x - downX);
                        int totalDy = Math.abs(y - downY);

                        // While the press is pending, moves under mouseSlideOffset send nothing
                        // but still advance lastX and lastY; with offset 10 and steps to 4, 8,
                        // then 12, only the last step sends, with dx 4 (12 after a sensitivity of
                        // 3).
                        if (mDelayedMouseClickRunnable != null) {
                            if (totalDx >= touchConfig.mouseSlideOffset || totalDy >= touchConfig.mouseSlideOffset) {
                                cancelDelayedClick();
                                sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, dx, dy, false, false);
                            }
                        }else {
                            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, dx, dy, false, false);
                        }

                        lastX = x;
                        lastY = y;
                    }
                }
                break;
            case ACTION_UP:
            case ACTION_POINTER_UP:
            case ACTION_CANCEL:
                x = (int) event.getX(event.getActionIndex());
                y = (int) event.getY(event.getActionIndex());
                // Releasing an untracked pointer only clears errorPointID when it matches.
                if (id != mSpaceAreaPointID) {
                    if (id == errorPointID) errorPointID = -1;
                    break;
                }else {
                    mSpaceAreaPointID = -1;
                    errorPointID = -1;
                }

                // The distance is measured from the down point, not from the last move.
                int totalDx = Math.abs(x - downX);
                int totalDy = Math.abs(y - downY);

                if (totalDx < touchConfig.mouseSlideOffset && totalDy < touchConfig.mouseSlideOffset) {
                    // 未移动：判断是否需要发送左键down
                    if (mDelayedMouseClickRunnable != null) {
                        // 未发送down，取消延迟任务
                        cancelDelayedClick();
                        LogUtils.d("mouse slide mode: cancel timer and no up event to send");
                    } else if (hasMouseDown) {
                        // 已发送down，发送up
                        sendLMouseClickEvent(false);
                    }
                } else {
                    // 发生移动：取消延迟任务，执行down + up
                    if (mDelayedMouseClickRunnable != null) {
                        cancelDelayedClick();
                        // Reached when the release point is past the offset but no move event
                        // crossed it, so the press is still pending; a full click is sent instead.
                        sendDelayLMouseDownUp();
                    } else if (hasMouseDown) {
                        // 已发送down，发送up
                        sendLMouseClickEvent(false);
                    }
                }

                break;
        }
        return false;
    }

    /**
     * Moves the cursor with the tracked finger and never clicks: absolute from mLastPosition when
     * the cursor is shown, relative otherwise.
     */
    private boolean screenSlideTouchEvent(MotionEvent event) {

        int id = event.getPointerId(event.getActionIndex()) ;
        int masked = event.getActionMasked() ;
        switch (masked) {
            case ACTION_POINTER_DOWN:
            case ACTION_DOWN:
                if (mSpaceAreaPointID != -1) break;
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());
                lastX = downX;
                lastY = downY;
                mSpaceAreaPointID = id;
                break;

            case ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int x = (int) event.getX(i);
                    int y = (int) event.getY(i);
                    if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i))) continue;
                    if (event.getPointerId(i) != mSpaceAreaPointID) continue;
                    if (errorPointID == event.getPointerId(i)) continue;
                    int dx = x - lastX;
                    int dy = y - lastY;

                    if (mCursorShowOrHide){
                        sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, dx, dy, false, false);
                    }else {
                        sendRelMouseEvent(dx, dy, false);
                    }

                    lastX = x;
                    lastY = y;
                    // Stops the loop once the tracked pointer has been handled.
                    break;
                }
                break;

            case ACTION_UP:
            case ACTION_POINTER_UP:
            case ACTION_CANCEL:
                if (id != mSpaceAreaPointID) {
                    if (id == errorPointID) errorPointID = -1;
                    break;
                }

                mSpaceAreaPointID = -1;
                errorPointID = -1;
                break;
        }
        return false;
    }

    /**
     * With forceAbsolute, x and y are used as given; otherwise the scaled delta is added to them.
     * From (500,300) with dx 4, dy -2 and sensitivity 3 the new point is (512,294). Either way the
     * scaled delta goes into the relative sum, and the remote point is calculatePoint times
     * mScale.
     */
    private void sendAbsMouseEvent(int x, int y, int dx, int dy, boolean forceAbsolute, boolean forceSensitivity) {
        int disX = (int) (dx * (forceSensitivity ? 1 : mSensitivity));
        int disY = (int) (dy * (forceSensitivity ? 1 : mSensitivity));
        if (!forceAbsolute) {
            /*dx & dy为相对位移*/
            x += disX;
            y += disY;
        }
        FPoint fPoint = calculatePoint(x, y);
        mLastPosition.x = x;
        mLastPosition.y = y;

        mLastRelativePosition.x += disX;
        mLastRelativePosition.y += disY;
        setLastCursorPosition((int)(fPoint.x * mScale),(int)(fPoint.y * mScale));
        lastPositionMode = ABSOLUTE_MODE;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y,disX, disY,
                lastPositionMode, OP_MOUSE_MOV, OP_STATE_DEFAULT);
        // The clamp runs after the send, so the sent point is unclamped but the next move starts
        // from within the render view.
        checkCursorPosition();
        updateMouse();
    }

    /**
     * Presses at once and releases 300 ms later through the video view's post queue, so the down
     * and the up reach the remote side as separate events.
     */
    private void sendDelayLMouseDownUp(){
        sendLMouseClickEvent(true);
        mBaseRtcVideoView.postDelayed(() -> {
            sendLMouseClickEvent(false);
        }, 300);
    }

    /**
     * In screen mode with the cursor shown, the press carries the last positions and
     * lastPositionMode; in every other case it goes through sendLMouseClick.
     */
    private void sendLMouseClickEvent(boolean isDown){
        if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN && mCursorShowOrHide){
            if (isDown){
                mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y,
                        lastPositionMode , OP_MOUSE_BUTTON_LEFT, OP_STATE_DOWN);
            }else {
                mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y,
                        lastPositionMode , OP_MOUSE_BUTTON_LEFT, OP_STATE_UP);;
            }
        }else {
            mBaseRtcVideoView.sendLMouseClick(isDown);
        }
    }

    private void sendTouchEvent(InputOP op, int x, int y, int touchId, int count, boolean isLast) {
        FPoint fPoint = calculatePoint(x, y);
        LogUtils.w(TAG, "sendTouchEvent is not fully implemented. Touch data was not sent to the cloud. Point: " + fPoint.x + "," + fPoint.y);
    }

    private void setLastCursorPosition(int x , int y){
        lastCursorPosition.x = x ;
        lastCursorPosition.y = y ;
    }

    /**
     * On API 26 and above, if the view does not already hold pointer capture, this hides the
     * system pointer icon, installs the captured-pointer listener and then requests capture;
     * updateMouse calls it on every redraw.
     */
    private void setPCMouseStyle(boolean isPcStyle){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (mBaseRtcVideoView!=null) {
                if (!mBaseRtcVideoView.hasPointerCapture()) {
                    View renderView = mBaseRtcVideoView;
                    renderView.setPointerIcon(null);
                    renderView.setDefaultFocusHighlightEnabled(false);
                    renderView.setOnCapturedPointerListener((view, event) -> {
                        if (mOnCapturedPointerListener!=null){
                            mOnCapturedPointerListener.onCapturedPointerListener(event);
                        }

                        // The x and y values from getRawX and getRawY are passed below as movement
                        // deltas, not as positions.
                        int action = event.getAction();
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        if (HmInputDeviceManager.isMouseLeftKeyEvent(event)) {
                            if (action == MotionEvent.ACTION_BUTTON_PRESS) {
                                // 发送按下
                                sendLMouseClickEvent(true);
                            } else if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
                                // 发送释放
                                sendLMouseClickEvent(false);
                            }
                        }

                        // A button press or release returns here, so it never reaches the move and
                        // scroll handling.
                        if (sendMouseButtonEvent(event)) {
                            return true;
                        }

                        if (action == MotionEvent.ACTION_MOVE) {
                            if (mCursorShowOrHide) {
                                sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, x, y, false, false);
                            } else {
                                sendRelMouseEvent(x, y, false);
                            }
                        }else if (action == MotionEvent.ACTION_SCROLL){
                            //返回垂直轴的滚动值，或鼠标滚轮。
                            float vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                            // The scroll value is truncated toward zero, so 0.6 sends 0 and -1.0
                            // sends -1, as one wheel op through cmdToCloud.
                            int wheel = (int)vScroll;
                            HMInputOpData inputOpData = new HMInputOpData();
                            HMInputOpData.HMOneInputOPData opData = new HMInputOpData.HMOneInputOPData();
                            opData.value = wheel;
                            opData.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel;
                            inputOpData.opListArray.add(opData);
                            mBaseRtcVideoView.cmdToCloud(inputOpData);
                        }
                        // Every captured event is reported as consumed.
                        return true;
                    });
                    // Capture is requested only after the listener is set, so the first captured
                    // events reach it.
                    renderView.requestPointerCapture();
                }
            }
        }
    }

    /**
     * Cancels a pending press, gives up pointer capture on API 26 and above, and drops the
     * listener.
     */
    public void release() {
        cancelDelayedClick() ;
        if (mBaseRtcVideoView!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                mBaseRtcVideoView.releasePointerCapture();
            }
        }
        this.mOnCapturedPointerListener = null ;
    }

    /**
     * Maps the action button to a left, right or middle op and returns false for any other button
     * or for actions other than press and release, so the caller can fall through; a press of
     * BUTTON_SECONDARY sends a right-button down and returns true.
     */
    public boolean sendMouseButtonEvent(MotionEvent motionEvent) {
        boolean down;
        InputOP op;
        int action = motionEvent.getAction();
        switch (motionEvent.getActionButton()) {
            case MotionEvent.BUTTON_PRIMARY:
                op = OP_MOUSE_BUTTON_LEFT;
                break;
            case MotionEvent.BUTTON_SECONDARY:
                op = OP_MOUSE_BUTTON_RIGHT;
                break;
            case MotionEvent.BUTTON_TERTIARY:
                op = OP_MOUSE_BUTTON_MIDDLE;
                break;
            default:
                return false;
        }
        if (action == MotionEvent.ACTION_BUTTON_PRESS) {
            down = true;
        } else if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
            down = false;
        } else {
            return false;
        }
        mBaseRtcVideoView.sendMouseEvent(down, op);
        return true;
    }

    /**
     * Uses only the first pointer. The absolute position is calculatePoint times mScale plus the
     * cursor offset, and the step since the previous call, times sensitivity, is added to
     * mMouseLastPosition; a move from (100,100) to (110,95) with sensitivity 3 adds (30,-15). The
     * move is sent with OP_STATE_DOWN.
     */
    public void sendMouseMove(MotionEvent event) {
        int x = (int)event.getX(0);
        int y = (int)event.getY(0);

        // 照例计算绝对位置.
        FPoint fPoint = calculatePoint(x, y);
        mLastCursorPosition.x = (int)(fPoint.x * mScale);
        mLastCursorPosition.y = (int)(fPoint.y * mScale);

        int dispX = x - mMouseLastX;
        int dispY = y - mMouseLastY;
        int deltaMotionX = (int) (dispX * mSensitivity);
        int deltaMotionY = (int) (dispY * mSensitivity);

        // 只要是移动事件, 肯定使用 "地址模式"
        mMouseLastPosition.x += deltaMotionX;
        mMouseLastPosition.y += deltaMotionY;
        lastPositionMode = PositionMode.ABSOLUTE_MODE ;
        mBaseRtcVideoView.sendMouse(mMouseLastPosition.x, mMouseLastPosition.y,
                (int)(mLastCursorPosition.x + offsetX),
                (int)(mLastCursorPosition.y + offsetY),
                lastPositionMode, OP_MOUSE_MOV, OP_STATE_DOWN);

        checkCursorPosition();
        updateMouse();

        mMouseLastX = x;
        mMouseLastY = y;

    }

    /**
     * The scaled delta is added to the sum, recorded in lastCursorPosition before clamping, and
     * the sum is then clamped to [0, resolution]. From (1910,5) with dx 5, dy -4 and sensitivity
     * 3, the sum is (1925,-7) and lastCursorPosition keeps that, while (1920,0) is sent with
     * motion (15,-12).
     */
    public void sendRelMouseEvent(int dx, int dy, boolean isSendMinimumValue) {
        int x = (int) (dx * (isSendMinimumValue ? mBtnSensitivity : mSensitivity));
        int y = (int) (dy * (isSendMinimumValue ? mBtnSensitivity : mSensitivity));

        mLastRelativePosition.x += x;
        mLastRelativePosition.y += y;
        setLastCursorPosition(mLastRelativePosition.x,mLastRelativePosition.y);

        /*dx & dy为相对位移*/
        lastPositionMode = RELATIVE_MODE ;
        mLastRelativePosition.x = (int) Math.max(0, Math.min(mLastRelativePosition.x, resolutionX));
        mLastRelativePosition.y = (int) Math.max(0, Math.min(mLastRelativePosition.y, resolutionY));
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, mLastRelativePosition.x, mLastRelativePosition.y,
                x, y, lastPositionMode, OP_MOUSE_MOV, OP_STATE_DEFAULT);


    }

    /**
     * Redraws at once so the new bitmap appears without waiting for a move.
     */
    public void setCursorBitmap(Bitmap cursorBitmap) {
        mCursorBitmap = cursorBitmap;
        updateMouse();
    }

    public void setForceAbsoluteMode(Boolean forceAbsolute) {
        mForceAbsoluteMode = forceAbsolute;
        LogUtils.i("TouchUtil setForceAbsoluteMode: " + forceAbsolute);
    }

    /*
     * 设置云端的真实分辨率
     * */
    public void setFrameSize(float width, float height) {
        // Scale is recomputed only on a change and only with a nonzero view size; 2560x1440 in a
        // 1280x800 view gives max(2.0, 1.8) = 2.0.
        if (resolutionX != width || resolutionY != height) {
            LogUtils.i("TouchUtil setFrameSize resolutionX: " + width + ". resolutionY: " + height);
            resolutionX = width;
            resolutionY = height;
            if (viewWidth != 0 && viewHeight != 0) {
                setScale(Math.max(resolutionX / viewWidth, resolutionY / viewHeight));
            }
        }
    }

    /**
     * Divides the remote point by mScale and adds the render view's position; (960,540) with scale
     * 2 and the view at (100,0) gives (580,270). Nothing changes if the render view is absent.
     */
    public void setInitPoint(Point initPoint) {
        int canvasPositionX = (int) (initPoint.x / mScale);
        int canvasPositionY = (int) (initPoint.y / mScale);
        LogUtils.d("setInitPoint canvasPositionX: " + canvasPositionX + " canvasPositionY: " + canvasPositionY);
        View renderView = mBaseRtcVideoView.getRenderView().getView();
        if (renderView==null){
            return;
        }
        int renderViewX = (int)(renderView.getX());
        int renderViewY = (int)(renderView.getY());
        mLastPosition = new Point(canvasPositionX + renderViewX, canvasPositionY + renderViewY);
        updateMouse();
    }

    /**
     * Sets if the mouse pointer should be shown.
     * @param isShowMouse If the mouse pointer should be shown.
     */
    public void setIsShowMouse(boolean isShowMouse) {
        // Redraws and logs only when the value changes.
        if (mCursorShowOrHide != isShowMouse){
            mCursorShowOrHide = isShowMouse;
            updateMouse();
            LogUtils.i("TouchUtil isShowMouse: " + isShowMouse);
        }
    }

    /**
     * Sets the touch mode.
     * @param mode 模式.
     */
    public void setMouseMode(TouchMode mode){
        // A null mode is ignored and the current mode kept.
        if (mode!=null){
            LogUtils.d("change mouseMode: from "+ mTouchMode + " to " + mode) ;
            this.mTouchMode = mode;
        }
    }

    /**
     * Sets the scale.
     * @param s The new scale.
     */
    public void setScale(float s) {
        if (s != mScale) {
            this.mScale = s;
            LogUtils.i("TouchUtil scale: " + this.mScale);
            Log.touchScale(s);
        }
    }

    /**
     * Sets the sensitivity multiple. Multiplier range is [0, 6].
     *  @param sensitivity The mouse movement multiplier
     */
    public void setSensitivity(float sensitivity) {
        // Out-of-range values are clamped, not rejected: 7.5 becomes 6 and -1 becomes 0.
        if (sensitivity < 0) sensitivity = 0;
        if (sensitivity > 6) sensitivity = 6;
        if (mSensitivity != sensitivity) {
            mSensitivity = sensitivity;
            Log.mouseSensitivity(sensitivity);
        }
    }

    /**
     * 设置画面的实际大小, 本方法会影响 setScale()
     *
     * @param viewWidth  画面大小.
     * @param viewHeight 画面大小.
     */
    public void setWebRTCViewSize(int viewWidth, int viewHeight) {
        // Zero sizes are ignored, so the previous size and scale stay in effect.
        if ((this.viewWidth != viewWidth || this.viewHeight != viewHeight) && (viewWidth != 0 && viewHeight != 0)) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            float scaleX = this.resolutionX / viewWidth;
            float scaleY = this.resolutionY / viewHeight;
            LogUtils.i("setWebRTCViewSize viewWidth: " + viewWidth + " viewHeight: " + viewHeight + " resolutionX: " + resolutionX + " resolutionY: " + resolutionY);
            setScale(Math.max(scaleX, scaleY));
        }
    }


    /**
     * Handles a touch event in the RtcVideoView. This method does not handle the touch event
     * itself; calling this method will send the corresponding event to the Cloud PC. The client
     * does not handle it locally.
     */
    public boolean touchEvent(MotionEvent event) {
        // Every path returns false. TOUCH_MODE_NONE does nothing, the slide modes use their own
        // handlers, and the remaining modes are handled by the switch below.
        int masked = event.getActionMasked();
        if (mTouchMode == TouchMode.TOUCH_MODE_NONE) {
            return false;
        }
        if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE){
            return screenSlideTouchEvent(event);
        }
        if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE_SLIDE){
            return mouseSlideTouchEvent(event) ;
        }

        int id = event.getPointerId(event.getActionIndex()) ;
        switch (masked) {
            case ACTION_POINTER_DOWN:
            case ACTION_DOWN:
                // Multi-touch passes each down straight to sendTouchEvent without tracking a
                // pointer.
                if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                    sendTouchEvent(OP_TOUCH_POINT, (int) event.getX(event.getActionIndex()), (int) event.getY(event.getActionIndex()), id, event.getPointerCount(), true);
                    break;
                }

                // Only one pointer drives the mouse; further downs are ignored until it lifts.
                if (mSpaceAreaPointID != -1) {
                    break;
                }
                int x = (int) event.getX(event.getActionIndex());
                int y = (int) event.getY(event.getActionIndex());

                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                downTime = SystemClock.uptimeMillis();

                cancelDelayedClick();
                // A down outside the render view is marked, and its later moves and release are
                // ignored.
                if (!checkPositionOk(downX,downY)){
                    errorPointID = id ;
                    break;
                }

                mSpaceAreaPointID = id;

                // 隐藏鼠标时, 发送的是相对事件, 除非用户有特殊的要求
                if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN && mCursorShowOrHide) {
                    // Places the cursor at the finger point and then presses; the 5 ms sleep
                    // blocks the calling thread between the move and the press.
                    sendAbsMouseEvent(downX, downY, 0, 0, true, false);
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendLMouseClickEvent(true) ;
                } else if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE || mTouchMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) {
                    // 设置延迟进入发送点击事件, 避免与划动冲突
                    hasMouseDown = false;
                    mDelayedMouseClickRunnable = () -> {
                        sendLMouseClickEvent(true);
                        hasMouseDown = true;
                    };
                    // In mouse mode the press waits MOUSE_CLICK_DELAY_MS; in screen mode with the
                    // cursor hidden, nothing is sent on down and the tap is judged on release.
                    mHandler.postDelayed(mDelayedMouseClickRunnable, MOUSE_CLICK_DELAY_MS);
                }
                break;
            case ACTION_MOVE:
                int pointerCount = event.getPointerCount();

                for (int i = 0; i < pointerCount; i++) {
                    x = (int) event.getX(i);
                    y = (int) event.getY(i);
                    int id2 = event.getPointerId(i);

                    // 多点触摸, 不切换模式.
                    if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                        sendTouchEvent(OP_TOUCH_MOVE, x, y, i, id2, i == (event.getPointerCount() - 1));
                        continue;
                    }

                    if (id2 != mSpaceAreaPointID) continue;
                    if (errorPointID == id2) continue ;

                    int dx = x - lastX;
                    int dy = y - lastY;

                    // A move past the threshold only cancels the pending press; the move itself is
                    // still sent below.
                    if ((mTouchMode == TouchMode.TOUCH_MODE_MOUSE || mTouchMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) &&
                            mDelayedMouseClickRunnable != null &&
                            (Math.abs(x - downX) > MOVE_THRESHOLD_PIXELS || Math.abs(y - downY) > MOVE_THRESHOLD_PIXELS)) {
                        cancelDelayedClick();

                    }

                    // Mouse mode moves the cursor from mLastPosition like a trackpad, while screen
                    // mode puts it at the finger point with forceAbsolute set; without a shown
                    // cursor or forced absolute mode, relative deltas are sent.
                    if (mCursorShowOrHide || Boolean.TRUE.equals(mForceAbsoluteMode)) {
                        if (this.mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, dx, dy, false, false);
                        } else {
                            sendAbsMouseEvent(x, y, dx, dy, true, false);
                        }
                    } else {
                        sendRelMouseEvent(x - lastX, y - lastY, false);
                    }

                    lastX = x;
                    lastY = y;
                }
                break;
            case ACTION_UP:
            case ACTION_POINTER_UP:
            case ACTION_CANCEL:
                x = (int) event.getX(event.getActionIndex());
                y = (int) event.getY(event.getActionIndex());

                // The release of an out-of-view pointer only clears the mark.
                if (id == errorPointID){
                    errorPointID = -1 ;
                    break;
                }

                if (id != mSpaceAreaPointID) {
                    break;
                } else {
                    mSpaceAreaPointID = -1;
                    errorPointID = -1 ;
                }

                // With the cursor shown this releases the button pressed on down; otherwise a tap
                // sends a full click. A release 120 ms after down and 3 pixels away clicks, while
                // one after 250 ms sends nothing.
                if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN){
                    if (mCursorShowOrHide){
                        sendLMouseClickEvent(false);
                        break;
                    }
                    if (SystemClock.uptimeMillis() - downTime < MAX_TAP_DURATION_MS &&
                            Math.abs(x - downX) < MOVE_THRESHOLD_PIXELS &&
                            Math.abs(y - downY) < MOVE_THRESHOLD_PIXELS) {
                        sendDelayLMouseDownUp();
                    }

                }else if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                    // A press still pending becomes a full click; one that already fired gets only
                    // its release.
                    if (mDelayedMouseClickRunnable != null) {
                        cancelDelayedClick();
                        sendDelayLMouseDownUp() ;
                    } else if (hasMouseDown) {
                        sendLMouseClickEvent(false);
                    }

                }
                break;
        }
        return false;

    }

    /**
     * Applies an outside delta with the same choice touchEvent makes for moves: absolute from
     * mLastPosition when shown or forced, relative otherwise.
     */
    public void touchMoveOffset(int x, int y) {
        if (mCursorShowOrHide || Boolean.TRUE.equals(mForceAbsoluteMode)) {
            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, x, y, false, false);
        } else {
            sendRelMouseEvent(x, y, false);
        }
    }

    /**
     * The offset is multiplied by the current mScale once; a later scale change does not update
     * it.
     */
    public void updateCursorOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX * mScale;
        this.offsetY = offsetY * mScale;
        updateMouse();
    }

    /**
     * Takes render-view-relative coordinates and adds the view's left and top, so a cursor shown
     * later starts there; ignored while the cursor is shown.
     */
    public void updateLocalPos(float x, float y) {
        if (!mCursorShowOrHide) {
            View renderView = mBaseRtcVideoView.getRenderView().getView();
            if (renderView==null){
                return;
            }
            int renderViewLeft = renderView.getLeft();
            int renderViewTop = renderView.getTop();
            mLastPosition.x = (int) x + renderViewLeft;
            mLastPosition.y = (int) y + renderViewTop;
        }
    }

    /**
     * Updates the mouse, showing/hiding the pointer and updating its location as necessary.
     */
    public void updateMouse() {
        // Fields are copied into locals before the post, so the runnable draws the state at call
        // time even if the fields change first.
        ImageView imageView = mBaseRtcVideoView.getCursorImageView();
        if (imageView != null) {
            boolean tempShowOrHide = mCursorShowOrHide;
            Bitmap tempBitmap = mCursorBitmap;
            int tempX = mLastPosition.x;
            int tempY = mLastPosition.y;
            float tempOffsetX = offsetX;
            float tempOffsetY = offsetY;
            float tempScale = mScale;

            // 更新鼠标 UI
            imageView.post(() -> {
                if (tempShowOrHide) {
                    imageView.setVisibility(View.VISIBLE);
                    // 设置图片.
                    if (null != tempBitmap) {
                        imageView.setImageBitmap(tempBitmap);
                        int width = tempBitmap.getWidth();
                        int height = tempBitmap.getHeight();

                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                        if (layoutParams != null && width > 0 && height > 0 && tempScale > 0) {
                            // The bitmap is sized in remote pixels and divided by the scale, so a
                            // 32-pixel cursor at scale 2 is drawn 16 pixels wide, never below 1.
                            layoutParams.width = Math.max(1, (int) (width / tempScale));
                            layoutParams.height = Math.max(1, (int) (height / tempScale));
                            imageView.setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                setPCMouseStyle(tempShowOrHide);
                imageView.setX(tempX - tempOffsetX);
                imageView.setY(tempY - tempOffsetY);
            });
        }
    }

    /**
     * Bounds are inclusive, with the left and top from getX and getY and the right and bottom from
     * layout; without a render view it returns false, so every down is rejected. With the view at
     * (0,100), right 1920 and bottom 1180, (10,50) is rejected.
     */
    private boolean checkPositionOk(int x,int y){
        SurfaceView surfaceView = mBaseRtcVideoView.getRenderView().getView();
        if (surfaceView != null ){
            int sfx = (int) surfaceView.getX();
            int sfy = (int) surfaceView.getY();
            int sfr = surfaceView.getRight();
            int sfb = surfaceView.getBottom();
            boolean surfaceViewArea = x >= sfx && y >= sfy && x <= sfr && y <= sfb;
            if (!surfaceViewArea){
                LogUtils.d("checkPositionOk failed - pos: (" + x + "," + y + "), valid range: (" + sfx + "," + sfy + ") to (" + sfr + "," + sfb + ")");
            }
            return surfaceViewArea;
        }
        return false;
    }

    public X86TouchConfig getConfig() {
        return touchConfig;
    }

    public Boolean getForceAbsoluteMode() {
        return mForceAbsoluteMode;
    }

    public TouchMode getMouseMode() {
        return mTouchMode;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Returns a new array on each call, so changing it does not change the stored resolution.
     */
    public float[] getResolution() {
        return new float[]{resolutionX,resolutionY};
    }

    public float getScale() {
        return mScale;
    }

    public float getSensitivity() {
        return mSensitivity;
    }

    public void setConfig(X86TouchConfig touchConfig) {
        if (touchConfig!=null)
            this.touchConfig = touchConfig;
    }

    public void setOnCapturedPointerListener(OnCapturedPointerListener listener){
        this.mOnCapturedPointerListener = listener ;
    }

    /**
     * Must be called before any touch, mouse or cursor method, since those read the view without a
     * null check.
     */
    public void setView(AbsIjkVideoView videoView) {
        mBaseRtcVideoView = videoView;

    }
}
