/*
 * When the animation ends, this picks the editing layout that matches the stored key's type string
 * and passes that key to the activity's editor.
 */
package com.sydalix.hm_cloud

import android.animation.Animator

import com.sydalix.hm_cloud.callback.AnimatorListenerImp
import com.sydalix.hm_cloud.model.KeyInfo

class AtGameCombineKeyEditListener(private val keyInfo: KeyInfo, private val activity: AtGameActivity) : AnimatorListenerImp() {
    override fun onAnimationEnd(animation: Animator) {
        // Roulette and combination accept both the kb and xbox forms, but container accepts only
        // kb-container. Any other type string opens no layout.
        when (keyInfo.type) {
            "kb-roulette", "xbox-roulette" -> {
                activity.showEditRouletteKeyLayout(keyInfo)
            }

            "kb-combination", "xbox-combination" -> {
                activity.showEditCombineKeyLayout(keyInfo)
            }

            "kb-container" -> {
                activity.showEditContainerKeyLayout(keyInfo)
            }
        }
    }
}
