/*
 * Shows a horizontal strip made of a toggle arrow and a row of child key views built from a
 * KeyInfo's container list, and fades the row in or out when the arrow is tapped. setKeyInfo
 * builds the child views and sums their width into contentWidth. setExpandDirection places the
 * arrow before or after the row. When the strip opens leftward, expand and collapse use
 * contentWidth to shift the view so the arrow stays put. The arrow and row are attached only by
 * rebuildLayout, so setExpandDirection must run before either can show. Child key presses go to
 * the OnKeyEventListener, while in edit mode the container takes every touch itself, to drag or to
 * report a tap.
 */
package com.privilio.keyboard.sa.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.utils.SizeUtils;
import com.media.atkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折叠容器视图
 * 支持展开/收起动画效果，可向左或向右展开
 */
public class CollapsibleContainerView extends FrameLayout {
    private static final String TAG = "CollapsibleContainerView";
    private static final int ANIMATION_DURATION = 200;  // 动画时长(ms)
    
    // 核心数据
    private KeyInfo keyInfo;              // 容器本身的 KeyInfo
    /**
     * Copied from the KeyInfo's container list by setKeyInfo and cleared on each call.
     */
    private List<KeyInfo> childKeys = new ArrayList<>();  // 子按键列表
    
    // 子视图
    private LinearLayout mainContainer;   // 主容器
    private LinearLayout contentContainer; // 子按键容器（被折叠的内容）
    private ImageView toggleButton;       // 折叠/展开按钮
    /**
     * Holds the views created for childKeys, in the same order.
     */
    private List<View> childViews = new ArrayList<>();
    
    // 状态
    private boolean isExpanded = false;   // 是否展开
    private boolean expandToRight = true; // 展开方向（true=向右展开，false=向左展开）
    
    // 监听器
    private OnKeyEventListener keyEventListener;
    private OnPositionChangeListener positionListener;
    private Runnable editClickCallback;
    
    // 编辑模式拖拽相关
    private boolean isDrag = false;
    /**
     * Raw screen coordinates of the last handled touch, so each move applies only the distance
     * since the previous one.
     */
    private float lastX = 0, lastY = 0;
    /**
     * Parent size is sampled at ACTION_DOWN and used to clamp the drag; if the parent is not a
     * ViewGroup both stay 0, which pins the view at 0,0.
     */
    private int parentWidth = 0, parentHeight = 0;
    
    // 尺寸
    private int contentWidth = 0;  // 内容区宽度
    private int toggleWidth = 0;    // 按钮宽度
    private int toggleHeight = 0;   // 按钮高度

    public CollapsibleContainerView(Context context) {
        super(context);
        init();
    }

    public CollapsibleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollapsibleContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 创建子按键视图
     */
    private View createChildKeyView(KeyInfo key) {
        // Each child gets its own listener that closes over its own KeyInfo, so presses are
        // reported with the child's key and not the container's.
        ContainerKeyView keyView = new ContainerKeyView(getContext());
        keyView.setKeyInfo(key);
        keyView.setClickable(true);
        keyView.setFocusable(true);
        // 设置透明度：100对应1.0，0对应0.0
        keyView.setAlpha(key.getOpacity() / 100f);
        
        keyView.setOnKeyTouchListener(isTouch -> {
            // Click mode 0 mirrors the finger: down sends a press and lift sends a release, with
            // the selected look following the finger.
            if (key.getClick() == 0) {
                // 点动模式：触摸立即触发
                keyView.setLongClick(isTouch);
                
                if (keyEventListener != null) {
                    keyEventListener.onButtonPress(key, isTouch);
                }
            } else {
                // 长按模式，点击触发
                boolean isLongClick = keyView.isLongClick();
                if(isTouch) {
                    keyView.setLongClick(!isLongClick);
                    if (keyEventListener != null) {
                        keyEventListener.onButtonPress(key, true);
                    }
                } else if(!isLongClick) {
                    if (keyEventListener != null) {
                        keyEventListener.onButtonPress(key, false);
                    }
                } 
            }
        });
        
        return keyView;
    }

