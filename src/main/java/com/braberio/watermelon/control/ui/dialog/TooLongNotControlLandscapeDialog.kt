/*
 * A centred popup that warns of long inactivity and counts down from timeoutSeconds. It calls
 * onTimeout when the count ends, or onUserClick if the user confirms first. onShow starts a Timer
 * that runs TimeTask at once and then every 1000 ms. Each run adds one to elapsedSeconds and
 * either posts a text update to the main thread or, at the limit, cancels the timer and calls
 * onTimeout. onDismiss cancels the task and the timer, so no further ticks follow a closed popup.
 */
package com.braberio.watermelon.control.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.braberio.watermelon.control.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 长时间未操作提示弹窗，倒计时结束后自动下机
 */
class TooLongNotControlLandscapeDialog(
    context: Context,
    private val onTimeout:  () -> Unit,
    private val onUserClick:  () -> Unit,
) : CenterPopupView(context) {

    private lateinit var messageTextView: TextView
    /**
     * Incremented on the timer thread and read on the main thread inside the posted text update.
     */
    private var elapsedSeconds = 0
    private val timer by lazy { Timer() }
    private val timeTask: TimerTask by lazy { TimeTask(this, context) }
    /**
     * Only read, so the countdown always spans 60 ticks as written.
     */
    private var timeoutSeconds: Int = 60

    companion object {
         /**
         * 显示长时间无操作提示弹窗（横屏风格）
         * @param context Context
         * @param onTimeout () -> Unit 倒计时结束回调
         * @param onUserClick  () -> Unit 用户点击“确定”
         * @return TooLongNotControlLandscapeDialog 弹窗实例
         */
        fun show(context: Context, onTimeout: () -> Unit, onUserClick: () -> Unit): TooLongNotControlLandscapeDialog {
            // The cast relies on show() returning the same popup view that was given to asCustom.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(TooLongNotControlLandscapeDialog(context, onTimeout, onUserClick))
                .show() as TooLongNotControlLandscapeDialog
        }
    }

    override fun onCreate() {
        // messageTextView is assigned here; the posted countdown updates read it, so it must be
        // set before onShow starts the timer.
        messageTextView = findViewById<TextView>(R.id.tv_content)
        findViewById<TextView>(R.id.btn_sure).setOnClickListener(::onSureClick)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Both the task and the timer are cancelled so no run fires after the popup closes.
        timeTask.cancel()
        timer.cancel()
    }

    override fun onShow() {
        super.onShow()
        // A delay of 0 makes the first tick run immediately, so elapsedSeconds becomes 1 right
        // away and the first text shown reads 59, not 60.
        timer.schedule(timeTask, 0, 1000)
    }

    /**
     * The popup closes first; onUserClick runs only after dismissal, by which point onDismiss has
     * stopped the timer.
     */
    private fun onSureClick(view: View) {
        dismissWith {
            invokeUserClick()
        }
    }

    private fun invokeUserClick() {
        onUserClick.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_too_long_not_control
    }

    override fun getMaxWidth(): Int {
        // The width cap is 45% of the value from XPopupUtils.getAppWidth, truncated. For example, 2400 gives
        // 1080.
        return (XPopupUtils.getAppWidth(context) * 0.45).toInt()
    }

    /**
     * Holds the dialog to reach its private counter, timer and callbacks; it runs on the Timer's
     * background thread.
     */
    private class TimeTask(
        private val dialog: TooLongNotControlLandscapeDialog,
        private val context: Context
    ) : TimerTask() {
        override fun run() {
            dialog.elapsedSeconds+=1
            // With a limit of 60, runs 1 to 59 show 59 down to 1, and the 60th run, about 59
            // seconds after show, takes the else branch.
            if (dialog.elapsedSeconds < dialog.timeoutSeconds){
                ThreadUtils.getMainHandler().post {
                    updateCountdownText(dialog, context)
                }
            }else{
                // onTimeout is called on the timer thread, not the main thread, and the popup
                // itself is not dismissed here.
                dialog.timer.cancel()
                dialog.onTimeout.invoke()
            }
        }

        /**
         * Builds two lines: a fixed white message, then the remaining count (timeoutSeconds minus
         * elapsedSeconds, e.g. 60 − 1 = 59) in color_f9dd4a, followed by white text.
         */
        fun updateCountdownText(dialog: TooLongNotControlLandscapeDialog, context: Context) {
            SpanUtils.with(dialog.messageTextView)
                .appendLine("系统检测您长时间没有操作")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .append((dialog.timeoutSeconds - dialog.elapsedSeconds).toString())
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                .append("秒后自动为您下机")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .create()
        }
    }

}
