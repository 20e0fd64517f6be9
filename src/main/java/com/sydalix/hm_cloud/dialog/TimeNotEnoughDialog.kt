/*
 * Shows a purchase dialog when play time runs out: one highlighted main package on top and, when
 * there are at least three packages, two alternatives below that swap into the main slot when
 * tapped. The renew button opens a pay-type picker, places an order, then hands the returned
 * payload to the WeChat or Alipay SDK. While the user is away paying, a main-thread keep-alive
 * resets the game's input timer. On return, the order id, resume flag and pause timestamp together
 * decide when to ask for confirmation, and confirming verifies the order. The Builder passes
 * packages through a static single slot, with a JSON argument as the fallback after recreation.
 */
package com.sydalix.hm_cloud.dialog

import android.app.Dialog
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
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.HmDialogTimeNotEnoughBinding
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.service.OrderService
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.TimeNotEnoughPackageItem
import com.sydalix.hm_cloud.utils.AnchorReportHelper
import com.sydalix.hm_cloud.utils.NativePayUtils
import com.sydalix.hm_cloud.utils.TimeNotEnoughBuyDataHelper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import kotlin.math.max

/**
 * 时长不足弹窗（上主下辅，主包默认选中）。
 */
class TimeNotEnoughDialog : DialogFragment() {

    /**
     * Inflated in onCreateDialog; updatePackages checks isInitialized before touching it because
     * it may be called before the dialog view exists.
     */
    private lateinit var dataBinding: HmDialogTimeNotEnoughBinding

    /**
     * The package at mainPackageIndex fills the top slot; the remaining indices, in ascending
     * order, feed the bottom row, of which only the first two are shown.
     */
    private var packages: List<TimeNotEnoughPackageItem> = emptyList()
    /**
     * Index into packages, restored from saved state first, and coerced into range both in
     * onCreate and in bindAllPackages.
     */
    private var mainPackageIndex = 0
    /**
     * 2 takes the WeChat branch and 3 the Alipay branch in addOrderAndPay; any other value opens
     * the recharge center. It is also sent as payType in the order body, and stays 2 until the
     * picker callback sets it.
     */
    private var currentPayType = 2

    /**
     * These callbacks are set only by Builder and are not written to any bundle, so a fragment
     * recreated by the system has them all null.
     */
    private var onPackageSelected: ((TimeNotEnoughPackageItem) -> Unit)? = null
    private var onPauseGame: (() -> Unit)? = null
    private var onResumeGame: (() -> Unit)? = null

    /**
     * Order awaiting user confirmation; cleared by "未支付", by a verify that returns status 1, and
     * by onDismiss.
     */
    private var pendingConfirmOrderId: String? = null
    /**
     * One-shot flag that onResume consumes before posting the confirm dialog.
     */
    private var shouldAskPayConfirmAfterResume = false
    /**
     * Set on every onPause; 0 means no pause has been seen since the last dismiss, and onResume
     * then skips the prompt.
     */
    private var leaveAppAtMs: Long = 0L
    /**
     * Main-looper handler for the keep-alive and the delayed confirm dialogs; onDismiss clears
     * every callback and message on it.
     */
    private val payHandler = Handler(Looper.getMainLooper())
    /**
     * Checked inside the runnable, so a run that is already executing stops rescheduling once
     * stopPayIdleKeepAlive clears it.
     */
    private var payIdleKeepAliveActive = false

