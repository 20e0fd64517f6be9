/*
 * Once the animation it listens to ends, this opens the activity's combine-key editing layout
 * without passing any existing key.
 */
package com.sydalix.hm_cloud

import android.animation.Animator

import com.sydalix.hm_cloud.callback.AnimatorListenerImp

class AtGameAddCombineKeyListener(private val activity: AtGameActivity) : AnimatorListenerImp() {
    override fun onAnimationEnd(animation: Animator) {
        activity.showEditCombineKeyLayout()
    }
}
