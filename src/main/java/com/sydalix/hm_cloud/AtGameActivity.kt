package com.sydalix.hm_cloud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.media.atkit.beans.UserInfo
import com.media.atkit.listeners.PriviLioPlayerListener
import com.media.atkit.utils.StatusCallbackUtil
import com.sydalix.hm_cloud.callback.AnimatorListenerImp
import com.sydalix.hm_cloud.callback.ControllerEventCallback
import com.sydalix.hm_cloud.callback.DialogDismissListener
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.model.KeyInfo
import com.sydalix.hm_cloud.utils.HmMouseTouchModeStore
import com.sydalix.hm_cloud.widget.ATGameView
import com.sydalix.hm_cloud.widget.OperationGuideHost
import org.json.JSONObject

/**
 * The in-game screen of an atkit (PriviLio) stream, chosen when GameManager.isPriviLio. It makes
 * its own ATGameView, hands it to PriviLioSDK (the atkit key and rocker listeners send through
 * it) and plays the stream with the parameters it was started with, for the user of
 * GameManager's game. The first frame is reported to Flutter as for an HMCP stream.
 */
class AtGameActivity : InGameActivity(), PriviLioPlayerListener {

    private var gameView: ATGameView? = null

    override val timeNotEnoughCode = "2111114"
    override val streamView: View? get() = gameView

    override fun attachStream(container: FrameLayout) {
        val view = ATGameView(this)
        gameView = view
        PriviLioSDK.priviLioVideoView = view
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setHmcpPlayerListener(this)
        dataBinding.loadingView.visibility = View.VISIBLE
        val param = GameManager.gameParam
        view.setUserInfo(UserInfo().apply {
            userId = param?.userId
            userToken = param?.userToken
            flag = 1
        })
        view.play(intent.getBundleExtra(EXTRA_PLAY_PARAMS) ?: Bundle())
    }

    // The SDK posts its stop to its own thread, which exists only once AtKit is initialised: a
    // screen torn down before that has no session to stop.
    override fun releaseStream() {
        runCatching { gameView?.stopGame() }.onFailure { LogUtils.e("atkit stopGame: $it") }
        GameManager.playing = false
    }

    override fun destroyStream() {
        runCatching { gameView?.onDestroy() }.onFailure { LogUtils.e("atkit onDestroy: $it") }
        if (PriviLioSDK.priviLioVideoView === gameView) PriviLioSDK.priviLioVideoView = null
        gameView = null
    }

    override fun onResume() {
        super.onResume()
        gameView?.onResume()
    }

    override fun onPause() {
        gameView?.onPause()
        super.onPause()
    }

    /**
     * Status 102 is the first frame: the loading cover goes, the saved touch mode is applied and
     * Flutter hears firstFrameArrival. Status 200021 (no input for too long) ends the game with
     * the no-operate prompt.
     */
    override fun privilioPlayerStatusCallback(statusJson: String?) {
        val json = runCatching { JSONObject(statusJson ?: "") }.getOrNull() ?: return
        val status = runCatching { json.getInt(StatusCallbackUtil.STATUS) }.getOrNull() ?: return
        LogUtils.d("atkit status:$status")
        if (status == STATUS_NO_INPUT) {
            val msg = json.optString(StatusCallbackUtil.DATA)
            runOnUiThread { showNoOperateOffline(msg) }
        }
        if (status == STATUS_FIRST_FRAME) {
            runOnUiThread {
                dataBinding.loadingView.visibility = View.GONE
                // The player view of the session exists now: it takes the saved touch mode.
                HmMouseTouchModeStore.applySavedToGameView(gameView)
            }
            PrepareGameListener().onRequestDeviceSuccess()
        }
    }

    override fun onPlayerError(code: Int, message: String?) {
        runOnUiThread { showGameError(code.toString(), message ?: "") }
    }

    override fun onKeyEvent(keyCode: Int, down: Boolean) {}
    override fun refreshUserControlInfo() {}
    override fun onSlideStart(isLeft: Boolean, x: Float, y: Float) {}
    override fun onSlideMove(isLeft: Boolean, x: Float, y: Float) {}
    override fun onSlideEnd(isLeft: Boolean, x: Float, y: Float) {}

    override fun createKeyEventListener(): OnKeyEventListener = AtGameKeyEventListener()
    override fun createRockerListener(): OnRockerOperationListener = AtGameRockerOperationListener()
    override fun createControllerEventCallback(): ControllerEventCallback = AtGameControllerEventCallback()
    override fun createGuideHost() = OperationGuideHost(this, AtGameGuideHostProvider(this), AtGameGuideDismissAction(this))
    override fun addCombineKeyListener(): AnimatorListenerImp = AtGameAddCombineKeyListener(this)
    override fun addContainerKeyListener(): AnimatorListenerImp = AtGameAddContainerKeyListener(this)
    override fun addRouletteKeyListener(): AnimatorListenerImp = AtGameAddRouletteKeyListener(this)
    override fun combineKeyEditListener(keyInfo: KeyInfo): AnimatorListenerImp = AtGameCombineKeyEditListener(keyInfo, this)
    override fun shareDismissListener(): DialogDismissListener = AtGameShareDismissListener(this)

    companion object {
        const val EXTRA_PLAY_PARAMS = "playParams"
        private const val STATUS_FIRST_FRAME = 102
        /** The cloud stopped the game: no input for too long. */
        private const val STATUS_NO_INPUT = 200021

        /** Opens the screen; [playParams] is the atkit play bundle (sign, protoData, businessGameId...). */
        fun start(context: Context, playParams: Bundle) {
            context.startActivity(Intent(context, AtGameActivity::class.java).apply {
                putExtra(EXTRA_PLAY_PARAMS, playParams)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