    /**
     * 初始化布局结构
     */
    private void init() {
        // Clipping is turned off here and on both layouts so child key views and their pressed
        // visuals can draw past the bounds.
        setClipChildren(false);
        setClipToPadding(false);
        
        // 计算尺寸
        toggleWidth = SizeUtils.dp2px(24);  // 展开按钮宽度
        // The 48dp height is only a fallback; setKeyInfo replaces it with the first child's
        // height.
        toggleHeight = SizeUtils.dp2px(48); // 展开按钮高度（会在设置KeyInfo时更新）
        
        // 1. 创建主容器（水平布局）
        mainContainer = new LinearLayout(getContext());
        mainContainer.setOrientation(LinearLayout.HORIZONTAL);
        mainContainer.setClipChildren(false);
        mainContainer.setClipToPadding(false);
        mainContainer.setGravity(Gravity.CENTER_VERTICAL);
        
        // 2. 创建子按键容器
        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.setClipChildren(false);
        contentContainer.setClipToPadding(false);
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
        
        // 3. 创建折叠/展开按钮
        toggleButton = new ImageView(getContext());
        toggleButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.at_bg_collapsible_toggle));
        toggleButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int paddingLarge = SizeUtils.dp2px(4);
        toggleButton.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
        toggleButton.setOnClickListener(v -> toggle());
        
        // 4. 将主容器添加到本视图
        LayoutParams mainParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT, 
            LayoutParams.WRAP_CONTENT);
        // Only the main row is attached here; the arrow and content row are added by
        // rebuildLayout.
        addView(mainContainer, mainParams);
        
        // 5. 初始状态：内容容器隐藏
        contentContainer.setVisibility(GONE);
        
    }

    /**
     * 重建布局（根据展开方向）
     */
    private void rebuildLayout() {
        // Clearing first is needed because adding a view that already has a parent throws
        // IllegalStateException when the direction is set again.
        mainContainer.removeAllViews();
        
        if (expandToRight) {
            // 向右展开：[按钮][内容区]
            mainContainer.addView(toggleButton); // 按钮在前
            mainContainer.addView(contentContainer);          // 内容在后
        } else {
            // 向左展开：[内容区][按钮]
            mainContainer.addView(contentContainer);          // 内容在前
            mainContainer.addView(toggleButton); // 按钮在后
        }
        
        // 更新按钮图标
        updateToggleIcon();
    }

    /**
     * 更新折叠/展开按钮图标
     */
    private void updateToggleIcon() {
        // The same two drawables swap roles between directions: opening rightward shows the expand
        // arrow while open, and opening leftward shows the collapse arrow while open.
        if (expandToRight) {
            // 向右展开
            if (isExpanded) {
                toggleButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_ic_expand_arrow));
            } else {
                toggleButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_ic_collapse_arrow));
            }
        } else {
            // 向左展开
            if (isExpanded) {
                toggleButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_ic_collapse_arrow));
            } else {
                toggleButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.at_ic_expand_arrow));
            }
        }
    }

    /**
     * 设置按键信息
     */
    public void setKeyInfo(KeyInfo keyInfo) {
        // 保存容器按键信息
        this.keyInfo = keyInfo;
        
        // 清空之前的数据
        childKeys.clear();
        // Old child views are dropped and the width reset, so a repeated call rebuilds from
        // scratch instead of appending.
        childViews.clear();
        contentContainer.removeAllViews();
        contentWidth = 0;
        
        // 获取子按键并创建子视图
        List<KeyInfo> childKeysFromInfo = keyInfo.getContainerArr();
        
        // With no children the row stays empty, and the toggle keeps its previous size and layout
        // params.
        if (childKeysFromInfo == null || childKeysFromInfo.isEmpty()) {
            return;
        }
        
        // 保存子按键列表
        childKeys.addAll(childKeysFromInfo);
        
        // 按钮高度与第一个子按键一致
        toggleHeight = SizeUtils.dp2px(childKeysFromInfo.get(0).getHeight());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(toggleWidth, toggleHeight);
        param.gravity = Gravity.CENTER_VERTICAL;
        toggleButton.setLayoutParams(param);
        
        // 为每个子按键创建视图
        for (KeyInfo childKey : childKeysFromInfo) {
            View childView = createChildKeyView(childKey);
            if (childView != null) {
                childViews.add(childView);
                
                // 设置子按键的尺寸和位置
                int childWidth = SizeUtils.dp2px(childKey.getWidth());
                int childHeight = SizeUtils.dp2px(childKey.getHeight());
                
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, childHeight);
                int margin = SizeUtils.dp2px(2);
                params.setMargins(margin, 0, margin, 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                
                contentContainer.addView(childView, params);
                // Each child adds its width plus a 2dp margin on both sides; for example, if dp2px
                // gives 120 for 60dp and 4 for 2dp, two such keys total 256px.
                contentWidth += childWidth + margin * 2;
            }
        }
    }

    /**
     * 折叠容器
     */
    public void collapse() {
        // Calling again while collapsed does nothing, which keeps the leftward X shift from being
        // applied twice.
        if (!isExpanded) {
            return;
        }
        
        isExpanded = false;
        // X is captured before the fade, so the restore 200ms later is relative to where the view
        // was when collapse began; for example, X 300 with contentWidth 200 ends at 500.
        final float currentX = getX();
        // 隐藏内容
        contentContainer.animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE takes the row out of layout, so the view shrinks back to the toggle
                        // only after the fade has finished.
                        contentContainer.setVisibility(View.GONE);
                        
                        // 向左折叠时，调整位置
                        if (!expandToRight) {
                            setX(currentX + contentWidth);
                        }
                    }
                })
                .start();
        
        // 更新按钮图标
        updateToggleIcon();
    }

    /**
     * 展开容器
     * 注意：请确保 contentWidth 已正确计算
     */
    public void expand() {
        // Calling again while expanded does nothing, so X is not shifted left a second time.
        if (isExpanded) {
            return;
        }
        
        isExpanded = true;
        contentContainer.animate().cancel();
        
        // 如果向左展开，需要先调整容器的X坐标
        if (!expandToRight) {
            // Moving left by the content width before showing the row keeps the toggle at the same
            // screen spot while the row opens to its left; for example, X 500 with contentWidth
            // 200 becomes 300.
            setX(getX() - contentWidth);
        }
        
        // 显示内容并设置淡入动画
        contentContainer.setVisibility(View.VISIBLE);
        // Starting from alpha 0 makes the fade-in begin fully transparent even if the row was
        // partly faded.
        contentContainer.setAlpha(0f);
        
        // The animator keeps its listener between animations, so clearing it stops the collapse
        // end handler from hiding the row or shifting X when this fade ends.
        contentContainer.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .setListener(null)
                .start();
        
        // 更新按钮图标
        updateToggleIcon();
    }

    /**
     * 切换折叠/展开状态
     */
    public void toggle() {
        if (isExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 设置展开状态
     */
    public void setExpanded(boolean expanded) {
        // Delegates to expand or collapse, which ignore a request that matches the current state.
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * 设置展开方向
     * @param direction 方向值，小于333时向右展开，否则向左展开
     */
    public void setExpandDirection(int direction) {
        // Rebuilding right away reorders the arrow and row and refreshes the icon; it neither
        // moves the view nor changes isExpanded.
        this.expandToRight = direction < 333;
        rebuildLayout();
    }

    /**
     * 是否已展开
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * 获取内容区宽度
     */
    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * 获取按钮高度
     */
    public int getToggleHeight() {
        return toggleHeight;
    }

    /**
     * 获取按钮宽度
     */
    public int getToggleWidth() {
        return toggleWidth;
    }

    /**
     * 设置点击事件监听
     */
    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    /**
     * 设置位置变化监听（编辑模式拖拽）
     */
    public void setPositionListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    /**
     * 设置编辑模式点击回调
     */
    public void setEditClickCallback(Runnable callback) {
        this.editClickCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 编辑模式下拦截事件给自己处理
        if (GameConstants.controllerStatus == ControllerStatus.Edit) {
            // Returning true sends the whole gesture to this view's onTouchEvent, so child keys
            // send no presses while editing.
            return true;
        }
        // 游戏模式下不拦截，让子View处理
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录拖拽开始信息（编辑模式）
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    isDrag = false;
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        parentWidth = ((ViewGroup) parent).getWidth();
                        parentHeight = ((ViewGroup) parent).getHeight();
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    // Consuming DOWN is what lets the following MOVE and UP events arrive here.
                    return true;
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                // 编辑模式拖拽
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    float deltaX = event.getRawX() - lastX;
                    float deltaY = event.getRawY() - lastY;
                    
                    // Dragging starts only after the finger moves more than 8dp on either axis
                    // from the down point; at density 2.75 that is 22px. The move that crosses the
                    // threshold still applies its full offset below, so the view catches up to the
                    // finger.
                    if (!isDrag && (Math.abs(deltaX) > 8 * getResources().getDisplayMetrics().density || 
                                   Math.abs(deltaY) > 8 * getResources().getDisplayMetrics().density)) {
                        isDrag = true;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    
                    if (isDrag) {
                        float newX = getX() + deltaX;
                        float newY = getY() + deltaY;
                        
                        // 限制在父容器内
                        newX = Math.max(0, Math.min(newX, parentWidth - getWidth()));
                        newY = Math.max(0, Math.min(newY, parentHeight - getHeight()));
                        
                        setX(newX);
                        setY(newY);
                        
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    return true;
                }
                break;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 编辑模式
                if (GameConstants.controllerStatus == ControllerStatus.Edit) {
                    // A gesture that never passed the threshold counts as a tap and runs the edit
                    // callback, while a drag reports the final position truncated to whole pixels.
                    if (isDrag) {
                        // 通知位置变化
                        if (positionListener != null) {
                            positionListener.onPositionChange((int) getX(), (int) getY());
                        }
                    } else {
                        // 点击（非拖拽）
                        if (editClickCallback != null) {
                            editClickCallback.run();
                        }
                    }
                    isDrag = false;
                    return true;
                }
                break;
        }
        
        // Outside edit mode the default FrameLayout handling applies.
        return super.onTouchEvent(event);
    }
}
