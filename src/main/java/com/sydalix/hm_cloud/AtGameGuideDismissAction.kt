/*
 * A function object that, when invoked, tells the activity its operation guide was dismissed.
 */
package com.sydalix.hm_cloud

internal class AtGameGuideDismissAction(private val activity: AtGameActivity) : () -> Unit {
    override fun invoke() {
        activity.onOperationGuideDismissed()
    }
}
