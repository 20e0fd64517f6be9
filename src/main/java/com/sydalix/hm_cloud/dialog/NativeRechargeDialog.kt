/*
 * Shows an in-game recharge panel where packages are grouped into three tabs by dataType, and
 * takes the user from choosing a package and payment method to placing an order, launching WeChat
 * or Alipay, and checking that the order was paid. onCreateDialog binds the views, scales the UI,
 * builds the tabs and starts the package request; the response goes through parseBuyItems into
 * allItems, and bindItemsByTab filters it into showItems, which both the card row and the adapter
 * read. The pay button goes through addOrderAndPay, which sets pendingConfirmOrderId and
 * shouldAskPayConfirmAfterResume and starts a keep-alive loop. onPause and onResume then read that
 * state to decide when to ask the user to confirm, and verifyOrder or the "未支付" button clears it.
 * onStart asks PrivilinGamePauseController to pause the game under the "native_recharge" key, and
 * onDismiss asks it to resume under the same key and clears all pending state.
 */
package com.sydalix.hm_cloud.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.service.OrderService
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.NativeBuyItem
import com.sydalix.hm_cloud.utils.AnchorReportHelper
import com.sydalix.hm_cloud.utils.PrivilinGamePauseController
import com.sydalix.hm_cloud.utils.NativePayUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.max
import kotlin.math.min

/**
 * Opened through the companion show(), which adds at most one instance per fragment tag.
 */
class NativeRechargeDialog : DialogFragment() {

    /**
     * All lateinit views are assigned in onCreateDialog, so any method that touches them must run
     * after it, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var tabContainer: ViewGroup
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var ivHeaderIcon: ImageView
    private lateinit var ivHeaderBg: ImageView
    private lateinit var ivBodyBg: ImageView
    private lateinit var ivPanelBg: ImageView
    private lateinit var listPackage: ListView
    private lateinit var hsPackage: HorizontalScrollView
    private lateinit var horizontalContainer: LinearLayout
    private lateinit var packageAdapter: PackageAdapter
    private lateinit var tvPayBtn: TextView
    private lateinit var tvPayBadge: TextView

    /**
     * Wall-clock time of the last onPause. Zero means unset, and onResume then skips the
     * confirmation prompt.
     */
    private var leaveAppAtMs = 0L
    /**
     * The runnable checks this flag before rescheduling, so clearing it ends the loop even if a
     * run is already queued.
     */
    private var payIdleKeepAliveActive = false
    /**
     * Order that is waiting for user confirmation. While it is null or empty, onPause and onResume
     * do nothing.
     */
    private var pendingConfirmOrderId: String? = null
    /**
     * One-shot flag. onResume clears it before posting the prompt, so each flagged order is asked
     * about once, unless the Alipay callback sets it again.
     */
    private var shouldAskPayConfirmAfterResume = false

    /**
     * Created lazily, on the first network call.
     */
    private val orderService: OrderService by lazy {
        HttpManager.createService(OrderService::class.java)
    }

    /**
     * Each entry is (tab label, header description, dataType). List order is the child order in
     * tabContainer, and refreshTabStyles depends on that.
     */
    private val tabTypes = listOf(
        Triple("包时畅玩卡", "专属通道 秒进游戏（蓝光画质，畅玩不卡顿）", 3),
        Triple("时长购买", "平台全部游戏任意畅玩", 2),
        Triple("至尊VIP", "解锁VIP，游戏体验直接开挂~", 1)
    )

    /**
     * Starts at 3 to match the first tab, which bindTabs styles as selected. currentPayType 3
     * matches the RadioGroup listener's value for anything other than rb_wechat (2).
     */
    private var currentDataType = 3
    private var currentPayType = 3
    /**
     * allItems holds every parsed package. showItems is the filtered subset for the current tab,
     * and the card row, the adapter and the click handlers all index into it by position.
     */
    private var allItems: List<NativeBuyItem> = emptyList()
    private var showItems: List<NativeBuyItem> = emptyList()
    private var selectedItem: NativeBuyItem? = null
    /**
     * Kept within [0.85, 1] by applyAdaptiveUi. dp() multiplies by it, so it must be set before
     * views are sized.
     */
    private var uiScale = 1f

