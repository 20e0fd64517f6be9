/*
 * Shows a non-cancellable confirmation dialog for ending a session at the machine. It also fills
 * two labels with the user's remaining play time and day-card time, which it collects from the
 * view model. Cancel only closes the dialog. Confirm closes it and then notifies the listener
 * registered through setDialogListener. The listener is cleared when the view is destroyed, so it
 * must be registered again for each new view.
 */
package com.braberio.watermelon.control.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.braberio.watermelon.channel.Channel
import com.braberio.watermelon.control.databinding.DialogOffMachineSettlementBinding
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import com.braberio.watermelon.core.common.manage.TokenManager
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * desc   : 下机结算
 */
@AndroidEntryPoint
class OffMachineSettlementFragment : Hilt_OffMachineSettlementFragment<DialogOffMachineSettlementBinding>() {

    companion object {

        val TAG: String = OffMachineSettlementFragment::class.java.simpleName

        fun newInstance(): OffMachineSettlementFragment {
            return OffMachineSettlementFragment()
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Tapping outside the dialog does not close it, so only the two buttons can close it.
        dialog?.setCanceledOnTouchOutside(false)
        // 设置点击事件
        viewBinding.cancel.setOnClickListener {
            // 取消事件
            dismiss()
        }
        viewBinding.confirm.setOnClickListener {
            // 确认事件
            dismiss()
            mDialogListener?.onConfirm()
        }
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        // 获取用户信息并显示剩余时长和天卡
        lifecycleScope.launch {
            // When the channel config skips user info, no request is made and both labels keep
            // their layout text.
            if (Channel.INSTANCE.defaultConfig.isUserInfoSkipped()) {
                return@launch
            }

            Logger.d("OffMachineSettlementFragment getUserDetail")
            // runCatching absorbs any failure, including the null check on the token, so the
            // labels stay unchanged.
            runCatching {
                // The error callback shows the message as a toast.
                viewModel.getUserInfo(TokenManager.INSTANCE.token!!) {
                    Toaster.show(it)
                }.collect { userInfo ->
                    Logger.d("gameDetail: ${"下机：getUserInfo"}: $userInfo")
                    // 分钟
                    viewBinding.leftDur.text = "游戏剩余时长：${formatDuration(userInfo.duration)}"
                    viewBinding.leftDayCard.text = "游戏天卡：${formatRemainingTime(userInfo.expires)}"
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogListener = null
    }

    fun formatRemainingTime(expires: Long): String {
        // A diff of 90,000,000 ms gives 1 day and "还剩1天". A diff of 7,200,000 ms gives 0 days and
        // 2 hours, so "还剩2小时". A diff under 3,600,000 ms gives "不足1小时".
        val diff = expires - System.currentTimeMillis()

        if (diff <= 0) return "已过期"

        val days = diff / (24 * 60 * 60 * 1000)
        val hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)

        return when {
            days >= 1 -> "还剩${days}天"
            hours >= 1 -> "还剩${hours}小时"
            else -> "不足1小时"
        }
    }

    @SuppressLint("ConstantLocale")
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())


    // 分钟转 "小时分钟"
    fun formatDuration(minutes: Int): String {
        // 125 minutes gives h=2 and m=5, so "2小时5分钟". 45 minutes gives h=0, so "45分钟".
        val h = minutes / 60
        val m = minutes % 60
        return if (h > 0) {
            "${h}小时${m}分钟"
        } else {
            "${m}分钟"
        }
    }

    val viewModel: OperationSettingsViewModel by viewModels()

    interface DialogListener {

        /**
         * 点击确认
         */
        fun onConfirm()
    }

    /**
     * Set by setDialogListener and reset to null in onDestroyView.
     */
    private var mDialogListener: DialogListener? = null

    fun setDialogListener(dialogListener: DialogListener) {
        mDialogListener = dialogListener
    }
}
