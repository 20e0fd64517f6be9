/*
 * Shows a non-cancelable purchase dialog with one package in the main slot and, when there are at
 * least three packages, two bottom buttons that move a package into the main slot. The nested
 * Builder puts the packages JSON and the game id into the fragment arguments. onCreate parses them
 * and restores the selection, and the bind methods then render the main slot and the bottom row.
 * Tapping renew opens a pay type picker, creates an order through TimeNotEnoughOrderApi and
 * launches WeChat or Alipay. pendingOrderId, awaitingPayment and pauseTimeMillis let onResume show
 * a payment confirm dialog whose "paid" button runs verifyOrder; a verified payment sends
 * "buySuccess" and dismisses the dialog.
 */
package com.braberio.watermelon.control.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.model.TimeNotEnoughPackageItem
import com.braberio.watermelon.control.databinding.PrivilioDialogTimeNotEnoughBinding
import com.braberio.watermelon.control.utils.AnchorReportHelper
import com.braberio.watermelon.control.utils.NativePayUtils
import com.braberio.watermelon.control.utils.TimeNotEnoughBuyDataHelper
import com.braberio.watermelon.control.utils.TimeNotEnoughOrderApi
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.sydalix.privilio_cloud.FlutterEventBridge

/**
 * 时长不足弹窗：中间为当前选中套餐，底栏两枚为其余两档，点击与中间交换；
 * 「立即充值」选择支付方式后据当前中间项下单，支付后通过「我已支付」校验订单。
 */
class TimeNotEnoughDialog : DialogFragment() {

    /**
     * Builder.show writes packagesJsonKey and playingGameIdKey into the arguments, and
     * onSaveInstanceState writes mainPackageIndexKey and playingGameIdStateKey. The two game id
     * keys share one string but are stored in different bundles. Builder never writes
     * mainIndexKey, so the first selection read in onCreate falls back to 0.
     */
    companion object {
        const val TAG = "TimeNotEnoughDialog"
        const val packagesJsonKey = "packages_json"
        const val mainIndexKey = "main_index"
        const val playingGameIdKey = "playing_game_id"
        const val mainPackageIndexKey = "main_package_index"
        const val playingGameIdStateKey = "playing_game_id"

        /** 至少三档才显示底栏并允许与中间项交换。 */
        const val minPackageCount = 3

        /** 支付确认弹窗的 tag。 */
        const val payConfirmTag = "payConfirm"
    }

    /**
     * Assigned in onCreateView; updatePackages checks isInitialized, so calling it before the view
     * exists returns without storing anything.
     */
    lateinit var binding: PrivilioDialogTimeNotEnoughBinding
    /**
     * Kept in display order. selectedIndex points at the main package and every other index is a
     * bottom candidate.
     */
    private var packages: List<TimeNotEnoughPackageItem> = emptyList()
    /**
     * Clamped into range in onCreate and bindAllPackages, and saved across recreation.
     */
    private var selectedIndex = 0
    /**
     * Empty when neither the saved state nor the arguments carry an id; it is passed unchanged to
     * addOrder.
     */
    private var playingGameId: String = ""

    /** 下单支付方式（2 为微信、3 为支付宝），默认微信；切换由下单弹窗内 [PayTypeSelectDialog] 选择。 */
    private var payType: Int = 2
    /**
     * Set only when addOrder returns a non-empty order id. It is cleared on a verified payment, on
     * "未支付" and on dismiss.
     */
    private var pendingOrderId: String? = null
    /** 拉起支付后为 true；离开至少 2 秒后返回时弹出支付确认，再「我已支付」校验。 */
    private var awaitingPayment = false
    /**
     * Wall-clock time of the last onPause. 0 means no pause was recorded since the last reset in
     * onDismiss.
     */
    private var pauseTimeMillis = 0L
    /**
     * Runs the delayed confirm dialog posts; onDismiss removes every pending callback so no
     * confirm dialog appears after this dialog is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These are copied from the Builder into this instance only, not into the arguments, so a
     * fragment recreated by the system starts with all three null.
     */
    private var onShowCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onPackageSelectedListener: ((TimeNotEnoughPackageItem) -> Unit)? = null

