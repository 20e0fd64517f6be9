/*
 * Hosts one cloud game session: it adds the game fragment and a floating control bar, picks a
 * loading overlay, and sets the input mode, clarity and the backend's default virtual input
 * layout. Game status, queue and progress callbacks arrive through the public methods, are moved
 * onto the UI thread, and drive the queue screen, the loading overlays and a one-second delayed
 * hide held in pendingHideRunnable. Whether the float bar's right area is shown is decided jointly
 * by the operation guide overlay, the settings fragment tagged OPERATION_SETTINGS_TAG and the
 * floatViewSuppressed flag. A weak static reference lets other code reach the open screen.
 */
package com.braberio.watermelon.control

import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.control.data.event.GameSettingEvent
import com.braberio.watermelon.control.databinding.ActivityPrivilioBinding
import com.braberio.watermelon.control.ui.dialog.PrivilioCommonDialogs
import com.braberio.watermelon.control.ui.dialog.NativeQueueActivity
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment
import com.braberio.watermelon.control.ui.overlay.OperationGuideOverlay
import com.braberio.watermelon.control.utils.MobileirdcFloatViewUtils
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.common.manage.ScreenSettingManage
import com.hjq.toast.Toaster
import com.media.atkit.beans.VirtualOperateType
import com.sydalix.privilio_cloud.FlutterEventBridge
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.math.roundToInt

@Route(path = "/control/privilio")
@AndroidEntryPoint
class PriviLioActivity:Hilt_PriviLioActivity<ActivityPrivilioBinding>() {

    override val binding: ActivityPrivilioBinding by lazy { ActivityPrivilioBinding.inflate(layoutInflater) }
    private val controlViewModel: KaoPuYunActivityViewModel by viewModels()

    // 视频相关控件
    private var videoView: VideoView? = null
    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    
    // 原有加载页面相关控件
    private var loadingView: View? = null
    private var fileSizeText: TextView? = null
    private var loadingTitleText: TextView? = null
    private var queuePanel: View? = null
    private var loadingHintText: TextView? = null
    private var loadingBackgroundPanel: View? = null
    private var downloadRow: View? = null
    private var downloadIconText: TextView? = null
    private var downloadText: TextView? = null
    private var unzipRow: View? = null
    private var unzipIconText: TextView? = null
    private var unzipText: TextView? = null
    private var archivedRow: View? = null
    
    // 状态管理
    private var hasVideo = false
    private var downloadStage = 0  // 0=未开始, 1=下载存档, 2=下载进度, 3=解压进度, 4=完成
    private var fileLabel = ""
    private var sizeLabel = ""
    private var downloadLabel = ""
    private var unzipLabel = ""
    private var archiveLabel = ""
    /**
     * Runs on the main looper and is used both for the delayed hide of the loading overlay and for
     * the retries that apply the virtual input config.
     */
    private val mainHandler2 = Handler(Looper.getMainLooper())
    /**
     * Holds the single pending hide, so a new ready signal replaces the earlier one instead of
     * stacking up. onDestroy removes it so it cannot run after the screen is gone.
     */
    private var pendingHideRunnable: Runnable? = null
    /**
     * One-shot latch for requestProgressOverlay. Nothing in this class resets it, so the watermark
     * is requested at most once per screen.
     */
    private var progressOverlayPending = false
    /**
     * While this stays true, both loading overlays start GONE and onDownloadProgress drops every
     * progress message before parsing it.
     */
    private val progressUpdatesDisabled = true
    
    // 悬浮窗
    private var operationGuideView: View? = null
    private lateinit var priviLioFragment:PriviLioFragment
    private var mFloatView: MobileirdcFloatViewUtils? = null
    private var mIsReconnect = false
    private var queueDialogShowing = false  // 排队对话框显示状态

    companion object {
        const val TAG = "PriviLioActivity"
        /**
         * Weak, so the static field never keeps a destroyed screen alive. It is written in
         * onCreate and cleared in onDestroy only when it still points at that instance.
         */
        private var currentRef: java.lang.ref.WeakReference<PriviLioActivity>? = null

        /** The game screen that is open, if any: set when it is created, cleared when destroyed. */
        val current: PriviLioActivity?
            get() = currentRef?.get()
        /**
         * Tag under which the settings fragment is added. It is used to tell whether the settings
         * are already open.
         */
        private const val OPERATION_SETTINGS_TAG = "OperationSettingsOverlay"
    }


