/*
 * An XPopup centred popup that shows an error text and offers cancel and reconnect, plus restart
 * when asked. Each button closes the popup and then calls the matching method of the
 * DialogListener. The two companion factories build the same popup and differ only in whether the
 * restart flag is passed. Both block back press and outside taps, so the buttons are the only way
 * to close it.
 */
package com.braberio.watermelon.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.braberio.watermelon.control.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 异常断线时的重连提示弹窗
 */
@SuppressLint("ViewConstructor")
class ReconnectTipsHorizontalDialog(
    context: Context,
    private val errorTips: String,
    private val dialogListener: DialogListener,
    private val showRestartButton: Boolean = false,
) : CenterPopupView(context) {

    companion object {
        /**
         * 显示重连提示弹窗
         * @param context Context
         * @param errorTips String 错误提示文案
         * @param dialogListener DialogListener 点击取消/重连/重启按钮的回调
         * @return BasePopupView
         */
        fun show3(context: Context, errorTips: String, dialogListener: DialogListener): BasePopupView {
            // The restart flag keeps its default of false here, so the restart button is never
            // made visible by this factory.
            val view = ReconnectTipsHorizontalDialog(context, errorTips, dialogListener)
            // No animation is used, and dismissOnBackPressed and dismissOnTouchOutside are both
            // false, so the popup can only be closed through its buttons.
            val popupView = XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(view)
                .show()
            return popupView
        }

        /**
         * 显示重连提示弹窗
         * @param context Context
         * @param errorTips String 错误提示文案
         * @param showRestartButton Boolean 是否显示重启游戏按钮
         * @param dialogListener DialogListener 点击取消/重连/重启按钮的回调
         * @return BasePopupView
         */
        fun showWithRestartOption(
            context: Context, 
            errorTips: String, 
            showRestartButton: Boolean,
            dialogListener: DialogListener
        ): BasePopupView {
            val view = ReconnectTipsHorizontalDialog(context, errorTips, dialogListener, showRestartButton)
            val popupView = XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(view)
                .show()
            return popupView
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The tips text is set once when the popup is created; later changes to the constructor
        // value are impossible since the field is a val.
        findViewById<TextView>(R.id.tv_tips).text = errorTips
        findViewById<View>(R.id.btn_cancel).setOnClickListener(::onCancelClick)
        findViewById<View>(R.id.btn_reconnect).setOnClickListener(::onReconnectClick)
        // The restart button gets its click handler even when hidden; when the flag is false its
        // visibility stays whatever the layout declares.
        findViewById<View>(R.id.btn_restart_game).setOnClickListener(::onRestartClick)
        
        // 根据需要显示重启按钮
        if (showRestartButton) {
            findViewById<View>(R.id.btn_restart_game).visibility = View.VISIBLE
        }
    }

    private fun onCancelClick(view: View) {
        // The listener is called only from the block given to dismissWith, not directly in the click
        // handler. The same pattern holds for reconnect and restart.
        dismissWith {
            notifyCancel()
        }
    }

    /**
     * Runs only inside the dismissWith block, so the listener sees cancel after the popup has
     * closed.
     */
    private fun notifyCancel() {
        dialogListener.cancel()
    }

    private fun onReconnectClick(view: View) {
        dismissWith {
            notifyReconnect()
        }
    }

    private fun notifyReconnect() {
        dialogListener.onReconnect()
    }

    private fun onRestartClick(view: View) {
        dismissWith {
            notifyRestart()
        }
    }

    private fun notifyRestart() {
        dialogListener.onRestart()
    }

    /**
     * The layout must contain tv_tips, btn_cancel, btn_reconnect and btn_restart_game, since
     * onCreate looks up each by id without a null check.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reconnect_tips_horizontal
    }

    /**
     * Every implementer must handle all three actions; the cancel method has no "on" prefix,
     * unlike the other two.
     */
    interface DialogListener {
        fun cancel()
        fun onReconnect()
        fun onRestart()
    }

}
