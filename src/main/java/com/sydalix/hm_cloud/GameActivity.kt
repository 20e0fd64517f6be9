/*
 * Puts GameManager's existing HMCP game view into this screen, keeps a loading cover over it until
 * GameManager.isVideoShowed turns true, and registers the screen as GameManager.screen.
 * attachStream also shows a queue dialog for a rank GameManager already holds and starts a Timer
 * that runs GameInputTimerTask once a minute. onDestroy cancels the timer, the poll and the
 * registration. attachedView records which view this screen took, so destroyStream destroys it
 * only while GameManager still holds that same view.
 */
package com.sydalix.hm_cloud

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.HmcpManager
import com.sydalix.hm_cloud.callback.AnimatorListenerImp
import com.sydalix.hm_cloud.callback.ControllerEventCallback
import com.sydalix.hm_cloud.callback.DialogDismissListener
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.callback.RequestDeviceSuccess
import com.sydalix.hm_cloud.dialog.GameToastDialog
import com.sydalix.hm_cloud.dialog.NativeQueueDialog
import com.sydalix.hm_cloud.model.ErrorConfigInfo
import com.sydalix.hm_cloud.model.KeyInfo
import com.sydalix.hm_cloud.widget.OperationGuideHost
import java.util.Timer

/**
 * The in-game screen of an HMCP stream: GameManager's game view (made when the game was
 * prepared) under the virtual controller, whose keys go through the HMCP key and rocker
 * listeners. While it runs the cloud's idle timer is reset now and then (GameInputTimerTask).
 */
class GameActivity : InGameActivity(), RequestDeviceSuccess {

    /** Whether the stream is being broadcast for live interaction (GameLiveInteractionListener). */
    var live: Boolean = false

    /**
     * java.util.Timer runs GameInputTimerTask on its own background thread, not the UI thread.
     */
    private var inputTimer: Timer? = null
    private var queueDialog: NativeQueueDialog? = null

    override val timeNotEnoughCode = "42"
    override val streamView: android.view.View? get() = GameManager.gameView
    override val canRepairGame = true

    /** The stream this screen shows; a later play may have replaced GameManager's. */
    private var attachedView: android.view.View? = null

    override fun attachStream(container: FrameLayout) {
        // With no prepared view nothing is attached, and neither the poll nor the timer starts.
        val view = GameManager.gameView ?: return
        attachedView = view
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The loading cover stays until the stream's first frame (GameManager.isVideoShowed).
        dataBinding.loadingView.visibility = if (GameManager.isVideoShowed) android.view.View.GONE else android.view.View.VISIBLE
        // Removing first keeps a second attach from running two polls at once.
        dataBinding.root.removeCallbacks(firstFrameWatch)
        if (!GameManager.isVideoShowed) dataBinding.root.postDelayed(firstFrameWatch, FIRST_FRAME_POLL_MS)
        GameManager.screen = this
        if (GameManager.queueRank > 0) onQueueStatus(0, GameManager.queueRank)
        // Cancelling the old timer keeps one timer per screen; the first run comes one period
        // after attach.
        inputTimer?.cancel()
        inputTimer = Timer("game-input").apply {
            schedule(GameInputTimerTask(), INPUT_TIMER_PERIOD_MS, INPUT_TIMER_PERIOD_MS)
        }
    }

    private val firstFrameWatch: Runnable = object : Runnable {
        override fun run() {
            if (GameManager.isVideoShowed) {
                dataBinding.loadingView.visibility = android.view.View.GONE
            } else {
                // Re-posts itself every 250 ms until the first frame shows; onDestroy removes it.
                dataBinding.root.postDelayed(this, FIRST_FRAME_POLL_MS)
            }
        }
    }