    /**
     * setPackages and setPackagesJson both write packagesJson, so the later call wins. Only the
     * callbacks, packagesJson and playingGameId reach the fragment.
     */
    class Builder(private val activity: FragmentActivity) {
        private var onShowCallback: (() -> Unit)? = null
        private var onDismissCallback: (() -> Unit)? = null
        private var onPackageSelectedListener: ((TimeNotEnoughPackageItem) -> Unit)? = null
        private var packagesJson: String? = null
        private var packages: List<TimeNotEnoughPackageItem>? = null

        /** 用对象列表拼 JSON；解析以 [TimeNotEnoughPackageItem.parseList] 为准。 */
        fun setPackages(list: List<TimeNotEnoughPackageItem>) =
            apply {
                packages = list
                packagesJson = TimeNotEnoughBuyDataHelper.serializePackages(list)
            }
        /** 可选：正在播放的游戏 id，用于下单 `playingGameId`。 */
        private var playingGameId: String? = null

        fun setPackageSelectedListener(listener: (TimeNotEnoughPackageItem) -> Unit) =
            apply { onPackageSelectedListener = listener }
        /**
         * A blank id becomes empty after trimming. A null id puts nothing into the arguments, so
         * onCreate falls back to "".
         */
        fun setPlayingGameId(id: String?) = apply { playingGameId = id?.trim() }
        /** 与 [setPackages] 二选一或搭配，直接传入套餐 JSON。 */
        fun setPackagesJson(json: String?) = apply { packagesJson = json }
        fun setOnShowListener(listener: () -> Unit) = apply { onShowCallback = listener }
        fun setOnDismissListener(listener: () -> Unit) = apply { onDismissCallback = listener }

        /**
         * Returns silently while the activity is finishing or destroyed, when the FragmentManager
         * is destroyed, or when a fragment with this tag already exists, which keeps two dialogs
         * from stacking.
         */
        fun show(tag: String = TAG) {
            if (activity.isFinishing || activity.isDestroyed) return
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) return
            if (fm.findFragmentByTag(tag) != null) return

