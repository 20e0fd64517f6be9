/*
 * Hosts the cloud-play video view from PriviLioSdk, handles its status and error callbacks, and
 * keeps remaining play time, on-screen input devices and stream settings in step with view-model
 * and EventBus input. Timing starts only after first-frame status 102: startPlayTimeAfterFrame
 * seeds remainingSeconds, then a one-second timer drives tickPlayTime into updateRemainingTime. At
 * 600 seconds or less that shows the banner, starts a minute-rounded wait countdown and schedules
 * the time-not-enough dialog check. At zero it shows the lock overlay with a 120-second archive
 * countdown. Deferred callbacks recheck isAlive, and onDestroyView marks destruction before
 * cancelling timers and releasing the SDK.
 */
package com.braberio.watermelon.control.ui.fragment.privilio

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SpanUtils
import com.braberio.watermelon.channel.Channel
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.event.GameSettingEvent
import com.braberio.watermelon.control.data.event.MouseSensitivityEvent
import com.braberio.watermelon.control.data.event.MouseTypeEvent
import com.braberio.watermelon.control.data.event.ScreenSettingEvent
import com.braberio.watermelon.control.databinding.FragmentPrivilioBinding
import com.braberio.watermelon.control.ui.dialog.TooLongNotControlLandscapeDialog
import com.braberio.watermelon.control.ui.dialog.NativeRechargeDialog
import com.braberio.watermelon.control.ui.dialog.TimeNotEnoughDialog
import com.braberio.watermelon.control.utils.PriviLioScalingHelper
import com.braberio.watermelon.control.utils.TimeNotEnoughBuyDataHelper
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel
import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.base.utils.OnFirstFrameRenderedSuccess
import com.braberio.watermelon.core.common.constant.toMemberPrivilegePage
import com.braberio.watermelon.core.common.manage.MouseSensitivityManage
import com.braberio.watermelon.core.common.manage.MouseTypeManage
import com.braberio.watermelon.core.common.manage.ScreenSettingManage
import com.braberio.watermelon.core.model.config.UseDetailData
import com.hjq.toast.Toaster
import com.media.atkit.beans.VirtualOperateType
import com.media.atkit.enums.TouchMode
import com.media.atkit.listeners.PriviLioPlayerListener
import com.media.atkit.utils.StatusCallbackUtil
import com.orhanobut.logger.Logger
import com.sydalix.privilio_cloud.FlutterEventBridge
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Timer
import kotlin.concurrent.timer

/**
 * Hilt-generated base typed with the view binding. CustomAdapt makes AutoSize scale this screen by
 * height. PriviLioPlayerListener receives the status, error and control-info callbacks once
 * attachVideoView registers this fragment.
 */
