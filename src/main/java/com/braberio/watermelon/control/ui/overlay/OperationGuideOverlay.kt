/*
 * Builds a full-screen operation guide layer inside a caller-supplied root view. It inflates the
 * dialog layout and fills its card container with four icon-and-label cards. Only the mouse card
 * is clickable, and it opens the guide video through OperationGuideVideoPlayer when a guide URI
 * exists. The close button removes the layer and then runs onDismiss. Any exception while building
 * the layer is logged and turns into a null return, so callers must handle null.
 */
package com.braberio.watermelon.control.ui.overlay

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
import com.braberio.watermelon.control.R

/**
 * 操作指引弹窗，鼠标卡片可打开操作指引视频。
 */
object OperationGuideOverlay {
    const val TAG = "OperationGuideOverlay"

    fun show(
        activity: FragmentActivity,
        root: ViewGroup,
        onDismiss: () -> Unit
    ): View? {
        return try {
            val dialogView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_operation_guide,
                root,
                false
            )

            // One listener instance is shared by the close button; dismissView detaches the layer
            // before running the callback, so onDismiss sees it already removed.
            val onClose = View.OnClickListener { dismissView(dialogView, onDismiss) }

            dialogView.findViewById<View>(R.id.btn_close_operation_guide)
                .setOnClickListener(onClose)

            val cardsContainer = dialogView.findViewById<LinearLayout>(R.id.layout_guide_cards)
            // The video is attached to the window's decor view rather than to root, so it covers
            // the whole window and not just the guide layer's parent.
            val decorView = activity.window.decorView as ViewGroup
            addGuideCard(
                activity,
                cardsContainer,
                R.drawable.icon_operation_guide_mouse,
                R.string.operation_guide_mouse,
                onClick = {
                    val uri = OperationGuideVideoPlayer.getGuideUri()
                    if (uri != null) {
                        // When getGuideUri returns null (empty video URL), tapping the mouse card
                        // does nothing.
                        OperationGuideVideoPlayer.show(activity, decorView, uri)
                    }
                }
            )
            addGuideCard(
                activity,
                cardsContainer,
                R.drawable.icon_operation_guide_keyboard,
                R.string.operation_guide_keyboard
            )
            addGuideCard(
                activity,
                cardsContainer,
                R.drawable.icon_operation_guide_virtual_key,
                R.string.operation_guide_virtual_key
            )
            addGuideCard(
                activity,
                cardsContainer,
                R.drawable.icon_operation_guide_gamepad,
                R.string.operation_guide_gamepad
            )

            // The layer is attached only after every card is built, so an exception during
            // inflation leaves root unchanged; MATCH_PARENT makes it fill root.
            root.addView(
                dialogView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            dialogView
        } catch (e: Exception) {
            Log.e(TAG, "show operation guide failed", e)
            null
        }
    }

    /**
     * 从父布局移除引导层后触发回调。
     */
    fun dismissView(view: View?, onDismiss: () -> Unit) {
        (view?.parent as? ViewGroup)?.removeView(view)
        // The callback runs even when the view is null or already detached, since the removal step
        // is skipped silently in those cases.
        onDismiss()
    }

    /**
     * The card is inflated against the container for its layout params but not attached, then
     * added explicitly. Cards therefore appear in the order addGuideCard is called.
     */
    fun addGuideCard(
        activity: FragmentActivity,
        container: LinearLayout,
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int,
        onClick: (() -> Unit)? = null
    ) {
        val cardView = LayoutInflater.from(activity).inflate(
            R.layout.item_operation_guide_card,
            container,
            false
        )
        cardView.findViewById<ImageView>(R.id.iv_guide_icon).setImageResource(iconRes)
        cardView.findViewById<TextView>(R.id.tv_guide_label).setText(labelRes)
        // Cards without a click handler keep their inflated clickable and focusable state.
        if (onClick != null) {
            cardView.isClickable = true
            cardView.isFocusable = true
            cardView.setOnClickListener { onClick() }
        }
        container.addView(cardView)
    }
}
