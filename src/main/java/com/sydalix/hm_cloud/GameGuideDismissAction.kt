/*
 * A function object that, when invoked, tells the game activity its operation guide was dismissed.
 */
package com.sydalix.hm_cloud

internal class GameGuideDismissAction(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.onOperationGuideDismissed()
    }
}
