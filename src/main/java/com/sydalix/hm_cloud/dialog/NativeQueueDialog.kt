/*
 * Shows a full-screen queue screen that the user cannot cancel. It displays the current queue
 * position, a looping video with mute and pause controls that appear on tap, and buttons to leave
 * the queue or open the recharge page. The companion show reuses any instance already registered
 * under TAG, so callers can call it repeatedly and push new positions through updateQueue.
 * onCreateDialog binds views and wires listeners, and the video's prepare callback starts the
 * progress and auto-hide tasks on the shared main-thread handler. onDestroyView cancels the
 * animation and every pending task, and onStart stretches the window edge to edge.
 */
package com.sydalix.hm_cloud.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.widget.QueueVideoProgressRingView

class NativeQueueDialog : DialogFragment() {
    companion object {
        private const val TAG = "NativeQueueDialog"

        /**
         * A second call only replaces the exit callback on the dialog already showing, so dialogs
         * never stack. The callback is set before show, so it is in place when onCreateDialog
         * wires btnExit.
         */
        fun show(activity: FragmentActivity, onExitQueue: () -> Unit): NativeQueueDialog {
            val manager = activity.supportFragmentManager
            val existing = manager.findFragmentByTag(TAG) as? NativeQueueDialog
            if (existing != null) {
                existing.setOnExitQueue(onExitQueue)
                return existing
            }
            return NativeQueueDialog().apply {
                setOnExitQueue(onExitQueue)
            }.also {
                it.show(manager, TAG)
            }
        }
    }

    /**
     * These views are bound in onCreateDialog and throw if touched earlier, which is why
     * updateQueue checks whether tvTitle is initialized.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvQueueCount: TextView
    private lateinit var btnExit: TextView
    private lateinit var btnAccelerate: ImageView
    private lateinit var ivBg: ImageView
    private lateinit var videoView: VideoView
    private lateinit var ivVideoBorder: ImageView
    private lateinit var videoControls: View
    private lateinit var videoProgressRing: QueueVideoProgressRingView
    private lateinit var videoArea: View
    private lateinit var btnVideoMute: ImageView
    private lateinit var btnVideoPause: ImageView
    private lateinit var btnStrategy: TextView
    private var onExitQueue: (() -> Unit)? = null
    /**
     * Holds the latest position from updateQueue, so a count set before the views exist still
     * appears when renderQueue first runs.
     */
    private var queueCount: Int = 0
    private var isMuted: Boolean = false
    private var isPaused: Boolean = false
    /**
     * Set in the prepare callback and cleared in onDestroyView; while it is null, applyVolume does
     * nothing and the progress task stops reposting.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Both the progress and hide tasks go through this one handler, so a single
     * removeCallbacksAndMessages(null) drops them all.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private var accelerateAnimator: ObjectAnimator? = null

    /**
     * INVISIBLE keeps the controls' layout space, so showing them again does not shift the video
     * area.
     */
    private val hideControlsTask = Runnable {
        videoControls.visibility = View.INVISIBLE
    }

