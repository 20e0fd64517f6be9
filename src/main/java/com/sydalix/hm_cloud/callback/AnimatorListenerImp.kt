package com.sydalix.hm_cloud.callback

import android.animation.Animator

/** Animator.AnimatorListener with empty bodies, so subclasses override only what they need. */
open class AnimatorListenerImp : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
