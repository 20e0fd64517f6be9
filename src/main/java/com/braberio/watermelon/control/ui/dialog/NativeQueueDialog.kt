/*
 * Shows a full-screen, non-cancelable queue screen with a waiting count, a pulsing accelerate
 * button and an optional looping video with its own mute, pause and progress controls. A caller
 * opens it through the companion's showDialog, which reuses an instance already shown under TAG,
 * and can push new counts through updateQueue at any time. onCreateDialog binds every view before
 * anything else runs, then starts the pulse and the video. The main-thread handler carries the
 * progress polling and the auto-hide of the video controls. onDestroyView cancels both and the
 * animator.
 */
package com.braberio.watermelon.control.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.base.utils.PriviLioSdk

class NativeQueueDialog : DialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvQueueCount: TextView
    private lateinit var btnExit: TextView
    private lateinit var btnAccelerate: ImageView
    private lateinit var btnStrategy: TextView
    private lateinit var ivBg: ImageView
    private lateinit var videoView: VideoView
    private lateinit var ivVideoBorder: ImageView
    private lateinit var videoControls: View
    private lateinit var videoProgressRing: View
    private lateinit var btnVideoMute: ImageView
    private lateinit var btnVideoPause: ImageView
    private lateinit var videoArea: View
    private var queueCount: Int = 0
    private var onExitQueue: (() -> Unit)? = null
    private var mediaPlayer: MediaPlayer? = null
    private var muted: Boolean = false
    private var paused: Boolean = false
    private var pulseAnimator: ObjectAnimator? = null
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    private val hideControlsTask = Runnable { hideVideoControls() }
    /**
     * Polls every 200 ms while a prepared player is held. The chain stops once mediaPlayer is null
     * or the player throws IllegalStateException. For example, position 3000 ms of a 12000 ms clip
     * gives 0.25. A duration of zero or less skips the update but keeps polling.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val mp = mediaPlayer ?: return
            try {
                val dur = mp.duration
                if (dur > 0) {
                    val pos = mp.currentPosition.toFloat()
                    setRingProgress(pos / dur)
                }
            } catch (_: IllegalStateException) {
                return
            }
            mainHandler.postDelayed(this, 200L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, before onCreateDialog builds the dialog, for the frameless
        // full-screen style to take effect.
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_native_queue, null, false)
        tvTitle = view.findViewById(R.id.tv_queue_title)
        tvDesc = view.findViewById(R.id.tv_queue_desc)
        tvQueueCount = view.findViewById(R.id.tv_queue_count)
        btnExit = view.findViewById(R.id.btn_exit_queue)
        btnAccelerate = view.findViewById(R.id.btn_accelerate)
        btnStrategy = view.findViewById(R.id.btn_strategy)
        ivBg = view.findViewById(R.id.iv_queue_bg)
        videoView = view.findViewById(R.id.video_queue)
        ivVideoBorder = view.findViewById(R.id.iv_video_border)
        videoControls = view.findViewById(R.id.layout_video_controls)
        videoProgressRing = view.findViewById(R.id.video_progress_ring)
        btnVideoMute = view.findViewById(R.id.btn_video_mute)
        btnVideoPause = view.findViewById(R.id.btn_video_pause)
        videoArea = view.findViewById(R.id.layout_video_area)

        // Each image loads from the bundled assets. If loading fails, the layout's own image stays
        // in place.
        loadFlutterAssetImage(ivBg, "assets/images/130/pd-bg.png")
        loadFlutterAssetImage(ivVideoBorder, "assets/images/130/pd-video-bd.png")
        loadFlutterAssetImage(btnAccelerate, "assets/images/130/pd-btn.png")

        startAcceleratePulse()
        bindQueueVideo()

        btnExit.setOnClickListener { onExitQueue?.invoke(); dismissAllowingStateLoss() }
        // The activity is captured before dismissing, so the recharge dialog still has a host
        // after this fragment detaches. The strategy button below does the same.
        btnAccelerate.setOnClickListener {
            val act = activity ?: return@setOnClickListener
            dismissAllowingStateLoss()
            NativeRechargeDialog.show(act)
        }
        btnStrategy.setOnClickListener {
            val act = activity ?: return@setOnClickListener
            dismissAllowingStateLoss()
            NativeRechargeDialog.show(act)
        }
        btnVideoMute.setOnClickListener {
            muted = !muted
            // Before the player is prepared this only records the flag. onVideoPrepared applies it
            // later.
            applyVolume()
            btnVideoMute.setImageResource(
                if (muted) R.drawable.ic_queue_volume_mute else R.drawable.ic_queue_volume_sound
            )
        }
        btnVideoPause.setOnClickListener {
            if (paused) {
                paused = false
                runCatching { videoView.start() }
                btnVideoPause.setImageResource(android.R.drawable.ic_media_pause)
            } else {
                paused = true
                runCatching { videoView.pause() }
                btnVideoPause.setImageResource(android.R.drawable.ic_media_play)
            }
        }

        videoView.setOnClickListener { showVideoControls() }
        ivVideoBorder.setOnClickListener { showVideoControls() }
        videoArea.setOnClickListener { showVideoControls() }

        // Shows any count that updateQueue stored before the views existed.
        renderQueue()

        return AlertDialog.Builder(
            requireContext(),
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ).setView(view).create().apply {
            // The back button and outside taps cannot close the queue. Only the exit, accelerate
            // and strategy buttons dismiss it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onDestroyView() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Clears both the progress chain and the pending hide task. Clearing mediaPlayer also
        // makes any progressTask run that is already queued return at once.
        mainHandler.removeCallbacksAndMessages(null)
        mediaPlayer = null
        runCatching { videoView.stopPlayback() }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window fill the screen with no dim, background, padding or margin around the
        // content.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attrs
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.FILL)
            (view?.parent as? View)?.setPadding(0, 0, 0, 0)
            dialog?.findViewById<View>(android.R.id.content)?.let { cv ->
                cv.setPadding(0, 0, 0, 0)
                (cv.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            }
        }
    }

    fun setOnExitQueue(block: () -> Unit) {
        onExitQueue = block
    }

    /**
     * Only the count is used. If the views are not bound yet, the value waits for renderQueue in
     * onCreateDialog.
     */
    fun updateQueue(count: Int, total: Int, isOpen: Boolean) {
        queueCount = count
        if (::tvTitle.isInitialized) {
            renderQueue()
        }
    }

    fun renderQueue() {
        tvTitle.text = SpannableString("普通游戏服务器火爆，排队进入中").apply {
            val desc = "排队进入中"
            // The colored part is the title's last five characters. In the 15-character title it
            // starts at index 10 and ends at 15.
            val startIndex = "普通游戏服务器火爆，排队进入中".indexOf(desc)
            if (startIndex >= 0) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#1DBA2A")),
                    startIndex,
                    startIndex + desc.length,
                    0
                )
            }
        }
        tvDesc.text = "PS：如需要加速秒进请点击通道加速一键加速秒进游戏"
        tvQueueCount.text = queueCount.toString()
    }

    fun startAcceleratePulse() {
        // Cancelling first keeps repeated calls from stacking animators on the same button.
        pulseAnimator?.cancel()
        // The button grows to 1.1 times its size and back over 900 ms. It repeats until
        // onDestroyView cancels it.
        val up = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f)
        val s = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(btnAccelerate, up, s).apply {
            duration = 900
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    fun bindQueueVideo() {
        val gameBean = PriviLioSdk.game
        val raw = gameBean?.videoUrl ?: ""
        // A blank URL means no video. A value starting with "http" is used as is. Any other value
        // is appended after a slash to the base taken from the "app.backend.url" system property,
        // so "v/a.mp4" becomes base + "/v/a.mp4".
        val full = if (raw.isBlank()) "" else if (raw.startsWith("http")) raw
            else System.getProperty("app.backend.url", "https://media.example") + "/$raw"
        if (full.isBlank()) {
            // The border frame stays visible as a placeholder even without a video.
            videoView.visibility = View.INVISIBLE
            ivVideoBorder.visibility = View.VISIBLE
            return
        }
        try {
            videoView.visibility = View.VISIBLE
            ivVideoBorder.visibility = View.VISIBLE
            videoView.setVideoURI(Uri.parse(full))
            videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            videoView.setOnErrorListener { _, _, _ -> true }
            videoView.start()
        } catch (_: Throwable) {
            videoView.visibility = View.GONE
            ivVideoBorder.visibility = View.GONE
        }
    }

    /**
     * Runs once the stream is ready. Storing the player here is what lets applyVolume and
     * progressTask act. The stored mute state is applied, and the controls hide after 5 seconds.
     */
    private fun onVideoPrepared(player: MediaPlayer) {
        mediaPlayer = player
        player.isLooping = true
        applyVolume()
        videoView.start()
        startProgressUpdates()
        mainHandler.removeCallbacks(hideControlsTask)
        mainHandler.postDelayed(hideControlsTask, 5000L)
    }

    fun startProgressUpdates() {
        // Removing the task first keeps only one polling chain running, even if preparation
        // happens again.
        mainHandler.removeCallbacks(progressTask)
        mainHandler.post(progressTask)
    }

    /**
     * Uses the same level on both channels: 0 when muted, 1 otherwise. It does nothing until a
     * player has been prepared.
     */
    fun applyVolume() {
        mediaPlayer?.let { mp ->
            val v = if (muted) 0f else 1f
            runCatching { mp.setVolume(v, v) }
        }
    }

    fun showVideoControls() {
        // Taps on the video, border or area do nothing while there is no visible video.
        if (videoView.visibility != View.VISIBLE) return
        ivVideoBorder.bringToFront()
        videoControls.bringToFront()
        videoControls.visibility = View.VISIBLE
        // Each tap restarts the 5-second countdown, so repeated taps keep the controls on screen.
        mainHandler.removeCallbacks(hideControlsTask)
        mainHandler.postDelayed(hideControlsTask, 5000L)
    }

    private fun hideVideoControls() {
        videoControls.visibility = View.INVISIBLE
    }

    // The ring view's type is not known here, so its setProgress(float) is looked up reflectively.
    fun setRingProgress(fraction: Float) {
        // Any failure is swallowed. A ring view with no setProgress(float) method is simply left
        // unchanged.
        runCatching {
            val v = videoProgressRing
            val m = v.javaClass.methods.firstOrNull {
                it.name == "setProgress" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Float::class.javaPrimitiveType
            }
            m?.invoke(v, fraction)
        }
    }

    fun loadFlutterAssetImage(imageView: ImageView, assetPath: String) {
        runCatching {
            // The path is resolved under the "flutter_assets" folder of the app assets. The stream
            // is closed after decoding, and a bitmap that fails to decode is skipped.
            requireContext().assets.open("flutter_assets/$assetPath").use { stream ->
                val bmp = BitmapFactory.decodeStream(stream)
                if (bmp != null) imageView.setImageBitmap(bmp)
            }
        }
    }

    companion object {
        const val TAG = "NativeQueueDialog"
        /**
         * An existing instance is returned with the new exit callback swapped in. A second copy is
         * never created. Otherwise a new dialog is created, given the callback and shown under
         * TAG.
         */
        fun showDialog(activity: FragmentActivity, onExitQueue: () -> Unit): NativeQueueDialog {
            val fm = activity.supportFragmentManager
            val exist = fm.findFragmentByTag(TAG) as? NativeQueueDialog
            if (exist != null) {
                exist.setOnExitQueue(onExitQueue)
                return exist
            }
            val dialog = NativeQueueDialog()
            dialog.setOnExitQueue(onExitQueue)
            dialog.show(fm, TAG)
            return dialog
        }
    }
}
