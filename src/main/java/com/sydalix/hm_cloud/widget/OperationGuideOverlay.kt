/*
 * Builds a full-screen operation guide layer inside a caller-supplied container and removes it
 * again. show inflates the layout, fills its card row through addCard, wires the close button to
 * dismiss, and attaches the view only at the end. dismiss detaches the view and runs the caller's
 * callback. Only the mouse card gets a tap action, which hands off to OperationGuideVideoPlayer on
 * the window's decor view.
 */
package com.sydalix.hm_cloud.widget

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.sydalix.hm_cloud.R

/**
 * 操作指引弹层，叠加在游戏 Activity 上，不离开游戏界面。
 * 包含关闭按钮，以及鼠标操作/键盘/虚拟按键/游戏手柄四个入口。
 */
object OperationGuideOverlay {

    private const val TAG = "OperationGuideOverlay"

    /**
     * 在当前 Activity 的根布局上显示操作指引浮层。
     * @param activity 当前游戏 Activity
     * @param rootContainer 根容器
     * @param onDismiss 关闭时回调
     * @return 添加的操作指引视图，可用于后续 dismiss 时移除；若添加失败则为 null
     */
    fun show(
        activity: FragmentActivity,
        rootContainer: ViewGroup,
        onDismiss: () -> Unit
    ): View? {
        return try {
            // Passing rootContainer with attachToRoot false only resolves layout attributes;
            // addView later replaces the params with MATCH_PARENT in both directions.
            val guideView = LayoutInflater.from(activity).inflate(
                R.layout.hm_dialog_operation_guide,
                rootContainer,
                false
            )
            val closeBtn = guideView.findViewById<View>(R.id.btn_close_operation_guide)
            closeBtn.setOnClickListener {
                // The onDismiss given to show is captured here, so tapping close removes the view
                // and notifies the caller.
                dismiss(guideView, onDismiss)
            }

            val cardsContainer = guideView.findViewById<LinearLayout>(R.id.layout_guide_cards)
            // 鼠标操作演示视频叠加在 decorView 上
            val decorView = activity.window.decorView as ViewGroup
            // The URL is looked up at tap time, not when the guide opens; with no configured URL
            // the tap does nothing, and the player's returned view is ignored.
            addCard(activity, cardsContainer, R.drawable.icon_operation_guide_mouse, R.string.operation_guide_mouse) {
                val videoUri = OperationGuideVideoPlayer.guideMouseVideoUri()
                if (videoUri != null) {
                    OperationGuideVideoPlayer.show(activity, decorView, videoUri)
                }
            }
            // These cards get no click handler, so tapping them triggers no action here.
            addCard(activity, cardsContainer, R.drawable.icon_operation_guide_keyboard, R.string.operation_guide_keyboard)
            addCard(activity, cardsContainer, R.drawable.icon_operation_guide_virtual_key, R.string.operation_guide_virtual_key)
            addCard(activity, cardsContainer, R.drawable.icon_operation_guide_gamepad, R.string.operation_guide_gamepad)

            rootContainer.addView(guideView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // bringToFront lifts the guide above the container's existing children, and
            // requestLayout makes the container measure it again.
            guideView.bringToFront()
            rootContainer.requestLayout()
            guideView
        } catch (e: Exception) {
            // Any failure while inflating or wiring is logged and reported as null.
            Log.e(TAG, "show operation guide failed", e)
            null
        }
    }

    /**
     * 关闭并移除操作指引浮层，并执行 [onDismiss]
     */
    fun dismiss(operationGuideView: View?, onDismiss: () -> Unit) {
        (operationGuideView?.parent as? ViewGroup)?.removeView(operationGuideView)
        // With a null or already detached view only the removal is skipped, so onDismiss still
        // runs on every call, including a repeated one.
        onDismiss()
    }

    private fun addCard(
        activity: FragmentActivity,
        container: LinearLayout,
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int,
        onClick: (() -> Unit)? = null
    ) {
        val card = LayoutInflater.from(activity).inflate(R.layout.item_operation_guide_card, container, false)
        (card.findViewById<ImageView>(R.id.iv_guide_icon)).setImageResource(iconRes)
        (card.findViewById<TextView>(R.id.tv_guide_label)).setText(labelRes)
        if (onClick != null) {
            card.isClickable = true
            card.isFocusable = true
            card.setOnClickListener { onClick() }
        }
        // Cards are appended in call order, so the order of the addCard calls in show fixes the
        // card order.
        container.addView(card)
    }
}
