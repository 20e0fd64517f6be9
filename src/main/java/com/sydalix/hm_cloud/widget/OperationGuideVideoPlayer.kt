/*
 * Shows a full-screen demo layer over a given container, playing a looping video or, for GIF URLs,
 * an animated image. guideMouseVideoUri turns the configured guideline JSON into a Uri. show picks
 * the player from the URL text, wires the close and failure paths, then attaches the layer.
 * dismissOperationGuideVideo is the single teardown used by the close button, a Glide load failure
 * and a video error.
 */
package com.sydalix.hm_cloud.widget

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.utils.OperationalGuidelineHelper

/** 操作指引浮层：在游戏页叠加显示全屏视频或 GIF，用于鼠标操作演示。 */
object OperationGuideVideoPlayer {

    fun guideMouseVideoUri(): Uri? {
        // An empty URL yields null, which callers treat as no video; any other string is parsed
        // without further checks.
        val url = OperationalGuidelineHelper.guideMouseVideoUrl(GameManager.operationalGuidelineJson)
        if (url.isEmpty()) return null
        return Uri.parse(url)
    }

    /**
     * 在当前 Activity 上显示操作指引视频浮层（GIF 用图片播放，其余当视频播放）。
     * @param activity 当前游戏 Activity
     * @param rootContainer 根容器（如 decorView）
     * @param videoUri 视频 Uri
     * @return 添加的浮层视图，失败时为 null
     */
    fun show(
        activity: FragmentActivity,
        rootContainer: ViewGroup,
        videoUri: Uri
    ): View? {
        return try {
            val overlay = LayoutInflater.from(activity).inflate(
                R.layout.hm_dialog_operation_guide_video,
                rootContainer,
                false
            )
            val videoView = overlay.findViewById<VideoView>(R.id.video_operation_guide)
            val imageView = overlay.findViewById<ImageView>(R.id.iv_operation_guide)
            val closeBtn = overlay.findViewById<ImageView>(R.id.btn_close_operation_guide_video)
            closeBtn.setOnClickListener {
                dismissOperationGuideVideo(videoView, imageView, overlay)
            }
            // 根据 URL 判断：.gif 用 ImageView+Glide 播放，其余当视频播放
            if (OperationalGuidelineHelper.isGifUrl(videoUri.toString())) {
                // Only one of the two views stays visible: this branch hides the VideoView, the
                // other hides the ImageView.
                videoView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                Glide.with(imageView)
                    .load(videoUri)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            dismissOperationGuideVideo(videoView, imageView, overlay)
                            // Returning false lets Glide continue its usual failure handling on
                            // the target after the layer has been removed.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the loaded drawable into imageView
                            // itself.
                            return false
                        }
                    })
                    .into(imageView)
            } else {
                imageView.visibility = View.GONE
                videoView.visibility = View.VISIBLE
                videoView.setVideoURI(videoUri)
                // Playback starts only once the media is prepared, and looping repeats the demo
                // until the layer is closed.
                videoView.setOnPreparedListener { mp ->
                    mp.isLooping = true
                    videoView.start()
                }
                videoView.setOnErrorListener { _, _, _ ->
                    dismissOperationGuideVideo(videoView, imageView, overlay)
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own.
                    true
                }
            }
            rootContainer.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // bringToFront places the layer above the container's other children.
            overlay.bringToFront()
            overlay
        } catch (e: Exception) {
            // Any exception yields null without logging.
            null
        }
    }

    private fun dismissOperationGuideVideo(videoView: VideoView, imageView: ImageView, overlay: View) {
        try {
            // Stopping playback and clearing Glide cancel any running video or pending GIF load
            // before the layer is detached. A repeated call finds no parent and skips removal, and
            // any Throwable during teardown is swallowed.
            videoView.stopPlayback()
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        } catch (e: Throwable) { }
    }
}
