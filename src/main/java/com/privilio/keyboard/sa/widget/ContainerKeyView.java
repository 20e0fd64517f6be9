/*
 * Draws one child key of the collapsible container by inflating a layout with a name label and a
 * tip label, and reports finger down and up to an OnKeyTouchListener. Only the finger that started
 * the touch, tracked by its pointer id, can release the key. In game mode a down also gives haptic
 * feedback when that is enabled, and the selected state shows whether a latched key is held.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.media.atkit.R;

/**
 * 容器自定义View
 * 显示子按键的名称与label_tips
 */
public class ContainerKeyView extends FrameLayout {
    private AppCompatTextView tvName;         // 名称文本框
    private AppCompatTextView tvLabel;        // label_tips文本框
    private boolean longClick = false;  // 是否长按
    /**
     * Receives true on press and false on release; CollapsibleContainerView sets one for each key.
     */
    private OnKeyTouchListener onKeyTouchListener = null;  // 触摸监听器
    // 多指触控支持
    private int firstTouchId = 0;  // 记录该键的第一指触控ID

    public ContainerKeyView(Context context) {
        super(context);
        init();
    }

    public ContainerKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainerKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化布局
     */
    private void init() {
        // 加载布局
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.at_view_container_key, this, true);
        // 初始化TextView
        tvName = view.findViewById(R.id.at_tv_name);
        tvLabel = view.findViewById(R.id.at_tv_label);

    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The pressed state is set in every mode, but the listener is only called in
                // Normal mode.
                setPressed(true);
                // 游戏模式
                if (GameConstants.controllerStatus == ControllerStatus.Normal) {
                    // 触感反馈
                    if (GameConstants.touchFeedbackEnabled) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                    // The id of the finger that went down is stored so that later lifts of other
                    // fingers are ignored.
                    firstTouchId = event.getPointerId(event.getActionIndex());
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(true);
                    }
                }
                return true;
                
            case MotionEvent.ACTION_POINTER_UP:
                // A secondary finger lifting releases the key only if it is the finger that
                // started it; this branch does not check the mode.
                if (event.getPointerId(event.getActionIndex()) == firstTouchId) {
                    if (onKeyTouchListener != null) {
                        onKeyTouchListener.onKeyTouch(false);
                    }
                }
                return true;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final lift clears the pressed look in any mode, but in Normal mode it sends
                // a release only when that pointer matches the tracked id.
                setPressed(false);
                if (GameConstants.controllerStatus == ControllerStatus.Normal) {
                    if (event.getPointerId(event.getActionIndex()) == firstTouchId) {
                        if (onKeyTouchListener != null) {
                            onKeyTouchListener.onKeyTouch(false);
                        }
                    }
                }
                return true;
        }
        
        // Other actions, such as moves, are reported as handled only when the action's pointer is
        // the tracked finger.
        return event.getPointerId(event.getActionIndex()) == firstTouchId;
    }

    /**
     * 设置按键信息
     */
    public void setKeyInfo(KeyInfo keyInfo) {
        // 设置显示文本
        String text = keyInfo.getText();
        // Null or empty text hides the label with GONE so it takes no space.
        if (text != null && !text.isEmpty()) {
            tvName.setText(text);
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }

        String labelTips = keyInfo.getLabelTips();
        if (labelTips != null && !labelTips.isEmpty()) {
            tvLabel.setText(labelTips);
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 是否长按
     */
    public boolean isLongClick() {
        return longClick;
    }

    /**
     * 设置长按状态
     */
    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
        // Copying the latch into the selected state lets drawables keyed on that state show a held
        // key.
        setSelected(longClick);  // 使用selected状态
    }

    /**
     * 设置触摸监听器
     */
    public void setOnKeyTouchListener(OnKeyTouchListener listener) {
        this.onKeyTouchListener = listener;
    }

}
