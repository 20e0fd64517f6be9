/*
 * Turns a touch inside a round zone into a knob offset normalised to the unit circle and, for the
 * shake listener, into a direction picked by the direction mode. onTouchEvent sends each event
 * either to moveKnob, which stores knobX and knobY, tells the position listener and reports
 * direction changes, or in Edit mode to onEditTouch, which moves the view. onDraw reads the same
 * knob state, so moveKnob ends with invalidate. getRockerDrawable and onEditClick are the hooks a
 * subclass overrides to swap the knob image and the tap action.
 */
package com.privilio.keyboard.sa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.callback.OnShakeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.model.Direction;
import com.privilio.keyboard.sa.model.DirectionMode;

/**
 * An on-screen stick. In Normal mode a touch moves the knob inside the round zone and reports the knob's
 * position (x and y from -1 to 1, y pointing down) and, when a shake listener is set, the direction it points
 * to. In Edit mode the stick is dragged around its parent, and a tap without a drag is a click.
 */
public class RockerView extends View {
    /** Told the knob position, x and y from -1 to 1. */
    public interface OnPositionListener {
        void onPosition(float x, float y);
    }

    /** Knob offsets below this share of the radius count as the centre. */
    private static final float DEAD_ZONE = 0.25f;

    /**
     * Drawn over the zone only while touched.
     */
    private Drawable arrowDrawable;
    private Drawable backgroundDrawable;
    private Drawable rockerDrawable;
    /**
     * Shared by both fallback circles; each sets its colour before drawing.
     */
    private final Paint fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Knob offset from the centre in units of the zone radius, held within the unit circle by
     * moveKnob; 0, 0 is rest.
     */
    private float knobX;
    private float knobY;
    /**
     * True from touch-down until lift or cancel; onDraw and getRockerDrawable read it.
     */
    private boolean touching;
    private OnPositionListener positionListener;
    private OnShakeListener shakeListener;
    /**
     * Read only by directionOf; any mode other than the three it names gets eight sectors.
     */
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    /**
     * Stops repeated reports of the same direction; lift resets it to centre without telling the
     * shake listener.
     */
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    private OnPositionChangeListener positionChangeListener;
    private float lastRawX;
    private float lastRawY;
    /**
     * Set once a move passes the 3 px slop, so the lift that ends a drag is not a click.
     */
    private boolean dragged;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrowBitmap(Drawable drawable) {
        arrowDrawable = drawable;
        invalidate();
    }

    public void setBackgroundBitmap(Drawable drawable) {
        backgroundDrawable = drawable;
        invalidate();
    }

    public void setRockerBitmap(Drawable drawable) {
        rockerDrawable = drawable;
        invalidate();
    }

    public void setOnPositionListener(OnPositionListener listener) {
        positionListener = listener;
    }