    /**
     * super.initView failures are logged and rethrown, so the steps below never run on a
     * half-initialised base.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "[initView] start")
        try {
            super.initView(savedInstanceState)
            Log.d(TAG, "[initView] super done")
        } catch (t: Throwable) {
            Log.e(TAG, "[initView] exception in super.initView", t)
            throw t
        }
        // 读取是否为重连
        mIsReconnect = intent?.getBooleanExtra("isReconnect", false) ?: false
        Log.d(TAG, "[initView] isReconnect=$mIsReconnect")

        priviLioFragment = PriviLioFragment.newInstance()
        Log.d(TAG, "[initView] PriviLioFragment.newInstance done")
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container_view,  priviLioFragment)
            .commit()
        // When the settings fragment's view is torn down (for example, when it is removed), the
        // container is hidden and the float area comes back. The false argument limits the
        // callback to fragments of supportFragmentManager itself, not their children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is OperationSettingsFragment) {
                        hideOperationSettings()
                    }
                }
            },
            false
        )
        Log.d(TAG, "[initView] fragment commit done")
        
        // 然后初始化悬浮窗
        Log.d(TAG, "[initView] before initFloatView")
        initFloatView()
        Log.d(TAG, "[initView] initFloatView done")
        
        // 重连时不显示加载页面和视频，直接隐藏所有遮罩
        if (mIsReconnect) {
            Log.d(TAG, "重连模式，跳过加载遮罩")
            hasVideo = false  // 标记为无视频
            // 隐藏原有加载界面
            binding.loadingProgressOverlay.containerLayout.visibility = View.GONE
            // 隐藏视频
            binding.loadingVideoOverlay.containerLayout.visibility = View.GONE
        } else {
            // 判断是否有视频
            hasVideo = !PriviLioSdk.game?.videoUrl.isNullOrEmpty()
            
            if (hasVideo) {
                // 初始化视频播放器
                initVideoPlayer()
            } else {
                // 初始化原有的图片加载
                initImageLoading()
            }
            
            // 监听游戏准备状态
            controlViewModel.gameReadyFlag.observe(this) {
                if (hasVideo) {
                    // 视频模式：使用新的下载解压进度
                    applyVideoLoadingState(it)
                } else {
                    // 无视频模式：使用原有的进度条
                    applyDownloadLoadingState(it)
                }
            }
        }

        // A null result from resolveControlType (the mode is ambiguous or absent) falls back to
        // keyboard mode, 0.
        val type = resolveControlType() ?: 0
        try {
            // VIP games get clarity 1 and all others 3. Any error from the setting manager is
            // swallowed, so startup goes on regardless.
            val clarity = if (PriviLioSdk.game?.isVip == true) 1 else 3
            ScreenSettingManage.setClarity(clarity)
        } catch (_: Throwable) {
        }
        controlViewModel.updateConfigForMode(type)
        applyBackendDefaultOperateConfig(type)
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlayer() {

        // 隐藏原有加载界面
        binding.loadingProgressOverlay.containerLayout.visibility = View.GONE
        // 初始化 VideoView + 控制区
        videoView = binding.loadingVideoOverlay.videoViewLoading
        progressBar = binding.loadingVideoOverlay.progressBarLoading
        statusText = binding.loadingVideoOverlay.tvVideoStatusText
        // The bar uses a 0..100 scale. updateProgressBar maps each stage onto a quarter of it.
        progressBar?.max = 100
        progressBar?.progress = 0
        progressBar?.visibility = View.GONE
        downloadStage = 0
        fileLabel = ""
        sizeLabel = ""
        downloadLabel = ""
        unzipLabel = ""
        archiveLabel = ""
        refreshStatusText()
        
        // Only a null URL skips playback. A bad URI or a player error is logged or swallowed
        // without stopping startup.
        val videoUrl = PriviLioSdk.game?.videoUrl
        if (videoUrl != null) {
            try {
                videoView?.setVideoURI(Uri.parse(videoUrl))
                // Looping is switched on only after preparation, because the MediaPlayer exists
                // only from that point.
                videoView?.setOnPreparedListener { mediaPlayer ->
                    startLoopPlayback(mediaPlayer)
                }
                videoView?.setOnErrorListener { mp, what, extra -> onVideoError(mp, what, extra) }
                videoView?.start()
            } catch (e: Exception) {
                Log.e(TAG, "初始化视频失败: ${e.message}", e)
            }
        }
        
        binding.loadingVideoOverlay.containerLayout.visibility = if (progressUpdatesDisabled) View.GONE else View.VISIBLE
    }
    
    /**
     * 初始化原有的图片加载界面
     */
    private fun initImageLoading() {
        val backgroundImage = binding.loadingProgressOverlay.ivLoadingBackground
        binding.loadingVideoOverlay.containerLayout.visibility = View.GONE
        loadingView = binding.loadingProgressOverlay.layoutQueueStatus
        fileSizeText = binding.loadingProgressOverlay.tvQueueStatus
        loadingTitleText = binding.loadingProgressOverlay.tvQueueIcon
        queuePanel = binding.loadingProgressOverlay.layoutQueueComplete
        loadingHintText = binding.loadingProgressOverlay.tvQueueComplete
        loadingBackgroundPanel = binding.loadingProgressOverlay.layoutConnectStatus
        downloadRow = binding.loadingProgressOverlay.layoutDownloadStatus
        downloadIconText = binding.loadingProgressOverlay.tvDownloadIcon
        downloadText = binding.loadingProgressOverlay.tvDownloadStatus
        unzipRow = binding.loadingProgressOverlay.layoutUnzipStatus
        unzipIconText = binding.loadingProgressOverlay.tvUnzipIcon
        unzipText = binding.loadingProgressOverlay.tvUnzipStatus
        archivedRow = binding.loadingProgressOverlay.layoutReadyStatus
        
        val coverUrl = PriviLioSdk.game?.coverImage
        if (coverUrl != null) {
            // Coil loads the cover asynchronously with a crossfade. With no cover URL, the
            // layout's own background stays.
            backgroundImage.load(coverUrl) { crossfade(true) }
        }
        binding.loadingProgressOverlay.containerLayout.visibility = if (progressUpdatesDisabled) View.GONE else View.VISIBLE
    }
    