@AndroidEntryPoint
class PriviLioFragment :
    Hilt_PriviLioFragment<FragmentPrivilioBinding>(),
    CustomAdapt,
    PriviLioPlayerListener {

    companion object {
        fun newInstance(): PriviLioFragment = PriviLioFragment()
    }

    /**
     * Activity-scoped, so gamepad config, setting events, the current game and the stop and
     * controller events are shared with the hosting activity. The fragment-scoped model supplies
     * use-detail data.
     */
    private val activityViewModel: KaoPuYunActivityViewModel by activityViewModels()
    private val fragmentViewModel: KaoPuYunFragmentViewModel by viewModels()

    /**
     * Default MMKV store, read for the hide-keyboard, vibrate and volume switches. When the store
     * is null, the null-safe reads fall back to false, false and true respectively.
     */
    private val kv: MMKV? by lazy { MMKV.defaultMMKV() }
    private val volumeSwitchKey = "volumeSwitch"
    private val vibrateSwitchKey = "VIBRATE_SWITCH"
    private val hideKeyboardKey = "HIDE_KB"

    /**
     * Set while the time-not-enough dialog is on screen; it pauses tickPlayTime and blocks new
     * checks.
     */
    private var timeDialogShown = false
    /**
     * Set when the dialog is dismissed so it is not offered again. It is cleared only when
     * remaining time rises above 600 seconds or the view is destroyed.
     */
    private var timeDialogCancelled = false
    /**
     * Set when a dialog check was wanted while blocking UI showed; onResumeRefresh runs it later.
     */
    private var deferredCheck = false
    /**
     * The delayed dialog check posted on mainHandler, kept so cancelPendingCheck can remove it.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Latest use detail from the view model, read by getRemainingSeconds and
     * startPlayTimeAfterFrame.
     */
    private var useDetail: UseDetailData? = null
    /**
     * Play-second budget, seeded from the game or the use detail and kept equal to the live count
     * by tickPlayTime. It refills remainingSeconds whenever that is zero.
     */
    private var maxPlaySeconds = 0

    /**
     * Set first in onDestroyView so isAlive fails for callbacks that fire during teardown.
     */
    private var destroyed = false
    /**
     * Start point for the elapsed time that onPlayerError logs when no frame has arrived yet.
     */
    private var createdTime = 0L
    /**
     * Set once, on the first 102 status. While it is zero, use-detail updates are stored but not
     * applied.
     */
    private var firstFrameTime = 0L
    /**
     * Updated on every first-frame status; scheduleTokenCheck holds the dialog until 5 seconds
     * after it.
     */
    private var firstFrameArrivalTime = 0L
    private val graceMs = 20_000L
    private val mainHandler = Handler(Looper.getMainLooper())

    // 首帧等待兜底 Handler
    private val firstFrameHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 8 seconds after connected status 2, and removed when a frame arrives or the view is
     * destroyed. It therefore emits the first-frame event and the guide only when no frame came in
     * time.
     */
    private val firstFrameFallback = Runnable {
        if (!firstFrameArrived && isAlive()) {
            Logger.w("AT-DIAG first frame fallback emit")
            FlutterEventBridge.sendEvent("firstFrameArrival")
            (activity as? PriviLioActivity)?.onFirstFrameFallback()
            (activity as? PriviLioActivity)?.showOperationGuideOnGameStart(true)
        }
    }

    // playTime timers
    private var playTimeTimer: Timer? = null
    /**
     * Timer behind the lock overlay. While it is non-null, showStoppedOverlay neither reloads the
     * image nor restarts the countdown.
     */
    private var archiveCountdownTimer: CountDownTimer? = null
    /**
     * Banner countdown started by updateRemainingTime; while it is non-null, a second one is not
     * started.
     */
    private var waitCountdownTimer: CountDownTimer? = null
    /**
     * Seconds left, decremented once per second by tickPlayTime. Zero or less means unknown or
     * exhausted.
     */
    private var remainingSeconds = 0
    /**
     * Guards startPlayTimeCountdown so only one play timer runs; cancelPlayTimeTimer clears it.
     */
    private var playTimerStarted = false
    private var netStatsTimer: Timer? = null
    /**
     * Lets showControls run its slide-in at most once per view. Hiding the banner does not clear
     * it.
     */
    private var controlsShown = false
    /**
     * Set by status 102; timing, dialog checks and the banner all wait for it.
     */
    private var firstFrameArrived = false

    // 反复隐藏虚拟键鼠
    private val keyHandler = Handler(Looper.getMainLooper())
    /**
     * Remaining passes of hideControlsEnforcer: startControlsHideTimer sets it to 20 and
     * stopControlsHideTimer zeroes it.
     */
    private var repeatCount = 0

    /**
     * False makes AutoSize adapt by screen height, against the 667 dp design size below.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 667f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applies the same height-based 667 dp density before inflation, so the layout is measured
        // with the adapted values.
        AutoSize.autoConvertDensity(activity, 667f, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Setup runs in order: it resets teardown state and registers for EventBus, which
     * onDestroyView unregisters. It then hides the banner and the lock overlay, attaches the video
     * view, starts network stats and finally observes view-model data.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        destroyed = false
        createdTime = System.currentTimeMillis()
        EventBus.getDefault().register(this)
        viewBinding.viewRemainingGameDurationArea.remainingGameDurationContent.visibility = View.GONE
        viewBinding.mobileirdcInsufficientBalanceLockView.containerLayout.visibility = View.GONE
        attachVideoView()
        startNetStatsTimer()
        // gamepadConfig 带类型：
        // - "xbox" => XBOX 手柄
        // - "xbox_cfg::xxxxxxxx" => XBOX 手柄 + 指定配置ID
        // - 空白 => 键鼠
        // - 其他 => 键鼠 + 指定配置ID
        activityViewModel.gamepadConfig.observe(viewLifecycleOwner) { type ->
            when {
                type == "xbox" -> {
                    PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
                }

                // Example: "xbox_cfg::42" selects the Xbox stick with config ID "42", while
                // "xbox_cfg::" alone has a blank ID and falls back to the plain Xbox stick.
                type.startsWith("xbox_cfg::") -> {
                    val gameConfigId = type.removePrefix("xbox_cfg::")
                    if (gameConfigId.isBlank()) {
                        PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
                    } else {
                        PriviLioSdk.videoView?.setVirtualDeviceType(
                            VirtualOperateType.VIRTUAL_STICK_XBOX,
                            gameConfigId
                        )
                    }
                }

                // isBlank also matches whitespace-only values, which select the keyboard without a
                // config ID.
                type.isBlank() -> {
                    PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD)
                }

                else -> {
                    PriviLioSdk.videoView?.setVirtualDeviceType(
                        VirtualOperateType.VIRTUAL_KEYBOARD,
                        type
                    )
                }
            }
            // Runs after every config change, so an enabled hide-keyboard switch at once overrides
            // the device type just set.
            refreshVirtualDevice()
        }
        activityViewModel.settingEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Sets NONE once in every case; the repeated hiding only follows when the
                // hide-keyboard switch is on, because startControlsHideTimer returns otherwise.
                GameSettingEvent.EVENT_HIDE_GAME_PAD -> {
                    PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.NONE)
                    startControlsHideTimer()
                }

                GameSettingEvent.EVENT_SHOW_GAME_PAD -> {
                    // 未开启隐藏虚拟键盘时恢复虚拟键鼠设备类型
                    if (!isVirtualKeyboardEnabled()) {
                        stopControlsHideTimer()
                        applyVirtualDeviceFromState()
                    }
                }

                GameSettingEvent.EVENT_SHOW_INPUT_FULL_KEYBOARD -> {
                    PriviLioSdk.videoView?.setFullKeyboardState(true)
                }

                else -> {}
            }
        }
        // 直接订阅 ViewModel 数据
        fragmentViewModel.useDetailLiveData.observe(viewLifecycleOwner) { data ->
            useDetail = data
            // Before the first frame the data is only stored; startPlayTimeAfterFrame applies it
            // later.
            if (firstFrameTime == 0L) return@observe
            applyUseDetail(data)
        }
        // Seeds the budget from the game's remaining duration; zero or negative values leave it at
        // 0.
        PriviLioSdk.game?.let { g ->
            g.remainingDurationSeconds.takeIf { it > 0 }?.let { maxPlaySeconds = it }
        }
        viewBinding.viewRemainingGameDurationArea.remainingGameDurationRecharge.setOnClickListener { onRechargeClick(it) }
        viewBinding.viewRemainingGameDurationArea.remainingGameDurationClose.setOnClickListener { onHideControlsClick(it) }
    }

    /**
     * Turns use detail into play seconds, and does nothing when unlimited is above 0. Example:
     * minutes 40 and giftMinutes 10 give ps = 50 * 12 = 600. With remainingSeconds at 0,
     * setMaxPlaySeconds sets it to 600 and updateRemainingTime(600) takes the low-time path. A
     * counter already at 300 stays at 300.
     */
    private fun applyUseDetail(r: UseDetailData) {
        r.unlimited.takeIf { it > 0 } ?: run {
            val ps = (r.minutes + r.giftMinutes) * 12
            useDetail = r
            if (ps > 0) setMaxPlaySeconds(ps)
            // Prefers the live counter, so fresh use detail does not reset seconds already counted
            // down.
            val seconds = remainingSeconds.takeIf { it > 0 } ?: ps
            updateRemainingTime(seconds)
        }
    }

    /**
     * Slides the remaining-time banner down from one height above its place over one second. It
     * does this at most once per view and only while the view is alive.
     */
    private fun showControls() {
        if (!isAlive()) return
        if (controlsShown) return
        controlsShown = true
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            +0.0f,
            Animation.RELATIVE_TO_SELF,
            +0.0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        ).apply { duration = 1000L }
            .let { viewBinding.viewRemainingGameDurationArea.remainingGameDurationContent.startAnimation(it) }
        viewBinding.viewRemainingGameDurationArea.remainingGameDurationContent.visibility = View.VISIBLE
    }

    /**
     * Shows the lock overlay and wires its buttons on each call. The background image and the
     * 120-second archive countdown start only while no countdown is live. Without a current game,
     * the overlay appears with no countdown.
     */
    private fun showStoppedOverlay() {
        if (!isAlive()) return
        viewBinding.mobileirdcInsufficientBalanceLockView.btnPay.setOnClickListener { onRechargeButtonClick(it) }
        viewBinding.mobileirdcInsufficientBalanceLockView.btnGetOff.setOnClickListener { onStopGameClick(it) }
        viewBinding.mobileirdcInsufficientBalanceLockView.containerLayout.visibility = View.VISIBLE
        if (archiveCountdownTimer != null) return
        val game = activityViewModel.getCurrentGame().value ?: return
        val imageView = viewBinding.mobileirdcInsufficientBalanceLockView.imageViewBackground
        val url = game.logoDetail
        val loader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context).data(url).target(imageView)
        builder.placeholder(R.drawable.webrtc_loading)
        loader.enqueue(builder.build())
        // On finish it clears itself, then asks the activity model to stop the game and re-enable
        // the controller.
        archiveCountdownTimer = object : CountDownTimer(120_000L, 1000L) {
            override fun onFinish() {
                cancelArchiveCountdown()
                activityViewModel.setStopGameEvent("stop_game_get_off")
                activityViewModel.setControllerEnabled(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Ticks are skipped while the fragment is not resumed, so the label can lag until
                // the next resumed tick.
                if (!isAlive() || lifecycle.currentState != Lifecycle.State.RESUMED) return
                // Example: 95_000 ms left gives 95 s, which the two-digit pattern formats as
                // "01:35".
                val seconds = millisUntilFinished / 1000
                val min = DecimalFormat("#00").format(seconds / 60)
                val sec = DecimalFormat("#00").format(seconds % 60)
                SpanUtils.with(viewBinding.mobileirdcInsufficientBalanceLockView.textViewCenterCountDown)
                    .apply {
                        append("存档保留时间:")
                        setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_80_white
                            )
                        )
                        appendSpace(dpToPx(3.0f))
                        append("$min:$sec").setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    }
                    .create()
            }
        }
        archiveCountdownTimer?.start()
    }

    /**
     * Called each second on the main thread by the play timer. It pauses while no frame has
     * arrived or the dialog is up, and it stops at zero. Going from 1 to 0 calls
     * updateRemainingTime(0), which shows the lock overlay.
     */
    fun tickPlayTime() {
        if (!isAlive() || !firstFrameArrived || timeDialogShown) {
            return
        }
        if (remainingSeconds <= 0) return
        remainingSeconds -= 1
        // Keeps the budget equal to the live count, so a later refill does not restore the
        // original amount.
        maxPlaySeconds = remainingSeconds
        updateRemainingTime(remainingSeconds)
    }

    /**
     * Zero or less locks the screen, and 3600 or more does nothing. Before the first frame nothing
     * happens either. From 1 to 600 the low-time path runs. From 601 to 3599 it clears the
     * dismissed flag and any pending check, so the dialog can be offered again after more time is
     * added.
     */
    private fun updateRemainingTime(seconds: Int) {
        if (seconds <= 0) {
            showStoppedOverlay()
            return
        }
        if (seconds >= 3600) return
        if (!firstFrameArrived) return
        if (seconds <= 600) {
            // Games with appType 1 get the countdown and the dialog check, but no banner.
            if (PriviLioSdk.game?.appType != 1) {
                showControls()
            }
            scheduleVerify()
            // Rounds up to whole minutes: 125 s gives (125 + 59) / 60 = 3. While that countdown
            // runs, later calls are ignored.
            startWaitCountdown(((seconds + 59) / 60).coerceAtLeast(1))
        } else {
            timeDialogCancelled = false
            cancelPendingCheck()
        }
    }

    /**
     * Needs the first frame. It refills the counter from maxPlaySeconds when the counter is empty,
     * and stays off when both are zero.
     */
    private fun startPlayTimeCountdown() {
        if (playTimerStarted || !firstFrameArrived) return
        if (remainingSeconds <= 0) {
            remainingSeconds = maxPlaySeconds.coerceAtLeast(0)
        }
        if (remainingSeconds <= 0) return
        playTimerStarted = true
        // The kotlin timer runs on its own thread, so each tick is posted to the main looper,
        // where views and fields are touched.
        playTimeTimer = timer(initialDelay = 1000L, period = 1000L) {
            Handler(Looper.getMainLooper()).post { tickPlayTime() }
        }
    }

    /**
     * Polls latency info every second off the main thread; a tick is skipped when there is no
     * video view or no info.
     */
    private fun startNetStatsTimer() {
        netStatsTimer = timer(initialDelay = 1000L, period = 1000L) {
            val videoView = PriviLioSdk.videoView ?: return@timer
            val info = videoView.getClockDiffVideoLatencyInfo() ?: return@timer
            val delay = info.netDelay
            val fps = info.videoFps
            val bitrateKbps = info.bitrate
            // Bitrate arrives in kbps and is passed on in bits per second, so 2500 becomes
            // 2_500_000.
            val bitrate = bitrateKbps.toLong() * 1000
            (activity as? BaseControlActivity<*>)?.updateNetworkInfo(
                fps.toString(),
                delay.toString(),
                bitrate
            )
            // 下发延迟值（ms）
            activityViewModel.setCountValue(delay.toInt())

            // 下发丢包率
            try {
                // Read by reflection. A missing no-argument getPacketsLostRate, a blank value or
                // any thrown error all send an empty string.
                val rate = info.javaClass.methods.firstOrNull { it.name == "getPacketsLostRate" && it.parameterTypes.isEmpty() }
                    ?.invoke(info)?.toString()
                if (!rate.isNullOrBlank()) {
                    activityViewModel.setRemoteEvent(rate)
                } else {
                    activityViewModel.setRemoteEvent("")
                }
            } catch (_: Throwable) {
                activityViewModel.setRemoteEvent("")
            }
        }
    }

    private fun cancelArchiveCountdown() {
        archiveCountdownTimer?.cancel()
        archiveCountdownTimer = null
    }

    /**
     * Also clears playTimerStarted, so startPlayTimeCountdown can start a new timer.
     */
    private fun cancelPlayTimeTimer() {
        playTimeTimer?.cancel()
        playTimeTimer = null
        playTimerStarted = false
    }

    /**
     * Only sets or lowers the budget. With remainingSeconds at 500, a value of 800 leaves both
     * unchanged, while 300 sets both to 300. Zero or negative input is ignored.
     */
    fun setMaxPlaySeconds(seconds: Int) {
        if (seconds <= 0) return
        if (remainingSeconds <= 0 || seconds < remainingSeconds) {
            remainingSeconds = seconds
            maxPlaySeconds = seconds
        }
    }

    /**
     * Runs for minutes * 60 s. On finish it clears itself and shows the lock overlay,
     * independently of remainingSeconds.
     */
    private fun startWaitCountdown(minutes: Int) {
        if (waitCountdownTimer != null) return
        waitCountdownTimer = object : CountDownTimer(minutes * 60_000L, 1000L) {
            override fun onFinish() {
                cancelWaitCountdown()
                showStoppedOverlay()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!isAlive()) return
                val totalSeconds = millisUntilFinished / 1000
                val min = DecimalFormat("#00").format(totalSeconds / 60)
                val sec = DecimalFormat("#00").format(totalSeconds % 60)
                viewBinding.viewRemainingGameDurationArea.remainingGameDuration.text = "$min:$sec"
            }
        }.start()
    }

    private fun cancelWaitCountdown() {
        waitCountdownTimer?.cancel()
        waitCountdownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Slides the banner up by twice its height, hides it when the animation ends and stops its
     * countdown. Because controlsShown stays true, a later low-time tick starts a new countdown,
     * but showControls will not bring the banner back.
     */
    private fun onHideControlsClick(it: View) {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -2.0f
        ).apply {
            duration = 1000
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    viewBinding.viewRemainingGameDurationArea.remainingGameDurationContent.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }.let { viewBinding.viewRemainingGameDurationArea.remainingGameDurationContent.startAnimation(it) }
        cancelWaitCountdown()
    }

    private fun onStopGameClick(it: View) {
        // runCatching lets the stop event and the controller re-enable still go out if the SDK
        // stop throws.
        runCatching { PriviLioSdk.videoView?.stopGame() }
        activityViewModel.setStopGameEvent("stop_game_get_off")
        activityViewModel.setControllerEnabled(true)
    }

    /**
     * Returns when the SDK has no video view. Otherwise it registers this fragment as the player
     * listener, fills hmcpView, and applies stored sensitivity, feedback, volume, input devices
     * and scaling.
     */
    private fun attachVideoView() {
        val videoView = PriviLioSdk.videoView ?: return
        videoView.setHmcpPlayerListener(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewBinding.hmcpView.addView(videoView, params)
        (activity as? OnFirstFrameRenderedSuccess)?.onFirstFrameRendered()
        // Stored sensitivity is divided by 10 here, so 50 becomes 5.0; onMouseSensitivityEvent
        // instead passes its value as it is.
        videoView.setMouseSensitivity(MouseSensitivityManage.INSTANCE.sensitivity / 10f)
        enableTouchFeedback()
        PriviLioScalingHelper.applyScalingType(videoView)
    }

    /**
     * Opens the member-privilege page for the channel, then finishes the activity with result code
     * 1004.
     */
    fun exitToMemberPrivilege() {
        toMemberPrivilegePage(
            Channel.INSTANCE.defaultConfig.channelName,
            "from_remote_kaopuyun"
        )
        activity?.setResult(1004)
        activity?.finish()
    }

    /**
     * Proceeds only when 1 to 600 seconds remain, no dialog is up or dismissed, and the game title
     * is non-empty. Packages then load asynchronously.
     */
    fun loadAndShowTimeNotEnoughDialog() {
        if (!isAlive() || timeDialogShown || timeDialogCancelled) return
        if (!isPlayTimeAvailable()) return
        val gameId = PriviLioSdk.getGameTitle()
        if (gameId.isEmpty()) return
        TimeNotEnoughBuyDataHelper.loadBuyData(gameId) { packages ->
            activity?.let { act ->
                act.runOnUiThread {
                    // Rechecked on the UI thread, since the state may have changed while the
                    // packages loaded.
                    if (!isAlive() || timeDialogShown || timeDialogCancelled || !isPlayTimeAvailable()) return@runOnUiThread
                    if (packages.isEmpty()) {
                        return@runOnUiThread
                    }
                    val fa = activity as? androidx.fragment.app.FragmentActivity ?: return@runOnUiThread
                    // The tag lookup keeps a second dialog from opening while one is attached.
                    if (fa.supportFragmentManager.findFragmentByTag("TimeNotEnoughDialog") != null) {
                        return@runOnUiThread
                    }
                    TimeNotEnoughDialog.Builder(fa)
                        .setPlayingGameId(gameId)
                        .setPackagesJson(TimeNotEnoughBuyDataHelper.serializePackages(packages))
                        .setOnShowListener {
                            // Hides on-screen input devices while the dialog is visible; on
                            // dismissal, refreshPlayState restores them.
                            PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.NONE)
                        }
                        .setOnDismissListener {
                            refreshPlayState()
                            timeDialogShown = false
                            // Marks the offer as declined, so scheduleVerify stays quiet until
                            // remaining time passes 600 seconds again.
                            timeDialogCancelled = true
                        }
                        .show("TimeNotEnoughDialog")
                    // Set after show, so tickPlayTime pauses and no further check is queued
                    // meanwhile.
                    timeDialogShown = true
                    cancelPendingCheck()
                }
            }
        }
    }

    /**
     * Restores input state, then runs a dialog check that scheduleTokenCheck deferred while
     * blocking UI was showing.
     */
    fun onResumeRefresh() {
        refreshPlayState()
        if (deferredCheck) {
            deferredCheck = false
            scheduleVerify()
        }
    }

    /**
     * Resolves the mouse type from the model's default mode, stores the result back as the default
     * and applies it to the video view.
     */
    private fun applyMouseType() {
        MouseTypeManage.INSTANCE.getMouseType(activityViewModel.getDefaultMode()).also {
            activityViewModel.setDefaultMode(it)
            MouseTypeManage.INSTANCE.applyTouchMode(PriviLioSdk.videoView, it)
        }
    }

    /**
     * Statuses 200021 and 3 send an exitGame event and finish with result codes 1002 and 1001.
     * Statuses 201102 and 201003 toast and finish without a result code. Empty input is ignored.
     */
    override fun privilioPlayerStatusCallback(data: String?) {
        Logger.d("privilioPlayerStatusCallback callback: $data")
        if (TextUtils.isEmpty(data)) return
        val json = JSONObject(data)
        val status = json.getInt(StatusCallbackUtil.STATUS)
        val hasExtra = json.has("data")
        val game = PriviLioSdk.game
        Logger.d("AT-DIAG status=$status, hasData=$hasExtra, gameId=${game?.gameID}")
        when (status) {
            // 无操作
            200021 -> {
                val activity = activity ?: return
                Logger.w("AT-DIAG STATUS_NO_INPUT")
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "no_input"))
                activity.setResult(1002)
                activity.finish()
            }

            // No input for a while: the warning counts down to the log-off; its button keeps playing.
            107 -> {
                val activity = activity ?: return
                TooLongNotControlLandscapeDialog.show(activity, {
                    // Runs on the UI thread and only while attached, taking the same stop path as
                    // the lock overlay's get-off button.
                    activity.runOnUiThread { if (isAdded) onStopGameClick(viewBinding.root) }
                }, {})
            }

            // 未找到游戏
            201102 -> {
                // Falls back to a built-in message when the status carries no data.
                val msg = if (hasExtra) json.optString("data") else "未获取到相应游戏"
                val activity = activity ?: return
                Logger.e("AT-DIAG STATUS_NOT_FOND_GAME msg=$msg")
                showToast(msg)
                activity.finish()
            }

            // 停止游戏
            3 -> {
                val activity = activity ?: return
                Logger.w("AT-DIAG STATUS_STOP_PLAY")
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "stop_play"))
                activity.setResult(1001)
                activity.finish()
            }

            // 已连接
            2 -> {
                Logger.d("AT-DIAG STATUS_CONNECTED")
                (activity as? PriviLioActivity)?.onGameConnected()
                // 首帧等待兜底
                firstFrameHandler.removeCallbacks(firstFrameFallback)
                // Removing first restarts the 8-second window on each connected status instead of
                // stacking fallbacks.
                firstFrameHandler.postDelayed(firstFrameFallback, 8000)
            }

            // 验签失败
            201003 -> {
                val msg = if (hasExtra) json.optString("data") else "验签失败"
                val activity = activity ?: return
                Logger.e("AT-DIAG STATUS_SIGN_FAILED msg=$msg")
                showToast(msg)
                activity.finish()
            }

            // 首帧到达
            102 -> {
                firstFrameArrived = true
                firstFrameArrivalTime = System.currentTimeMillis()
                firstFrameHandler.removeCallbacks(firstFrameFallback)
                // firstFrameTime keeps only the first arrival, while firstFrameArrivalTime above
                // moves on every arrival.
                if (firstFrameTime == 0L) {
                    firstFrameTime = System.currentTimeMillis()
                }
                Logger.d("AT-DIAG STATUS_FIRST_FRAME_ARRIVAL")
                val activity = activity as? PriviLioActivity
                if (activity != null) {
                    activity.onFirstFrameArrival()
                    activity.showOperationGuideOnGameStart(true)
                }
                // Picks resolution level 1 when the game prefers medium resolution and 3
                // otherwise, stores it and switches the stream.
                val resolution =
                    if (PriviLioSdk.game?.preferMediumResolution == true) 1 else 3
                ScreenSettingManage.setResolution(resolution)
                PriviLioSdk.videoView?.onSwitchResolution(resolution)
                // 首帧到达后重新应用缩放模式
                PriviLioScalingHelper.applyScalingType(PriviLioSdk.videoView)
                FlutterEventBridge.sendEvent("firstFrameArrival")
                // 首帧到达后重新应用虚拟按键状态
                if (isVirtualKeyboardEnabled()) {
                    // Reapplied at once and again 300 ms and 1 s later, only while the
                    // hide-keyboard switch is on.
                    refreshVirtualDevice()
                    val f = this@PriviLioFragment
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ f.refreshVirtualDevice() }, 300L)
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ f.refreshVirtualDevice() }, 1000L)
                }
                // Mouse type is applied now and again at 300 ms and 1 s. Play timing then starts
                // from a main-looper post.
                applyMouseType()
                val f = this@PriviLioFragment
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ f.applyMouseType() }, 300L)
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ f.applyMouseType() }, 1000L)
                // 首帧后在主线程启动计时
                android.os.Handler(android.os.Looper.getMainLooper()).post { startPlayTimeAfterFrame() }
            }

            // 排队信息
            13 -> {
                // Queue data goes to the activity, and to Flutter as queueInfo, only when the
                // status carries data.
                if (hasExtra) {
                    val data = json.optString("data")
                    (activity as? PriviLioActivity)?.updateQueueInfo(data)
                    FlutterEventBridge.sendEvent("queueInfo", data)
                }
            }

            // Status 105 forwards its data string to the activity.
            105 -> {
                if (json.has("data")) {
                    val data = json.optString("data")
                    (activity as? PriviLioActivity)?.onStatusData(data)
                }
            }

            else -> {}
        }
    }

    /**
     * Runs once the first frame is in. It seeds the counter from maxPlaySeconds and applies the
     * stored use detail, or one built from maxPlaySeconds. It then checks the low-time window and
     * starts the per-second timer.
     */
    private fun startPlayTimeAfterFrame() {
        if (!isAlive()) return
        val r = useDetail
        if (remainingSeconds <= 0 && maxPlaySeconds > 0) remainingSeconds = maxPlaySeconds
        r?.let { applyUseDetail(it) } ?: run {
            val ps = maxPlaySeconds
            // Converts back rounding up: 150 s gives minutes (150 + 11) / 12 = 13, which
            // applyUseDetail turns into 156. setMaxPlaySeconds keeps the 150 already held, because
            // 156 is larger.
            if (ps > 0) applyUseDetail(UseDetailData(minutes = (ps + 11) / 12, giftMinutes = 0, unlimited = 0))
        }
        checkPlayTimeRemaining()
        startPlayTimeCountdown()
    }

    /**
     * With hiding on, it reapplies the hide; otherwise it stops the enforcer and restores the
     * configured device. Mouse type is reapplied in both cases.
     */
    private fun refreshPlayState() {
        if (!isAlive()) return
        // 开启隐藏虚拟键盘时隐藏虚拟设备，否则恢复虚拟键鼠
        if (isVirtualKeyboardEnabled()) {
            refreshVirtualDevice()
        } else {
            stopControlsHideTimer()
            applyVirtualDeviceFromState()
        }
        applyMouseType()
    }

    private fun onRechargeClick(it: View) {
        val activity = activity ?: return
        NativeRechargeDialog.show(activity)
    }

    private fun onRechargeButtonClick(view: View) {
        val activity = activity ?: return
        NativeRechargeDialog.show(activity)
    }

    private fun cancelPendingCheck() {
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingRunnable = null
    }

    /**
     * Alive means not marked destroyed, a view is present and the lifecycle is not DESTROYED.
     * Deferred callbacks check it before touching views.
     */
    private fun isAlive(): Boolean {
        return !destroyed && view != null && lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    /**
     * destroyed is set first, so callbacks that race teardown return early. Dialog flags are reset
     * so a recreated view starts clean. The SDK is released before super, and EventBus is
     * unregistered last.
     */
    override fun onDestroyView() {
        destroyed = true
        firstFrameHandler.removeCallbacks(firstFrameFallback)
        cancelPendingCheck()
        deferredCheck = false
        timeDialogShown = false
        timeDialogCancelled = false
        stopControlsHideTimer()
        cancelPlayTimeTimer()
        cancelArchiveCountdown()
        cancelWaitCountdown()
        PriviLioSdk.release()
        netStatsTimer?.cancel()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyEvent(keyCode: Int, isDown: Boolean) {
    }

    /**
     * True only for 1 to 600 seconds; the unlimited marker -1 and any count above 600 fail.
     */
    private fun isPlayTimeAvailable(): Boolean {
        val d = getRemainingSeconds()
        return d > 0 && d < 3600 && d <= 600
    }

    /**
     * Prefers the live counter, then maxPlaySeconds when no use detail exists. It returns -1 for
     * unlimited, and otherwise (minutes + giftMinutes) * 12.
     */
    private fun getRemainingSeconds(): Int {
        if (remainingSeconds > 0) return remainingSeconds
        val r = useDetail ?: return maxPlaySeconds
        if (r.unlimited > 0) return -1
        return (r.minutes + r.giftMinutes) * 12
    }

    /**
     * Entry point for dialog checks. A declined dialog stops it, and outside the 1 to 600 window
     * it drops deferred and pending checks.
     */
    private fun scheduleVerify() {
        if (timeDialogCancelled) return
        if (!isPlayTimeAvailable()) {
            deferredCheck = false
            cancelPendingCheck()
            return
        }
        scheduleTokenCheck()
    }

    /**
     * Shows the dialog now, defers it to onResumeRefresh while blocking UI is up, or posts it for
     * the rest of the 5-second window after a first frame.
     */
    private fun scheduleTokenCheck() {
        if (!isAlive() || !firstFrameArrived || timeDialogShown) return
        if (!isPlayTimeAvailable()) {
            deferredCheck = false
            return
        }
        // 界面忙时延后到恢复时再检查
        if ((activity as? PriviLioActivity)?.isShowingBlockingUi() == true) {
            deferredCheck = true
            return
        }
        deferredCheck = false
        // 首帧到达 5 秒内不弹窗，延后到 5 秒后
        if (firstFrameArrivalTime > 0L) {
            val elapsed = System.currentTimeMillis() - firstFrameArrivalTime
            if (elapsed < 5000L) {
                cancelPendingCheck()
                val runnable = Runnable { loadAndShowTimeNotEnoughDialog() }
                pendingRunnable = runnable
                // Example: 1200 ms after the first frame, the check is posted for 3800 ms. A later
                // call replaces it through cancelPendingCheck.
                mainHandler.postDelayed(runnable, 5000L - elapsed)
                return
            }
        }
        cancelPendingCheck()
        loadAndShowTimeNotEnoughDialog()
    }

    /**
     * Called from startPlayTimeAfterFrame, so a session that starts already low on time is checked
     * at once.
     */
    private fun checkPlayTimeRemaining() {
        val d = getRemainingSeconds()
        if (d in 1..600) {
            scheduleVerify()
        }
    }

    override fun refreshUserControlInfo() {
        fragmentViewModel.collectUserControlInfo()
    }

    override fun onSlideStart(isRight: Boolean, startX: Float, startY: Float) {
    }

    override fun onSlideMove(isRight: Boolean, deltaX: Float, deltaY: Float) {
    }

    override fun onSlideEnd(isRight: Boolean, endX: Float, endY: Float) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseSensitivityEvent(mouseSensitivityEvent: MouseSensitivityEvent) {
        // Vertical sensitivity reaches the view unscaled.
        mouseSensitivityEvent.getSensitivityY().let { sensitivity ->
            PriviLioSdk.videoView?.setMouseSensitivity(sensitivity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseTypeEvent(mouseTypeEvent: MouseTypeEvent) {
        // Other event types are ignored.
        when (mouseTypeEvent.event) {
            MouseTypeEvent.Event.TOUCH_CLICK -> {
                PriviLioSdk.videoView?.setTouchMode(TouchMode.TOUCH_MODE_SCREEN)
            }

            MouseTypeEvent.Event.MOUSE_CLICK -> {
                PriviLioSdk.videoView?.setTouchMode(TouchMode.TOUCH_MODE_MOUSE)
            }

            MouseTypeEvent.Event.TOUCH_MODE_SCREEN_SLIDE -> {
                PriviLioSdk.videoView?.setTouchMode(TouchMode.TOUCH_MODE_SCREEN_SLIDE)
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(screenSettingEvent: ScreenSettingEvent) {
        // Only clarity events with values 1 to 4 are forwarded; any other value is dropped.
        if (screenSettingEvent.event == ScreenSettingEvent.Event.CLARITY) {
            when (screenSettingEvent.value) {
                1 -> PriviLioSdk.videoView?.onSwitchResolution(1)
                2 -> PriviLioSdk.videoView?.onSwitchResolution(2)
                3 -> PriviLioSdk.videoView?.onSwitchResolution(3)
                4 -> PriviLioSdk.videoView?.onSwitchResolution(4)
                else -> {}
            }
        }
    }

    /**
     * Handles only token-type errors: code 101004, the exact unknown-code text, or text containing
     * Token in any case or the deleted marker. Every other error is logged and ignored.
     */
    override fun onPlayerError(errorCode: Int, errorInfo: String) {
        Logger.e("PriviLioFragment onPlayerError: errorCode=$errorCode, errorInfo=$errorInfo")
        val tokenInvalid = errorCode == 101004 || errorInfo == "未知错误代码"
                || errorInfo.contains("Token", ignoreCase = true)
                || errorInfo.contains("token")
                || errorInfo.contains("已删除")
        if (!tokenInvalid) {
            Logger.w("PriviLioFragment onPlayerError 非 token 错误已拦截: code=$errorCode, info=$errorInfo")
            return
        }

        // 以首帧时间为起点，未到首帧时以创建时间为起点
        val startMs = if (firstFrameTime > 0) firstFrameTime else createdTime
        val elapsedMs = System.currentTimeMillis() - startMs
        Logger.e("AT-DIAG onPlayerError: code=$errorCode, tokenInvalid=$tokenInvalid, elapsedMs=$elapsedMs, graceMs=$graceMs, info=$errorInfo")

        val fragment = this
        // For a token error it stops and releases the SDK and toasts an expiry notice for code
        // 101004. It then sends Flutter the exit reason and finishes with result 1003.
        val mainAction = Runnable {
            if (tokenInvalid) {
                PriviLioSdk.stopGame()
                PriviLioSdk.release()
                if (errorCode == 101004) {
                    fragment.showToast("登录已过期，请重新登录")
                }
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "token_invalid", "errorCode" to errorCode, "errorInfo" to errorInfo))
                fragment.activity?.setResult(1003)
                fragment.activity?.finish()
            } else if (elapsedMs < graceMs) {
                Logger.w("PriviLioFragment onPlayerError 在保护期内(${elapsedMs}ms)，仅提示不关闭页面")
                if (errorInfo.isNotEmpty() && !errorInfo.contains("无法播放")) {
                    fragment.showToast("连接波动: ${errorInfo}")
                }
            } else {
                PriviLioSdk.stopGame()
                PriviLioSdk.release()
                if (errorInfo.isNotEmpty() && !errorInfo.contains("无法播放")) {
                    fragment.showToast(errorInfo)
                }
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "player_error", "errorCode" to errorCode, "errorInfo" to errorInfo))
                fragment.activity?.setResult(1003)
                fragment.activity?.finish()
            }
        }

        // Runs inline on the main thread and otherwise posts there, because it toasts and finishes
        // the activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainAction.run()
        } else {
            Handler(Looper.getMainLooper()).post(mainAction)
        }
    }

    /**
     * Drops empty messages and any that contain 无法播放. If Toaster throws IllegalStateException, it
     * falls back to a platform Toast while an activity is attached.
     */
    private fun showToast(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        if (message.contains("无法播放")) return
        try {
            Toaster.show(message)
        } catch (e: IllegalStateException) {
            activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Reads the HIDE_KB flag with default false. As refreshVirtualDevice shows, true means the
     * virtual devices are kept hidden.
     */
    private fun isVirtualKeyboardEnabled(): Boolean {
        return kv?.decodeBool(hideKeyboardKey, false) ?: false
    }

    /**
     * Applies the stored vibrate switch through reflection and the volume switch as a mute, then
     * the hide state and the mouse type.
     */
    private fun enableTouchFeedback() {
        val videoView = PriviLioSdk.videoView ?: return
        val enabled = kv?.decodeBool(vibrateSwitchKey, false) ?: false
        android.util.Log.i(
            "PriviLioFragment",
            "enableTouchFeedback start enabled=$enabled view=${videoView.javaClass.name}"
        )
        runCatching {
            // Prefers a boolean overload of enableTouchFeedback and falls back to an int one,
            // which is passed 1 or 0.
            val method = (videoView.javaClass.methods.firstOrNull {
                it.name == "enableTouchFeedback" && it.parameterTypes.size == 1 &&
                    (it.parameterTypes[0] == java.lang.Boolean.TYPE || it.parameterTypes[0] == Boolean::class.java)
            } ?: videoView.javaClass.methods.firstOrNull {
                it.name == "enableTouchFeedback" && it.parameterTypes.size == 1 &&
                    (it.parameterTypes[0] == java.lang.Integer.TYPE || it.parameterTypes[0] == Int::class.java)
            })
            if (method == null) {
                android.util.Log.w(
                    "PriviLioFragment",
                    "enableTouchFeedback method not found: ${videoView.javaClass.name}"
                )
                // runCatching is inline, so this return leaves enableTouchFeedback itself, and the
                // mute, device and mouse steps below do not run.
                return
            }
            val paramType = method.parameterTypes[0]
            when (paramType) {
                java.lang.Boolean.TYPE -> {
                    method.invoke(videoView, enabled)
                    android.util.Log.i(
                        "PriviLioFragment",
                        "enableTouchFeedback invoked param=Boolean value=$enabled"
                    )
                }

                java.lang.Integer.TYPE -> {
                    val value = if (enabled) 1 else 0
                    method.invoke(videoView, value)
                    android.util.Log.i(
                        "PriviLioFragment",
                        "enableTouchFeedback invoked param=Int value=$value"
                    )
                }

                else -> {
                    android.util.Log.w(
                        "PriviLioFragment",
                        "enableTouchFeedback unexpected param type: $paramType in ${videoView.javaClass.name}"
                    )
                }
            }
        }.onFailure { throwable ->
            android.util.Log.w(
                "PriviLioFragment",
                "enableTouchFeedback invoke failed",
                throwable
            )
        }
        // Volume defaults to on. The stored value is inverted for setAudioMute, and runCatching
        // swallows any failure.
        val volumeEnabled = kv?.decodeBool(volumeSwitchKey, true) ?: true
        runCatching {
            val method = videoView.javaClass.methods.firstOrNull {
                it.name == "setAudioMute" && it.parameterTypes.size == 1
            }
            method?.invoke(videoView, !volumeEnabled)
        }
        refreshVirtualDevice()
        MouseTypeManage.INSTANCE.getMouseType(activityViewModel.getDefaultMode()).also {
            activityViewModel.setDefaultMode(it)
            MouseTypeManage.INSTANCE.applyTouchMode(videoView, it)
        }
    }

    /**
     * Hides only when the switch is on. When it is off, it stops the enforcer but leaves the
     * device type as it is; applyVirtualDeviceFromState restores that.
     */
    private fun refreshVirtualDevice() {
        val hideKeyboard = isVirtualKeyboardEnabled()
        if (hideKeyboard) {
            PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.NONE)
            startControlsHideTimer()
        } else {
            stopControlsHideTimer()
        }
    }

    /**
     * 根据 gamepadConfig 的当前值应用虚拟设备类型。
     */
    private fun applyVirtualDeviceFromState() {
        // Mirrors the gamepadConfig mapping in initView; with no value yet, the device stays
        // unchanged.
        val type = activityViewModel.gamepadConfig.value ?: return
        when {
            type == "xbox" -> PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
            type.startsWith("xbox_cfg::") -> {
                val gameConfigId = type.removePrefix("xbox_cfg::")
                if (gameConfigId.isBlank()) {
                    PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
                } else {
                    PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX, gameConfigId)
                }
            }
            type.isBlank() -> PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD)
            else -> PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, type)
        }
    }

    // 短时间内每 350ms 强制隐藏一次虚拟键鼠
    private val hideControlsEnforcer = object : Runnable {
        // Each pass hides the devices and re-posts itself 350 ms later, so 20 passes cover about 7
        // seconds. The chain stops early when the view dies or the switch goes off.
        override fun run() {
            if (!isAlive()) return
            if (!isVirtualKeyboardEnabled()) return
            if (repeatCount <= 0) return
            repeatCount--
            PriviLioSdk.videoView?.setVirtualDeviceType(VirtualOperateType.NONE)
            keyHandler.postDelayed(this, 350)
        }
    }

    /**
     * Does nothing when the switch is off. Otherwise it resets the count to 20 and removes any
     * posted pass, so only one chain runs.
     */
    private fun startControlsHideTimer() {
        if (!isVirtualKeyboardEnabled()) return
        repeatCount = 20
        keyHandler.removeCallbacks(hideControlsEnforcer)
        keyHandler.post(hideControlsEnforcer)
    }

    /**
     * Zeroing the count and removing the post together end the chain.
     */
    private fun stopControlsHideTimer() {
        repeatCount = 0
        keyHandler.removeCallbacks(hideControlsEnforcer)
    }
}
