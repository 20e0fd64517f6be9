/*
 * Draws a centre key and, once opened, a ring of sub-keys around it, and turns touches into press
 * and release events for those sub-keys. The setters fill the shared state, and both onDraw and
 * buttonAt read it through innerRadius and angleOf, so the drawn ring and the hit test agree. In
 * Normal mode a touch on the centre posts expandRunnable. Moves after it fires go through buttonAt
 * to press, which keeps at most one sub-key held; a lift or cancel releases it and closes the
 * ring. GameConstants.controllerStatus is checked on every event, and in Edit mode touches move
 * the view instead.
 */
package com.privilio.keyboard.sa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * A round key that opens a ring of sub-keys. Holding the centre for the long-press delay opens the ring;
 * sliding onto a sub-key presses it (and releases the one before), lifting the finger releases it and closes
 * the ring. The view is square: the centre key takes 1/(expandRadius+1) of it, the ring the rest. In Edit
 * mode the menu is dragged, and a tap runs the edit callback.
 */
public class RadialMenuView extends View {
    /**
     * One Paint serves the centre, the ring and every label, so each draw step sets its colour and
     * text size before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sub-keys in ring order; the index sets the default angle in angleOf.
     */
    private final List<KeyInfo> buttons = new ArrayList<>();
    private String centerLabel = "";
    /**
     * Distance from the centre to each sub-key's centre, in units of the centre key's radius.
     */
    private float expandRadius = 1.8f;
    private int longPressDelay = 300;
    /**
     * Scales only the drawn circles; hit tests use the unscaled innerRadius.
     */
    private float keyScale = 1f;
    private OnKeyEventListener keyEventListener;
    private Runnable editClickCallback;
    private OnPositionChangeListener positionListener;
    /**
     * True from the moment expandRunnable fires until the finger lifts; only then do moves press
     * sub-keys.
     */
    private boolean expanded;
    /**
     * Draws the ring while collapsed, but moves still press nothing unless expanded is set.
     */
    private boolean alwaysShown;
    /**
     * The sub-key held now, or null; press and onDraw compare it by reference.
     */
    private KeyInfo pressed;
    /**
     * Raw screen coordinates of the last applied drag step; raw values stay stable while the view
     * itself moves.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Set once a move passes the 3 px slop, so the lift that ends a drag is not a click.
     */
    private boolean dragged;
    /**
     * Posted on touch-down at the centre and removed on lift, so it runs only if the finger stays
     * down for longPressDelay.
     */
    private final Runnable expandRunnable = () -> {
        expanded = true;
        invalidate();
    };

    public RadialMenuView(Context context) {
        this(context, null);
    }

    public RadialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOpacity(float opacity) {
        setAlpha(opacity);
    }

    public void setScale(float scale) {
        this.keyScale = scale;
        invalidate();
    }

    public void setCenterLabel(String label) {
        this.centerLabel = label == null ? "" : label;
        invalidate();
    }

    public void setExpandRadius(float expandRadius) {
        // A value of 0 would give a ring distance of 0 in onDraw, stacking every sub-key on the
        // centre, so non-positive values fall back to 1.8.
        this.expandRadius = expandRadius > 0 ? expandRadius : 1.8f;
        invalidate();
    }

    public void setLongPressDelay(int delay) {
        // Negative delays become 0; postDelayed with 0 still waits for a later pass of the message
        // queue, so the ring opens just after touch-down.
        this.longPressDelay = Math.max(0, delay);
    }

    /**
     * Copies the entries into the view's own list; null just clears it.
     */
    public void setButtons(List<KeyInfo> keys) {
        buttons.clear();
        if (keys != null) {
            buttons.addAll(keys);
        }
        invalidate();
    }

    public List<KeyInfo> getButtons() {
        // Returns the live list: changes to it affect hit tests at once, but the drawing only at
        // the next invalidate.
        return buttons;
    }

