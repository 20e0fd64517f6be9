/*
 * Normalizes the stored size of on-screen control descriptions, and reads a View's edges, centre
 * and separation in its parent's coordinates. translateViewSize for a ControllerInfo walks its
 * keyboard list and hands each KeyInfo to the per-key overload, which picks a fixed width and
 * height from the key's type string. The geometry helpers keep no state and read x, y, width and
 * height at call time, so they include any translation already applied to the view.
 */
package com.sydalix.hm_cloud.utils

import android.view.View
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.KeyInfo
import kotlin.math.pow
import kotlin.math.sqrt

object ViewUtils {


    //根据不同的类型进行View的大小转换
    fun translateViewSize(keyInfo: KeyInfo) {
        // Each branch writes only when either dimension differs from its fixed size, so zoom is
        // reset to 50 only for keys that needed resizing, and a key already at its size keeps its
        // zoom. Types not listed here are left unchanged.
        when (keyInfo.type) {
            // 轮盘 摇杆
            "kb-rock-letter", "kb-rock-arrow", "xbox-rock-lt", "xbox-rock-rt", "xbox-roulette", "kb-roulette" -> {
                if (keyInfo.width != 144 || keyInfo.height != 144) {
                    keyInfo.width = 144
                    keyInfo.height = 144
                    keyInfo.zoom = 50
                }
            }
            // 圆形按钮
            "xbox-round-medium", "kb-round" -> {
                if (keyInfo.width != 48 || keyInfo.height != 48) {
                    keyInfo.width = 48
                    keyInfo.height = 48
                    keyInfo.zoom = 50
                }
            }

            // 鼠标按钮 组合按钮
            "kb-combination", "kb-shoot", "xbox-combination", "kb-mouse-up", "kb-mouse-down", "kb-mouse-lt", "kb-mouse-md", "kb-mouse-rt" -> {
                if (keyInfo.width != 64 || keyInfo.height != 64) {
                    keyInfo.width = 64
                    keyInfo.height = 64
                    keyInfo.zoom = 50
                }
            }
            // 小型圆形按钮 LS RS
            "xbox-round-small" -> {
                if (keyInfo.width != 40 || keyInfo.height != 40) {
                    keyInfo.width = 40
                    keyInfo.height = 40
                    keyInfo.zoom = 50
                }
            }


            // 指南 开始按钮
            "xbox-elliptic" -> {
                // Non-square case: a 64 by 60 ellipse fails the height check and becomes 64 by 40
                // with zoom 50.
                if (keyInfo.width != 64 || keyInfo.height != 40) {
                    keyInfo.width = 64
                    keyInfo.height = 40
                    keyInfo.zoom = 50
                }

            }

            // 方形按钮 LB LT RT RB
            "xbox-square" -> {
                if (keyInfo.width != 80 || keyInfo.height != 60) {
                    keyInfo.width = 80
                    keyInfo.height = 60
                    keyInfo.zoom = 50
                }

            }

            // DPAD按钮
            "xbox-cross" -> {
                if (keyInfo.width != 128 || keyInfo.height != 128) {
                    keyInfo.width = 128
                    keyInfo.height = 128
                    keyInfo.zoom = 50
                }
            }
            //键盘容器
            "kb-container" -> {
                if (keyInfo.width != 22 || keyInfo.height != 48) {
                    keyInfo.width = 22
                    keyInfo.height = 48
                    keyInfo.zoom = 50
                }
            }
        }
    }

    /**
     * A null info or a null keyboard list does nothing; keys are changed in place.
     */
    fun translateViewSize(info: ControllerInfo?) {
        if (info == null) {
            return
        }
        info.keyboard?.forEach {
            translateViewSize(it)
        }
    }

    /**
     * view四边
     */
    fun getViewTop(view: View): Float {
        return view.y
    }

    /**
     * Adds the measured size to the position, so a view at y 100 with height 50 has its bottom at
     * 150.
     */
    fun getViewBottom(view: View): Float {
        return view.y + view.height
    }

    fun getViewLeft(view: View): Float {
        return view.x
    }

    fun getViewRight(view: View): Float {
        return view.x + view.width
    }

    //view中心点
    fun getViewCenterX(view: View): Float {
        return view.x + view.width / 2f
    }

    fun getViewCenterY(view: View): Float {
        return view.y + view.height / 2f
    }

    fun getViewDistance(targetView: View, resultView: View): Float {
        // Distance between the points x + width / 2 and y + height / 2 of the two views, with the
        // halves taken by Int division; for points 30 apart in x and 40 in y it returns 50.
        val targetX = targetView.x + targetView.width / 2
        val targetY = targetView.y + targetView.height / 2
        val resultX = resultView.x + resultView.width / 2
        val resultY = resultView.y + resultView.height / 2
        return sqrt((resultX - targetX).toDouble().pow(2.0) + (resultY - targetY).toDouble().pow(2.0))
            .toFloat()
    }

}
