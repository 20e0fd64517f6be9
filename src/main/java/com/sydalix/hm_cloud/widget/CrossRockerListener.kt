/*
 * Shows a rocker's current direction on screen and passes it on to the game controller. RockerView
 * calls direction on each move and onFinish on release. Each call swaps the rocker's background
 * for the matching cross image. It then reports the direction, tagged with this keyInfo, to
 * controller.rockerListener if one is set. The only state touched here is the rocker's background,
 * which onFinish sets back to the default image.
 */
package com.sydalix.hm_cloud.widget

import androidx.core.content.ContextCompat

import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo

class CrossRockerListener(
    private val rockerView: RockerView,
    private val controller: GameController,
    private val keyInfo: KeyInfo
) : RockerView.OnShakeListener {
    /**
     * Nothing happens on touch start, so the first image change comes with the first direction
     * call.
     */
    override fun onStart() {}

    override fun direction(direction: Direction?) {
        // Each of the eight directions picks one drawable, while null, center or any other value
        // leaves the current image as it is.
        when (direction) {
            Direction.DIRECTION_LEFT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_left
            ))

            Direction.DIRECTION_UP -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_up
            ))

            Direction.DIRECTION_RIGHT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_right
            ))

            Direction.DIRECTION_DOWN -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_down
            ))

            Direction.DIRECTION_UP_LEFT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_left_up
            ))

            Direction.DIRECTION_UP_RIGHT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_right_up
            ))

            Direction.DIRECTION_DOWN_LEFT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_left_down
            ))

            Direction.DIRECTION_DOWN_RIGHT -> rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
                controller.context,
                R.drawable.img_rocker_cross_right_down
            ))

            else -> {

            }
        }
        // Runs on every call, null or unmatched directions included, so the listener is told even
        // when the image does not change.
        controller.rockerListener?.onRockerDirection(keyInfo, direction)
    }

    override fun onFinish() {
        rockerView.setBackgroundBitmap(ContextCompat.getDrawable(
            controller.context,
            R.drawable.img_rocker_cross_default
        ))
        // Release is reported as DIRECTION_CENTER, not null.
        controller.rockerListener?.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER)
    }
}
