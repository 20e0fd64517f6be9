/*
 * Shows an operation-guide overlay over the game screen, pauses the game while the overlay is up,
 * and resumes it and calls back when the overlay closes. The shared state is overlayView, which is
 * read and written only inside runOnUiThread blocks. Each path that leaves the guide closed,
 * skipped or failed goes through resume and, unless suppressed, onGuideClosed. A separate flag
 * records a time-not-enough dialog queued behind the guide; callers set and clear it.
 */
package com.sydalix.hm_cloud.widget

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.utils.PrivilinGamePauseController

class OperationGuideHost(
    private val activity: FragmentActivity,
    private val rootProvider: () -> ViewGroup,
    private val onGuideClosed: () -> Unit
) {
    
    /**
     * Non-null only while an overlay is attached; it guards against showing twice and makes
     * dismiss a no-op when nothing is shown.
     */
    private var overlayView: View? = null
    
    // 标记是否有账号时长不足对话框在排队等待显示
    var pendingTimeNotEnoughDialog = false
    
    /**
     * 如果引导解说正在显示，标记有账号时长不足对话框在排队
     * @return 如果引导解说正在显示返回 true，否则返回 false
     */
    fun markPendingTimeNotEnoughIfGuideVisible(): Boolean {
        return if (isVisible()) {
            pendingTimeNotEnoughDialog = true
            true
        } else {
            false
        }
    }
    
    /**
     * 清除排队标记
     */
    fun clearPendingAndNotifyClosed() {
        pendingTimeNotEnoughDialog = false
    }
    
    /**
     * Passing notifyClosed = false removes the guide without firing onGuideClosed.
     */
    fun dismiss(notifyClosed: Boolean = true) {
        activity.runOnUiThread {
            val view = overlayView ?: return@runOnUiThread
            // Cleared before the dismiss animation, so a second queued dismiss returns early.
            overlayView = null
            PrivilinGamePauseController.requestResume("operation_guide")
            OperationGuideOverlay.dismiss(view) {
                if (notifyClosed) onGuideClosed()
            }
        }
    }
    
    /**
     * Also runs when the guide is skipped or fails to show, so the caller still gets
     * onGuideClosed.
     */
    private fun onOverlayClosed() {
        overlayView = null
        PrivilinGamePauseController.requestResume("operation_guide")

        // 如果 Activity 正在结束，不触发 onGuideClosed 回调
        if (activity.isFinishing) {
            return
        }

        onGuideClosed()
    }
    
    fun showOnGameStart(firstPlayOnly: Boolean = false) {
        activity.runOnUiThread {
            if (overlayView != null) return@runOnUiThread
            if (activity.isFinishing) return@runOnUiThread

            if (firstPlayOnly) {
                // If gameParam is null or this is not a first play, the guide is skipped and
                // treated as closed at once.
                if (GameManager.gameParam?.isFirstPlay() != true) {
                    onOverlayClosed()
                    return@runOnUiThread
                }
            }
            val container = rootProvider()
            val view = OperationGuideOverlay.show(activity, container) { onOverlayClosed() }
            overlayView = view
            // A null result from show counts as an immediate close, so the caller is not left
            // waiting.
            if (view != null) {
                // Uses the same "operation_guide" key that the resume calls release.
                PrivilinGamePauseController.requestPause("operation_guide")
            } else {
                onOverlayClosed()
            }
        }
    }
    
    fun isVisible(): Boolean = overlayView != null
}