    /**
     * Reposts itself every 200 ms until onDestroyView clears the handler, until mediaPlayer is
     * null, or until the player has been released (the next prepare starts it again).
     * Example: position 3000 of duration 12000 gives progress 0.25. A zero duration skips
     * the update but keeps polling.
     */
    private val progressUpdateTask = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val progress = runCatching {
                if (player.duration > 0) player.currentPosition.toFloat() / player.duration.toFloat() else null
            }.getOrElse { return }
            if (progress != null) {
                videoProgressRing.setProgress(progress)
            }
            uiHandler.postDelayed(this, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with the fullscreen no-title theme removes the fragment's
        // default frame and title.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_native_queue, null, false)

        tvTitle = contentView.findViewById(R.id.tv_queue_title)
        tvDesc = contentView.findViewById(R.id.tv_queue_desc)
        tvQueueCount = contentView.findViewById(R.id.tv_queue_count)
        btnExit = contentView.findViewById(R.id.btn_exit_queue)
        btnAccelerate = contentView.findViewById(R.id.btn_accelerate)
        btnStrategy = contentView.findViewById(R.id.btn_strategy)
        ivBg = contentView.findViewById(R.id.iv_queue_bg)
        videoView = contentView.findViewById(R.id.video_queue)
        ivVideoBorder = contentView.findViewById(R.id.iv_video_border)
        videoControls = contentView.findViewById(R.id.layout_video_controls)
        videoProgressRing = contentView.findViewById(R.id.video_progress_ring)
        videoArea = contentView.findViewById(R.id.layout_video_area)
        btnVideoMute = contentView.findViewById(R.id.btn_video_mute)
        btnVideoPause = contentView.findViewById(R.id.btn_video_pause)

        // Images load from the Flutter module's bundled assets through Glide rather than from
        // Android resources.
        loadFlutterAssetImage(ivBg, "assets/images/130/pd-bg.png")
        loadFlutterAssetImage(ivVideoBorder, "assets/images/130/pd-video-bd.png")
        loadFlutterAssetImage(btnAccelerate, "assets/images/130/pd-btn.png")
        startAcceleratePulse()
        bindQueueVideo()
        btnVideoMute.setImageResource(R.drawable.ic_queue_volume_sound)

        // The caller's callback runs before dismissing, and allowing state loss keeps a click
        // after onSaveInstanceState from throwing.
        btnExit.setOnClickListener {
            onExitQueue?.invoke()
            dismissAllowingStateLoss()
        }

        // The accelerate and strategy buttons both dismiss first and then open the same Flutter
        // recharge route with identical arguments.
        btnAccelerate.setOnClickListener {
            dismissAllowingStateLoss()
            GameManager.openFlutterPage(
                "/rechargeCenter",
                mapOf("type" to "rechargeTime", "from" to "游戏页面")
            )
        }

        btnStrategy.setOnClickListener {
            dismissAllowingStateLoss()
            GameManager.openFlutterPage(
                "/rechargeCenter",
                mapOf("type" to "rechargeTime", "from" to "游戏页面")
            )
        }

        // If the player is not prepared yet, only the flag and icon change, and the prepare
        // callback applies the flag later through applyVolume.
        btnVideoMute.setOnClickListener {
            isMuted = !isMuted
            applyVolume()
            btnVideoMute.setImageResource(
                if (isMuted) R.drawable.ic_queue_volume_mute else R.drawable.ic_queue_volume_sound
            )
        }

        // isPaused tracks only the button state; errors from start or pause are swallowed so the
        // icon still flips.
        btnVideoPause.setOnClickListener {
            if (isPaused) {
                isPaused = false
                runCatching { videoView.start() }
                btnVideoPause.setImageResource(android.R.drawable.ic_media_pause)
            } else {
                isPaused = true
                runCatching { videoView.pause() }
                btnVideoPause.setImageResource(android.R.drawable.ic_media_play)
            }
        }

        videoView.setOnClickListener { showVideoControls() }
        ivVideoBorder.setOnClickListener { showVideoControls() }
        videoArea.setOnClickListener { showVideoControls() }

        renderQueue()

        // With both cancel flags off, back presses and outside taps are ignored, so the user
        // leaves only through the exit or recharge buttons.
        return AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            .setView(contentView)
            .create()
            .also {
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
            }
    }

    override fun onDestroyView() {
        accelerateAnimator?.cancel()
        accelerateAnimator = null
        // Clearing mediaPlayer also makes a progress run that is already executing return without
        // reposting.
        uiHandler.removeCallbacksAndMessages(null)
        mediaPlayer = null
        // Errors from stopPlayback are ignored so that super.onDestroyView always runs.
        runCatching { videoView.stopPlayback() }
        super.onDestroyView()
    }

    private fun loadFlutterAssetImage(target: ImageView, assetPath: String) {
        // The android_asset URL makes Glide read from the APK's assets; for example,
        // "assets/images/130/pd-bg.png" resolves under flutter_assets.
        val url = "file:///android_asset/flutter_assets/$assetPath"
        Glide.with(target).load(url).into(target)
    }