            val fragment = TimeNotEnoughDialog().apply {
                this.onShowCallback = this@Builder.onShowCallback
                this.onDismissCallback = this@Builder.onDismissCallback
                this.onPackageSelectedListener = this@Builder.onPackageSelectedListener

                val args = Bundle()
                // Without a packages JSON the fragment parses nothing, keeps an empty list and
                // disables the renew button.
                packagesJson?.let { args.putString(packagesJsonKey, it) }
                this@Builder.playingGameId?.let { args.putString(playingGameIdKey, it) }
                arguments = args
            }
            fragment.show(fm, tag)
        }
    }

    /**
     * Replaces the list after the view is bound, resets the main slot to the first package and
     * rebinds. An empty list or an unbound view leaves everything as it was.
     */
    fun updatePackages(list: List<TimeNotEnoughPackageItem>) {
        if (list.isEmpty() || !::binding.isInitialized) return
        this.packages = list
        // For a non-empty list this always yields 0.
        selectedIndex = 0.coerceIn(list.indices)
        bindAllPackages()
        binding.btnRenewNow.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(packagesJsonKey)?.let {
            packages = TimeNotEnoughPackageItem.parseList(it)
        }
        // Saved state takes priority over the arguments.
        selectedIndex = if (savedInstanceState != null) {
            // 状态恢复优先，避免屏幕旋转后回到默认套餐。
            savedInstanceState.getInt(mainPackageIndexKey, 0)
        } else {
            (arguments?.getInt(mainIndexKey, 0) ?: 0)
        }
        // Clamps to [0, size-1]. With 3 packages a saved 5 becomes 2; with no packages the upper
        // bound is max(-1, 0) = 0, so the index is 0.
        selectedIndex = selectedIndex.coerceAtMost((packages.size - 1).coerceAtLeast(0)).coerceAtLeast(0)
        // Saved state first, then the arguments, then "".
        playingGameId = savedInstanceState?.getString(playingGameIdStateKey)
            ?: (arguments?.getString(playingGameIdKey) ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because DialogFragment attaches the returned root to its own
        // dialog.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.privilio_dialog_time_not_enough,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touches don't dismiss; only the close icon and a verified payment
        // do.
        isCancelable = false

        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Position 0 and 1 map to the first and second entries of bottomPackageIndices.
        binding.btnOption1.setOnClickListener { swapMainWithBottom(0) }
        binding.btnOption2.setOnClickListener { swapMainWithBottom(1) }
        binding.btnRenewNow.setOnClickListener {
            onRenewNowClick()
        }

        // Fires before the packages are bound, each time a view is created on an instance that
        // still holds the callback.
        onShowCallback?.invoke()

        // With no packages only the renew button is disabled; the bottom row keeps its layout
        // default.
        if (packages.isNotEmpty()) {
            bindAllPackages()
        } else {
            binding.btnRenewNow.isEnabled = false
        }
    }

    /**
     * Applied on every start: the transparent background lets the layout's own drawables show, and
     * the window is dimmed by 0.6, centered and sized to its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(
                android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            )
            setDimAmount(0.6f)
            setGravity(Gravity.CENTER)
            val lp = attributes
            lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    /**
     * Handler callbacks and payment state are cleared first so a posted or resume-triggered
     * confirm can't show later. The confirm dialog and PayTypeSelectDialog are then closed by tag
     * before super runs and the dismiss callback fires.
     */
    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        awaitingPayment = false
        pendingOrderId = null
        pauseTimeMillis = 0L
        (activity as? FragmentActivity)?.let { fa ->
            AppCommonDialog.dismiss(fa, payConfirmTag)
            (fa.supportFragmentManager.findFragmentByTag("PayTypeSelectDialog") as? DialogFragment)
                ?.dismissAllowingStateLoss()
        }
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        // Records when the user leaves, for example to a payment app, so onResume can measure the
        // time away.
        pauseTimeMillis = System.currentTimeMillis()
    }

    /**
     * Captures the main package at tap time, checks that it exists and has an id, then asks for a
     * pay type; the chosen type is stored in payType before the order is created.
     */
    private fun onRenewNowClick() {
        val main = packages.getOrNull(selectedIndex)
        if (main == null) {
            showToast("请先选择套餐")
            return
        }
        if (main.id.isEmpty()) {
            showToast("套餐参数无效")
            return
        }
        // If the host is not a FragmentActivity the tap does nothing.
        val fa = activity as? FragmentActivity ?: return
        PayTypeSelectDialog.Builder(fa)
            .setListener { type ->
                payType = type
                addOrderAndPay(main)
            }
            .show()
    }

    /**
     * Shows the confirm dialog once, and only if a payment is pending and the user was away at
     * least 2 s. Example: pause at 10_000 and resume at 11_500 gives 1500 < 2000, so nothing
     * happens and the state stays for a later resume. A resume at 12_500 clears awaitingPayment
     * and posts the dialog 450 ms later.
     */
    override fun onResume() {
        super.onResume()
        val oid = pendingOrderId
        if (!awaitingPayment || oid.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        // A value of 0 or less means no pause was recorded.
        if (pauseTimeMillis <= 0 || now - pauseTimeMillis < 2000L) return
        awaitingPayment = false
        handler.postDelayed({ showPayConfirmDialog(oid) }, 450L)
    }

    /**
     * Only the selection and the game id are saved; the package list comes back from the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(mainPackageIndexKey, selectedIndex)
        outState.putString(playingGameIdStateKey, playingGameId)
    }

    /**
     * AbsoluteSizeSpan with dip=false expects pixels, so sp is scaled with the display metrics and
     * truncated toward zero.
     */
    private fun spToPx(tv: TextView, sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            tv.resources.displayMetrics,
        ).toInt()
    }

    /**
     * 中间项描述：首行白色 14sp，换行后第 2 行灰色 10sp；第 2 行为空时只显示首行。
     */
    private fun applyMainDescStyle(tv: TextView, price: String, replenishment: String) {
        // With a blank second line the TextView's own color and size are used and no spans are
        // set.
        if (replenishment.isBlank()) {
            tv.text = price
            tv.setTextColor(Color.WHITE)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            return
        }
        // Spans split at the first newline. Example: "A" and "B" give "A\nB" with nl = 1, so the
        // first line is [0,1), the second is [2,3) and the newline itself gets no span.
        val s = "$price\n$replenishment"
        val sp = SpannableString(s)
        val nl = s.indexOf('\n')
        sp.setSpan(ForegroundColorSpan(Color.WHITE), 0, nl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            AbsoluteSizeSpan(spToPx(tv, 14f), false),
            0,
            nl,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#A3ACBD")),
            nl + 1,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            AbsoluteSizeSpan(spToPx(tv, 10f), false),
            nl + 1,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        tv.text = sp
    }

    /**
     * 底栏左右档：「¥」白 10sp + 价 白 14sp，换行 + 标题 灰 10sp（与续费文案 `replenishment` 无关）。
     */
    private fun applySecondaryPackageStyle(tv: TextView, priceDigits: String, title: String) {
        // Example: "30" with title "T" gives "¥30\nT": markEnd 1, priceEnd 3, nlIdx 3. "¥" gets
        // 10sp in [0,1), the price gets 14sp in [1,3) and the title is gray at 10sp in [4,5).
        val mark = "¥"
        val base = mark + priceDigits
        // Without a title the whole "¥" plus price is white at 14sp, so the mark is not drawn
        // smaller.
        if (title.isBlank()) {
            tv.text = base
            tv.setTextColor(Color.WHITE)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            return
        }
        val line2 = title
        val s = "$base\n$line2"
        val sp = SpannableString(s)
        val gray = Color.parseColor("#A3ACBD")
        val markEnd = mark.length
        val priceEnd = base.length
        val nlIdx = s.indexOf('\n')
        sp.setSpan(ForegroundColorSpan(Color.WHITE), 0, markEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            AbsoluteSizeSpan(spToPx(tv, 10f), false),
            0,
            markEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            ForegroundColorSpan(Color.WHITE),
            markEnd,
            priceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            AbsoluteSizeSpan(spToPx(tv, 14f), false),
            markEnd,
            priceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            ForegroundColorSpan(gray),
            nlIdx + 1,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sp.setSpan(
            AbsoluteSizeSpan(spToPx(tv, 10f), false),
            nlIdx + 1,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        tv.text = sp
    }

    /**
     * Re-enables and makes the renew button clickable on every bind, since onViewCreated or
     * updatePackages may have disabled it.
     */
    private fun bindAllPackages() {
        if (packages.isEmpty()) return
        val mid = selectedIndex.coerceIn(packages.indices)
        val bottomIdx = bottomPackageIndices()
        bindMainPackage(packages[mid])
        binding.btnRenewNow.isEnabled = true
        binding.btnRenewNow.isClickable = true
        binding.btnRenewNow.isFocusable = true
        bindBottomOptions(bottomIdx)
    }

    /** 三档及以上显示底栏，否则隐藏。 */
    private fun bindBottomOptions(bottomIdx: List<Int>) {
        // With more than three packages only the first two remaining indices get buttons. Example:
        // 4 packages with selection 1 give bottom [0,2,3]; the buttons show 0 and 2, and 3 has no
        // button.
        if (packages.size < minPackageCount || bottomIdx.size < 2) {
            binding.layoutOtherOptions.visibility = View.GONE
            return
        }
        bindBottomOption(binding.btnOption1, packages[bottomIdx[0]])
        bindBottomOption(binding.btnOption2, packages[bottomIdx[1]])
        binding.layoutOtherOptions.visibility = View.VISIBLE
        applyBottomRowLayout()
    }

    /**
     * 将底栏宽度设为与内容区等宽，两枚按钮等分宽，中间间隔 4dp；内容区尚未测量时延后重试。
     */
    private fun applyBottomRowLayout() {
        // Posted because the width is 0 until layout; a non-positive width re-posts itself until
        // the content area is measured.
        val content = binding.layoutContent
        content.post {
            val w = content.width - content.paddingLeft - content.paddingRight
            if (w <= 0) {
                content.post { applyBottomRowLayout() }
                return@post
            }
            val row = binding.layoutOtherOptions
            val dm = resources.displayMetrics
            val spaceFourPx = (4f * dm.density).toInt()
            // Example: w = 300 px at density 2 gives spaceFourPx 8 and halfW (300-8)/2 = 146.
            val halfW = (w - spaceFourPx).coerceAtLeast(1) / 2
            (row.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = w
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // The row's params are cast to ConstraintLayout params and the buttons get new
            // LinearLayout params, so the row must sit in a ConstraintLayout and hold the buttons
            // as LinearLayout children, or the cast throws. The buttons keep their current
            // heights.
            val hRow1 = binding.btnOption1.layoutParams.height
            val hRow2 = binding.btnOption2.layoutParams.height
            binding.btnOption1.layoutParams = LinearLayout.LayoutParams(halfW, hRow1).apply {
                marginEnd = spaceFourPx
            }
            binding.btnOption2.layoutParams = LinearLayout.LayoutParams(halfW, hRow2)
            row.requestLayout()
        }
    }

    private fun bindBottomOption(tv: TextView, item: TimeNotEnoughPackageItem) {
        // The background is reset on every bind.
        tv.setBackgroundResource(R.drawable.bg_time_not_enough_bottom_option)
        applySecondaryPackageStyle(tv, item.price, item.title)
    }

    /** 非当前档的下标，升序；前两项对应布局 btnOption1 / 2。 */
    private fun bottomPackageIndices(): List<Int> {
        // Example: 3 packages with selection 2 give [0, 1].
        return packages.indices.filter { it != selectedIndex }.sorted()
    }

    /**
     * @param position 0 → 底栏从左数第一枚，1 → 第二枚（与 [bottomPackageIndices] 顺序一致）。
     */
    private fun swapMainWithBottom(position: Int) {
        // Example: 3 packages with selection 0 give bottom [1,2]. Tapping position 1 selects 2,
        // and the bottom becomes [0,1], so the old main package shows on the first button, not the
        // tapped one.
        if (packages.size < minPackageCount) return
        val bi = bottomPackageIndices()
        val newIdx = when {
            bi.size >= 2 -> if (position == 0) bi[0] else bi[1]
            bi.size == 1 -> bi[0]
            else -> return
        }
        // Tapping an index that is already the main one changes nothing and calls no listener.
        if (newIdx == selectedIndex) return
        selectedIndex = newIdx
        bindAllPackages()
        onPackageSelectedListener?.invoke(packages[selectedIndex])
    }

    private fun bindMainPackage(item: TimeNotEnoughPackageItem) {
        binding.apply {
            tvMainPriceValue.text = item.price
            applyMainDescStyle(tvMainDesc, item.title, item.replenishment)

            // The tag badge shows only when remark is non-empty.
            if (item.remark.isNotEmpty()) {
                tvTag.text = item.remark
                tvTag.visibility = View.VISIBLE
            } else {
                tvTag.visibility = View.GONE
            }

            layoutMainOption.setBackgroundResource(R.drawable.bg_dialog_package_selected)
        }
    }

    /**
     * Orders with dataType 0 or less are rejected before anything is reported or sent.
     */
    private fun addOrderAndPay(main: TimeNotEnoughPackageItem) {
        val dataType = when (main.dataType) {
            1, 2, 3, 5 -> main.dataType
            else -> main.dataType
        }
        if (dataType <= 0) {
            showToast("订单类型无效")
            return
        }
        AnchorReportHelper.reportRechargeClick(
            sourcePage = "时长不足弹窗",
            packageId = main.id,
            title = main.title,
            pageType = dataType,
            extra = PriviLioSdk.getPkgName(),
        )
        // Results may arrive off the main thread, so each callback switches to the UI thread; if
        // the fragment is detached, activity is null and the result is dropped.
        TimeNotEnoughOrderApi.addOrder(
            item = main,
            payType = payType,
            playingGameId = playingGameId,
            onSuccess = { rawData, orderId ->
                activity?.runOnUiThread {
                    val ac = activity ?: return@runOnUiThread
                    // WeChat: if the launch fails the order is verified at once; otherwise the
                    // order becomes pending for the onResume check. Any pay type other than 2 or 3
                    // only shows a toast, and nothing is launched.
                    when (payType) {
                        2 -> {
                            val launched = NativePayUtils.payWithWeChat(ac, rawData)
                            if (!launched) {
                                showToast("未安装微信或支付参数无效")
                                if (orderId.isNotEmpty()) {
                                    verifyOrder(orderId)
                                }
                                return@runOnUiThread
                            }
                            if (orderId.isNotEmpty()) {
                                pendingOrderId = orderId
                                awaitingPayment = true
                            }
                            showToast("请在微信内完成支付")
                        }

                        // The order is marked pending before launch, so the onResume path also
                        // applies. A successful result callback additionally posts the confirm
                        // dialog after 300 ms.
                        3 -> {
                            if (orderId.isNotEmpty()) {
                                pendingOrderId = orderId
                                awaitingPayment = true
                            }
                            NativePayUtils.payWithAlipay(ac, rawData) { ok, msg ->
                                showToast(msg)
                                if (orderId.isNotEmpty()) {
                                    pendingOrderId = orderId
                                    awaitingPayment = true
                                    if (ok) {
                                        handler.postDelayed({
                                            showPayConfirmDialog(orderId)
                                        }, 300L)
                                    }
                                }
                            }
                        }

                        else ->
                            showToast("暂未开通该支付方式")
                    }
                }
            },
            onError = {
                activity?.runOnUiThread {
                    // Only a toast is shown; no payment state changes.
                    showToast("下单失败")
                }
            },
        )
    }

    /**
     * 支付确认弹窗；点「未支付」时重置待支付状态，避免 [onResume] 再次弹出。
     */
    private fun showPayConfirmDialog(orderId: String) {
        // Shown under payConfirmTag so onDismiss can close it. "未支付" clears the pending order so
        // onResume won't show it again; "我已支付" closes it and verifies the order.
        val fa = activity as? FragmentActivity ?: return
        AppCommonDialog.Builder(fa)
            .title("确认支付了吗？")
            .message("完成支付后点击「我已支付」进行订单校验", Color.GRAY)
            .negativeButton("未支付") {
                AppCommonDialog.dismiss(fa, payConfirmTag)
                pendingOrderId = null
                awaitingPayment = false
            }
            .positiveButton("我已支付", null) {
                AppCommonDialog.dismiss(fa, payConfirmTag)
                verifyOrder(orderId)
            }
            .build()
            .show(payConfirmTag)
    }

    /**
     * Only onPaid clears the payment state, sends "buySuccess" through FlutterEventBridge and
     * dismisses. An unpaid result or an error only shows a toast and leaves the state as it is.
     */
    private fun verifyOrder(orderId: String) {
        TimeNotEnoughOrderApi.verifyOrder(
            orderId = orderId,
            onPaid = {
                activity?.runOnUiThread {
                    showToast("支付成功")
                    pendingOrderId = null
                    awaitingPayment = false
                    FlutterEventBridge.sendEvent("buySuccess")
                    dismissAllowingStateLoss()
                }
            },
            onNotPaid = {
                activity?.runOnUiThread {
                    showToast("订单未支付，请稍后重试")
                }
            },
            onError = {
                activity?.runOnUiThread {
                    showToast("查单失败，请稍后重试")
                }
            },
        )
    }

    /**
     * No toast is shown once the fragment has no context.
     */
    private fun showToast(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