    /**
     * Main-thread handler that carries the keep-alive loop and the delayed confirmation prompts.
     * onDismiss removes everything queued on it.
     */
    private val wxPayHandler = Handler(Looper.getMainLooper())
    /**
     * Kept only so that a repeated request or onDismiss can dispose the package request.
     */
    private var buyDataDisposable: Disposable? = null

    /**
     * 支付等待期间每 60 秒重置一次游戏画面的输入计时器。
     */
    private val payIdleKeepAliveRunnable = object : Runnable {
        // Runs on the main looper. The first run happens right away from startPayIdleKeepAlive,
        // and each run queues the next one 60 seconds later until the flag is cleared.
        override fun run() {
            if (!payIdleKeepAliveActive) {
                return
            }
            // ok is null when GameManager.gameView is null. It is only logged.
            val ok = GameManager.gameView?.resetInputTimer()
            LogUtils.d("NativeRecharge payIdleKeepAlive resetInputTimer:$ok")
            wxPayHandler.postDelayed(this, 60_000L)
        }
    }

    /**
     * Called on every rebind. The vertical ListView stays collapsed because renderPackageContainer
     * shows the horizontal row instead.
     */
    private fun adaptPackageAreaHeight() {
        // 纵向列表不参与展示，高度置零。
        listPackage.layoutParams = listPackage.layoutParams.also { it.height = 0 }
    }

    /** 下单 */
    private fun addOrderAndPay(item: NativeBuyItem, orderType: Int, payType: Int) {
        // Order types 1, 2, 3 and 5 pass through unchanged. Any other value falls back to the
        // package's dataType, so orderType 4 with item.dataType 2 sends typeId 2.
        val typeId = when (orderType) {
            1, 2, 3, 5 -> orderType
            else -> item.dataType
        }
        AnchorReportHelper.reportRechargeClick(
            "局内充值弹窗",
            item.id,
            item.title,
            typeId
        )
        // Request body for addOrder. payType is sent as given, and it also chooses the branch in
        // onNext.
        val params = mutableMapOf<String, Any>(
            "orderType" to typeId,
            "targetId" to item.id,
            "payType" to payType,
            "wechatSource" to 3,
        )
        orderService.addOrder(params)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    // "result" is read before "data". A body that is not an object, or that has an
                    // empty responseData, gives the failure toast and no pending state.
                    val orderResult = extractResultObject(t)
                    val responseData = orderResult?.optString("responseData").orEmpty()
                    val orderId = orderResult?.optString("orderId").orEmpty()
                    if (responseData.isEmpty()) {
                        ToastUtils.showShort("下单失败")
                        return
                    }
                    // If the fragment has been detached, the created order is dropped without a
                    // message.
                    val act = activity ?: return
                    when (payType) {

                        2 -> {

                            // weChatPay reports whether the payment was launched. Only when it was
                            // does the dialog record the order, so that a return to the app at
                            // least two seconds later asks for confirmation.
                            if (NativePayUtils.weChatPay(act, responseData)) {

                                // 标记微信待回调
                                pendingConfirmOrderId = orderId
                                shouldAskPayConfirmAfterResume = true

                                // 标记微信支付后返回游戏
                                GameManager.pendingReturnToGameAfterWeChatPay = true

                                startPayIdleKeepAlive()

                                ToastUtils.showShort("请在微信内完成支付")

                            } else {
                                ToastUtils.showShort("未安装微信或支付参数无效")
                                // 即使唤起失败，也兜底查单一次
                                if (orderId.isNotEmpty()) verifyOrder(orderId)
                            }
                        }

                        3 -> {
                            // ── 支付宝支付 ─────────────────────────────────────────────────
                            if (orderId.isNotEmpty()) {
                                pendingConfirmOrderId = orderId
                                shouldAskPayConfirmAfterResume = true
                                startPayIdleKeepAlive()
                            }

                            // The SDK message is always shown. The callback sets the pending flags
                            // again, and only when success is true does it post the prompt 300 ms
                            // later.
                            NativePayUtils.aliPay(act, responseData) { success, msg ->
                                ToastUtils.showShort(msg)
                                if (orderId.isNotEmpty()) {
                                    pendingConfirmOrderId = orderId
                                    shouldAskPayConfirmAfterResume = true
                                    if (success) {
                                        wxPayHandler.postDelayed({
                                            // 支付宝回调成功后延迟弹出确认弹窗
                                            showPayConfirmDialog(orderId)
                                        }, 300)
                                    }
                                }
                            }
                        }

                        else -> {
                            // 其他支付方式跳转充值中心
                            GameManager.openFlutterPage("/rechargeCenter", mutableMapOf("type" to "rechargeTime", "from" to "游戏页面"))
                        }
                    }

                }

