package com.braberio.watermelon.control.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.braberio.watermelon.control.databinding.DialogNativeQueueBinding
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import java.lang.ref.WeakReference

/**
 * Full-screen queue screen shown while the cloud server queues the player. The game screen starts
 * it with [start2], feeds it with [updateQueue] and closes it with [finishActivity]. Leaving the
 * queue (after a confirm) calls the exit callback; a strategy target calls the VIP callback with
 * that target. Callbacks cannot travel in an Intent, so they are held here for the one queue.
 */
class NativeQueueActivity : AppCompatActivity() {

    private lateinit var binding: DialogNativeQueueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNativeQueueBinding.inflate(layoutInflater)
        if (!requested) {
            // The queue ended before this screen came up.
            finish()
            return
        }
        setContentView(binding.root)
        current = WeakReference(this)
        binding.layoutStrategyOverlay.visibility = View.GONE
        binding.btnExitQueue.setOnClickListener { onExitClick() }
        binding.btnStrategy.setOnClickListener { showStrategy(true) }
        binding.btnAccelerate.setOnClickListener { showStrategy(true) }
        binding.btnStrategyClose.setOnClickListener { showStrategy(false) }
        binding.btnStrategyVip.setOnClickListener { onStrategyTarget("vip") }
        binding.btnStrategyTask.setOnClickListener { onStrategyTarget("task") }
        binding.btnStrategySign.setOnClickListener { onStrategyTarget("sign") }
        binding.btnStrategyInvite.setOnClickListener { onStrategyTarget("invite") }
        binding.btnStrategyDuration.setOnClickListener { onStrategyTarget("duration") }
        render()
    }

    override fun onDestroy() {
        if (current?.get() === this) {
            current = null
        }
        super.onDestroy()
    }

    @Deprecated("Back leaves the queue through the same confirm as the exit button.")
    override fun onBackPressed() {
        onExitClick()
    }

    private fun onExitClick() {
        PrivilioCommonDialogs.showExitQueueConfirm(this, onConfirm = {
            val exit = onExit
            clearCallbacks()
            finish()
            exit?.invoke()
        })
    }

    private fun onStrategyTarget(target: String) {
        val openVip = onOpenVip
        clearCallbacks()
        finish()
        openVip?.invoke(target)
    }

    private fun showStrategy(show: Boolean) {
        binding.layoutStrategyOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun render() {
        binding.tvQueueCount.text = peopleNum.toString()
        binding.tvQueueDesc.text = if (wastTime >= 60) "约${wastTime / 60}分${wastTime % 60}秒" else "约${wastTime}秒"
        binding.btnStrategy.visibility = if (showOpenVip) View.VISIBLE else View.GONE
    }

    companion object {
        private var current: WeakReference<NativeQueueActivity>? = null
        private var requested = false
        private var onExit: (() -> Unit)? = null
        private var onOpenVip: ((String) -> Unit)? = null
        private var peopleNum = 0
        private var wastTime = 0
        private var showOpenVip = false

        fun start2(context: Context, onExit: () -> Unit, onOpenVip: (target: String) -> Unit) {
            this.onExit = onExit
            this.onOpenVip = onOpenVip
            requested = true
            val intent = Intent(context, NativeQueueActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Stores the figures and shows them at once when the screen is up. */
        fun updateQueue(peopleNum: Int, wastTime: Int, isShowOpenVipView: Boolean) {
            this.peopleNum = peopleNum
            this.wastTime = wastTime
            this.showOpenVip = isShowOpenVipView
            current?.get()?.let { activity -> activity.runOnUiThread { activity.render() } }
        }

        /** True while the current game is in its peak period, when the faster ways in are offered. */
        fun isPeakDefault(): Boolean {
            return (PriviLioSdk.game?.peakTimeSeconds ?: 0) > 0
        }

        fun finishActivity() {
            requested = false
            clearCallbacks()
            current?.get()?.finish()
            current = null
        }

        private fun clearCallbacks() {
            onExit = null
            onOpenVip = null
        }
    }
}
