/*
 * A function object that returns the activity's binding root cast to ViewGroup. It throws
 * ClassCastException if the root is not a ViewGroup.
 */
package com.sydalix.hm_cloud

import android.view.ViewGroup

internal class AtGameGuideHostProvider(private val activity: AtGameActivity) : () -> ViewGroup {
    override fun invoke(): ViewGroup {
        return activity.dataBinding.root as ViewGroup
    }
}