                // On a network failure, no pending state or keep-alive is started.
                override fun onError(e: Throwable) {
                    LogUtils.e("addOrder error:${e.message}")
                    ToastUtils.showShort("下单失败")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Scales against a 392x800 dp reference and takes the tighter ratio. A 360x780 dp screen gives
     * min(0.918, 0.975) = 0.918, a 320x640 dp screen gives 0.816, which is raised to 0.85, and a
     * large tablet is capped at 1. This runs before bindTabs in onCreateDialog, so the tab sizes
     * already use the result.
     */
    private fun applyAdaptiveUi(root: View, rgPayType: RadioGroup) {
        val dm = resources.displayMetrics
        val widthDp = dm.widthPixels / dm.density
        val heightDp = dm.heightPixels / dm.density
        val scaleByWidth = widthDp / 392f
        val scaleByHeight = heightDp / 800f
        uiScale = min(1f, max(0.85f, min(scaleByWidth, scaleByHeight)))

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f * uiScale)
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f * uiScale)
        tvPayBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f * uiScale)
        tvPayBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f * uiScale)
        // dp() includes uiScale, so the button height shrinks together with its text.
        tvPayBtn.layoutParams = tvPayBtn.layoutParams.also { it.height = dp(40) }

        val ivClose = root.findViewById<View>(R.id.iv_close)
        (ivClose.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.width = dp(18)
            it.height = dp(18)
            ivClose.layoutParams = it
        }

        // Sets a fixed 110x64 dp header icon, scaled through dp().
        ivHeaderIcon.layoutParams = (ivHeaderIcon.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
            lp.width = dp(110)
            lp.height = dp(64)
        }

        rgPayType.findViewById<TextView>(R.id.rb_alipay).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f * uiScale)
        rgPayType.findViewById<TextView>(R.id.rb_wechat).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f * uiScale)

    }

    /**
     * Filters to buyable packages of the current tab. If that is empty, it switches to the
     * dataType of the first buyable package in list order, because groupBy keeps insertion order.
     */
    private fun bindItemsByTab() {
        showItems = allItems.filter { it.dataType == currentDataType && it.isCanBuy() }

        // 如果当前 tab 没有套餐，自动回退到第一个有数据的 tab。
        if (showItems.isEmpty()) {
            val fallbackType = allItems
                .filter { it.isCanBuy() }
                .groupBy { it.dataType }
                .keys
                .firstOrNull()
            // If the fallback dataType is not in tabTypes, no tab is highlighted and the title
            // below falls back to "充值中心".
            if (fallbackType != null && fallbackType != currentDataType) {
                currentDataType = fallbackType
                refreshTabStyles()
                showItems = allItems.filter { it.dataType == currentDataType && it.isCanBuy() }
            }
        }

        // Every rebind resets the selection to the first package, or to null when nothing is
        // buyable, which makes the pay button read "请选择套餐".
        selectedItem = showItems.firstOrNull()
        adaptPackageAreaHeight()
        renderPackageContainer()

        val tabInfo = tabTypes.firstOrNull { it.third == currentDataType }
        tvTitle.text = tabInfo?.first ?: "充值中心"
        val desc = tabInfo?.second.orEmpty()
        updateHeaderDesc(desc)
        // The VIP tab (dataType 1) uses its own header icon, and all other tabs share one.
        loadFlutterAssetImage(
            ivHeaderIcon,
            if (currentDataType == 1) {
                "assets/images/130/xn-libao-icon.png"
            } else {
                "assets/images/130/buy-popup-icon.png"
            }
        )
        loadFlutterAssetImage(ivPanelBg, "assets/images/130/xn-h-bg1.png")
        loadFlutterAssetImage(ivHeaderBg, "assets/images/130/xn-h-bg2.png")
        loadFlutterAssetImage(ivBodyBg, "assets/images/130/xn-h-bg1.png")

        // The adapter is refreshed even while its ListView is hidden, so the two views stay
        // consistent.
        packageAdapter.notifyDataSetChanged()
        updatePayBtnText()
        updatePayBadge()
    }

    /** 绑定 tab */
    private fun bindTabs() {
        // Rebuilds the tabs from tabTypes in order. Index 0 starts in the selected style, and a
        // click re-styles the tabs by dataType and rebinds the packages.
        tabContainer.removeAllViews()
        tabTypes.forEachIndexed { index, item ->
            val tv = TextView(requireContext()).apply {
                text = item.first
                setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (index == 0) 15f else 14f) * uiScale)
                gravity = Gravity.CENTER
                setPadding(dp(6), dp(18), dp(6), dp(18))
                setTextColor(if (index == 0) 0xFF17232E.toInt() else 0xFFC8D0DF.toInt())
                setBackgroundResource(
                    if (index == 0) R.drawable.bg_native_recharge_tab_selected_with_bar
                    else R.drawable.bg_native_recharge_tab_normal
                )
                setOnClickListener {
                    currentDataType = item.third
                    refreshTabStyles()
                    bindItemsByTab()
                }
            }
            tabContainer.addView(
                tv,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dp(8) }
            )
        }
    }

    /**
     * Accepts the result either as an array, or as an object holding "list" (read first) or
     * "records". For example,
     * {"data":{"records":[{"id":"7","dataType":2},{"id":"","dataType":1}]}} yields one package,
     * because entries with an empty id, a missing dataType (-1) or a dataType of 0 or less are
     * skipped.
     */
    private fun parseBuyItems(json: String): List<NativeBuyItem> {
        val longStr = extractResultAny(json)
        val arr = when (longStr) {
            is JSONArray -> longStr
            is JSONObject -> longStr.optJSONArray("list") ?: longStr.optJSONArray("records") ?: JSONArray()
            else -> JSONArray()
        }
        val items = mutableListOf<NativeBuyItem>()
        for (i in 0 until arr.length()) {
            // Elements that are not objects are skipped rather than failing the whole list.
            val it = arr.optJSONObject(i) ?: continue
            val id = it.optString("id")
            val dataType = it.optInt("dataType", -1)
            if (id.isEmpty() || dataType <= 0) continue
            items.add(
                NativeBuyItem(
                    id = id,
                    title = it.optString("title", "充值套餐"),
                    price = it.optString("price", "0"),
                    dataType = dataType,
                    remark = it.optString("remark", ""),
                    replenishment = it.optString("replenishment", ""),
                    playCardType = it.optInt("playCardType", 0),
                    buyStartDate = it.optLong("buyStartDate", 0L),
                    buyEndDate = it.optLong("buyEndDate", 0L),
                    minutesPrice = it.optString("minutesPrice", ""),
                    hoursPrice = it.optString("hoursPrice", ""),
                    isLessThanHour = it.optBoolean("isLessThanHour", false)
                )
            )
        }
        return items
    }

    /**
     * Child i is matched to tabTypes[i], so children must be added in the same order as bindTabs
     * adds them. Children that are not TextViews are skipped.
     */
    private fun refreshTabStyles() {
        for (i in 0 until tabContainer.childCount) {
            val tv = tabContainer.getChildAt(i) as? TextView ?: continue
            val selected = tabTypes[i].third == currentDataType
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (selected) 15f else 14f) * uiScale)
            tv.setTextColor(if (selected) 0xFF17232E.toInt() else 0xFFC8D0DF.toInt())
            tv.setBackgroundResource(
                if (selected) R.drawable.bg_native_recharge_tab_selected_with_bar
                else R.drawable.bg_native_recharge_tab_normal
            )
        }
    }

    /**
     * Inflates a new card for every shown package on each call, including after a click, so the
     * highlight is redrawn by comparing IDs against selectedItem.
     */
    private fun renderPackageContainer() {
        listPackage.visibility = View.GONE
        hsPackage.visibility = View.VISIBLE
        horizontalContainer.removeAllViews()
        showItems.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_native_recharge_package, horizontalContainer, false)
            val root = itemView.findViewById<View>(R.id.layout_package_root)
            // Cards are 148 dp wide (scaled), with an 8 dp gap after every card except the last.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                dp(148),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (index < showItems.lastIndex) {
                    rightMargin = dp(8)
                }
            }
            bindPackageItemView(itemView, item)
            itemView.setOnClickListener {
                // Reads showItems at the captured index, so the row must be rebuilt whenever
                // showItems changes, which bindItemsByTab does.
                selectedItem = showItems[index]
                renderPackageContainer()
                updatePayBtnText()
                updatePayBadge()
            }
            root.setBackgroundResource(
                if (selectedItem?.id == item.id) R.drawable.bg_native_recharge_package_selected
                else R.drawable.bg_native_recharge_package_normal
            )
            horizontalContainer.addView(itemView)
        }
    }

    /**
     * Shared by the horizontal cards and PackageAdapter. It fills one package view, and the
     * choices depend on the current tab as well as on the package.
     */
    private fun bindPackageItemView(convertView: View, item: NativeBuyItem) {
        val tvPackageTitle = convertView.findViewById<TextView>(R.id.tv_package_title)
        val tvPackageOldPrice = convertView.findViewById<TextView>(R.id.tv_package_old_price)
        val tvPackagePrice = convertView.findViewById<TextView>(R.id.tv_package_price)
        val tvPackageSubPrice = convertView.findViewById<TextView>(R.id.tv_package_sub_price)
        val tvPackageTip = convertView.findViewById<TextView>(R.id.tv_package_tip)
        val tvPackageBadge = convertView.findViewById<TextView>(R.id.tv_package_badge)

        tvPackageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f * uiScale)
        tvPackageOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f * uiScale)
        tvPackagePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f * uiScale)
        tvPackageSubPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f * uiScale)
        tvPackageTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f * uiScale)
        tvPackageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f * uiScale)

        val isTimeMode = currentDataType == 2
        val isVipMode = currentDataType == 1
        val isCardMode = currentDataType == 3

        tvPackageTitle.text = item.title
        tvPackageTitle.setTextColor(0xFFFFFFFF.toInt())

        tvPackageOldPrice.visibility = View.GONE
        // The strike-through is applied even though the old price is always hidden here.
        tvPackageOldPrice.paintFlags = tvPackageOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // All tabs show the same price text. Only the color differs by dataType.
        when (currentDataType) {
            1 -> {
                tvPackagePrice.text = "¥${item.price}"
                tvPackagePrice.setTextColor(0xFFFFD46A.toInt())
            }

            3 -> {
                tvPackagePrice.text = "¥${item.price}"
                tvPackagePrice.setTextColor(0xFF57A2FF.toInt())
            }

            else -> {
                tvPackagePrice.text = "¥${item.price}"
                tvPackagePrice.setTextColor(0xFF1BDDE7.toInt())
            }
        }

        val subPrice = when {
            // A play card of type 3 with a unit price shows the per-minute or per-hour price; for
            // example, isLessThanHour true with minutesPrice "0.1" gives "单价 ¥0.1/分钟".
            item.playCardType == 3 && (item.minutesPrice.isNotEmpty() || item.hoursPrice.isNotEmpty()) -> {
                val unitPrice = if (item.isLessThanHour) item.minutesPrice else item.hoursPrice
                val unitText = if (item.isLessThanHour) "分钟" else "小时"
                "单价 ¥$unitPrice/$unitText"
            }

            // On tabs other than time purchase, replenishment is shown when present, otherwise a
            // default label for the VIP or card tab. The time tab shows no sub-price unless the
            // playCardType case above applies.
            !isTimeMode -> when {
                item.replenishment.isNotEmpty() -> item.replenishment
                isVipMode -> "VIP权益套餐"
                isCardMode -> "畅玩卡权益套餐"
                else -> ""
            }

            else -> ""
        }
        if (subPrice.isNotEmpty()) {
            tvPackageSubPrice.visibility = View.VISIBLE
            tvPackageSubPrice.text = subPrice
            tvPackageSubPrice.setTextColor(0xFF97A4B9.toInt())
        } else {
            tvPackageSubPrice.visibility = View.GONE
        }

        // The tip appears only on the time tab, and replenishment is preferred over remark.
        val tipText = if (item.replenishment.isNotEmpty()) item.replenishment else item.remark
        if (tipText.isNotEmpty() && isTimeMode) {
            tvPackageTip.visibility = View.VISIBLE
            tvPackageTip.text = tipText
        } else {
            tvPackageTip.visibility = View.GONE
        }

        // The badge shows remark on any tab, so on the time tab a package without replenishment
        // shows its remark both as the tip and as the badge.
        if (item.remark.isNotEmpty()) {
            tvPackageBadge.visibility = View.VISIBLE
            tvPackageBadge.text = item.remark
        } else {
            tvPackageBadge.visibility = View.GONE
        }

    }

    private fun updatePayBadge() {
        // 顶部角标始终隐藏
        tvPayBadge.visibility = View.GONE
    }

    /**
     * Colors the text before the first bracket one way and the bracketed part another way. The
     * full-width bracket is tried before the ASCII one, and the closing bracket must come after
     * the opening one. For tab 3's description, '（' is at index 9 and '）' at 20, so 0..9 and 9..21
     * are colored. Text with no bracket pair, such as tab 2's description, is shown as is.
     */
    private fun updateHeaderDesc(fullText: String) {
        val left = fullText.indexOf('（').takeIf { it >= 0 } ?: fullText.indexOf('(').takeIf { it >= 0 }
        val right = if (left != null) {
            fullText.indexOf('）').takeIf { it > left } ?: fullText.indexOf(')').takeIf { it > left }
        } else {
            null
        }
        if (left == null || right == null) {
            tvDesc.text = fullText
            return
        }
        val spannable = SpannableString(fullText)
        spannable.setSpan(ForegroundColorSpan(0xFFD7FEFE.toInt()), 0, left, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // right + 1 makes the closing bracket part of the highlight, and any text after it keeps
        // the TextView's own color.
        spannable.setSpan(ForegroundColorSpan(0xFFFFF369.toInt()), left, right + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvDesc.text = spannable
    }

    private fun updatePayBtnText() {
        val item = selectedItem
        tvPayBtn.text = if (item == null) "请选择套餐" else "¥${item.price} 立即充值"
    }

    /**
     * Converts dp to pixels for the current density, multiplies by uiScale and truncates. At
     * density 3 and uiScale 0.9, dp(18) is 54 × 0.9 = 48.6, which becomes 48.
     */
    private fun dp(value: Int): Int = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ) * uiScale).toInt()

    /**
     * "result" wins over "data". Returns null when neither key exists or the body is not a JSON
     * object.
     */
    private fun extractResultAny(raw: String): Any? {
        // A malformed body is caught here and becomes null instead of throwing.
        val json = runCatching { JSONObject(raw) }.getOrNull() ?: return null
        return when {
            // An explicit JSON null comes back as JSONObject.NULL, which callers treat the same as
            // an absent result.
            json.has("result") -> json.opt("result")
            json.has("data") -> json.opt("data")
            else -> null
        }
    }

    private fun extractResultObject(raw: String): JSONObject? {
        // Gives null when the result is an array or a primitive.
        return extractResultAny(raw) as? JSONObject
    }

    private fun loadFlutterAssetImage(imageView: ImageView, assetPath: String) {
        // Glide loads the image from the app's bundled Flutter assets through an android_asset
        // file URI.
        val model = "file:///android_asset/flutter_assets/$assetPath"
        Glide.with(imageView).load(model).into(imageView)
    }

    /** 弹出支付确认弹窗，由用户确认后查单 */
    private fun showPayConfirmDialog(orderId: String) {
        // Uses the tag "payConfirm", which onDismiss also hides. Nothing is shown if the fragment
        // is detached.
        val act = activity as? FragmentActivity ?: return
        AppCommonDialog.Builder(act)
            .setTitle("确认支付了吗？")
            .setSubTitle("完成支付后点击“我已支付”进行订单校验", 0xFF888888.toInt())
            .setLeftButton("未支付") {
                // "未支付" drops the pending order and stops the keep-alive. "我已支付" keeps that state
                // until verifyOrder sees a paid status.
                AppCommonDialog.hideDialog(act, "payConfirm")
                pendingConfirmOrderId = null
                GameManager.pendingReturnToGameAfterWeChatPay = false
                stopPayIdleKeepAlive()
            }
            .setRightButton("我已支付") {
                AppCommonDialog.hideDialog(act, "payConfirm")
                verifyOrder(orderId)
            }
            .build()
            .show("payConfirm")
    }

    private fun startPayIdleKeepAlive() {
        // Stopping first means at most one keep-alive chain is ever queued. The post runs the
        // first reset right away.
        stopPayIdleKeepAlive()
        payIdleKeepAliveActive = true
        wxPayHandler.post(payIdleKeepAliveRunnable)
    }

    private fun stopPayIdleKeepAlive() {
        payIdleKeepAliveActive = false
        // Removes only queued runs. A run already in progress exits through the flag check.
        wxPayHandler.removeCallbacks(payIdleKeepAliveRunnable)
    }

    /**
     * 查询订单状态，校验是否支付成功。
     *
     * @param orderId 订单 ID
     */
    private fun verifyOrder(orderId: String) {
        orderService.getOrderDetail(orderId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    // Only status 1 counts as paid. An error body, a non-object result or any
                    // other status gives the retry toast and keeps the pending order and
                    // keep-alive.
                    val status = extractResultObject(t)?.optInt("status", 0) ?: 0
                    if (status == 1) {
                        ToastUtils.showShort("支付成功")
                        pendingConfirmOrderId = null
                        GameManager.pendingReturnToGameAfterWeChatPay = false
                        stopPayIdleKeepAlive()
                        // After a successful payment, the game's playable time is refreshed and
                        // "buySuccess" is sent through GameManager. The dialog stays open.
                        GameManager.updateGamePlayableTime()
                        GameManager.invokeMethod("buySuccess")
                    } else {
                        ToastUtils.showShort("订单未支付，请稍后重试")
                    }
                }
                override fun onError(e: Throwable) {
                    ToastUtils.showShort("查单失败，请稍后重试")
                }
                override fun onComplete() {}
            })
    }

    /** 请求套餐 */
    private fun requestBuyData() {
        // Each subscription disposes the previous one, so only the latest request can call
        // bindItemsByTab.
        orderService.getBuyData()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    buyDataDisposable?.dispose()
                    buyDataDisposable = d
                }
                override fun onNext(t: String) {
                    // On success the whole list is replaced and rebound. On error allItems keeps
                    // its last value, which is empty on first load.
                    allItems = parseBuyItems(t)
                    bindItemsByTab()
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("getBuyData error:${e.message}")
                    ToastUtils.showShort("获取充值数据失败")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Adapter for the hidden ListView. It reuses convertView and highlights the package whose ID
     * matches selectedItem.
     */
    inner class PackageAdapter : BaseAdapter() {
        override fun getCount(): Int = showItems.size

        override fun getItem(position: Int): Any = showItems[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: LayoutInflater.from(requireContext())
                .inflate(R.layout.item_native_recharge_package, parent, false)
            val item = showItems[position]
            val selected = selectedItem?.id == item.id
            view.findViewById<View>(R.id.layout_package_root).setBackgroundResource(
                if (selected) R.drawable.bg_native_recharge_package_selected
                else R.drawable.bg_native_recharge_package_normal
            )
            bindPackageItemView(view, item)
            return view
        }
    }

    /**
     * The order matters: views are bound, uiScale is computed, then the tabs are built (which
     * reads uiScale), and the package request starts last because it fills the views
     * asynchronously.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LayoutInflater.from(context)
            .inflate(R.layout.dialog_native_recharge, null, false)
        tabContainer = content.findViewById(R.id.layout_tab_container)
        tvTitle = content.findViewById(R.id.tv_recharge_title)
        tvDesc = content.findViewById(R.id.tv_recharge_desc)
        ivHeaderIcon = content.findViewById(R.id.iv_header_icon)
        ivHeaderBg = content.findViewById(R.id.iv_header_bg)
        ivBodyBg = content.findViewById(R.id.iv_body_bg)
        ivPanelBg = content.findViewById(R.id.iv_panel_bg)
        listPackage = content.findViewById(R.id.list_package)
        hsPackage = content.findViewById(R.id.hs_package)
        horizontalContainer = content.findViewById(R.id.layout_package_horizontal_container)
        val rgPayType = content.findViewById<RadioGroup>(R.id.rg_pay_type)
        val ivClose = content.findViewById<ImageView>(R.id.iv_close)
        tvPayBtn = content.findViewById(R.id.btn_recharge_now)
        tvPayBadge = content.findViewById(R.id.tv_recharge_badge)

        ivClose.setOnClickListener { dismissAllowingStateLoss() }
        applyAdaptiveUi(content, rgPayType)

        packageAdapter = PackageAdapter()
        listPackage.adapter = packageAdapter
        listPackage.setOnItemClickListener { _, _, position, _ ->
            selectedItem = showItems[position]
            packageAdapter.notifyDataSetChanged()
            updatePayBtnText()
            updatePayBadge()
        }

        rgPayType.setOnCheckedChangeListener { _, checkedId ->
            currentPayType = when (checkedId) {
                R.id.rb_wechat -> 2
                else -> 3
            }
        }
        // The current tab's dataType is passed as the order type, so the typeId fallback in
        // addOrderAndPay applies only to values outside 1, 2, 3 and 5.
        tvPayBtn.setOnClickListener {
            val item = selectedItem
            if (item == null) {
                ToastUtils.showShort("请先选择套餐")
                return@setOnClickListener
            }
            addOrderAndPay(item, currentDataType, currentPayType)
        }

        bindTabs()
        requestBuyData()

        return AlertDialog.Builder(context)
            .setView(content)
            .create()
            .apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // The listener returns false, so every key event, including back, goes on to the
                // default dialog handling.
                setOnKeyListener { _, _, _ -> false }
            }
    }

// ─── 生命周期 ────────────────────────────────────────────────────────────────────

    override fun onDismiss(dialog: DialogInterface) {
        // Resumes the game paused in onStart under the same key, and drops the package request and
        // every piece of pending payment state, so nothing fires after the dialog is gone.
        PrivilinGamePauseController.requestResume("native_recharge")
        buyDataDisposable?.dispose()
        buyDataDisposable = null
        GameManager.pendingReturnToGameAfterWeChatPay = false
        stopPayIdleKeepAlive()
        // Also removes the delayed confirmation prompts posted by onResume and by the Alipay
        // callback.
        wxPayHandler.removeCallbacksAndMessages(null)

        pendingConfirmOrderId = null
        shouldAskPayConfirmAfterResume = false
        leaveAppAtMs = 0

        // 一并关闭支付确认弹窗
        (activity as? FragmentActivity)?.let {
            // Closes any confirmation dialog still showing, because it would otherwise act on
            // state this dialog has just cleared.
            AppCommonDialog.hideDialog(it, "payConfirm")
        }

        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // 记录离开应用的时间，供 onResume 判断离开时长
        leaveAppAtMs = System.currentTimeMillis()
        // While waiting for a payment, the game's input timer is reset once more as the user
        // leaves for the payment app.
        if (!pendingConfirmOrderId.isNullOrEmpty() && shouldAskPayConfirmAfterResume) {
            val ok = GameManager.gameView?.resetInputTimer()
            LogUtils.d("NativeRecharge onPause resetInputTimer:$ok")
        }
    }

    override fun onResume() {
        super.onResume()
        // Prompts only when the one-shot flag is set, an order is pending and the app was away for
        // at least 2000 ms. Paused at 10000 and resumed at 13500 prompts after 450 ms, while a
        // 1500 ms switch returns early and leaves the flag set for the next resume.
        if (!shouldAskPayConfirmAfterResume) {
            return
        }
        val orderId = pendingConfirmOrderId
        if (orderId.isNullOrEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        if (leaveAppAtMs <= 0L || now - leaveAppAtMs < 2000L) {
            return
        }
        shouldAskPayConfirmAfterResume = false
        wxPayHandler.postDelayed({ showPayConfirmDialog(orderId) }, 450L)
    }

    override fun onStart() {
        super.onStart()
        // Asks for a pause on every start. The pause request runs even if the window is null and
        // the method returns before styling it.
        PrivilinGamePauseController.requestPause("native_recharge")
        val dialogWindow = dialog?.window ?: return
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogWindow.setDimAmount(0.45f)

        val params = dialogWindow.attributes
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Width is 90% of the screen, and the dialog is anchored to the top with a scaled 22 dp
        // offset.
        params.width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.y = dp(22)
        dialogWindow.attributes = params
    }

    companion object {

        /**
         * Returns without doing anything if the FragmentManager is destroyed or a fragment with
         * this tag already exists. commitAllowingStateLoss lets it be called after state has been
         * saved.
         */
        fun show(activity: FragmentActivity, tag: String = NativeRechargeDialog::class.java.simpleName) {
            val fm = activity.supportFragmentManager
            if (fm.isDestroyed) {
                LogUtils.e("FragmentManager has been destroyed")
                return
            }
            val existing = fm.findFragmentByTag(tag)
            if (existing != null) {
                return
            }
            fm.beginTransaction().add(NativeRechargeDialog(), tag).commitAllowingStateLoss()
        }
    }

}