    public void setKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setEditClickCallback(Runnable callback) {
        this.editClickCallback = callback;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    /** Keeps the ring drawn while not in use (for showing the layout). */
    protected void setRingAlwaysShown(boolean shown) {
        this.alwaysShown = shown;
        invalidate();
    }

    private float innerRadius() {
        // The shorter side holds the centre radius plus expandRadius such radii on each side.
        // Example: a 280 px square with expandRadius 1.8 gives 280 / 5.6 = 50 px, and the ring
        // centres sit 90 px out.
        return Math.min(getWidth(), getHeight()) / (2f * (expandRadius + 1f));
    }

    /** The angle of sub-key i in degrees, counter-clockwise from the right. */
    private float angleOf(int i) {
        KeyInfo k = buttons.get(i);
        // A stored angle of 0 means unset, except for the first key, where 0 already equals the
        // even-spacing value; any non-zero angle is kept as given.
        if (k.getAngle() != 0 || i == 0) {
            return k.getAngle();
        }
        // Even spacing: with 4 sub-keys, index 2 sits at 360 * 2 / 4 = 180°, on the left.
        return 360f * i / buttons.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r0 = innerRadius() * keyScale;
        paint.setColor(Color.argb(150, 40, 40, 40));
        canvas.drawCircle(cx, cy, r0, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r0 * 0.6f);
        canvas.drawText(centerLabel, cx, cy + r0 * 0.2f, paint);
        // Collapsed and not forced on: only the centre key is drawn.
        if (!(expanded || alwaysShown)) {
            return;
        }
        float d = expandRadius * innerRadius();
        for (int i = 0; i < buttons.size(); i++) {
            KeyInfo k = buttons.get(i);
            double a = Math.toRadians(angleOf(i));
            float bx = cx + (float) (Math.cos(a) * d);
            // Screen y grows downward, so the sine is subtracted to keep angles counter-clockwise,
            // as angleOf defines them.
            float by = cy - (float) (Math.sin(a) * d);
            paint.setColor(k == pressed ? Color.argb(220, 255, 170, 0) : Color.argb(150, 40, 40, 40));
            canvas.drawCircle(bx, by, r0 * 0.6f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(r0 * 0.4f);
            canvas.drawText(k.getText() == null ? "" : k.getText(), bx, by + r0 * 0.15f, paint);
        }
    }

    /** The sub-key under a point, by angle, once the point is outside the centre key. */
    private KeyInfo buttonAt(float x, float y) {
        if (buttons.isEmpty()) {
            return null;
        }
        float dx = x - getWidth() / 2f;
        // y is flipped so atan2 below gives the same counter-clockwise angles that angleOf and
        // onDraw use.
        float dy = getHeight() / 2f - y;
        // Inside the centre circle the result is null, so sliding back to the centre releases the
        // held sub-key through press.
        if (Math.hypot(dx, dy) < innerRadius()) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        KeyInfo best = null;
        double bestDiff = Double.MAX_VALUE;
        for (int i = 0; i < buttons.size(); i++) {
            // Shortest angular distance, from 0 to 180, whatever range each angle comes in.
            // Example: pointer at -170°, key at 180°: (-350 + 540) % 360 = 190, minus 180 gives
            // 10°.
            double diff = Math.abs(((angle - angleOf(i)) % 360 + 540) % 360 - 180);
            // Strict less-than keeps the lower index on a tie; there is no distance limit, so any
            // point outside the centre picks some sub-key.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = buttons.get(i);
            }
        }
        return best;
    }

    private void press(KeyInfo key) {
        // Moving within one sub-key sends nothing further; only a change sends events.
        if (key == pressed) {
            return;
        }
        if (pressed != null && keyEventListener != null) {
            // The old key is released before the new one is pressed, so the listener never sees
            // two held at once.
            keyEventListener.onButtonPress(pressed, false);
        }
        pressed = key;
        if (pressed != null && keyEventListener != null) {
            keyEventListener.onButtonPress(pressed, true);
        }
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (GameConstants.controllerStatus == ControllerStatus.Edit) {
            return onEditTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down outside the centre is not consumed, so this view gets none of that
                // gesture's later events.
                if (Math.hypot(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f) > innerRadius()) {
                    return false;
                }
                postDelayed(expandRunnable, longPressDelay);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (expanded) {
                    press(buttonAt(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift before the delay cancels the pending open, so a short tap presses
                // nothing.
                removeCallbacks(expandRunnable);
                press(null);
                expanded = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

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
                // A 3 px slop per axis, measured from touch-down, lets a tap jitter without moving
                // the view.
                if (!dragged && Math.abs(dx) <= 3 && Math.abs(dy) <= 3) {
                    return true;
                }
                dragged = true;
                // The reference advances on every applied step, so dx and dy are per-step deltas
                // added to the current position.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                float newX = getX() + dx;
                float newY = getY() + dy;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Up to half the view may leave each parent edge, keeping its centre inside
                    // the parent. Example: parent 1080 px wide, view 200 px: x stays from -100 to
                    // 980.
                    newX = Math.max(-getWidth() / 2f, Math.min(newX, parent.getWidth() - getWidth() / 2f));
                    newY = Math.max(-getHeight() / 2f, Math.min(newY, parent.getHeight() - getHeight() / 2f));
                }
                setX(newX);
                setY(newY);
                if (positionListener != null) {
                    positionListener.onPositionChange((int) newX, (int) newY);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // Only a lift without a drag is a click; when set, the edit callback replaces
                // performClick.
                if (!dragged) {
                    if (editClickCallback != null) {
                        editClickCallback.run();
                    } else {
                        performClick();
                    }
                }
                return true;
            // ACTION_CANCEL lands here, so a cancelled gesture never clicks.
            default:
                return true;
        }
    }
}
