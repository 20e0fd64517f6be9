/*
 * Once the animation it listens to ends, this opens the game activity's container-key editing
 * layout without passing any existing key.
 */
package com.sydalix.hm_cloud

import android.animation.Animator

import com.sydalix.hm_cloud.callback.AnimatorListenerImp

class GameAddContainerKeyListener(private val activity: GameActivity) : AnimatorListenerImp() {
    override fun onAnimationEnd(animation: Animator) {
        activity.showEditContainerKeyLayout()
    }
}
