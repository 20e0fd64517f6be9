/*
 * Shows the operation guide media in a full-screen layer on top of a root view. getGuideUri takes
 * the first video URL from the SDK guideline and returns null when it is empty. show picks a GIF
 * path, loaded by Coil into an ImageView, or a looping VideoView path according to isGif. It then
 * attaches the layer and brings it to the front. Close clicks and load or playback errors all end
 * in stopAndRemove. show returns null without logging if any step throws.
 */
package com.braberio.watermelon.control.ui.overlay

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.decode.GifDecoder
import coil.request.ImageRequest
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.util.OperationalGuidelineHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk

/**
 * 顶部叠加播放操作指引视频。
 *
 * 说明：
 * - GIF 由 Coil 加载，其余地址由 VideoView 循环播放。
 * - 加载或播放出错时仅关闭叠加层。
 */
object OperationGuideVideoPlayer {
    /** 操作指引视频地址；为空时返回 null */
    fun getGuideUri(): Uri? {
        val videoUrl = OperationalGuidelineHelper.getFirstVideo(PriviLioSdk.operationalGuideline)
        // An empty URL yields null, which callers treat as "nothing to play".
        if (videoUrl.isEmpty()) return null
        return Uri.parse(videoUrl)
    }

    fun show(activity: FragmentActivity, root: ViewGroup, uri: Uri): View? = try {
        val overlay = LayoutInflater.from(activity).inflate(
            R.layout.dialog_operation_guide_video,
            root,
            false
        )
        val gifView = overlay.findViewById<ImageView>(R.id.iv_operation_guide)
        val videoView = overlay.findViewById<VideoView>(R.id.video_operation_guide)
        // 关闭按钮：停止播放并移除叠加层。
        overlay.findViewById<ImageView>(R.id.btn_close_operation_guide_video).setOnClickListener {
            stopAndRemove(videoView, gifView, overlay)
        }

        // isGif passes the URI's string form to OperationalGuidelineHelper.
        val isGifUri = uri.isGif()
        if (isGifUri) {
            videoView.isVisible = false
            gifView.isVisible = true
            val imageLoader = Coil.imageLoader(gifView.context)
            val request = ImageRequest.Builder(gifView.context)
                .data(uri)
                .target(gifView)
                .apply {
                    decoderFactory(GifDecoder.Factory())
                    // Software bitmaps are requested for the animated GIF drawable.
                    allowHardware(false)
                    listener(
                        onStart = {},
                        onCancel = {},
                        onSuccess = { _, _ -> },
                        onError = { _, _ ->
                            stopAndRemove(videoView, gifView, overlay)
                        }
                    )
                }
                .build()
            // The load is asynchronous, so the overlay is attached before the GIF arrives; a later
            // load error still detaches it.
            imageLoader.enqueue(request)
        } else {
            gifView.isVisible = false
            videoView.isVisible = true
            videoView.setVideoURI(uri)
            // Looping can only be set once the MediaPlayer is prepared, so playback is started
            // from this callback rather than immediately.
            videoView.setOnPreparedListener { mp -> startLooping(videoView, mp) }
            videoView.setOnErrorListener { _, _, _ ->
                stopAndRemove(videoView, gifView, overlay)
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog.
                true
            }
        }

        root.addView(
            overlay,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Raises the overlay above siblings already in root, such as the guide layer.
        overlay.bringToFront()
        overlay
    } catch (e: Exception) {
        null
    }

    fun startLooping(videoView: VideoView, mediaPlayer: MediaPlayer) {
        // With looping on, the video restarts at its end until closed.
        mediaPlayer.isLooping = true
        videoView.start()
    }

    fun stopAndRemove(videoView: VideoView, gifView: ImageView, owner: View) {
        // Any exception in these steps is swallowed, and it skips the remaining steps of the
        // block.
        runCatching {
            videoView.stopPlayback()
            gifView.setImageDrawable(null)
            (owner.parent as? ViewGroup)?.removeView(owner)
        }
    }

    fun Uri.isGif(): Boolean {
        return OperationalGuidelineHelper.isGifUrl(toString())
    }
}
