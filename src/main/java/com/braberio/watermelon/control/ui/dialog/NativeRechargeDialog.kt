/*
 * Shows a purchase dialog with a column of tabs, each tab tied to a numeric data type, a
 * horizontal row of package cards and a pay-type choice. When the dialog is created, it looks up
 * its views, sets a screen-based scale and binds the tabs. It then fetches the package list over
 * HTTP; the parsed items are kept in buyItems and filtered by the selected tab for display. Paying
 * posts an encrypted, signed order, hands the returned payment data to a WeChat or Alipay helper,
 * and records the order id. When the user comes back to the app, or the Alipay callback reports
 * success, a confirm dialog opens and "paid" triggers an order-status check. All UI state lives in
 * the selection fields, changes only on the main thread, and is reset when the dialog is
 * dismissed.
 */
package com.braberio.watermelon.control.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.utils.AnchorReportHelper
import com.braberio.watermelon.control.utils.NativePayUtils
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.sydalix.privilio_cloud.FlutterEventBridge
import java.io.IOException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * 原生购买弹窗
 */
class NativeRechargeDialog : DialogFragment() {

    // ========================
    // 数据与 UI 引用
    // ========================
    private val tabs = listOf(
        Triple("\u5305\u65f6\u7545\u73a9\u5361", "\u4e13\u5c5e\u901a\u9053 \u79d2\u8fdb\u6e38\u620f\uff08\u84dd\u5149\u753b\u8d28\uff0c\u7545\u73a9\u4e0d\u5361\u987f\uff09", 3),
        Triple("\u65f6\u957f\u8d2d\u4e70", "\u5e73\u53f0\u5168\u90e8\u6e38\u620f\u4efb\u610f\u7545\u73a9", 2),
        Triple("\u81f3\u5c0aVIP", "\u89e3\u9501VIP\uff0c\u6e38\u620f\u4f53\u9a8c\u76f4\u63a5\u5f00\u6302~", 1)
    )

    /**
     * View references are assigned only in onCreateDialog, so any method that reads them before
     * that throws UninitializedPropertyAccessException; every binding method below relies on that
     * call having run first.
     */
    private lateinit var tabContainer: ViewGroup
    private lateinit var titleText: TextView
    private lateinit var descText: TextView
    private lateinit var payButton: TextView
    private lateinit var payBadge: TextView
    private lateinit var payTypeGroup: RadioGroup
    private lateinit var packageList: ListView
    private lateinit var packageScroll: HorizontalScrollView
    private lateinit var packageContainer: LinearLayout
    private lateinit var headerIcon: ImageView
    private lateinit var headerBg: ImageView
    private lateinit var bodyBg: ImageView
    private lateinit var panelBg: ImageView

    /**
     * Created on first use, so the client is built when the first request is enqueued rather than
     * when the fragment is constructed.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }
    /**
     * Read again on each access, so a system property set at runtime changes the host used by
     * every later request; the literal is used only when the property is absent.
     */
    private val baseUrl: String get() = System.getProperty("app.backend.url", "https://api.recharge.example")
    /**
     * The UTF-8 bytes of this string are the AES key for both aesEncrypt and aesDecrypt, so their
     * length must be 16, 24 or 32 bytes for Cipher.init to accept the key.
     */
    private val aesKey: String = "AES_KEY_16_BYTES"

    /**
     * Holds the complete list from the last successful fetch across all tabs; it starts empty, so
     * the first bind shows no cards until requestBuyData fills it.
     */
    private var buyItems: List<BackendBuyItem> = emptyList()
    /**
     * Matches the third value of a tabs entry and decides which items currentTabItems returns; the
     * default 3 is the data type of the first tab.
     */
    private var selectedDataType: Int = 3
    /**
     * 2 selects the WeChat branch in addOrderAndPay and 3 the Alipay branch; the default 3 pairs
     * with the non-WeChat radio button.
     */
    private var selectedPayType: Int = 3
    /**
     * This is an index into the filtered currentTabItems list, not into buyItems, so it is reset
     * to 0 whenever the tab or the data changes.
     */
    private var selectedPackageIndex: Int = 0
    /**
     * Clamped to 0.85..1.0 by applyAdaptiveUi; dp and scaledSp multiply by it, so sizes can only
     * shrink, never grow.
     */
    private var uiScale: Float = 1.0f

    /**
     * Runs the delayed confirm-dialog posts; onDismiss removes all of its pending callbacks so no
     * confirm dialog appears after this dialog is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // ── 充值回流相关 ──
    private var pendingOrderId: String? = null
    /**
     * True between launching a payment and the first qualifying return to the app; onResume uses
     * it to show the confirm dialog only once per payment.
     */
    private var awaitingPayReturn: Boolean = false
    /**
     * Stamped in onPause; 0 means no pause has been recorded since the last dismiss, and onResume
     * ignores that case.
     */
    private var pauseTimeMillis: Long = 0L