    /**
     * 带百分比的进度条更新
     */
    private fun updateProgressBar(stage: Int, percent: Int) {
        when (stage) {
            0 -> progressBar?.progress = 0  // 未开始
            
            // 第一阶段：下载存档 - 固定在1/4位置
            1 -> progressBar?.progress = 25
            
            // 第二阶段：下载进度 - 在1/4-1/2区间平滑移动
            2 -> {
                // 计算在1/4-1/2区间的位置
                // percent 0-100 映射到 25-50
                val progress = 25 + (percent * 25 / 100)
                // The cap keeps a percent above 100 from spilling into the next stage's range.
                progressBar?.progress = minOf(progress, 50)
            }
            
            // 第三阶段：解压进度 - 在1/2-3/4区间平滑移动
            3 -> {
                // 计算在1/2-3/4区间的位置
                // percent 0-100 映射到 50-75
                val progress = 50 + (percent * 25 / 100)
                progressBar?.progress = minOf(progress, 75)
            }
            
            // 第四阶段：完成 - 固定在4/4位置
            4 -> progressBar?.progress = 100
            
            else -> progressBar?.progress = 0
        }
    }
    
    /**
     * 刷新状态显示
     */
    private fun refreshStatusText() {
        // Empty labels are dropped before joining. With only downloadLabel "下载完成" and unzipLabel
        // "解压存档: 40%", the status reads "下载完成->解压存档: 40%".
        val messages = listOf(fileLabel, sizeLabel, downloadLabel, unzipLabel, archiveLabel)
            .filter { it.isNotEmpty() }
        val displayText = messages.joinToString("->")  // 使用 -> 连接
        statusText?.text = displayText
    }
    