    private fun bindQueueVideo() {
        // Relative video paths are resolved against the media host
        val queueVideo = GameManager.getGameParam()?.queueVideo.orEmpty().run {
            when {
                isNotBlank() && !startsWith("http") -> "https://media.example/$this"
                else -> this
            }
        }
        // A blank value means no video, and the border stays visible as an empty frame.
        if (queueVideo.isBlank()) {
            videoView.visibility = View.INVISIBLE
            ivVideoBorder.visibility = View.VISIBLE
            return
        }
        // A setup exception hides both the video and the border with GONE, unlike the blank case,
        // which keeps the border.
        runCatching {
            videoView.visibility = View.VISIBLE
            ivVideoBorder.visibility = View.VISIBLE
            videoView.setVideoURI(Uri.parse(queueVideo))
            // Removing each task before posting it keeps a single progress loop and a single hide
            // timer even if prepare fires more than once.
            videoView.setOnPreparedListener { mp ->
                mediaPlayer = mp
                mp.isLooping = true
                applyVolume()
                videoView.start()
                uiHandler.removeCallbacks(progressUpdateTask)
                uiHandler.post(progressUpdateTask)
                uiHandler.removeCallbacks(hideControlsTask)
                // The controls hide 5000 ms after preparing, the same delay showVideoControls uses
                // after each tap.
                uiHandler.postDelayed(hideControlsTask, 5000)
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call a completion listener.
            videoView.setOnErrorListener { _, _, _ -> true }
            // Called before preparing finishes; VideoView records the target state and begins
            // playback once prepared.
            videoView.start()
        }.onFailure {
            videoView.visibility = View.GONE
            ivVideoBorder.visibility = View.GONE
        }
    }

    private fun applyVolume() {
        val player = mediaPlayer ?: return
        // setVolume takes left and right scalars from 0 to 1, so the video is either silent or at
        // full volume.
        val volume = if (isMuted) 0f else 1f
        runCatching { player.setVolume(volume, volume) }
    }

    private fun renderQueue() {
        tvTitle.text = SpannableString("普通游戏服务器火爆，排队进入中").apply {
            // The start comes from a substring search and the end adds 5, that substring's length;
            // if the substring is not found, no color is applied.
            val startIndex = indexOf("排队进入中")
            if (startIndex >= 0) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#1DBA2A")),
                    startIndex,
                    startIndex + 5,
                    0
                )
            }
        }
        tvDesc.text = "PS：如需要加速秒进请点击通道加速一键加速秒进游戏"
        // Shows the raw stored number, for example 0 before any updateQueue call.
        tvQueueCount.text = queueCount.toString()
    }

    private fun showVideoControls() {
        // No controls appear when the video is blank or failed to set up, because the video view
        // is not visible in those cases.
        if (videoView.visibility != View.VISIBLE) return
        // Bringing the border and then the controls to the front stacks the controls above the
        // border, which sits above the video.
        ivVideoBorder.bringToFront()
        videoControls.bringToFront()
        videoControls.visibility = View.VISIBLE
        uiHandler.removeCallbacks(hideControlsTask)
        uiHandler.postDelayed(hideControlsTask, 5000)
    }

    /**
     * This may run before the views exist, in which case only the stored count is kept and
     * onCreateDialog renders it later.
     */
    fun updateQueue(queueCount: Int, total: Int, isLimiterQueue: Boolean) {
        this.queueCount = queueCount
        if (::tvTitle.isInitialized) {
            renderQueue()
        }
    }

    fun setOnExitQueue(block: () -> Unit) {
        onExitQueue = block
    }

    private fun startAcceleratePulse() {
        accelerateAnimator?.cancel()
        // Scales the button from 1 to 1.1 and back over 900 ms and repeats until onDestroyView
        // cancels it; any earlier animator is cancelled first so two never run on the button.
        accelerateAnimator = ObjectAnimator.ofPropertyValuesHolder(
            btnAccelerate,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = 900
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog's window is in place.
        dialog?.window?.apply {
            // A transparent background with no dim leaves only the layout's own background on
            // screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val layoutParams = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = layoutParams
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Padding and margins are cleared at each level between the window and the inflated
            // layout so the content fills the whole screen.
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.FILL)
            (view?.parent as? View)?.setPadding(0, 0, 0, 0)
            dialog?.findViewById<View>(android.R.id.content)?.setPadding(0, 0, 0, 0)
            (dialog?.findViewById<View>(android.R.id.content)?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                0,
                0,
                0
            )
        }
    }
}
