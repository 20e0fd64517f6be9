/*
 * Builds confirmation dialogs on top of AppCommonDialog, with one general builder routine and
 * several preset wrappers. Each preset fills in fixed title, message, button text and colors, then
 * hands them to showCommonDialog along with its tag and the caller's callbacks. showCommonDialog
 * shows the dialog under that tag and passes the same tag to AppCommonDialog.dismiss from both
 * buttons. No state is kept between calls beyond the tag constants.
 */
package com.braberio.watermelon.control.ui.dialog

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.R

object PrivilioCommonDialogs {

    /**
     * Each preset uses one of these strings as its dialog tag, which both show and dismiss
     * receive.
     */
    const val hideExitGameDialogTag = "hideExitGameDialog"
    const val deleteKeyboardTag = "deleteKeyboard"
    const val fixGameConfirmTag = "fixGameConfirm"
    const val hideExitQueueConfirmTag = "hideExitQueueConfirm"

    /**
     * Despite their names, the titleRes, messageRes, cancelRes and confirmRes parameters take
     * ready text, not resource ids. The nullable color and background parameters default to null
     * and are forwarded to the builder as given.
     */
    fun showCommonDialog(
        activity: FragmentActivity,
        tag: String,
        titleRes: CharSequence,
        messageRes: CharSequence,
        messageColor: Int? = null,
        cancelRes: CharSequence,
        confirmRes: CharSequence,
        confirmColor: Int? = null,
        @DrawableRes backgroundRes: Int? = null,
        messageCenter: Boolean = false,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // Each button's click handler first calls AppCommonDialog.dismiss with this call's tag,
        // then runs the caller's callback.
        val dialog = AppCommonDialog.Builder(activity)
            .title(titleRes)
            .message(messageRes, messageColor)
            .messageCenter(messageCenter)
            .negativeButton(cancelRes) {
                // The dismiss step runs before onCancel, so the callback runs after the dismiss
                // call has been made.
                AppCommonDialog.dismiss(activity, tag)
                onCancel()
            }
            .positiveButton(confirmRes, confirmColor) {
                AppCommonDialog.dismiss(activity, tag)
                onConfirm()
            }
            .run {
                // With no backgroundRes, the builder passes through unchanged; otherwise the
                // result of background replaces it.
                backgroundRes?.let { background(it) } ?: this
            }
            .build()
        // The dialog is shown under the same tag the button handlers pass to dismiss, so changing
        // one without the other splits them.
        dialog.show(tag)
    }

    fun showExitGameConfirm(
        host: FragmentActivity,
        remainingSeconds: Long,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = { }
    ) {
        // The message choice multiplies remainingSeconds by 1000 and compares it with 60000. For
        // example, 61 gives 61000, which is greater and picks the first text, while 60 gives
        // exactly 60000 and picks the second.
        showCommonDialog(
            host,
            tag = hideExitGameDialogTag,
            titleRes = "\u662f\u5426\u7ed3\u675f\u6e38\u620f",
            // More than one minute of play time left
            messageRes = if (remainingSeconds * 1000 > 60000) {
                "\u9000\u51fa\u540e\u672c\u6b21\u4e91\u6e38\u620f\u5c06\u7ed3\u675f\uff0c\u60a8\u7684\u5269\u4f59\u53ef\u73a9\u65f6\u957f\u4ecd\u4f1a\u4fdd\u7559\u3002"
            } else {
                "\u60a8\u5f53\u524d\u53ef\u7528\u65f6\u957f\u4e0d\u8db3\u6216\u5904\u4e8e\u514d\u8d39\u6392\u961f\uff0c\u9000\u51fa\u540e\u9700\u91cd\u65b0\u6392\u961f\u6216\u901a\u8fc7\u4f1a\u5458/\u5e7f\u544a\u518d\u6b21\u8fdb\u5165\u3002"
            },
            messageColor = Color.GRAY,
            cancelRes = "\u7ee7\u7eed\u73a9",
            confirmRes = "\u786e\u5b9a",
            confirmColor = null,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }


    fun showDeleteKeyConfirm(
        host: FragmentActivity,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = { }
    ) {
        // This preset alone passes backgroundRes, so it is the only one whose builder goes through
        // background().
        showCommonDialog(
            host,
            tag = deleteKeyboardTag,
            titleRes = "\u786e\u8ba4\u5220\u9664\u5417?",
            messageRes = "\u5220\u9664\u540e\u6309\u952e\u5c06\u65e0\u6cd5\u6062\u590d!",
            messageColor = Color.parseColor("#FFA3ACBD"),
            cancelRes = "\u53d6\u6d88",
            confirmRes = "\u786e\u8ba4\u5220\u9664",
            confirmColor = Color.parseColor("#FFFFFFFF"),
            backgroundRes = R.drawable.shape_delete_keyboard_bg,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }

    fun showFixGameConfirm(
        host: FragmentActivity,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = { }
    ) {
        // Every text here is looked up from string resources through host, so it follows the
        // activity's current locale.
        showCommonDialog(
            host,
            tag = fixGameConfirmTag,
            titleRes = host.getString(R.string.fix_game_confirm_title),
            messageRes = host.getString(R.string.fix_game_confirm_message),
            messageColor = Color.parseColor("#FF9EA2AD"),
            cancelRes = host.getString(R.string.cancel),
            confirmRes = host.getString(R.string.wheel_confirm),
            confirmColor = null,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }

    fun showExitQueueConfirm(
        host: FragmentActivity,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = { }
    ) {
        showCommonDialog(
            host,
            tag = hideExitQueueConfirmTag,
            titleRes = "\u6e29\u99a8\u63d0\u793a",
            messageRes = "\u6b63\u5728\u6392\u961f\u4e2d\uff0c\u786e\u5b9a\u8981\u9000\u51fa\u6392\u961f\u5417\uff1f",
            messageColor = Color.GRAY,
            cancelRes = host.getString(R.string.cancel),
            confirmRes = "\u786e\u5b9a",
            confirmColor = null,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }

    /**
     * onJoin is wired to the confirm button, and neither callback has a default, so callers must
     * supply both.
     */
    fun showJoinVipConfirm(
        host: FragmentActivity,
        onCancel: () -> Unit,
        onJoin: () -> Unit,
    ) {
        // This tag is an inline literal rather than one of the object's constants.
        showCommonDialog(
            host,
            tag = "hideJoinVipDialog",
            titleRes = host.getString(R.string.title_join_vip),
            messageRes = host.getString(R.string.subtitle_join_vip),
            messageColor = Color.GRAY,
            cancelRes = host.getString(R.string.cancel),
            confirmRes = host.getString(R.string.join_vip),
            confirmColor = null,
            onCancel = onCancel,
            onConfirm = onJoin,
        )
    }

}