    /** Waiting for a device: the queue dialog shows the place; leaving it releases the game. */
    override fun onQueueStatus(queueTime: Int, rank: Int) {
        // Ignored while finishing or without a real place in the queue.
        if (isFinishing || rank <= 0) return
        queueDialog = NativeQueueDialog.show(this) {
            val param = GameManager.gameParam
            // Leaving the queue releases the game for the current parameters' package and user,
            // then closes the screen.
            HmcpManager.getInstance().releaseGame(param?.packageName, param?.userId, ReleaseGameFinishCallback(null, null))
            finish()
        }.also { it.updateQueue(rank, rank, false) }
    }

    override fun onRequestDeviceSuccess() {
        // dismissAllowingStateLoss also works after the activity has saved its state, where a
        // plain dismiss throws.
        queueDialog?.dismissAllowingStateLoss()
        queueDialog = null
    }

    override val canInteract = true

    /** Starts or stops broadcasting the stream; Flutter opens the interaction when it starts. */
    override fun toggleInteraction() {
        val view = GameManager.gameView ?: return
        val liveUrl = GameManager.gameParam?.liveUrl
        // A new listener is made on each toggle; a missing cloud id becomes an empty string.
        val listener = GameLiveInteractionListener(liveUrl, this, view.cloudId ?: "")
        // live is not changed here, so the branch follows whatever last set it.
        if (live) view.stopLiving(listener) else view.startLiving(view.cloudId, liveUrl, listener)
    }

    /** Another player joins this game with its cloud id and pin code (control play). */
    override fun shareText(): String {
        // Without a view, the share text has no room details.
        val view = GameManager.gameView ?: return super.shareText()
        return "${super.shareText()} 房间号：${view.cloudId} 口令：${view.pinCode}"
    }

    override fun shareDismissListener(): DialogDismissListener = GameShareDismissListener(this)

    override fun releaseStream() {
        // GameManager.playing is cleared even when there is no view.
        GameManager.gameView?.release()
        GameManager.playing = false
    }

    override fun destroyStream() {
        val view = attachedView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // If GameManager now holds a newer view, this screen's old one is only detached, and the
        // newer view is left alone.
        if (GameManager.gameView !== view) return
        view.onDestroy()
        GameManager.gameView = null
    }

    override fun onDestroy() {
        inputTimer?.cancel()
        inputTimer = null
        // Clears the registration only if no newer screen has taken it.
        if (GameManager.screen === this) GameManager.screen = null
        // Stops the poll so it cannot touch the bindings after destruction.
        dataBinding.root.removeCallbacks(firstFrameWatch)
        super.onDestroy()
    }

    override fun createKeyEventListener(): OnKeyEventListener = GameKeyEventListener()
    override fun createRockerListener(): OnRockerOperationListener = GameRockerOperationListener()
    override fun createControllerEventCallback(): ControllerEventCallback = GameControllerEventCallback()
    override fun createGuideHost() = OperationGuideHost(this, GameGuideHostProvider(this), GameGuideDismissAction(this))
    override fun addCombineKeyListener(): AnimatorListenerImp = GameAddCombineKeyListener(this)
    override fun addContainerKeyListener(): AnimatorListenerImp = GameAddContainerKeyListener(this)
    override fun addRouletteKeyListener(): AnimatorListenerImp = GameAddRouletteKeyListener(this)
    override fun combineKeyEditListener(keyInfo: KeyInfo): AnimatorListenerImp = GameCombineKeyEditListener(keyInfo, this)

    internal fun showFeedbackSubmissionSuccessAlert(configInfo: ErrorConfigInfo) {
        LogUtils.d("feedback submitted: $configInfo")
        GameToastDialog.Builder(this)
            .setTitle("提交成功")
            .setSubTitle("感谢您的反馈")
            .build()
            .show()
    }

    companion object {
        private const val INPUT_TIMER_PERIOD_MS = 60_000L
        private const val FIRST_FRAME_POLL_MS = 250L

        fun start(context: Context) {
            context.startActivity(Intent(context, GameActivity::class.java).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