    /**
     * 视频播放错误
     */
    private fun onVideoError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "视频播放失败")
        return true
    }

    /**
     * Decides the input mode from the game's keyboard and xbox fields. An exact "keyboard" or
     * "xbox" wins, in that order; otherwise whichever field alone holds a non-empty, non-"null"
     * value wins. For example, keyboard = "{...}" with xbox = "null" gives 0, while both filled
     * with JSON gives null.
     */
    private fun resolveControlType(): Int? {
        val rawKeyboard =  PriviLioSdk.game?.keyboard.orEmpty().trim()
        val rawXbox =  PriviLioSdk.game?.xbox.orEmpty().trim()
        val hasKeyboard = rawKeyboard.isNotEmpty() && rawKeyboard != "null"
        val hasXbox = rawXbox.isNotEmpty() && rawXbox != "null"
        return when {
            rawKeyboard.equals("keyboard", ignoreCase = true) -> 0
            rawXbox.equals("xbox", ignoreCase = true) -> 1
            hasKeyboard && !hasXbox -> 0
            hasXbox && !hasKeyboard -> 1
            else -> null
        }
    }

    /**
     * Autosize density is applied only on the main thread, on every resource lookup. It is based
     * on a design width of 667 when ScreenUtils.isLandscape() is true and 360 otherwise.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ScreenUtils.isLandscape()) {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 667f, true)
            } else {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true)
            }
        }
        return super.getResources()
    }

    /**
     * Sends the backend's layout JSON for the chosen mode to the SDK's video view. A blank or "{}"
     * layout sends nothing.
     */
    private fun applyBackendDefaultOperateConfig(type: Int) {
        val game = PriviLioSdk.game ?: return
        val raw = if (type == 0) game.keyboard else game.xbox
        val json = parseJsonString(raw.orEmpty())
        if (json.isBlank() || json == "{}") return

        // 游戏开始时容器可能还未就绪，延迟重试
        var attempts = 0
        // Declared before it is assigned, so the runnable can repost itself by name.
        lateinit var task: Runnable
        task = object : Runnable {
            override fun run() {
                val view = PriviLioSdk.videoView
                // Success, or a thrown error that is swallowed, ends the retries. Only a
                // still-missing view counts as a failed attempt.
                if (view != null) {
                    try {
                        if (type == 0) {
                            view.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, json)
                        } else {
                            view.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX, json)
                        }
                    } catch (_: Throwable) {
                    }
                    return
                }
                attempts++
                if (attempts < 12) {
                    mainHandler2.postDelayed(task, 80)
                }
            }
        }
        mainHandler2.post(task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 入口打桩，确认宿主 Activity 在创建
        Log.d(TAG, "[onCreate] start")
        // 确保 Toast 已初始化
        try {
            // Toaster is set up before super.onCreate. A failure here is only a warning, so the
            // screen still opens.
            Toaster.init(application)
        } catch (t: Throwable) {
            Log.w(TAG, "[onCreate] Toaster.init skip or failed", t)
        }
        try {
            super.onCreate(savedInstanceState)
            // Set only after super.onCreate returns. If super throws, the error is logged and
            // rethrown and current keeps its earlier value.
            currentRef = java.lang.ref.WeakReference(this)
            Log.d(TAG, "[onCreate] super.onCreate done")
        } catch (t: Throwable) {
            Log.e(TAG, "[onCreate] exception in super.onCreate", t)
            throw t
        }
    }

    override fun onDestroy() {
        // Cancels a scheduled hide first, so it cannot touch views or the player after teardown.
        pendingHideRunnable?.let { mainHandler2.removeCallbacks(it) }
        pendingHideRunnable = null
        dismissQueueDialog()
        // 清理视频资源
        videoView?.stopPlayback()
        videoView = null
        
        stopGameSafely()
        FlutterEventBridge.sendEvent("resetPortrait")
        // The identity check keeps a newer screen's reference when an older instance is destroyed
        // after the new one was created.
        if (currentRef?.get() === this) currentRef = null
        super.onDestroy()
        // The SDK is released after super.onDestroy. The float bar is then collapsed and the guide
        // removed without its dismissal callback re-showing the float area.
        PriviLioSdk.releaseSafely()
        mFloatView?.collapse()
        dismissOperationGuide(false)
    }

    override fun onPause() {
        // Keeps the stream's pause state in step with the activity's lifecycle.
        PriviLioSdk.videoView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        PriviLioSdk.videoView?.onResume()
        super.onResume()
    }

    /**
     * Safe to call from any thread: the work is posted to the UI thread. Pass false to remove the
     * guide without the dismissal handling that restores the float area and refreshes the
     * fragment.
     */
    fun dismissOperationGuide(updateFloat: Boolean = true) {
        runOnUiThread {
            dismissOperationGuideOnUi(updateFloat)
        }
    }

    /**
     * Clears the flag as well, so the next queue update starts a fresh queue screen instead of
     * only updating it.
     */
    fun dismissQueueDialog() {
        NativeQueueActivity.finishActivity()
        queueDialogShowing = false
    }

    /**
     * 开始循环播放视频
     */
    private fun startLoopPlayback(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true // 设置循环播放
        mediaPlayer.start()
    }

    private fun initFloatView() {
        mFloatView = MobileirdcFloatViewUtils(
            this,
            binding.parentLayout,
            object : MobileirdcFloatViewUtils.MobileirdcFloatViewUtilsListener {
                override fun onBackClick() {
                    // Missing remaining time becomes 0 before it is passed to the exit
                    // confirmation.
                    val remainMs = PriviLioSdk.game?.remainingDurationSeconds
                        ?: 0
                    PrivilioCommonDialogs.showExitGameConfirm(
                        this@PriviLioActivity,
                        remainMs.toLong(),
                        onConfirm = {
                            showLoading("正在下机")
                            PriviLioSdk.videoView?.stopGame()
                        }
                    )
                }

                override fun onHangUpClick() {
                }

                override fun onSettingClick() {
                    showOperationSettings()
                }

                override fun onKeyboardClick() {
                    controlViewModel.setSettingEvent(GameSettingEvent.EVENT_SHOW_INPUT_FULL_KEYBOARD)
                }

                override fun onArchiveClick() {

                }

                override fun onRepairClick(context: Context) {

                }
            }
        )
        mFloatView?.initViews()
    }

    fun hasOperationGuide(): Boolean {
        return operationGuideView != null
    }

    /**
     * Callable from any thread. With force set and a game that is not a first play, the guide is
     * skipped and only the control fragment is refreshed.
     */
    fun showOperationGuideOnGameStart(force: Boolean = false) {
        runOnUiThread {
            showOperationGuideIfNeeded(force = force)
        }
    }

    private fun showOperationGuideIfNeeded(force: Boolean) {
        // Guards against stacking a second guide and against showing one on a finishing screen.
        if (operationGuideView != null) return
        if (isFinishing) return
        // 仅首次游玩时显示引导，否则直接刷新控制页
        if (force && !(PriviLioSdk.game?.isFirstPlay ?: false)) {
            if (::priviLioFragment.isInitialized && !isDestroyed) {
                priviLioFragment.onResumeRefresh()
            }
            return
        }
        // The float area is hidden while the guide covers the screen, and
        // onOperationGuideDismissed brings it back.
        mFloatView?.setRightAreaShown(false)
        operationGuideView = OperationGuideOverlay.show(this, binding.parentLayout) {
            onOperationGuideDismissed()
        }
        // If the overlay could not be shown, the dismissal path runs at once, so the float area
        // and the fragment are not left hidden and stale.
        if (operationGuideView == null) {
            onOperationGuideDismissed()
        }
    }

    private fun dismissOperationGuideOnUi(updateFloat: Boolean) {
        val guideView = operationGuideView ?: return
        // Cleared before the dismiss animation so that a show request arriving meanwhile is not
        // blocked.
        operationGuideView = null
        OperationGuideOverlay.dismissView(guideView) {
            if (updateFloat) {
                onOperationGuideDismissed()
            }
        }
    }

    private fun onOperationGuideDismissed() {
        operationGuideView = null
        if (isFinishing || isDestroyed) {
            return
        }
        // The float area comes back only when no settings panel is visible or attached and
        // suppressFloatView has not been called since the last updateFloatVisibility.
        val shouldShowFloat =
            binding.operationSettingsContainer.visibility != View.VISIBLE &&
                supportFragmentManager.findFragmentByTag(OPERATION_SETTINGS_TAG) == null
        if (!floatViewSuppressed && shouldShowFloat) {
            mFloatView?.setRightAreaShown(true)
        }
        if (::priviLioFragment.isInitialized && !isDestroyed) {
            priviLioFragment.onResumeRefresh()
        }
    }

    /**
     * Keeps the float area hidden through guide dismissals and settings closes until
     * updateFloatVisibility is called.
     */
    fun suppressFloatView() {
        floatViewSuppressed = true
        mFloatView?.setRightAreaShown(false)
    }

    /**
     * Lifts the suppression and shows the float area unless the settings container is visible or
     * the settings fragment is still attached.
     */
    fun updateFloatVisibility() {
        floatViewSuppressed = false
        val settingsShown = binding.operationSettingsContainer.visibility == View.VISIBLE
        val fragmentShown = supportFragmentManager.findFragmentByTag(OPERATION_SETTINGS_TAG) != null
        val shouldHide = settingsShown || fragmentShown
        mFloatView?.setRightAreaShown(!shouldHide)
    }

    /**
     * Expects fields such as avg_time, ranking and waitingTotalNum, each defaulting to 0 when
     * missing. For example, avg_time 30 with ranking 4 gives 3 people ahead and 90 s of wait. With
     * ranking 1 or waitingTotalNum 1, the queue screen is closed. Malformed JSON is only logged.
     */
    fun updateQueueInfo(content: String) {
        try {
            val json = JSONObject(content)
            val avgTime = json.optInt("avg_time", 0)
            val ranking = json.optInt("ranking", 0)
            val waitingTotal = json.optInt("waitingTotalNum", 0)
            val peopleAhead = if (ranking > 1) ranking - 1 else 0
            val waitSeconds = avgTime * peopleAhead
            if (waitSeconds > 0 && waitSeconds >= 60) {
                val minutes = waitSeconds / 60
                val seconds = waitSeconds % 60
            }

            // The waiting total is passed in the peopleAhead slot. The computed wait goes as the
            // wait time.
            if (waitingTotal > 1 && ranking > 1 && peopleAhead > 0) {
                showOrUpdateQueueDialog(waitingTotal, waitSeconds)
            } else {
                dismissQueueDialog()
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析队列数据失败: ${e.message}", e)
        }
    }

    /**
     * While the queue screen shows, both loading overlays are hidden. Later calls only update the
     * already open queue screen.
     */
    fun showOrUpdateQueueDialog(peopleAhead: Int, waitSeconds: Int) {
        // 隐藏所有其他UI元素
        binding.loadingVideoOverlay.containerLayout.visibility = View.GONE
        binding.loadingProgressOverlay.containerLayout.visibility = View.GONE

        if (queueDialogShowing) {
            NativeQueueActivity.updateQueue(
                peopleNum = peopleAhead,
                wastTime = waitSeconds,
                isShowOpenVipView = NativeQueueActivity.isPeakDefault()
            )
            return
        }

        queueDialogShowing = true
        NativeQueueActivity.start2(
            context = this,
            onExit = {
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "queue_exit"))
                try {
                    PriviLioSdk.leaveQueue()
                } catch (_: Throwable) {
                }
                setResult(1004)
                finish()
            },
            onOpenVip = { target ->
                Log.d(TAG, "queue strategy jump target=$target, leaving queue")
                FlutterEventBridge.sendEvent("exitGame", mapOf("action" to "queue_task_$target"))
                try {
                    PriviLioSdk.leaveQueue()
                } catch (_: Throwable) {
                }
                setResult(1004)
                finish()
            }
        )

        // The first counts are pushed right after start2, the same way an update is.
        NativeQueueActivity.updateQueue(
            peopleNum = peopleAhead,
            wastTime = waitSeconds,
            isShowOpenVipView = NativeQueueActivity.isPeakDefault()
        )
    }

    
    /**
     * 根据准备状态更新下载进度行
     */
    private fun applyDownloadState(ready: Boolean) {
        // The ready branch shows the finished row and schedules the overlay to hide one second
        // later, replacing any earlier pending hide.
        if (ready) {
            downloadRow?.visibility = View.GONE
            unzipRow?.visibility = View.GONE
            archivedRow?.visibility = View.VISIBLE
            pendingHideRunnable?.let { mainHandler2.removeCallbacks(it) }
            pendingHideRunnable = Runnable { hideVideoLoading() }
            mainHandler2.postDelayed(pendingHideRunnable!!, 1000L)
        } else {
            downloadRow?.visibility = View.VISIBLE
            unzipRow?.visibility = View.GONE
            archivedRow?.visibility = View.GONE
            downloadIconText?.text = "⏳"
            downloadText?.text = "下载存档: 0%"
        }
    }

    private fun applyDownloadLoadingState(ready: Boolean) {
        runOnUiThread {
            applyDownloadState(ready)
        }
    }

    private fun showProgressOverlay() {
        binding.watermark.visibility = View.VISIBLE
    }

    /**
     * Only the first call reaches the UI thread. Later calls return at once because the latch is
     * never cleared.
     */
    private fun requestProgressOverlay() {
        if (progressOverlayPending) return
        progressOverlayPending = true
        runOnUiThread {
            showProgressOverlay()
        }
    }

    /**
     * Not ready puts the bar at stage 1 (the percent is ignored there, so it shows 25) with "下载存档:
     * 0%". Ready jumps to 100, shows "准备完成" and hides the overlay one second later.
     */
    private fun applyVideoLoadingState(ready: Boolean) {
        runOnUiThread {
            if (ready) {
                downloadStage = 4
                downloadLabel = ""
                unzipLabel = ""
                archiveLabel = "准备完成"
                updateProgressBar(4, 100)
                refreshStatusText()
                pendingHideRunnable?.let { mainHandler2.removeCallbacks(it) }
                pendingHideRunnable = Runnable { hideVideoLoading() }
                mainHandler2.postDelayed(pendingHideRunnable!!, 1000L)
            } else {
                downloadStage = 1
                downloadLabel = "下载存档: 0%"
                unzipLabel = ""
                archiveLabel = ""
                updateProgressBar(1, 100)
                refreshStatusText()
            }
        }
    }
    
    /**
     * 隐藏视频加载遮罩
     */
    private fun hideVideoLoading() {
        runOnUiThread {
            onLoadingFinished()
        }
    }

    /**
     * 加载完成后的操作
     */
    private fun onLoadingFinished() {
        // Stops playback before hiding the video overlay, so the loop does not keep decoding
        // behind the game.
        if (hasVideo) {
            // 视频模式：隐藏加载界面和视频
            videoView?.stopPlayback()
            binding.loadingVideoOverlay.containerLayout.visibility = View.GONE
        } else {
            // 无视频模式：隐藏加载界面
            binding.loadingProgressOverlay.containerLayout.visibility = View.GONE
        }
        // Every finish path ends here, so the watermark appears once the first overlay is
        // dismissed.
        requestProgressOverlay()
    }
    
    /**
     * 隐藏操作设置容器
     */
    fun hideLoadingPanel() {
        binding.operationSettingsContainer.visibility = View.GONE
    }

    /**
     * Callable from any thread. It closes the queue screen and, in image mode, swaps the queue
     * rows for the connection panel.
     */
    fun showProgressOverlayOnUi() {
        runOnUiThread {
            resetLoadingViews()
        }
    }
    
    /**
     * 重置加载视图到初始状态
     */
    private fun resetLoadingViews() {
        dismissQueueDialog()
        if (!hasVideo) {
            loadingView?.visibility = View.GONE
            queuePanel?.visibility = View.GONE
            loadingBackgroundPanel?.visibility = View.VISIBLE
        }
    }

    /**
     * Parsing happens inside a main-dispatcher coroutine tied to the lifecycle, so updates stop
     * once the screen is destroyed. An unparsable fps or rtt becomes 0, and rtt "23.6" becomes 24.
     */
    override fun setRemoteInfo(fps: String, rtt: String, content3: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            val tick = content3
            mFloatView?.let { float ->
                float.updateFps(runCatching { fps.toInt() }.getOrDefault(0), tick)
            }
            val rttMs = runCatching { rtt.toFloat().roundToInt() }.getOrDefault(0)
            mFloatView?.updateTimeout(rttMs)
            controlViewModel.setCountValue(rttMs)
        }
    }

    /**
     * The hang-up button is shown only once the stream has drawn a frame.
     */
    override fun onFirstFrameRendered() {
        mFloatView?.setHangUpVisible(true)
    }
    fun onDownloadProgress(content: String) {
        if (progressUpdatesDisabled) return
        runOnUiThread {
            applyDownloadProgress(content)
        }
    }
    
    /**
     * 应用下载进度数据（分阶段进度）
     */
    private fun applyDownloadProgress(content: String) {
        try {
            val JSON =JSONObject(content)
            val eventName:String = JSON.optString("eventName", "")
            if (eventName != "onDownloadProgress") return
            val type:String = JSON.optString("progressType", "")
            val progress:Int = JSON.optInt("progress", 0)
            val results:Boolean = JSON.optBoolean("results", false)
            
            if (hasVideo) {
                // 视频模式：更新新的UI
                when (type) {
                    "download" -> {
                        downloadStage = 2
                        // A finished download moves the bar to the end of the download band (stage
                        // 3 at 100 gives 75), not just to 50.
                        if (progress >= 100) {
                            downloadLabel = "下载完成"
                            updateProgressBar(3, 100)
                        } else {
                            downloadLabel = "下载存档: ${progress}%"
                            updateProgressBar(2, progress)
                        }
                        unzipLabel = ""
                        refreshStatusText()
                    }
                    "unzip" -> {
                        downloadLabel = "下载完成"
                        downloadStage = 3
                        if (progress >= 100) {
                            unzipLabel = "解压完成"
                            updateProgressBar(4, 100)
                        } else {
                            unzipLabel = "解压存档: ${progress}%"
                            updateProgressBar(3, progress)
                        }
                        refreshStatusText()
                    }
                    "archivedResults" -> {
                        if (results) {
                            archiveLabel = "准备完成"
                            updateProgressBar(4, 100)
                            refreshStatusText()
                            pendingHideRunnable?.let { mainHandler2.removeCallbacks(it) }
                            pendingHideRunnable = Runnable { hideVideoLoading() }
                            mainHandler2.postDelayed(pendingHideRunnable!!, 1000L)
                        }
                    }
                }
            } else {
                // 无视频模式：使用原有UI
                when (type) {
                    "download" -> {
                        downloadRow?.visibility = View.VISIBLE
                        unzipRow?.visibility = View.GONE
                        if (progress >= 100) {
                            downloadIconText?.text = "✓"
                            downloadText?.text = "下载存档: 100%"
                        } else {
                            downloadIconText?.text = "⏳"
                            downloadText?.text = "下载存档: ${progress}%"
                        }
                    }
                    "unzip" -> {
                        unzipRow?.visibility = View.VISIBLE
                        // An unzip event means the download is over, so the download icon is
                        // marked done even if no 100% download message arrived.
                        downloadIconText?.text = "✓"
                        if (progress >= 100) {
                            unzipIconText?.text = "✓"
                            unzipText?.text = "解压存档: 100%"
                        } else {
                            unzipIconText?.text = "⏳"
                            unzipText?.text = "解压存档: ${progress}%"
                        }
                    }
                    "archivedResults" -> {
                        // A false archivedResults leaves the overlay up. Only first-frame or ready
                        // signals hide it then.
                        if (results) {
                            archivedRow?.visibility = View.VISIBLE
                            pendingHideRunnable?.let { mainHandler2.removeCallbacks(it) }
                            pendingHideRunnable = Runnable { hideVideoLoading() }
                            mainHandler2.postDelayed(pendingHideRunnable!!, 1000L)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG,"解析进度数据失败: ${e.message}",e)
        }
    }

    /** The cloud connection is up (status 2), so the queue is over. */
    fun onGameConnected() {
        runOnUiThread { dismissQueueDialog() }
    }

    /** The first game frame is on screen (status 102): the queue and loading screens go. */
    fun onFirstFrameArrival() {
        runOnUiThread {
            dismissQueueDialog()
            onLoadingFinished()
        }
    }

    /** No first frame 8 s after connecting: the screen carries on as if it had arrived. */
    fun onFirstFrameFallback() {
        onFirstFrameArrival()
    }

    /** Progress data of the game's preparation (status 105). */
    fun onStatusData(data: String) {
        onDownloadProgress(data)
    }

    /** True while the queue screen, the operation guide or the settings panel covers the game. */
    fun isShowingBlockingUi(): Boolean {
        return queueDialogShowing || operationGuideView != null ||
            binding.operationSettingsContainer.visibility == View.VISIBLE
    }

    /**
     * Callable from any thread. Parsing and the queue screen updates run on the UI thread.
     */
    fun onQueueData(content: String) {
        runOnUiThread {
            updateQueueInfo(content)
        }
    }
    
    /**
     * Normalises the backend layout text. Blank or "null" becomes "", and text starting with { or
     * [ is passed through as it is. A quoted JSON string literal is unwrapped through JSONTokener
     * into its content. Anything that fails to parse or is not a string is returned trimmed.
     */
    private fun parseJsonString(raw: String): String {
        val text = raw.trim()
        if (text.isEmpty() || text == "null") return ""
        if (text.startsWith("{") || text.startsWith("[")) return text
        if (text.startsWith("\"") && text.endsWith("\"")) {
            return try {
                val value = JSONTokener(text).nextValue()
                if (value is String) value.trim() else text
            } catch (_: Throwable) {
                text
            }
        }
        return text
    }

    private fun showOperationSettings() {
        // If the fragment is already attached, it is only revealed again, not replaced. This keeps
        // its state and avoids a duplicate under the same tag.
        if (supportFragmentManager.findFragmentByTag(OPERATION_SETTINGS_TAG) != null) {
            mFloatView?.setRightAreaShown(false)
            binding.operationSettingsContainer.visibility = View.VISIBLE
            return
        }
        mFloatView?.setRightAreaShown(false)
        binding.operationSettingsContainer.visibility = View.VISIBLE
        // The container is made visible before the commit so the fragment's view has a visible
        // parent when it attaches.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.operation_settings_container,
                OperationSettingsFragment.newInstance(),
                OPERATION_SETTINGS_TAG
            )
            .commit()
    }

    /**
     * Reached through the fragment lifecycle callback registered in initView. The float area
     * returns unless suppressFloatView is in force.
     */
    private fun hideOperationSettings() {
        binding.operationSettingsContainer.visibility = View.GONE
        if (!floatViewSuppressed) {
            mFloatView?.setRightAreaShown(true)
        }
    }

    /**
     * Set by suppressFloatView and cleared by updateFloatVisibility. While set, it blocks both
     * automatic restores of the float area.
     */
    private var floatViewSuppressed = false
}
