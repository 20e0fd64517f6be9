package com.braberio.watermelon.control

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.util.CustomImgBaseUrlLoader
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.media.atkit.AtKit
import com.sydalix.privilio_cloud.PrivilioCloudPlugin
import host.FlutterHost
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.AppBackend
import standin.AtKitCloud

/**
 * The game screen's purchases against the back-end stand-in: the recharge dialog (banner and lock overlay), the
 * time-not-enough dialog, the media base of the basic config, and the error paths. Payment never completes here
 * (no WeChat app, no Alipay SDK); only the test's own markPaid pays an order.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val channel = "com.sydalix.privilio_cloud/channel"
    private val backend = AppBackend()
    private var savedUrl: String? = null
    private var savedQueue = 0
    private lateinit var host: FlutterHost

    @Before
    fun startBackend() {
        savedUrl = System.getProperty("app.backend.url")
        savedQueue = AtKitCloud.queueLength
        AtKitCloud.queueLength = 0
        backend.start()
        System.setProperty("app.backend.url", backend.url())
        // a game an earlier test of this JVM left running ends here
        PriviLioSdk.release()
        // an earlier test of this JVM freed the SDK: let the plugin's initSdk initialise it again
        if (AtKit.getCallback() == null) ReflectionHelpers.setStaticField(PrivilioCloudPlugin::class.java, "initialized", false)
    }

    @After
    fun stopBackend() {
        if (::host.isInitialized) (host.top as? PriviLioActivity)?.let { it.finish(); host.pump(200) }
        backend.stop()
        AtKitCloud.queueLength = savedQueue
        savedUrl?.let { System.setProperty("app.backend.url", it) } ?: System.clearProperty("app.backend.url")
    }

    @Test
    fun rechargeDialogFromBannerAndLockOverlayOrdersStayUnpaidUntilPaid() {
        val game = openGame(remaining = 8)
        // 5 s after the first frame the time-not-enough dialog comes up; the player closes it
        assertTrue(host.until(9000) { shown(game, "TimeNotEnoughDialog") != null })
        shown(game, "TimeNotEnoughDialog")!!.findViewById<View>(R.id.iv_close).performClick()
        host.pump(100)

        game.findViewById<View>(R.id.remaining_game_duration_recharge).performClick()
        var dialog = rechargeDialog(game)
        // three tabs; the first (play cards) lists the back end's two play cards
        assertEquals(3, dialog.findViewById<ViewGroup>(R.id.layout_tab_container).childCount)
        assertEquals(listOf("畅玩日卡", "畅玩周卡"), packageTitles(dialog))
        (dialog.findViewById<ViewGroup>(R.id.layout_tab_container).getChildAt(1)).performClick()
        assertEquals(listOf("1小时", "5小时", "20小时"), packageTitles(dialog))
        dialog.findViewById<ViewGroup>(R.id.layout_package_horizontal_container).getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.rb_alipay).performClick()
        dialog.findViewById<View>(R.id.btn_recharge_now).performClick()
        assertTrue(host.until(3000) { backend.orders().size == 1 })
        val first = backend.orders()[0]
        assertEquals("p-time-5h", first.get("targetId").asString)
        assertEquals(3, first.get("payType").asInt)
        // the click is reported too
        assertTrue(host.until(3000) { "POST /app/anchor/report" in backend.requests() })
        // back from the (absent) Alipay app: confirm, then the check finds the order unpaid and the dialog stays
        leaveAndReturn(game)
        confirmPaid(game)
        assertTrue(host.until(3000) { ShadowToast.getTextOfLatestToast() == "\u8ba2\u5355\u672a\u652f\u4ed8\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" })
        assertTrue(shown(game, "NativeRechargeDialog") != null)
        assertFalse(host.invoked.any { it.method == "buySuccess" })

        // time is up: the lock overlay's recharge button opens the dialog again
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(host.until(8000) { game.findViewById<View>(R.id.btn_pay).isShown })
        game.findViewById<View>(R.id.btn_pay).performClick()
        dialog = rechargeDialog(game)
        dialog.findViewById<View>(R.id.rb_alipay).performClick()
        dialog.findViewById<View>(R.id.btn_recharge_now).performClick()
        assertTrue(host.until(3000) { backend.orders().size == 2 })
        backend.markPaid(backend.orders()[1].get("orderId").asString)
        leaveAndReturn(game)
        confirmPaid(game)
        assertTrue(host.until(3000) { host.invoked.any { it.method == "buySuccess" } })
        assertEquals("\u652f\u4ed8\u6210\u529f", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timeNotEnoughDialogComesFiveSecondsAfterTheFirstFrameAndNeverPassesUnpaid() {
        var game = openGame(remaining = 300)
        val firstFrame = System.currentTimeMillis()
        assertTrue(host.until(9000) { shown(game, "TimeNotEnoughDialog") != null })
        assertTrue(System.currentTimeMillis() - firstFrame >= 4000)
        var dialog = shown(game, "TimeNotEnoughDialog")!!
        // play time first: 1 hour in the middle, the other two below
        assertEquals("3", dialog.findViewById<TextView>(R.id.tv_main_price_value).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.btn_option_1).text.contains("5小时"))
        assertTrue(dialog.findViewById<TextView>(R.id.btn_option_2).text.contains("20小时"))

        // recreated, the pay type dialog has lost its caller: it closes rather than confirming into nothing
        dialog.findViewById<View>(R.id.btn_renew_now).performClick()
        assertTrue(host.until(2000) { shown(game, "PayTypeSelectDialog") != null })
        game = host.recreate() as PriviLioActivity
        assertNull(shown(game, "PayTypeSelectDialog"))
        dialog = shown(game, "TimeNotEnoughDialog")!!

        // WeChat: no WeChat app, so the order is checked at once and found unpaid
        renew(game, dialog, R.id.layout_pay_wechat)
        assertTrue(host.until(3000) { ShadowToast.getTextOfLatestToast() == "订单未支付，请稍后重试" })
        assertEquals(2, backend.orders()[0].get("payType").asInt)
        assertTrue(shown(game, "TimeNotEnoughDialog") != null)
        assertFalse(host.invoked.any { it.method == "buySuccess" })

        // Alipay: the order is paid (by the test) while the player is away; confirming checks it
        renew(game, dialog, R.id.layout_pay_alipay)
        assertTrue(host.until(3000) { backend.orders().size == 2 })
        backend.markPaid(backend.orders()[1].get("orderId").asString)
        leaveAndReturn(game)
        confirmPaid(game)
        assertTrue(host.until(3000) { host.invoked.any { it.method == "buySuccess" } })
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertNull(shown(game, "TimeNotEnoughDialog"))
    }

    @Test
    fun guideVideoTakesTheMediaBaseOfTheBasicConfigAndItsRawPathWhenTheLoadFailed() {
        val guideline = mapOf("video1" to "guide/mouse.mp4")
        // the basic config cannot be loaded: the guide video keeps its own path
        ReflectionHelpers.setStaticField(CustomImgBaseUrlLoader::class.java, "imgBaseUrl", null)
        ReflectionHelpers.setStaticField(CustomImgBaseUrlLoader::class.java, "loading", false)
        PriviLioSdk.imgBaseUrl = null
        System.setProperty("app.backend.url", "http://localhost:" + ServerSocket(0).use { it.localPort })
        var game = openGame(remaining = 3000, firstPlay = true, guideline = guideline)
        assertEquals("guide/mouse.mp4", guideVideo(game))
        game.finish()
        host.pump(200)

        // loaded at the next start: the path is taken from the media domain
        System.setProperty("app.backend.url", backend.url())
        game = openGame(remaining = 3000, firstPlay = true, guideline = guideline)
        assertTrue(host.until(3000) { PriviLioSdk.imgBaseUrl != null })
        assertEquals(backend.url() + "/media/guide/mouse.mp4", guideVideo(game))
    }

    @Test
    fun backEndErrorsAndSilenceEndInMessagesNotCrashes() {
        val game = openGame(remaining = 300)
        game.findViewById<View>(R.id.remaining_game_duration_recharge).performClick()
        val dialog = rechargeDialog(game)
        val failed = "\u4e0b\u5355\u5931\u8d25"
        // the back end refuses the order
        backend.route("POST", "/app/order/addOrder") { AppBackend.fail(500, "order service down") }
        dialog.findViewById<View>(R.id.btn_recharge_now).performClick()
        assertTrue(host.until(3000) { ShadowToast.getTextOfLatestToast() == failed })
        // the back end does not answer: the order fails the same way, and the time-not-enough check shows nothing
        ShadowToast.reset()
        backend.stop()
        dialog.findViewById<View>(R.id.btn_recharge_now).performClick()
        assertTrue(host.until(3000) { ShadowToast.getTextOfLatestToast() == failed })
        host.pump(6000)
        assertNull(shown(game, "TimeNotEnoughDialog"))
        assertTrue(shown(game, "NativeRechargeDialog") != null)
        assertTrue(host.top === game)
    }

    // ---- the Dart side and the player ----

    private fun openGame(remaining: Int, firstPlay: Boolean = false, guideline: Map<String, String>? = null): PriviLioActivity {
        if (!::host.isInitialized) host = FlutterHost.start()
        val frames = host.invoked.count { it.method == "firstFrameArrival" }
        host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        host.call(channel, "startGameWithSign", mapOf(
            "gameID" to "g-7", "businessGameId" to "b-7", "name" to "Demo", "remainingDurationSeconds" to remaining,
            "isFirstPlay" to firstPlay, "operationalGuideline" to guideline, "protoData" to "proto", "sign" to "signature",
            "signType" to "at", "timeStamp" to "1700000000", "clientType" to "2",
            "userInfo" to "{\"userID\":\"demo-user\",\"userToken\":\"demo-token\",\"flag\":1}",
            "userId" to "demo-user", "userToken" to "demo-token"))
        host.call(channel, "openGamePage")
        assertTrue(host.until(10_000) { host.invoked.count { it.method == "firstFrameArrival" } > frames })
        host.pump(100)
        return host.activities.filterIsInstance<PriviLioActivity>().last { !it.isFinishing }
    }

    /** The window of the dialog fragment shown under [tag], or null. */
    private fun shown(a: FragmentActivity, tag: String): View? =
        (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** The recharge dialog, once its packages have come from the back end. */
    private fun rechargeDialog(game: PriviLioActivity): View {
        var v: View? = null
        assertTrue(host.until(3000) {
            v = shown(game, "NativeRechargeDialog")
            (v?.findViewById<ViewGroup>(R.id.layout_package_horizontal_container)?.childCount ?: 0) > 0
        })
        return v!!
    }

    private fun packageTitles(dialog: View): List<String> {
        val list = dialog.findViewById<ViewGroup>(R.id.layout_package_horizontal_container)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_package_title).text.toString() }
    }

    /** Renew in the time-not-enough dialog, then the pay type and its confirm button. */
    private fun renew(game: PriviLioActivity, dialog: View, payType: Int) {
        dialog.findViewById<View>(R.id.btn_renew_now).performClick()
        assertTrue(host.until(2000) { shown(game, "PayTypeSelectDialog") != null })
        val choice = shown(game, "PayTypeSelectDialog")!!
        choice.findViewById<View>(payType).performClick()
        choice.findViewById<View>(R.id.btn_pay_confirm).performClick()
        host.pump(100)
    }

    /** The player leaves for the payment app for more than 2 s and comes back. */
    private fun leaveAndReturn(game: PriviLioActivity) {
        ReflectionHelpers.callInstanceMethod<Any>(game, "performPause")
        host.pump(2100)
        ReflectionHelpers.callInstanceMethod<Any>(game, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "test"))
    }

    /** "Have you paid?" comes up; the player answers that they have. */
    private fun confirmPaid(game: PriviLioActivity) {
        assertTrue(host.until(2000) { shown(game, "payConfirm") != null })
        shown(game, "payConfirm")!!.findViewById<View>(R.id.btn_right).performClick()
    }

    /** The first-play guide's mouse card opens the guide video; answers the video's uri. */
    private fun guideVideo(game: PriviLioActivity): String {
        assertTrue(host.until(3000) { game.findViewById<ViewGroup>(R.id.layout_guide_cards)?.isShown == true })
        game.findViewById<ViewGroup>(R.id.layout_guide_cards).getChildAt(0).performClick()
        host.pump(100)
        return shadowOf(game.window.decorView.findViewById<VideoView>(R.id.video_operation_guide)).videoURIString
    }
}
