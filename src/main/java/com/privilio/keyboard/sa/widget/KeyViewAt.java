/*
 * A draggable on-screen key for a game controller overlay. setKeyInfo picks the key's look: with a
 * background image it loads normal and pressed bitmaps asynchronously through ImageLoader, then a
 * foreground icon or text, then the tip labels; otherwise it shows built-in text or icon drawables
 * chosen by the key's type string. onTouchEvent branches on the shared
 * GameConstants.controllerStatus. In Edit mode, a touch that moves more than 3 px drags the key
 * inside its parent and reports the position, and a touch without a drag runs the edit-click
 * callback. In Normal mode, it reports press and release of the first pointer to the key-touch
 * listener and swaps the background bitmaps, honouring the long-click latch.
 */
package com.privilio.keyboard.sa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.privilio.keyboard.sa.utils.ImageLoader;
import com.media.atkit.R;

public class KeyViewAt extends FrameLayout {

    /**
     * Child views cached by init(): tvName shows the key text, ivIcon an image, and tvLabel and
     * tvLabelBR are the two tip labels whose text and colors come from the key info.
     */
    private AppCompatTextView tvName;
    private ImageView ivIcon;
    private AppCompatTextView tvLabel;
    private AppCompatTextView tvLabelBR;

    /**
     * Filled asynchronously by ImageLoader callbacks; a null normalBitmap means no background
     * image is in use, and the touch and long-click code checks it before swapping backgrounds.
     */
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;
    private Bitmap foregroundBitmap;

    private KeyInfo currentKeyInfo;
    private Runnable editClickCallback;

    /**
     * Edit-mode drag state: isDrag turns true once a move passes 3 px, lastX/lastY hold the down
     * point in view coordinates, and parentWidth/parentHeight are captured on ACTION_DOWN to clamp
     * the drag.
     */
    private boolean isDrag = false;
    private float lastX = 0;
    private float lastY = 0;
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * When true, the key stays selected and shows the pressed bitmap after release instead of the
     * normal one.
     */
    private boolean longClick = false;

    private OnPositionChangeListener positionListener = null;
    private OnKeyTouchListener onKeyTouchListener = null;

    /**
     * Pointer id captured on ACTION_DOWN in Normal mode; only an up from this pointer ends the
     * press, and in Normal mode the view consumes only events whose action pointer matches it.
     */
    private int firstTouchId = 0;

    public KeyViewAt(@NonNull Context context) {
        super(context);
        init();
    }

    public KeyViewAt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyViewAt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the key layout attached to this FrameLayout and caches its children; each
     * constructor calls it, so the child fields are set before any other method runs.
     */
    private void init() {
        View key = LayoutInflater.from(getContext()).inflate(
                R.layout.at_view_key, this, true);
        tvName = key.findViewById(R.id.at_tv_name);
        tvLabel = key.findViewById(R.id.at_tv_label);
        tvLabelBR = key.findViewById(R.id.at_tv_label_br);
        ivIcon = key.findViewById(R.id.at_iv_icon);
    }

    /**
     * Hides the name and icon, then requests the background. On success the background is shown,
     * the foreground or text is chosen, and then the tips; on failure the built-in key look from
     * showKeyboardKey is used instead. The pressed image is requested separately; when it is
     * absent or fails, pressedBitmap takes whatever normalBitmap holds at that moment.
     */
    private void loadBackgroundImages(KeyInfo keyInfo) {
        tvName.setVisibility(GONE);
        ivIcon.setVisibility(GONE);
        ImageLoader.getInstance().loadImage(keyInfo.getBackgroundImage(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                normalBitmap = bitmap;
                updateBackground(false);
                loadForegroundOrText(keyInfo);
                // 加载完整图资源文件后才加载标签
                setLabelTips(keyInfo);
            }

            @Override
            public void onLoadFailed(String error) {
                showKeyboardKey(keyInfo);
                setLabelTips(keyInfo);
            }
        });