    /**
     * Resets the game view's input timer right away and then every 60 000 ms while active; the
     * call's return value is only logged.
     */
    private val payIdleKeepAliveRunnable = object : Runnable {
        override fun run() {
            if (!payIdleKeepAliveActive) return
            val cost = GameManager.gameView?.resetInputTimer()
            LogUtils.d("TimeNotEnough payIdleKeepAlive resetInputTimer:$cost")
            payHandler.postDelayed(this, 60_000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the list object handed over by Builder.show; if that slot is empty, for example
        // after recreation, parses the JSON argument instead. Taking from the slot also clears it.
        val raw = takePendingPackages().ifEmpty {
            arguments?.getString(ARG_PACKAGES_JSON)?.let { TimeNotEnoughPackageItem.fromJsonArray(it) }.orEmpty()
        }
        packages = raw
        // A saved index wins over the argument. A Bundle with the key missing yields 0, and the
        // trailing 0 applies only when arguments is null.
        mainPackageIndex = savedInstanceState?.getInt(KEY_MAIN_INDEX)
            ?: arguments?.getInt(ARG_MAIN_INDEX) ?: 0
        // With 4 packages the range is 0..3, so 7 becomes 3; with an empty list lastIndex is -1,
        // max turns it into 0, and the index becomes 0.
        mainPackageIndex = mainPackageIndex.coerceIn(0, max(0, packages.lastIndex))
        // playingGameId is declared further down but initialized at construction, so it already
        // exists here; saved state again wins over the argument.
        playingGameId = savedInstanceState?.getString(KEY_PLAYING_GAME_ID)
            ?: arguments?.getString(ARG_PLAYING_GAME_ID).orEmpty()
        LogUtils.d("TimeNotEnoughDialog packages=${packages.size}")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedContext = requireContext()
        val inflater = LayoutInflater.from(themedContext)
        // Inflated with no parent, because the root is handed to the AlertDialog through setView.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.hm_dialog_time_not_enough,
            null,
            false
        )

        // Must run after dataBinding is assigned, since it wires listeners on the bound views.
        setupDialogContent()

        return AlertDialog.Builder(themedContext)
            .setView(dataBinding.root)
            .create().apply {
                // With both disabled, back and outside taps do nothing; only ivClose or a verified
                // payment dismisses the dialog.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
    }

    private fun setupDialogContent() {
        // Fragment-level cancelable flag, separate from the Dialog-level flags set in
        // onCreateDialog.
        setCancelable(false)
        dataBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // Slot 0 maps to the first bottom package and slot 1 to the second.
        dataBinding.btnOption1.setOnClickListener { swapMainWithBottom(0) }
        dataBinding.btnOption2.setOnClickListener { swapMainWithBottom(1) }
        dataBinding.btnRenewNow.setOnClickListener { onRenewNowClick() }

        // Paired with onResumeGame in onDismiss, so the game is paused for the whole time the
        // dialog is up.
        onPauseGame?.invoke()
        if (packages.isNotEmpty()) {
            bindAllPackages()
        } else {
            // With no packages the renew button stays disabled and ivClose is the only way out.
            dataBinding.btnRenewNow.isEnabled = false
            LogUtils.w("TimeNotEnoughDialog show without packages")
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart has shown the dialog; the transparent background lets the
        // layout's own background show, and the window dims content behind it by 60%.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.6f)
            setGravity(Gravity.CENTER)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the index and game id are saved; the packages themselves come back from the JSON
        // argument.
        outState.putInt(KEY_MAIN_INDEX, mainPackageIndex)
        outState.putString(KEY_PLAYING_GAME_ID, playingGameId)
    }

    /**
     * Example: 4 packages with main 0 give bottom [1,2,3]; slot 1 picks index 2, after which the
     * bottom becomes [0,1,3], so the old main returns to the row in index order.
     */
    private fun swapMainWithBottom(bottomSlot: Int) {
        if (packages.size < MIN_PACKAGES_FOR_BOTTOM_OPTIONS) {
            return
        }
        val bottomIndices = bottomPackageIndices()
        val targetIndex = when {
            bottomIndices.size >= 2 -> if (bottomSlot == 0) bottomIndices[0] else bottomIndices[1]
            bottomIndices.size == 1 -> bottomIndices[0]
            else -> return
        }
        if (targetIndex == mainPackageIndex) {
            return
        }
        // The listener fires only after the views have been rebound, with the newly promoted
        // package.
        mainPackageIndex = targetIndex
        bindAllPackages()
        onPackageSelected?.invoke(packages[mainPackageIndex])
    }

    /**
     * All indices except the main one, in ascending order.
     */
    private fun bottomPackageIndices(): List<Int> =
        packages.indices.filter { it != mainPackageIndex }.sorted()

    private fun bindAllPackages() {
        // Required because coerceIn on the empty range of an empty list would throw.
        if (packages.isEmpty()) {
            return
        }
        // Guards against an index left stale by a replaced list.
        val mainIndex = mainPackageIndex.coerceIn(packages.indices)
        val bottomIndices = bottomPackageIndices()
        bindMainPackage(packages[mainIndex])
        // Re-enables the button that setupDialogContent disables when there are no packages.
        dataBinding.btnRenewNow.isEnabled = true
        dataBinding.btnRenewNow.isClickable = true
        dataBinding.btnRenewNow.isFocusable = true
        bindBottomOptions(bottomIndices)
    }

    private fun bindMainPackage(item: TimeNotEnoughPackageItem) {
        dataBinding.tvMainPriceValue.text = item.price
        // Title falls back to remark and then to a fixed default. Example: title "" and remark
        // "Hot" give title "Hot"; with replenishment blank, the remark equals the title, so desc
        // is "".
        val title = item.title.ifBlank { item.remark }.ifBlank { "续费套餐" }
        val desc = item.replenishment.ifBlank { item.remark.takeIf { it != title }.orEmpty() }
        applyMainDescStyle(dataBinding.tvMainDesc, title, desc)
        // Uses isNotEmpty rather than isBlank, so a whitespace-only remark still shows the tag.
        if (item.remark.isNotEmpty()) {
            dataBinding.tvTag.text = item.remark
            dataBinding.tvTag.visibility = View.VISIBLE
        } else {
            dataBinding.tvTag.visibility = View.GONE
        }
        dataBinding.layoutMainOption.setBackgroundResource(R.drawable.bg_dialog_package_selected)
    }

    private fun bindBottomOptions(bottomIndices: List<Int>) {
        when {
            // Needs at least three packages, the main plus two alternatives; with two packages the
            // row is hidden and the second package cannot be chosen.
            packages.size >= MIN_PACKAGES_FOR_BOTTOM_OPTIONS && bottomIndices.size >= 2 -> {
                bindBottomPackage(dataBinding.btnOption1, packages[bottomIndices[0]])
                bindBottomPackage(dataBinding.btnOption2, packages[bottomIndices[1]])
                dataBinding.layoutOtherOptions.visibility = View.VISIBLE
                applyBottomRowLayout()
            }
            else -> {
                dataBinding.layoutOtherOptions.visibility = View.GONE
            }
        }
    }

    /**
     * 在 layoutContent.post 中布局，确保 ConstraintLayout 已测量完成后生效。
     */
    private fun applyBottomRowLayout() {
        // Runs after a post so the content view has a measured width; while the width is still
        // zero or less, it reposts itself until layout has happened.
        val content = dataBinding.layoutContent
        content.post {
            val hPadding = content.paddingLeft + content.paddingRight
            // Example: width 300 px with 20 px padding on each side gives 260; at density 3 the
            // margin is 12 px, so each button is (260 - 12) / 2 = 124 px.
            val contentWidth = content.width - hPadding
            if (contentWidth <= 0) {
                content.post { applyBottomRowLayout() }
                return@post
            }

            val layoutRow = dataBinding.layoutOtherOptions
            val marginPx = (4 * resources.displayMetrics.density).toInt()
            val btnWidth = ((contentWidth - marginPx).coerceAtLeast(1)) / 2

            (layoutRow.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The row is stretched to the inner content width and centered between the parent
                // edges.
                width = contentWidth
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Existing heights are kept while new LinearLayout params replace width and margin,
            // which assumes both buttons sit in a LinearLayout.
            val h1 = dataBinding.btnOption1.layoutParams.height
            val h2 = dataBinding.btnOption2.layoutParams.height
            dataBinding.btnOption1.layoutParams = LinearLayout.LayoutParams(btnWidth, h1).apply {
                marginEnd = marginPx
            }
            dataBinding.btnOption2.layoutParams = LinearLayout.LayoutParams(btnWidth, h2)

            // Needed because the row's params are mutated in place instead of being reassigned.
            layoutRow.requestLayout()
        }
    }

    private fun bindBottomPackage(view: TextView, item: TimeNotEnoughPackageItem) {
        view.setBackgroundResource(R.drawable.bg_time_not_enough_bottom_option)
        // Description falls back from title to remark to replenishment; unlike the main slot,
        // there is no default text, so it may be blank.
        val title = item.title.ifBlank { item.remark }
        val desc = title.ifBlank { item.replenishment }
        applySecondaryPackageStyle(view, item.price, desc)
    }

    /**
     * 底部：¥ + 价格（白，16sp），换行 + 描述（#A3ACBD，11sp）
     */
    private fun applySecondaryPackageStyle(view: TextView, price: String, desc: String) {
        // The price string is shown as given, prefixed with the yuan sign.
        val priceText = "¥$price"
        // With no description, color and size are set on the whole view instead of through spans.
        if (desc.isBlank()) {
            view.text = priceText
            view.setTextColor(Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            return
        }
        val full = "$priceText\n$desc"
        val spannable = SpannableString(full)
        val descColor = Color.parseColor("#A3ACBD")
        val priceEnd = priceText.length

        // Example: price "9.9" gives "¥9.9" with priceEnd 4; the sign [0,1) gets 11sp, the digits
        // [1,4) get 16sp, the newline at 4 stays unstyled, and the description starts at 5.
        spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            AbsoluteSizeSpan(spToPx(view, 11f), false),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(ForegroundColorSpan(Color.WHITE), 1, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            AbsoluteSizeSpan(spToPx(view, 16f), false),
            1,
            priceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The first newline directly follows the price, so this equals priceEnd + 1.
        val descColorStart = full.indexOf('\n') + 1
        spannable.setSpan(ForegroundColorSpan(descColor), descColorStart, full.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            AbsoluteSizeSpan(spToPx(view, 11f), false),
            descColorStart,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

    /**
     * 主包：标题（白，16sp），换行 + 描述（#A3ACBD，12sp）
     */
    private fun applyMainDescStyle(view: TextView, title: String, desc: String) {
        // With nothing to show, the text is cleared so a previously bound package does not linger.
        if (title.isBlank() && desc.isBlank()) {
            view.text = ""
            return
        }
        // The single-part branches set color and size on the whole view; in the two-part case,
        // spans override these values within their ranges.
        if (desc.isBlank()) {
            view.text = title
            view.setTextColor(Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            return
        }
        if (title.isBlank()) {
            view.text = desc
            view.setTextColor(Color.parseColor("#A3ACBD"))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            return
        }

        val full = "$title\n$desc"
        val spannable = SpannableString(full)
        // The split point is the first newline in the combined string, which is the separator only
        // as long as the title itself has none.
        val newline = full.indexOf('\n')
        val descColor = Color.parseColor("#A3ACBD")

        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            newline,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(spToPx(view, 16f), false),
            0,
            newline,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(descColor),
            newline + 1,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(spToPx(view, 12f), false),
            newline + 1,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

    /**
     * AbsoluteSizeSpan with dip=false takes pixels, so sp is converted with the view's display
     * metrics and truncated; at a font scale of 3, 16sp becomes 48 px.
     */
    private fun spToPx(view: TextView, sp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            view.resources.displayMetrics
        ).toInt()

    /**
     * Second source for the order's gameId after the package's own gameId; saved and restored
     * across recreation.
     */
    private var playingGameId: String = ""

    /**
     * Checks that a main package exists and has an id, then opens the pay-type picker; the choice
     * is stored in currentPayType before the order is placed.
     */
    private fun onRenewNowClick() {
        val item = packages.getOrNull(mainPackageIndex) ?: run {
            ToastUtils.showShort("请先选择套餐")
            return
        }
        if (item.id.isEmpty()) {
            ToastUtils.showShort("套餐参数无效")
            return
        }
        val activity = activity ?: return
        PayTypeSelectDialog.Builder(activity)
            .setOnPayTypeSelected { payType ->
                currentPayType = payType
                addOrderAndPay(item)
            }
            .show()
    }

    private fun addOrderAndPay(item: TimeNotEnoughPackageItem) {
        // The package's dataType is sent as orderType and must be positive.
        val orderType = item.dataType
        if (orderType <= 0) {
            ToastUtils.showShort("订单类型无效")
            return
        }
        val packageId = item.id
        val packageName = item.title
        val gameName = GameManager.gameParam?.gameName
        // The click is reported before the request, so it is recorded even if ordering fails.
        AnchorReportHelper.reportRechargeClick(
            "时长不足弹窗",
            packageId,
            packageName,
            orderType,
            gameName
        )
        // wechatSource is a fixed value; payType reflects the picker's choice.
        val body = mutableMapOf<String, Any>(
            "orderType" to orderType,
            "targetId" to item.id,
            "payType" to currentPayType,
            "wechatSource" to 3
        )
        // gameId is added only when one of the three sources gives a non-blank value.
        resolveOrderGameId(item)?.let { body["gameId"] = it }

        // ioToMain delivers callbacks on the main thread, so the views and the handler can be
        // touched directly.
        orderService.addOrder(body)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<String> {
                override fun onError(e: Throwable) {
                    LogUtils.e("TimeNotEnough addOrder error:${e.message}")
                    ToastUtils.showShort("下单失败")
                }

                override fun onComplete() {}

                override fun onNext(response: String) {
                    // responseData is the payload for the native pay SDK and orderId is kept for
                    // verification; a missing payload counts as a failed order.
                    val result = extractResultObject(response)
                    val payData = result?.optString("responseData").orEmpty()
                    val orderId = result?.optString("orderId").orEmpty()
                    if (payData.isEmpty()) {
                        ToastUtils.showShort("下单失败")
                        return
                    }
                    // Re-checked because the fragment may have been detached while the request was
                    // in flight.
                    val activity = activity ?: return
                    when (currentPayType) {
                        2 -> {
                            // weChatPay returns whether the payment could be launched. On success,
                            // confirmation is deferred to onResume; on failure, a known order is
                            // verified right away.
                            if (NativePayUtils.weChatPay(activity, payData)) {
                                if (orderId.isNotEmpty()) {
                                    pendingConfirmOrderId = orderId
                                    shouldAskPayConfirmAfterResume = true
                                }
                                GameManager.pendingReturnToGameAfterWeChatPay = true
                                startPayIdleKeepAlive()
                                ToastUtils.showShort("请在微信内完成支付")
                            } else {
                                ToastUtils.showShort("未安装微信或支付参数无效")
                                if (orderId.isNotEmpty()) {
                                    verifyOrder(orderId)
                                }
                            }
                        }
                        3 -> {
                            // Pending state is set before launching, so onResume can prompt even
                            // if the SDK callback never arrives. On success, the callback posts
                            // the confirm dialog after 300 ms on its own.
                            if (orderId.isNotEmpty()) {
                                pendingConfirmOrderId = orderId
                                shouldAskPayConfirmAfterResume = true
                                startPayIdleKeepAlive()
                            }
                            NativePayUtils.aliPay(activity, payData) { success, msg ->
                                ToastUtils.showShort(msg)
                                if (orderId.isNotEmpty()) {
                                    pendingConfirmOrderId = orderId
                                    shouldAskPayConfirmAfterResume = true
                                    if (success) {
                                        payHandler.postDelayed({
                                            showPayConfirmDialog(orderId)
                                        }, 300L)
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other pay type skips native payment and opens the recharge
                            // center route.
                            GameManager.openFlutterPage(
                                "/rechargeCenter",
                                mutableMapOf("type" to "rechargeTime", "from" to "游戏页面")
                            )
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Returns the first non-blank of the package's gameId, playingGameId and the current game's
     * id, each trimmed; returns null if all are blank.
     */
    private fun resolveOrderGameId(item: TimeNotEnoughPackageItem): String? {
        item.gameId.trim().takeIf { it.isNotEmpty() }?.let { return it }
        playingGameId.trim().takeIf { it.isNotEmpty() }?.let { return it }
        return GameManager.gameParam?.gameId?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * "未支付" clears the pending order, the WeChat return flag and the keep-alive but leaves this
     * dialog open; "我已支付" hides the prompt and verifies.
     */
    private fun showPayConfirmDialog(orderId: String) {
        val activity = activity ?: return
        AppCommonDialog.Builder(activity)
            .setTitle("确认支付了吗？")
            .setSubTitle("完成支付后点击「我已支付」进行订单校验", Color.GRAY)
            .setLeftButton("未支付") {
                AppCommonDialog.hideDialog(activity, PAY_CONFIRM_TAG)
                pendingConfirmOrderId = null
                GameManager.pendingReturnToGameAfterWeChatPay = false
                stopPayIdleKeepAlive()
            }
            .setRightButton("我已支付") {
                AppCommonDialog.hideDialog(activity, PAY_CONFIRM_TAG)
                verifyOrder(orderId)
            }
            .build()
            .show(PAY_CONFIRM_TAG)
    }

    private fun startPayIdleKeepAlive() {
        // Stopping first means repeated starts never queue the runnable twice.
        stopPayIdleKeepAlive()
        payIdleKeepAliveActive = true
        payHandler.post(payIdleKeepAliveRunnable)
    }

    private fun stopPayIdleKeepAlive() {
        payIdleKeepAliveActive = false
        payHandler.removeCallbacks(payIdleKeepAliveRunnable)
    }

    /**
     * Prompts only if an order is pending, the flag is set, and the app was away at least 2000 ms.
     * Example: paused at 10 000 and resumed at 10 500 gives no prompt, and the flag stays set;
     * resumed at 12 500, the prompt is posted after 450 ms.
     */
    override fun onResume() {
        super.onResume()
        if (shouldAskPayConfirmAfterResume && !pendingConfirmOrderId.isNullOrEmpty()) {
            val now = System.currentTimeMillis()
            if (leaveAppAtMs > 0 && now - leaveAppAtMs >= 2000) {
                shouldAskPayConfirmAfterResume = false
                // The id is copied before posting, so clearing the field later does not affect the
                // queued prompt.
                val orderId = checkNotNull(pendingConfirmOrderId)
                payHandler.postDelayed({
                    showPayConfirmDialog(orderId)
                }, 450L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        leaveAppAtMs = System.currentTimeMillis()
        // While a confirmation is pending, the input timer is reset once on leaving, in addition
        // to the periodic keep-alive.
        if (!pendingConfirmOrderId.isNullOrEmpty() && shouldAskPayConfirmAfterResume) {
            val cost = GameManager.gameView?.resetInputTimer()
            LogUtils.d("TimeNotEnough onPause resetInputTimer:$cost")
        }
    }

    /**
     * Only status 1 counts as paid; a missing status defaults to 0. Any other status keeps the
     * pending state so the user can retry.
     */
    private fun verifyOrder(orderId: String) {
        orderService.getOrderDetail(orderId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<String> {
                override fun onError(e: Throwable) {
                    ToastUtils.showShort("查单失败，请稍后重试")
                }

                override fun onComplete() {}

                override fun onNext(response: String) {
                    val order = extractResultObject(response)
                    val status = order?.optInt("status", 0) ?: 0
                    if (status == 1) {
                        ToastUtils.showShort("支付成功")
                        pendingConfirmOrderId = null
                        GameManager.pendingReturnToGameAfterWeChatPay = false
                        stopPayIdleKeepAlive()
                        // After a verified payment, the playable time is refreshed and
                        // "buySuccess" is sent before the dialog closes.
                        GameManager.updateGamePlayableTime()
                        GameManager.invokeMethod("buySuccess")
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtils.showShort("订单未支付，请稍后重试")
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Parses the response and prefers "result" over "data". Returns null for invalid JSON, when
     * neither key exists, or when the value is not an object. Example:
     * {"result":"ok","data":{...}} yields null, because "data" is never consulted once "result"
     * exists.
     */
    private fun extractResultObject(response: String): JSONObject? {
        val root = runCatching { JSONObject(response) }.getOrNull() ?: return null
        val result = when {
            root.has("result") -> root.opt("result")
            root.has("data") -> root.opt("data")
            else -> null
        } ?: return null
        return result as? JSONObject
    }

    /**
     * Ignored for an empty list or before the view exists; resets the selection to the first
     * package. The arguments are not updated and onPackageSelected is not fired.
     */
    fun updatePackages(list: List<TimeNotEnoughPackageItem>) {
        if (list.isEmpty() || !::dataBinding.isInitialized) {
            return
        }
        packages = list
        mainPackageIndex = 0.coerceIn(list.indices)
        bindAllPackages()
        dataBinding.btnRenewNow.isEnabled = true
    }

    /**
     * Tears down all payment state and every queued handler post, hides the confirm prompt and the
     * pay-type picker by tag, and resumes the game last, after super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        GameManager.pendingReturnToGameAfterWeChatPay = false
        stopPayIdleKeepAlive()
        payHandler.removeCallbacksAndMessages(null)
        pendingConfirmOrderId = null
        shouldAskPayConfirmAfterResume = false
        leaveAppAtMs = 0L
        activity?.let {
            AppCommonDialog.hideDialog(it, PAY_CONFIRM_TAG)
            val payTypeDialog = it.supportFragmentManager.findFragmentByTag("PayTypeSelectDialog") as? DialogFragment
            payTypeDialog?.dismissAllowingStateLoss()
        }
        super.onDismiss(dialog)
        onResumeGame?.invoke()
    }

    /**
     * Collects configuration and creates the dialog only after the activity, fragment manager, tag
     * and package checks pass.
     */
    class Builder(private val activity: FragmentActivity) {
        private var packages: List<TimeNotEnoughPackageItem>? = null
        private var packagesJson: String? = null
        private var playingGameId: String? = null
        private var onPause: (() -> Unit)? = null
        private var onResume: (() -> Unit)? = null
        private var onPackageSelected: ((TimeNotEnoughPackageItem) -> Unit)? = null

        /**
         * Stores both the list and its JSON; show prefers the list whenever it is non-empty, even
         * if setPackagesJson was called later.
         */
        fun setPackages(list: List<TimeNotEnoughPackageItem>) = apply {
            packages = list
            packagesJson = TimeNotEnoughBuyDataHelper.toJsonArray(list)
        }

        fun setPackagesJson(json: String?) = apply { packagesJson = json }

        /**
         * The id is trimmed; null leaves it unset, and then no argument is written.
         */
        fun setPlayingGameId(gameId: String?) = apply { this.playingGameId = gameId?.trim() }

        fun setOnPauseGame(listener: () -> Unit) = apply { onPause = listener }

        fun setOnResumeGame(listener: () -> Unit) = apply { onResume = listener }

        fun setOnPackageSelected(listener: (TimeNotEnoughPackageItem) -> Unit) = apply {
            onPackageSelected = listener
        }

        fun show(tag: String = TAG) {
            if (activity.isFinishing || activity.isDestroyed) return
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.isDestroyed) return
            // Only one dialog per tag; showing again while one is attached does nothing.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            // Precedence is a non-empty list, then the parsed JSON, then empty, in which case
            // nothing is shown.
            val list = packages?.takeIf { it.isNotEmpty() }
                ?: packagesJson?.let { TimeNotEnoughPackageItem.fromJsonArray(it) }
                ?: emptyList()
            if (list.isEmpty()) {
                LogUtils.w("TimeNotEnoughDialog show skipped: empty packages")
                return
            }
            // The list objects go through the static slot for onCreate, while the JSON argument is
            // still written as the fallback after recreation.
            preparePackages(list)

            val dialog = TimeNotEnoughDialog().apply {
                // Callbacks are assigned straight onto the new instance, since they cannot be put
                // in the arguments bundle.
                this.onPauseGame = onPause
                this.onResumeGame = onResume
                this.onPackageSelected = this@Builder.onPackageSelected
                arguments = Bundle().apply {
                    putString(ARG_PACKAGES_JSON, TimeNotEnoughBuyDataHelper.toJsonArray(list))
                    this@Builder.playingGameId?.let { putString(ARG_PLAYING_GAME_ID, it) }
                }
            }
            dialog.show(fragmentManager, tag)
        }
    }

    companion object {
        const val TAG = "TimeNotEnoughDialog"

        private const val ARG_PACKAGES_JSON = "packages_json"
        private const val ARG_MAIN_INDEX = "main_index"
        /**
         * The argument key and the saved-state key share one string value, but they live in
         * different bundles.
         */
        private const val ARG_PLAYING_GAME_ID = "playing_game_id"
        private const val KEY_MAIN_INDEX = "main_package_index"
        private const val KEY_PLAYING_GAME_ID = "playing_game_id"
        private const val PAY_CONFIRM_TAG = "payConfirm"
        /**
         * The main package plus two bottom alternatives.
         */
        private const val MIN_PACKAGES_FOR_BOTTOM_OPTIONS = 3

        /**
         * Single slot shared by every instance: the latest preparePackages call wins, and the
         * first onCreate to run takes it.
         */
        @Volatile
        private var pendingPackages: List<TimeNotEnoughPackageItem>? = null

        private fun preparePackages(items: List<TimeNotEnoughPackageItem>) {
            pendingPackages = items
        }

        /**
         * Take-and-clear, so a later dialog never reuses a list that was already consumed.
         */
        private fun takePendingPackages(): List<TimeNotEnoughPackageItem> {
            val items = pendingPackages ?: return emptyList()
            pendingPackages = null
            return items
        }
    }

    /**
     * Created on the first order or verification request, not at construction.
     */
    private val orderService: OrderService by lazy {
        HttpManager.createService(OrderService::class.java)
    }
}