    /**
     * Uses the state-loss variant so that closing still works if the host activity has already
     * saved its state.
     */
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onPayTypeChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than the WeChat button, including -1 when the group is cleared,
        // maps to 3.
        selectedPayType = if (checkedId == R.id.rb_wechat) 2 else 3
    }

    private fun onPayButtonClick(v: View) {
        // Does nothing when the current tab has no purchasable item, for example before the
        // package list has loaded.
        val item = currentTabItems().getOrNull(selectedPackageIndex) ?: return
        // selectedDataType is passed as the order type; addOrderAndPay replaces it with the item's
        // own dataType if it is not one of the accepted values.
        addOrderAndPay(item, selectedDataType, selectedPayType)
    }

    private fun onDialogKey(d: DialogInterface, code: Int, event: KeyEvent?): Boolean {
        // 不拦截按键，交由系统默认处理
        return false
    }

    /**
     * Only forwards to showPayConfirmDialog; onResume posts it through mainHandler.
     */
    private fun showPayConfirmDelayed(orderId: String) {
        showPayConfirmDialog(orderId)
    }

    private fun onUnpaidClick(activity: FragmentActivity, v: View) {
        // Declining clears the pending order, so a later resume will not ask again about this
        // order.
        AppCommonDialog.dismiss(activity, "payConfirm")
        pendingOrderId = null
        awaitingPayReturn = false
    }

    private fun onPaidClick(activity: FragmentActivity, orderId: String, v: View) {
        // pendingOrderId is left set here; verifyOrder clears it only when the server reports the
        // order as paid.
        AppCommonDialog.dismiss(activity, "payConfirm")
        verifyOrder(orderId)
    }

    private fun onPackageClick(index: Int, v: View) {
        // The whole card row is rebuilt so that exactly one card gets the selected background.
        selectedPackageIndex = index
        bindItemsByTab()
    }

    private fun onTabClick(tab: Triple<String, String, Int>, v: View) {
        selectedDataType = tab.third
        // Indices are per filtered tab list, so the first package of the new tab is selected.
        selectedPackageIndex = 0
        refreshTabStyles()
        bindItemsByTab()
    }

    /**
     * Lowercase hex, two digits per byte, so the result is always 32 characters.
     */
    private fun md5Hex(input: String): String =
        MessageDigest.getInstance("MD5")
            .digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { b -> "%02x".format(b) }

    /**
     * Lowercase hex of the SHA-256 digest, always 64 characters; the request signature feeds this
     * string into md5Hex.
     */
    private fun sha256Hex(input: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { b -> "%02x".format(b) }

    private fun applyAdaptiveUi(dialogView: View, payTypeGroup: RadioGroup) {
        // Converts the screen size to dp and compares it with a 392 x 800 dp reference. On a 360 x
        // 740 dp screen, factorW = 0.918 and factorH = 0.925, so uiScale becomes 0.918; a 320 dp
        // wide screen gives 0.816, which is clamped up to 0.85.
        val dm = resources.displayMetrics
        val widthDp = dm.widthPixels / dm.density
        val heightDp = dm.heightPixels / dm.density
        val factorW = widthDp / 392f
        val factorH = heightDp / 800f
        val raw = minOf(factorW, factorH)
        // Must run before bindTabs and bindItemsByTab because their dp and scaledSp calls read
        // uiScale.
        uiScale = minOf(1.0f, maxOf(0.85f, raw))

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(17f))
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(12f))
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(15f))
        payBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(10f))
        payButton.layoutParams = payButton.layoutParams.apply {
            // dp(40) at density 3 and scale 0.918 gives 40 * 3 * 0.918 = 110.2, truncated to 110
            // px.
            height = dp(40)
        }

        dialogView.findViewById<ImageView>(R.id.iv_header_icon).let { icon ->
            val lp = icon.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = dp(110)
            lp.height = dp(64)
            icon.layoutParams = lp
        }

        dialogView.findViewById<ImageView>(R.id.iv_close).let { close ->
            val lp = close.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = dp(18)
            lp.height = dp(18)
            close.layoutParams = lp
        }

        // Each pay-type option is looked up as a TextView only to set its text size, so this works
        // for any TextView subclass.
        payTypeGroup.findViewById<TextView>(R.id.rb_alipay).setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(12f))
        payTypeGroup.findViewById<TextView>(R.id.rb_wechat).setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(12f))
    }

    // ========================
    // 套餐列表绑定（横向）
    // ========================
    private fun bindItemsByTab() {
        // Items are filtered by the selected tab and by their purchase time window at the moment
        // this runs.
        val items = currentTabItems()
        val tab = tabs.find { it.third == selectedDataType }
        // Falls back to a fixed title when no tab matches selectedDataType, for example after the
        // server returns a data type that has no tab.
        titleText.text = tab?.first ?: "\u5145\u503c\u4e2d\u5fc3"
        updateHeaderDesc(tab?.second ?: "")
        // Tab data type 1 uses a different header icon; every other type shares one image.
        loadFlutterAssetImage(
            headerIcon,
            if (selectedDataType == 1) "assets/images/130/xn-libao-icon.png" else "assets/images/130/buy-popup-icon.png"
        )

        loadFlutterAssetImage(panelBg, "assets/images/130/xn-h-bg1.png")
        loadFlutterAssetImage(headerBg, "assets/images/130/xn-h-bg2.png")
        loadFlutterAssetImage(bodyBg, "assets/images/130/xn-h-bg1.png")

        // Cards are rebuilt from scratch on every call, so clicking or switching tabs never leaves
        // stale views behind.
        packageContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_native_recharge_package, packageContainer, false)
            // Each card is a fixed 148 dp wide, scaled, with an 8 dp gap after every card except
            // the last, so the row does not end with extra space.
            val lp = ViewGroup.MarginLayoutParams(dp(148), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (index < items.lastIndex) rightMargin = dp(8)
            }
            itemView.layoutParams = lp
            // Selection is decided by position in the filtered list, which is why
            // selectedPackageIndex must be reset whenever that list changes.
            bindPackageItem(itemView, item, index == selectedPackageIndex)
            itemView.setOnClickListener { onPackageClick(index, it) }
            packageContainer.addView(itemView)
        }
        // Passing null when the index is out of range or the list is empty makes the button show
        // placeholder text.
        updatePayButton(items.getOrNull(selectedPackageIndex))
        payBadge.visibility = View.GONE
    }

    // ========================
    // Tab 绑定（代码创建）
    // ========================
    private fun bindTabs() {
        // Tabs are added in the same order as the tabs list; refreshTabStyles relies on that,
        // because it pairs child i with tabs[i].
        tabContainer.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val tv = TextView(requireContext()).apply {
                text = tab.first
                gravity = Gravity.CENTER
                setPadding(dp(6), dp(18), dp(6), dp(18))
                // The initial size only guesses that the first tab is selected; refreshTabStyles
                // below resets sizes from the actual selection.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(if (index == 0) 15f else 14f))
                setOnClickListener { onTabClick(tab, it) }
            }
            tabContainer.addView(tv, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(8) })
        }
        refreshTabStyles()
    }

    private fun refreshTabStyles() {
        for (i in 0 until tabContainer.childCount) {
            // Non-TextView children are skipped; every other child index is also used to index
            // tabs, so it must stay below tabs.size.
            val tv = tabContainer.getChildAt(i) as? TextView ?: continue
            // Exactly one tab is highlighted when selectedDataType matches one entry; if nothing
            // matches, every tab is drawn as unselected.
            val selected = tabs[i].third == selectedDataType
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(if (selected) 15f else 14f))
            tv.setTextColor(if (selected) 0xFF17232E.toInt() else 0xFFC8D0DF.toInt())
            tv.setBackgroundResource(
                if (selected) R.drawable.bg_native_recharge_tab_selected_with_bar
                else R.drawable.bg_native_recharge_tab_normal
            )
        }
    }

    /**
     * The steps must run in this order: view lookup, then scaling, then listeners, then binding.
     * applyAdaptiveUi reads the lateinit views, and the bind methods need uiScale to be set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_native_recharge, null, false)

        tabContainer = dialogView.findViewById(R.id.layout_tab_container)
        titleText = dialogView.findViewById(R.id.tv_recharge_title)
        descText = dialogView.findViewById(R.id.tv_recharge_desc)
        payButton = dialogView.findViewById(R.id.btn_recharge_now)
        payBadge = dialogView.findViewById(R.id.tv_recharge_badge)
        payTypeGroup = dialogView.findViewById(R.id.rg_pay_type)
        packageList = dialogView.findViewById(R.id.list_package)
        packageScroll = dialogView.findViewById(R.id.hs_package)
        packageContainer = dialogView.findViewById(R.id.layout_package_horizontal_container)
        headerIcon = dialogView.findViewById(R.id.iv_header_icon)
        headerBg = dialogView.findViewById(R.id.iv_header_bg)
        bodyBg = dialogView.findViewById(R.id.iv_body_bg)
        panelBg = dialogView.findViewById(R.id.iv_panel_bg)

        val closeView = dialogView.findViewById<ImageView>(R.id.iv_close)
        closeView.setOnClickListener { onCloseClick(it) }

        applyAdaptiveUi(dialogView, payTypeGroup)

        // Only the horizontal card row is used; the list view is kept in the layout but hidden.
        packageList.visibility = View.GONE
        packageScroll.visibility = View.VISIBLE

        payTypeGroup.setOnCheckedChangeListener { group, checkedId -> onPayTypeChanged(group, checkedId) }

        payButton.setOnClickListener { onPayButtonClick(it) }

        // The first bind runs with an empty buyItems, so the pay button shows its placeholder
        // until requestBuyData returns.
        bindTabs()
        bindItemsByTab()
        // The request is asynchronous; its callback rebinds on the main thread when it finishes.
        requestBuyData()

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The key listener returns false, so back and other keys keep their default dialog
        // handling.
        dialog.setOnKeyListener { d, code, event -> onDialogKey(d, code, event) }
        return dialog
    }

    /**
     * Returns an empty list for empty text, for a body that is not a JSON object, and for a result
     * that is neither an array nor an object holding a "list" or "records" array.
     */
    fun parseBuyItems(rawText: String): List<BackendBuyItem> {
        if (rawText.isEmpty()) return emptyList()
        // extractResultAny throws on text that is not a JSON object; runCatching turns that into
        // an empty list.
        val resultAny = runCatching { extractResultAny(rawText) }.getOrNull() ?: return emptyList()
        val result = when (resultAny) {
            is JSONArray -> resultAny
            is JSONObject -> resultAny.optJSONArray("list") ?: resultAny.optJSONArray("records") ?: JSONArray()
            else -> JSONArray()
        }
        val list = mutableListOf<BackendBuyItem>()
        for (i in 0 until result.length()) {
            val j = result.optJSONObject(i) ?: continue
            val id = j.optString("id")
            val dataType = j.optInt("dataType", -1)
            // Entries without an id or with a missing or non-positive dataType are dropped, so
            // every returned item can be matched to a tab.
            if (id.isEmpty() || dataType <= 0) continue
            list.add(
                BackendBuyItem(
                    id = id,
                    title = j.optString("title", "\u5145\u503c\u5957\u9910"),
                    price = j.optString("price", "0"),
                    dataType = dataType,
                    remark = j.optString("remark", ""),
                    replenishment = j.optString("replenishment", ""),
                    playCardType = j.optInt("playCardType", 0),
                    buyStartDate = j.optLong("buyStartDate", 0L),
                    buyEndDate = j.optLong("buyEndDate", 0L),
                    minutesPrice = j.optString("minutesPrice", ""),
                    hoursPrice = j.optString("hoursPrice", ""),
                    isLessThanHour = j.optBoolean("isLessThanHour", false)
                )
            )
        }
        return list
    }
    /**
     * Stops with a toast when no user token is available. Otherwise it reports the click, posts
     * the encrypted order and then, on the main thread, starts the payment flow chosen by payType.
     * pendingOrderId and awaitingPayReturn are set here, and onResume, showPayConfirmDialog and
     * verifyOrder read them later.
     */
    fun addOrderAndPay(item: BackendBuyItem, orderType: Int, payType: Int) {
        val token = PriviLioSdk.userToken
        if (token.isBlank()) {
            Toast.makeText(requireContext(), "\u8bf7\u5148\u767b\u5f55", Toast.LENGTH_SHORT).show()
            return
        }
        // Any order type outside 1, 2, 3 and 5 is replaced with the item's dataType, so the server
        // always receives one of the accepted values or the item's own type.
        val safeOrderType = if (orderType == 1 || orderType == 2 || orderType == 3 || orderType == 5) {
            orderType
        } else {
            item.dataType
        }
        AnchorReportHelper.reportRechargeClick(
            "\u5c40\u5185\u5145\u503c\u5f39\u7a97",
            item.id,
            item.title,
            safeOrderType
        )
        val timestamp = System.currentTimeMillis().toString()
        // The signature is md5Hex(sha256Hex(token + "." + timestamp)); the same timestamp string
        // is sent in the time header so that the value can be recomputed from the request.
        val timeSha256 = sha256Hex("$token.$timestamp")
        val sign = md5Hex(timeSha256)
        val orderPayload = JSONObject().apply {
            put("orderType", safeOrderType)
            put("targetId", item.id)
            put("payType", payType)
            put("wechatSource", 3)
        }
        // Only the inner order JSON is encrypted; it is sent as the "parameter" field of a plain
        // JSON body.
        val encryptedBody = aesEncrypt(orderPayload.toString())
        val outerPayload = JSONObject().apply {
            put("parameter", encryptedBody)
        }
        val requestBody = outerPayload.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url("$baseUrl/app/order/addOrder")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header("App-Os-Info", "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}")
            .header("Authorization", "Bearer $token")
            .header("time", timestamp)
            .header("sign", sign)
            .post(requestBody)
            .build()

        // Both callbacks run on an OkHttp thread, so all UI work is posted through activity; if
        // the fragment is no longer attached, activity is null and the result is dropped.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "\u4e0b\u5355\u5931\u8d25", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Reading the body as a string also consumes and closes it; a missing body becomes
                // empty text, which later fails to parse and ends in the failure toast.
                val raw = response.body?.string().orEmpty()
                val decoded = decodeResponse(raw)
                // decodeResponse returns the raw text when the body is not JSON, so
                // extractResultObject can still throw; runCatching maps that to null.
                val resultObj = runCatching { extractResultObject(decoded) }.getOrNull()
                val responseData = resultObj?.optString("responseData").orEmpty()
                val payUrl = resultObj?.optString("payUrl").orEmpty()
                val orderId = resultObj?.optString("orderId").orEmpty()
                activity?.runOnUiThread {
                    // The order counts as created only if the server returned payment data
                    // (responseData) or a pay URL; payUrl is not used after this check.
                    if (responseData.isEmpty() && payUrl.isEmpty()) {
                        Toast.makeText(requireContext(), "\u4e0b\u5355\u5931\u8d25", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }

                    val safeActivity = getActivity() ?: return@runOnUiThread

                    when (payType) {
                        2 -> {
                            // If the WeChat helper reports that it could not open, the order is
                            // checked straight away instead of waiting for a return to the app.
                            val opened = NativePayUtils.payWithWeChat(safeActivity, responseData)
                            if (!opened) {
                                Toast.makeText(requireContext(), "\u672a\u5b89\u88c5\u5fae\u4fe1\u6216\u652f\u4ed8\u53c2\u6570\u65e0\u6548", Toast.LENGTH_SHORT).show()
                                if (orderId.isNotEmpty()) verifyOrder(orderId)
                            } else {
                                // A missing orderId means nothing is recorded, so no confirm
                                // dialog or status check can follow for this order.
                                if (orderId.isNotEmpty()) {
                                    pendingOrderId = orderId
                                    awaitingPayReturn = true
                                }
                                Toast.makeText(requireContext(), "\u8bf7\u5728\u5fae\u4fe1\u5185\u5b8c\u6210\u652f\u4ed8", Toast.LENGTH_SHORT).show()
                            }
                        }
                        3 -> {
                            // The order is recorded before Alipay starts, so that a pause and
                            // resume during payment can still show the confirm dialog.
                            if (orderId.isNotEmpty()) {
                                pendingOrderId = orderId
                                awaitingPayReturn = true
                            }
                            // When the Alipay callback reports success, the confirm dialog is
                            // shown after 300 ms through mainHandler; if onResume has already
                            // queued one too, the prompt can appear twice.
                            NativePayUtils.payWithAlipay(safeActivity, responseData) { success, result ->
                                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
                                if (orderId.isNotEmpty()) {
                                    pendingOrderId = orderId
                                    awaitingPayReturn = true
                                    if (success) {
                                        mainHandler.postDelayed({ showPayConfirmDialog(orderId) }, 300)
                                    }
                                }
                            }
                        }
                        else -> {
                            if (orderId.isNotEmpty()) {
                                pendingOrderId = orderId
                                awaitingPayReturn = true
                            }
                        }
                    }
                }
            }
        })
    }
    /**
     * Unlike the order calls, this request also runs without a token; the Authorization, time and
     * sign headers are simply left out, and sign stays empty and unused.
     */
    fun requestBuyData() {
        val token = PriviLioSdk.userToken
        val timestamp = System.currentTimeMillis().toString()
        val sign = if (token.isNotBlank()) {
            val timeSha256 = sha256Hex("$token.$timestamp")
            md5Hex(timeSha256)
        } else ""
        val reqBuilder = Request.Builder()
            .url("$baseUrl/app/common/getBuyData")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header(
                "App-Os-Info",
                "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}"
            )
        if (token.isNotBlank()) {
            reqBuilder.header("Authorization", "Bearer $token")
            reqBuilder.header("time", timestamp)
            reqBuilder.header("sign", sign)
        }
        val request = reqBuilder
            .get()
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 请求失败时保持现有数据
            }
            override fun onResponse(call: Call, response: Response) {
                val raw = response.body?.string().orEmpty()
                val decoded = decodeResponse(raw)
                // Parsing runs on the OkHttp thread; only the field writes and rebinding happen on
                // the main thread.
                val parsed = parseBuyItems(decoded)
                activity?.runOnUiThread {
                    // Any failure, including an unreadable body, clears buyItems, so the cards
                    // empty out and the pay button shows its placeholder.
                    if (parsed.isEmpty()) {
                        buyItems = emptyList()
                        bindItemsByTab()
                        return@runOnUiThread
                    }
                    buyItems = parsed
                    // If the selected tab has no items in the new data, the first parsed item's
                    // type becomes the selection. For example, a selection of 3 with items of type
                    // 2 and type 1 switches to 2.
                    val hasSameType = parsed.any { it.dataType == selectedDataType }
                    if (!hasSameType) {
                        selectedDataType = parsed.first().dataType
                        refreshTabStyles()
                    }
                    // The index is reset even when the tab stays the same, because the list under
                    // it may have changed.
                    selectedPackageIndex = 0
                    bindItemsByTab()
                }
            }
        })
    }

    private fun showPayConfirmDialog(orderId: String) {
        // Needs a FragmentActivity host; without one, no prompt is shown and the pending order is
        // left in place.
        val activity = getActivity() as? FragmentActivity ?: return
        AppCommonDialog.Builder(activity)
            .title("\u786e\u8ba4\u652f\u4ed8\u4e86\u5417\uff1f")
            .message("\u5b8c\u6210\u652f\u4ed8\u540e\u70b9\u51fb\u201c\u6211\u5df2\u652f\u4ed8\u201d\u8fdb\u884c\u8ba2\u5355\u6821\u9a8c", 0xFF888888.toInt())
            .negativeButton("\u672a\u652f\u4ed8") { onUnpaidClick(activity, it) }
            .positiveButton("\u6211\u5df2\u652f\u4ed8") { onPaidClick(activity, orderId, it) }
            .build()
            .show("payConfirm")
    }

    // ========================
    // 数据模型
    // ========================
    data class BackendBuyItem(
        val id: String,
        val title: String,
        val price: String,
        val dataType: Int,
        val remark: String = "",
        val replenishment: String = "",
        val playCardType: Int = 0,
        val buyStartDate: Long = 0L,
        val buyEndDate: Long = 0L,
        val minutesPrice: String = "",
        val hoursPrice: String = "",
        val isLessThanHour: Boolean = false
    ) {
        // 按当天时分秒判断是否处于可购买时段，支持跨零点区间
        fun isAvailableAt(nowMillis: Long = System.currentTimeMillis()): Boolean {
            // Play-card type 3 items and items without both window times are always purchasable.
            if (playCardType == 3) return true
            if (buyStartDate <= 0L || buyEndDate <= 0L) return true
            val start = Calendar.getInstance().apply { timeInMillis = buyStartDate }
            val end = Calendar.getInstance().apply { timeInMillis = buyEndDate }
            val now = Calendar.getInstance().apply { timeInMillis = nowMillis }
            // Only the time of day in the device's default time zone is compared; the date part of
            // each timestamp is ignored.
            fun todayTotalSeconds(c: Calendar): Int =
                c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)
            val s = todayTotalSeconds(start)
            val e = todayTotalSeconds(end)
            val n = todayTotalSeconds(now)
            // For a window from 22:00 to 02:00, s = 79200 and e = 7200, so only times in
            // 7201..79199 are excluded: 01:00 (3600) passes and 12:00 (43200) fails. Both end
            // points are included.
            return if (s <= e) n in s..e else !(n in (e + 1) until s)
        }
    }

    // ========================
    // 资源图加载
    // ========================
    private fun loadFlutterAssetImage(target: ImageView, assetRelativePath: String) {
        // Reads images bundled under the Flutter assets folder of the APK.
        runCatching {
            requireContext().assets.open("flutter_assets/$assetRelativePath").use { input ->
                val bitmap = BitmapFactory.decodeStream(input)
                if (bitmap != null) {
                    target.setImageBitmap(bitmap)
                    // This is a non-local return from the inline lambdas, so a decoded bitmap
                    // skips the clearing line below.
                    return
                }
            }
        }
        // Reached on a missing asset, a read error or an undecodable image, so the view never
        // keeps an image from an earlier tab.
        target.setImageDrawable(null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the layout's own backgrounds show, while the
            // dim keeps the content behind it visible but shaded.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.45f)
            attributes = attributes.apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide
                // screen, and sits near the top, offset by a scaled 22 dp.
                width = (resources.displayMetrics.widthPixels * 0.90F).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                y = dp(22)
            }
        }
    }

    /**
     * Clearing the handler and the payment fields ensures no delayed prompt or resume check acts
     * for a dialog that is gone; the confirm prompt is closed as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mainHandler.removeCallbacksAndMessages(null)
        pendingOrderId = null
        awaitingPayReturn = false
        pauseTimeMillis = 0L
        activity?.let { AppCommonDialog.dismiss(it, "payConfirm") }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // The time is recorded on every pause, including ones not caused by a payment app;
        // onResume uses it together with awaitingPayReturn.
        pauseTimeMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // The prompt appears only while a payment is being awaited and the app stayed paused for
        // at least 2000 ms. For example, a pause at t = 10000 and a resume at t = 11500 gives dt =
        // 1500 and no prompt.
        if (!awaitingPayReturn) return
        val orderId = pendingOrderId ?: return
        if (orderId.isEmpty()) return
        val dt = System.currentTimeMillis() - pauseTimeMillis
        if (pauseTimeMillis > 0L && dt >= 2000) {
            // Cleared before posting, so later resumes do not prompt again for the same order;
            // pendingOrderId stays set for the dialog's buttons.
            awaitingPayReturn = false
            mainHandler.postDelayed({ showPayConfirmDelayed(orderId) }, 450L)
        }
    }

    // ========================
    // 静态入口
    // ========================
    companion object {
        /**
         * Uses the class's simple name as the tag; it skips showing when the fragment manager is
         * destroyed or this dialog is already present, so repeated calls never stack dialogs.
         */
        fun show(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            val tag = NativeRechargeDialog::class.java.simpleName
            if (fm.isDestroyed) return
            if (fm.findFragmentByTag(tag) != null) return
            NativeRechargeDialog().show(fm, tag)
        }
    }

    /**
     * Handles bodies marked with a true "jmType" flag by decrypting the "result" field and putting
     * back a JSON object, array or plain string. Any failure, including a bad key, bad Base64 or a
     * non-JSON body, returns the raw text unchanged.
     */
    private fun decodeResponse(rawBody: String): String {
        return runCatching {
            val wrapper = JSONObject(rawBody)
            if (wrapper.optBoolean("jmType", false)) {
                val encrypted = wrapper.optString("result")
                if (encrypted.isNotBlank()) {
                    // All whitespace is removed first, since the Base64 decoder here is called
                    // with NO_WRAP.
                    val cleanBase64 = encrypted.replace(Regex("\\s"), "")
                    val decrypted = aesDecrypt(cleanBase64).trim()
                    if (decrypted.startsWith("{")) wrapper.put("result", JSONObject(decrypted))
                    else if (decrypted.startsWith("[")) wrapper.put("result", JSONArray(decrypted))
                    else wrapper.put("result", decrypted)
                }
            }
            wrapper.toString()
        }.getOrDefault(rawBody)
    }

    /**
     * Returns null when the result is an array, a string or missing; it throws when the text is
     * not a JSON object.
     */
    private fun extractResultObject(rawBody: String): JSONObject? {
        return extractResultAny(rawBody) as? JSONObject
    }

    private fun extractResultAny(rawBody: String): Any? {
        val obj = JSONObject(rawBody)
        return when {
            // "result" takes precedence, and "data" is used only when no "result" key exists.
            obj.has("result") -> obj.opt("result")
            obj.has("data") -> obj.opt("data")
            else -> null
        }
    }

    /**
     * Queries the order status; status 1 counts as paid, and anything else, including a missing or
     * unparseable result, shows the not-paid toast. It does nothing without a token.
     */
    private fun verifyOrder(orderId: String) {
        val token = PriviLioSdk.userToken
        if (token.isBlank()) return
        val timestamp = System.currentTimeMillis().toString()
        val sign = md5Hex(sha256Hex("$token.$timestamp"))
        val request = Request.Builder()
            .url("$baseUrl/app/order/getOrderDetail/$orderId")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header("App-Os-Info", "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}")
            .header("Authorization", "Bearer $token")
            .header("time", timestamp)
            .header("sign", sign)
            .get()
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "\u67e5\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val raw = response.body?.string().orEmpty()
                val decoded = decodeResponse(raw)
                val resultObj = runCatching { extractResultObject(decoded) }.getOrNull()
                // A missing status defaults to 0, so it is treated as not paid.
                val status = resultObj?.optInt("status", 0) ?: 0
                activity?.runOnUiThread {
                    if (status == 1) {
                        Toast.makeText(requireContext(), "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show()
                        // Only a confirmed payment clears the pending order, and it sends the
                        // buySuccess event to the Flutter side.
                        pendingOrderId = null
                        awaitingPayReturn = false
                        FlutterEventBridge.sendEvent("buySuccess")
                    } else {
                        Toast.makeText(requireContext(), "\u8ba2\u5355\u672a\u652f\u4ed8\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun aesDecrypt(cipherTextBase64: String): String {
        // Uses ECB mode with PKCS5 padding and the same key as aesEncrypt, so text encrypted by
        // one can be decrypted by the other; doFinal throws on wrong padding or a wrong key, and
        // decodeResponse catches that.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keySpec = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        val encrypted = Base64.decode(cipherTextBase64, Base64.NO_WRAP)
        val plain = cipher.doFinal(encrypted)
        return String(plain, Charsets.UTF_8)
    }

    /**
     * The output is single-line Base64 without wrapping, so it can be placed directly in a JSON
     * string field.
     */
    private fun aesEncrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keySpec = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * The time window is checked on every call, so an item can drop out of the list between
     * binding and the click on the pay button.
     */
    private fun currentTabItems(): List<BackendBuyItem> {
        return buyItems.filter { it.dataType == selectedDataType && it.isAvailableAt() }
    }

    /**
     * Fills one card from the item and the selected tab's data type. Sizes are scaled, the
     * selected card gets its own background, and the price color depends on the tab.
     */
    private fun bindPackageItem(itemView: View, item: BackendBuyItem, selected: Boolean) {
        val title = itemView.findViewById<TextView>(R.id.tv_package_title)
        val oldPrice = itemView.findViewById<TextView>(R.id.tv_package_old_price)
        val price = itemView.findViewById<TextView>(R.id.tv_package_price)
        val tvPackageSubPrice = itemView.findViewById<TextView>(R.id.tv_package_sub_price)
        val tvPackageTip = itemView.findViewById<TextView>(R.id.tv_package_tip)
        val tvPackageBadge = itemView.findViewById<TextView>(R.id.tv_package_badge)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(14f))
        oldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(11f))
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(18f))
        tvPackageSubPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(11f))
        tvPackageTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(11f))
        tvPackageBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSp(10f))
        val root = itemView.findViewById<View>(R.id.layout_package_root)
        root.setBackgroundResource(
            if (selected) R.drawable.bg_native_recharge_package_selected
            else R.drawable.bg_native_recharge_package_normal
        )
        title.text = item.title
        title.setTextColor(Color.WHITE)
        oldPrice.visibility = View.GONE
        // The strike-through flag is set even though the old-price view is always hidden here.
        oldPrice.paintFlags = oldPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG

        when (selectedDataType) {
            1 -> {
                price.text = "¥${item.price}"
                price.setTextColor(0xFFFFD46A.toInt())
            }
            3 -> {
                price.text = "¥${item.price}"
                price.setTextColor(0xFF57A2FF.toInt())
            }
            else -> {
                price.text = "¥${item.price}"
                price.setTextColor(0xFF1BDDE7.toInt())
            }
        }

        val isNativeMonth = selectedDataType == 2
        val isVip = selectedDataType == 1
        val isIntegrated = selectedDataType == 3

        // Play-card type 3 items with a unit price show either the per-minute or the per-hour
        // price, depending on isLessThanHour; if the chosen field is empty, the line shows an
        // empty price.
        if (item.playCardType == 3 && (item.minutesPrice.isNotEmpty() || item.hoursPrice.isNotEmpty())) {
            val chargePrice = if (item.isLessThanHour) item.minutesPrice else item.hoursPrice
            val chargeUnit = if (item.isLessThanHour) "分钟" else "小时"
            tvPackageSubPrice.visibility = View.VISIBLE
            tvPackageSubPrice.text = "单价 ¥$chargePrice/$chargeUnit"
            tvPackageSubPrice.setTextColor(0xFF97A4B9.toInt())
        } else if (!isNativeMonth) {
            val subText = when {
                item.replenishment.isNotEmpty() -> item.replenishment
                isVip -> "VIP权益套餐"
                isIntegrated -> "畅玩卡权益套餐"
                else -> ""
            }
            if (subText.isNotEmpty()) {
                tvPackageSubPrice.visibility = View.VISIBLE
                tvPackageSubPrice.text = subText
                tvPackageSubPrice.setTextColor(0xFF97A4B9.toInt())
            } else {
                tvPackageSubPrice.visibility = View.GONE
            }
        } else {
            tvPackageSubPrice.visibility = View.GONE
        }

        // replenishment takes precedence over remark, but the tip is shown only on the data type 2
        // tab.
        val tipText = when {
            item.replenishment.isNotEmpty() -> item.replenishment
            item.remark.isNotEmpty() -> item.remark
            else -> ""
        }
        if (tipText.isNotEmpty() && isNativeMonth) {
            tvPackageTip.visibility = View.VISIBLE
            tvPackageTip.text = tipText
        } else {
            tvPackageTip.visibility = View.GONE
        }
        // The badge is controlled only by remark, so on a data type 2 tab the same remark can
        // appear in both the tip and the badge when replenishment is empty.
        tvPackageBadge.visibility = if (item.remark.isNotEmpty()) View.VISIBLE else View.GONE
        tvPackageBadge.text = item.remark
    }

    // 括号内文字与括号前文字分别着色
    private fun updateHeaderDesc(desc: String) {
        // The full-width opening parenthesis is searched for first, then the ASCII one; the
        // closing parenthesis must come after it. For "AB（CD）E", left = 2 and right = 5.
        val left = desc.indexOf('（').takeIf { it >= 0 } ?: desc.indexOf('(').takeIf { it >= 0 }
        val right = left?.let { idx ->
            desc.indexOf('）').takeIf { it > idx } ?: desc.indexOf(')').takeIf { it > idx }
        }
        // Text with no complete pair of parentheses is shown without any coloring.
        if (left == null || right == null) {
            descText.text = desc
            return
        }
        val ssb = SpannableString(desc)
        // right + 1 includes the closing parenthesis in the highlighted span; with left = 2 and
        // right = 5, the span covers indices 2..5 and the text after it keeps the default color.
        ssb.setSpan(ForegroundColorSpan(0xFFFFF369.toInt()), left, right + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(0xFFD7FEFE.toInt()),
            0,
            left,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descText.text = ssb
    }

    private fun updatePayButton(item: BackendBuyItem?) {
        // A null item means the current tab has nothing purchasable, and the button shows
        // placeholder text.
        if (item == null) {
            payButton.text = "暂无套餐"
            return
        }
        // Every branch gives the same prefix, so the label depends only on the price.
        val prefix = when (selectedDataType) {
            1 -> "\u00A5"
            3 -> "\u00A5"
            else -> "\u00A5"
        }
        payButton.text = "$prefix${item.price} 立即充值"
    }

    /**
     * The scale is applied on top of density, and the result is truncated. At density 2.75 and
     * scale 0.9, dp(148) = 148 * 2.75 * 0.9 = 366.3, giving 366 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density * uiScale).toInt()

    /**
     * Returns sp values for setTextSize with COMPLEX_UNIT_SP, so the user's font scale still
     * applies on top of uiScale.
     */
    private fun scaledSp(value: Float): Float = value * uiScale
}
