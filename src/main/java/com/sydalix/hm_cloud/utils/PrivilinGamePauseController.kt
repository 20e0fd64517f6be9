/*
 * Counts pause requests by reason string. The game view is paused only when the first reason
 * arrives and restarted only when the last one is removed, so overlapping screens such as
 * recharge, guide or keyboard list cannot resume the game early. Every public entry point is
 * synchronized on the object and shares one reason set. Before restarting, it recomputes the
 * remaining play time and writes it back to GameManager's game param. reset only forgets reasons.
 */
package com.sydalix.hm_cloud.utils

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.widgets.BaseVideoView
import com.sydalix.hm_cloud.GameManager

object PrivilinGamePauseController {

    const val REASON_TIME_NOT_ENOUGH = "time_not_enough"
    const val REASON_NATIVE_RECHARGE = "native_recharge"
    const val REASON_CONTROLLER_EDIT = "controller_edit"
    const val REASON_OPERATION_GUIDE = "operation_guide"
    const val REASON_KEYBOARD_LIST = "keyboard_list"

    /**
     * A set, so repeated requests for the same reason count once. Insertion order only shows in
     * the logs.
     */
    private val pauseReasons = LinkedHashSet<String>()

    @Synchronized
    fun requestPause(reason: String) {
        // When isPriviLio is set, requests are neither tracked nor forwarded to the game view.
        if (GameManager.isPriviLio) return

        // Captured before the add, so a second or repeated reason does not pause the view again.
        val wasEmpty = pauseReasons.isEmpty()
        pauseReasons.add(reason)
        LogUtils.d("PrivilinGamePause requestPause:$reason active=$pauseReasons")

        if (wasEmpty) {
            pauseGame()
        }
    }

    @Synchronized
    fun requestResume(reason: String) {
        if (GameManager.isPriviLio) return
        // Unknown or already removed reasons return here, so a stray resume cannot restart the
        // game.
        if (!pauseReasons.remove(reason)) return

        LogUtils.d("PrivilinGamePause requestResume:$reason active=$pauseReasons")

        if (pauseReasons.isEmpty()) {
            restartGame()
        }
    }

    @Synchronized
    fun reset() {
        // Does not call restartGame, so a view that is already paused stays paused.
        pauseReasons.clear()
    }

    @Synchronized
    fun isGamePaused(): Boolean = pauseReasons.isNotEmpty()

    private fun pauseGame() {
        // With no view, the pause call is skipped but the reason stays recorded. Errors thrown by
        // the view are logged and swallowed.
        val gameView: BaseVideoView = GameManager.gameView ?: return
        runCatching {
            gameView.pauseGame()
            LogUtils.d("PrivilinGamePause pauseGame ok")
        }.onFailure {
            LogUtils.e("PrivilinGamePause pauseGame failed: $it")
        }
    }

    private fun restartGame() {
        // Runs before the null check, so the UI sync fires even when there is no game view.
        GameManager.notifyPlayTimeUiSync()
        val gameView: BaseVideoView = GameManager.gameView ?: return
        val playTimeMs = getRemainingPlayTimeMs()

        runCatching {
            gameView.restartGame(playTimeMs)
            LogUtils.d("PrivilinGamePause restartGame ok, playTimeMs=$playTimeMs")
        }.onFailure {
            LogUtils.e("PrivilinGamePause restartGame failed: $it")
        }
    }

    // Prefers the locally tracked time when it lies within (0, playTime), then syncs it back to the game param
    private fun getRemainingPlayTimeMs(): Int {
        val fallback = GameManager.gameParam?.playTime ?: 0L
        val local = GameManager.localPlayTimeMs
        val cached = local?.takeIf { it in 1 until fallback } ?: fallback
        // Example: playTime 60000 with local 45000 gives 45000. Local 0 or 70000 gives 60000. The
        // result is clamped into the Int range that restartGame takes.
        val target = cached.coerceAtLeast(0L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        GameManager.gameParam?.playTime = target.toLong()
        return target
    }
}