    /**
     * Mode and listener are set together, so directions always follow the mode given with the
     * current listener.
     */
    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        directionMode = mode;
        shakeListener = listener;
    }

    public void setPositionChangeListener(OnPositionChangeListener listener) {
        positionChangeListener = listener;
    }

    /**
     * Subclasses override this to pick the knob image by state; onDraw always asks through it.
     */
    protected Drawable getRockerDrawable() {
        return rockerDrawable;
    }

    protected boolean isTouching() {
        return touching;
    }

    /** The direction last reported to the shake listener. */
    protected Direction getLastDirection() {
        return lastDirection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The zone is the circle inscribed in the shorter side.
        float radius = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        if (backgroundDrawable != null) {
            // Zone and arrow images are stretched over the whole view, not only the circle.
            backgroundDrawable.setBounds(0, 0, w, h);
            backgroundDrawable.draw(canvas);
        } else {
            fallbackPaint.setColor(Color.argb(90, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius, fallbackPaint);
        }
        if (touching && arrowDrawable != null) {
            arrowDrawable.setBounds(0, 0, w, h);
            arrowDrawable.draw(canvas);
        }
        // The knob centre travels the radius minus the knob radius, so at full deflection the knob
        // touches the rim. Example: a 200 px view gives radius 100, knob 40 and travel 60; knobX =
        // 1 puts the knob centre at x 160 and its edge at 200.
        float knobRadius = radius / 2.5f;
        float kx = cx + knobX * (radius - knobRadius);
        float ky = cy + knobY * (radius - knobRadius);
        Drawable knob = getRockerDrawable();
        if (knob != null) {
            knob.setBounds((int) (kx - knobRadius), (int) (ky - knobRadius), (int) (kx + knobRadius), (int) (ky + knobRadius));
            knob.draw(canvas);
        } else {
            fallbackPaint.setColor(Color.argb(200, 255, 255, 255));
            canvas.drawCircle(kx, ky, knobRadius, fallbackPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (GameConstants.controllerStatus == ControllerStatus.Edit) {
            return onEditTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // onStart is sent before the first direction that moveKnob reports.
                if (shakeListener != null) {
                    shakeListener.onStart();
                }
                // Touch-down anywhere in the view places the knob at once; the touch need not
                // start on the knob.
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // The knob snaps back to rest, and the position listener hears (0, 0).
                knobX = 0;
                knobY = 0;
                if (positionListener != null) {
                    positionListener.onPosition(0, 0);
                }
                // Resetting here lets the next touch report even the direction the last one ended
                // on; the shake listener gets onFinish, not a centre direction.
                lastDirection = Direction.DIRECTION_CENTER;
                if (shakeListener != null) {
                    shakeListener.onFinish();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void moveKnob(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout the size is 0; returning avoids a division by zero below.
        if (radius <= 0) {
            return;
        }
        float dx = (x - getWidth() / 2f) / radius;
        float dy = (y - getHeight() / 2f) / radius;
        float len = (float) Math.hypot(dx, dy);
        // Points outside the zone are pulled onto the rim along the same line. Example: 200 px
        // view, touch at (250, 100): dx 1.5, dy 0, len 1.5, so dx becomes 1 and len 1.
        if (len > 1f) {
            dx /= len;
            dy /= len;
            len = 1f;
        }
        knobX = dx;
        knobY = dy;
        if (positionListener != null) {
            // Sent on every move, even when the offset is unchanged.
            positionListener.onPosition(dx, dy);
        }
        if (shakeListener != null) {
            // Within a quarter of the radius the direction is centre, whatever the angle.
            Direction direction = len < DEAD_ZONE ? Direction.DIRECTION_CENTER : directionOf(dx, dy);
            if (direction != lastDirection) {
                lastDirection = direction;
                shakeListener.direction(direction);
            }
        }
        invalidate();
    }

    /** The direction of the offset (y down) under the current direction mode. */
    private Direction directionOf(float dx, float dy) {
        // Negating dy gives counter-clockwise degrees from the right, so screen up is 90°.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        switch (directionMode) {
            case DIRECTION_2_HORIZONTAL:
                // Only the sign counts; an offset of exactly 0 reads as right.
                return dx < 0 ? Direction.DIRECTION_LEFT : Direction.DIRECTION_RIGHT;
            case DIRECTION_2_VERTICAL:
                // dy < 0 is up because y grows downward; exactly 0 reads as down.
                return dy < 0 ? Direction.DIRECTION_UP : Direction.DIRECTION_DOWN;
            case DIRECTION_4_ROTATE_0:
                // Four 90° quadrants centred on the axes; 315° to 360° and 0° to 45° fall through
                // to right.
                if (angle >= 45 && angle < 135) return Direction.DIRECTION_UP;
                if (angle >= 135 && angle < 225) return Direction.DIRECTION_LEFT;
                if (angle >= 225 && angle < 315) return Direction.DIRECTION_DOWN;
                return Direction.DIRECTION_RIGHT;
            default:
                // Eight 45° sectors centred on the axes: adding 22.5 makes 337.5° to 22.5° sector
                // 0. Example: 100° gives 122.5 / 45 = 2, UP; 350° gives 12.5 / 45 = 0, RIGHT.
                // Since the angle is below 360, the index stays 0 to 7.
                int sector = (int) (((angle + 22.5) % 360) / 45);
                Direction[] bySector = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP,
                        Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT,
                        Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};
                return bySector[sector];
        }
    }

    /** Edit mode: drag inside the parent and report the new top-left; a tap without a drag clicks. */
    private boolean onEditTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if (!dragged && Math.abs(dx) <= 3 && Math.abs(dy) <= 3) {
                    return true;
                }
                dragged = true;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                float newX = getX() + dx;
                float newY = getY() + dy;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Unlike RadialMenuView, the stick is kept wholly inside the parent: x runs
                    // from 0 to the parent width minus the view width.
                    newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                    newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                }
                setX(newX);
                setY(newY);
                if (positionChangeListener != null) {
                    // Reports the new top-left, truncated to int.
                    positionChangeListener.onPositionChange((int) newX, (int) newY);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // ACTION_CANCEL goes to default, so a cancelled gesture never clicks.
                    onEditClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** A tap in Edit mode. */
    protected void onEditClick() {
        // The default tap action; RockerViewAt replaces it when an edit callback is set.
        performClick();
    }
}