        if (!TextUtils.isEmpty(keyInfo.getBackgroundImagePressed())) {
            ImageLoader.getInstance().loadImage(keyInfo.getBackgroundImagePressed(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    pressedBitmap = bitmap;
                }

                @Override
                public void onLoadFailed(String error) {
                    pressedBitmap = normalBitmap;
                }
            });
        } else {
            pressedBitmap = normalBitmap;
        }
    }

    /**
     * Shows the foreground image in ivIcon and hides the name once it loads; with no foreground
     * URL, or when loading fails, it falls back to the key text via showTextLabel.
     */
    private void loadForegroundOrText(KeyInfo keyInfo) {
        if (!TextUtils.isEmpty(keyInfo.getForegroundImage())) {
            ImageLoader.getInstance().loadImage(keyInfo.getForegroundImage(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    foregroundBitmap = bitmap;
                    ivIcon.setImageBitmap(bitmap);
                    ivIcon.setVisibility(VISIBLE);
                    tvName.setVisibility(GONE);
                }

                @Override
                public void onLoadFailed(String error) {
                    showTextLabel(keyInfo);
                }
            });
        } else {
            showTextLabel(keyInfo);
        }
    }

    /**
     * Color strings go through Color.parseColor, so a value it rejects throws
     * IllegalArgumentException and that color step is skipped, leaving the earlier color. Tip
     * labels are only shown here, never hidden, so an empty tip leaves any earlier tip visible;
     * updateLabelTips is the variant that also hides them.
     */
    private void setLabelTips(KeyInfo keyInfo) {
        if (!TextUtils.isEmpty(keyInfo.getTipsTextColor())) {
            try {
                int color = Color.parseColor(keyInfo.getTipsTextColor());
                tvLabel.setTextColor(color);
                tvLabelBR.setTextColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }

        if (!TextUtils.isEmpty(keyInfo.getTipsBgColor())) {
            try {
                int bgColor = Color.parseColor(keyInfo.getTipsBgColor());

                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setColor(bgColor);
                // Corner radius is 4 dp in pixels; at density 2.0 that gives 8 px.
                bgDrawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
                tvLabel.setBackground(bgDrawable);

                GradientDrawable bgDrawableBR = new GradientDrawable();
                bgDrawableBR.setColor(bgColor);
                bgDrawableBR.setCornerRadius(4 * getResources().getDisplayMetrics().density);
                tvLabelBR.setBackground(bgDrawableBR);

            } catch (IllegalArgumentException ignored) {
            }
        }

        if (!TextUtils.isEmpty(keyInfo.getLabelTips())) {
            tvLabel.setText(keyInfo.getLabelTips());
            tvLabel.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(keyInfo.getLabelTipsBR())) {
            tvLabelBR.setText(keyInfo.getLabelTipsBR());
            tvLabelBR.setVisibility(VISIBLE);
        }
    }

    /**
     * true selects the pressed bitmap and false the normal one; a null or recycled bitmap leaves
     * the current background as it is.
     */
    private void updateBackground(boolean changeImage) {
        Bitmap bitmap = changeImage ? pressedBitmap : normalBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Makes tvName fill the key, centered, with the key text. Only the three listed types make it
     * visible; other types that setKeyInfo routes here keep tvName's current visibility. For
     * kb-round, the small label shows the input op's name, looked up first in
     * KeyConstants.keyControl and then in keyNumber, and it stays unchanged if neither map has the
     * op.
     */
    private void showKeyboardKey(KeyInfo keyInfo) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        tvName.setText(keyInfo.getText());
        tvName.setLayoutParams(layoutParams);
        tvName.setGravity(Gravity.CENTER);
        switch (keyInfo.getType()) {
            case "button":
                tvName.setVisibility(VISIBLE);
                break;
            case "kb-round":
                String text = KeyConstants.keyControl.get(keyInfo.getInputOp());
                if (text == null) {
                    text = KeyConstants.keyNumber.get(keyInfo.getInputOp());
                }
                if (text != null) {
                    tvLabel.setText(text);
                    tvLabel.setVisibility(VISIBLE);
                }
                tvName.setVisibility(VISIBLE);
                break;
            case "xbox-square":
                tvName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_key_middle_bg));
                tvName.setVisibility(VISIBLE);
                break;
        }
    }


    /**
     * Shows ivIcon and picks its selector drawable by type; for xbox-elliptic the drawable depends
     * on the input op being 32 or 16, and any other value leaves the icon as it was.
     */
    private void showKeyboardMouse(KeyInfo keyInfo) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ivIcon.setVisibility(VISIBLE);
        switch (keyInfo.getType()) {
            case "kb-mouse-lt":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_mouse_left));
                break;
            case "kb-mouse-md":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_mouse_middle));
                break;
            case "kb-mouse-rt":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_mouse_right));
                break;
            case "kb-mouse-up":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_pulley_up));
                break;
            case "kb-mouse-down":
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_pulley_down));
                break;
            case "xbox-elliptic":
                if (keyInfo.getInputOp() == 32) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_key_setting));
                }
                if (keyInfo.getInputOp() == 16) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_selector_key_menu));
                }
                break;
        }
        ivIcon.setLayoutParams(layoutParams);
    }

    /**
     * With empty text nothing changes, and tvName keeps its earlier state.
     */
    private void showTextLabel(KeyInfo keyInfo) {
        if (!TextUtils.isEmpty(keyInfo.getText())) {
            tvName.setText(keyInfo.getText());
            tvName.setVisibility(VISIBLE);
            // Clears any background set earlier, such as the square selector from showKeyboardKey,
            // so the text sits directly on the key's own image.
            tvName.setBackground(null);
            tvName.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            tvName.setLayoutParams(layoutParams);
        }
    }

    /**
     * The KeyInfo must be non-null because its getters are called directly. A non-empty background
     * image takes the asynchronous path; otherwise the type string routes to the text-key or icon
     * look, and unlisted types show neither. Tips are applied right away and, on the image path,
     * again once the background loads or fails.
     */
    public void setKeyInfo(KeyInfo keyInfo) {
        currentKeyInfo = keyInfo;

        if (!TextUtils.isEmpty(keyInfo.getBackgroundImage())) {
            loadBackgroundImages(keyInfo);
        } else {
            switch (keyInfo.getType()) {
                case "button":
                case "kb-round":
                case "xbox-square":
                case "xbox-combination":
                case "xbox-round-medium":
                case "xbox-round-small":
                case "kb-combination":
                case "mouse_click":
                    showKeyboardKey(keyInfo);
                    break;
                case "xbox-elliptic":
                case "kb-mouse-lt":
                case "kb-mouse-md":
                case "kb-mouse-rt":
                case "kb-mouse-up":
                case "kb-mouse-down":
                    showKeyboardMouse(keyInfo);
                    break;
            }
        }

        setLabelTips(keyInfo);
    }

    /**
     * The selected state follows the latch; with a background image, true shows the pressed bitmap
     * and false the normal one.
     */
    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
        this.setSelected(longClick);
        if (normalBitmap != null) {
            updateBackground(longClick);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pressed state and the pressed bitmap apply in both modes, so the key reacts
                // visually before the mode split.
                setPressed(true);
                if (normalBitmap != null) {
                    updateBackground(true);
                }
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    isDrag = false;
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) parent;
                        parentWidth = viewGroup.getWidth();
                        parentHeight = viewGroup.getHeight();
                    }
                    // Kept in view coordinates. The view moves with the finger, so each later
                    // event.getX() - lastX is the step since the previous move, not the total
                    // distance from the down point.
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (GameConstants.controllerStatus == ControllerStatus.Normal) {
                    if (GameConstants.touchFeedbackEnabled) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                    firstTouchId = event.getPointerId(event.getActionIndex());
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Dragging needs Edit mode and a known parent size; a parent width or height of 0
                // blocks any move.
                if (GameConstants.controllerStatus != ControllerStatus.Edit || parentWidth <= 0 || parentHeight <= 0) {
                    break;
                }

                float moveX = event.getX() - lastX;
                float moveY = event.getY() - lastY;
                // With the 3 px threshold, a 2 px move stays a tap and a 4 px move starts a drag;
                // isDrag then stays true until the next down.
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {
                    isDrag = true;
                }
                if (isDrag) {
                    float newTranslationX = getX() + moveX;
                    float newTranslationY = getY() + moveY;

                    // Keep the key inside the parent's bounds
                    float clampedX = Math.max(0, Math.min(newTranslationX, parentWidth - getWidth()));
                    // Worked example: in a parent 1000 px wide, a key 100 px wide is limited to x
                    // in 0..900, so a proposed 950 becomes 900 and -20 becomes 0.
                    float clampedY = Math.max(0, Math.min(newTranslationY, parentHeight - getHeight()));

                    setX(clampedX);
                    setY(clampedY);
                    if (positionListener != null) {
                        // Reported positions are truncated to whole pixels.
                        positionListener.onPositionChange((int) clampedX, (int) clampedY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // A finger lifting while others stay down ends the press only if it is the pointer
                // that started it; the background then returns to normal, or stays pressed if
                // long-click is latched.
                if (event.getPointerId(event.getActionIndex()) == firstTouchId) {
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(false);
                    }
                    if (normalBitmap != null) {
                        updateBackground(longClick);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);

                // In Edit mode, any up or cancel restores the normal bitmap. In Normal mode, only
                // the first pointer's release notifies the listener and restores the normal or
                // latched background.
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    if (normalBitmap != null) {
                        updateBackground(false);
                    }
                    // A touch that never passed the drag threshold counts as a click and runs the
                    // edit callback.
                    if (!isDrag && editClickCallback != null) {
                        editClickCallback.run();
                    }
                } else if (GameConstants.controllerStatus == ControllerStatus.Normal
                        && event.getPointerId(event.getActionIndex()) == firstTouchId) {
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(false);
                    }
                    if (normalBitmap != null) {
                        updateBackground(longClick);
                    }
                }
                break;
        }

        // Edit mode consumes every event. Normal mode consumes only events whose action pointer is
        // firstTouchId, which leaves touches from other fingers to the parent.
        if (GameConstants.controllerStatus == ControllerStatus.Edit) {
            return true;
        } else {
            return event.getPointerId(event.getActionIndex()) == firstTouchId;
        }
    }

    public void setEditClickCallback(Runnable callback) {
        this.editClickCallback = callback;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setOnKeyTouchListener(OnKeyTouchListener listener) {
        this.onKeyTouchListener = listener;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    /**
     * Changes the text only while the name is showing, so a key displayed as an image keeps its
     * icon.
     */
    public void updateText(String text) {
        if (tvName.getVisibility() == VISIBLE) {
            tvName.setText(text);
        }
    }

    /**
     * Colors are handled as in setLabelTips, but an empty tip text hides its label, so this can
     * remove tips that were set before.
     */
    public void updateLabelTips(KeyInfo keyInfo) {
        if (!TextUtils.isEmpty(keyInfo.getTipsTextColor())) {
            try {
                int color = Color.parseColor(keyInfo.getTipsTextColor());
                tvLabel.setTextColor(color);
                tvLabelBR.setTextColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }

        if (!TextUtils.isEmpty(keyInfo.getTipsBgColor())) {
            try {
                int bgColor = Color.parseColor(keyInfo.getTipsBgColor());

                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setColor(bgColor);
                bgDrawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
                tvLabel.setBackground(bgDrawable);

                GradientDrawable bgDrawableBR = new GradientDrawable();
                bgDrawableBR.setColor(bgColor);
                bgDrawableBR.setCornerRadius(4 * getResources().getDisplayMetrics().density);
                tvLabelBR.setBackground(bgDrawableBR);

            } catch (IllegalArgumentException ignored) {
            }
        }

        if (!TextUtils.isEmpty(keyInfo.getLabelTips())) {
            tvLabel.setText(keyInfo.getLabelTips());
            tvLabel.setVisibility(VISIBLE);
        } else {
            tvLabel.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(keyInfo.getLabelTipsBR())) {
            tvLabelBR.setText(keyInfo.getLabelTipsBR());
            tvLabelBR.setVisibility(VISIBLE);
        } else {
            tvLabelBR.setVisibility(GONE);
        }
    }
}
