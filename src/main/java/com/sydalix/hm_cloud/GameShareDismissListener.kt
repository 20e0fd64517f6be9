/*
 * When the attached dialog is dismissed, this reopens the game activity's settings view.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.callback.DialogDismissListener

class GameShareDismissListener(private val activity: GameActivity) : DialogDismissListener {
    override fun onDialogDismiss() {
        activity.showGameSetting()
    }
}
