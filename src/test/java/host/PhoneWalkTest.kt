package host

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.ui.dialog.NativeQueueActivity
import com.braberio.watermelon.control.util.CustomImgBaseUrlLoader
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.sydalix.hm_cloud.GameActivity
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.HmCloudPlugin
import com.sydalix.hm_cloud.SharedBackend
import com.sydalix.hm_cloud.utils.CustomImgBaseUrlLoader as HmImgBaseUrlLoader
import com.zenbetro.jiuyiyunyou.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.AtKitCloud

/** The ways in from the start on a phone of 360 x 740 dp, each control touched by a finger as a player does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneWalkTest {
    private val privilio = "com.sydalix.privilio_cloud/channel"

    private lateinit var host: FlutterHost
    private val savedUrl: String? = System.getProperty("app.backend.url")

    @After
    fun restore() {
        AtKitCloud.queueLength = 2
        AtKitCloud.tickMillis = 100
        // The media bases this walk loaded are forgotten once their loads end: later tests load their own.
        val loaders = mapOf(CustomImgBaseUrlLoader::class.java to "imgBaseUrl", HmImgBaseUrlLoader::class.java to "cached")
        host.until(3000) { loaders.keys.none { ReflectionHelpers.getStaticField<Boolean>(it, "loading") } }
        loaders.forEach { (loader, field) -> ReflectionHelpers.setStaticField(loader, field, null) }
        PriviLioSdk.imgBaseUrl = null
        GameManager.setCustomImgBaseUrl(null)
        savedUrl?.let { System.setProperty("app.backend.url", it) } ?: System.clearProperty("app.backend.url")
    }

    /**
     * Finds the shown view whose id or text is [name] (in the top window first) and puts a finger down and up at its
     * centre through its window; fails when it has no size, is not wholly on its window or the finger lands elsewhere.
     */
    private fun FlutterHost.touch(name: String) {
        val v = shown(name) ?: fail("no $name in ${texts()}") as Nothing
        val root = v.rootView
        val at = IntArray(2).also(v::getLocationInWindow)
        val box = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        assertTrue("$name lies at $box in a window of ${root.width}x${root.height}",
            !box.isEmpty && Rect(0, 0, root.width, root.height).contains(box))
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0))
        // The views that took the finger, from the window down.
        val took = mutableListOf(root)
        while (true) {
            val target = (took.last() as? ViewGroup)?.let { ReflectionHelpers.getField<Any?>(it, "mFirstTouchTarget") } ?: break
            took += ReflectionHelpers.getField<View>(target, "child")
        }
        val landed = took.last()
        assertTrue("$name: the finger lands on $landed", v in took || (landed is ViewGroup && landed !== root && v.isDescendantOf(landed)))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0))
        pump(100)
    }

    private fun View.isDescendantOf(group: ViewGroup): Boolean = generateSequence(parent) { it.parent }.any { it === group }

    @Test
    fun theGameScreensAndTheirDialogsAreWithinReachOnAPhone() {
        val backend = SharedBackend.backend
        host = FlutterHost.start()
        host.followOrientation = true
        host.call(privilio, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        val start = mapOf("gameID" to "g-7", "businessGameId" to "b-7", "name" to "Demo", "remainingDurationSeconds" to 300,
            "protoData" to "proto", "sign" to "signature", "signType" to "at", "timeStamp" to "1700000000", "clientType" to "2",
            "userInfo" to "{\"userID\":\"demo-user\",\"userToken\":\"demo-token\",\"flag\":1}", "userId" to "demo-user", "userToken" to "demo-token")
        // The queue screen: its strategy panel, and leaving the queue.
        AtKitCloud.queueLength = 30
        AtKitCloud.tickMillis = 300
        host.call(privilio, "startGameWithSign", start)
        host.call(privilio, "openGamePage")
        assertTrue(host.until(5000) { host.top is NativeQueueActivity })
        listOf("btn_accelerate", "btn_strategy_close", "btn_exit_queue", "btn_right").forEach { host.touch(it) }
        assertTrue(host.until(3000) { host.top is MainActivity })
        // The game screen: the time-not-enough dialog and its pay types, the banner's recharge dialog, the ball's panel.
        AtKitCloud.queueLength = 0
        host.call(privilio, "startGameWithSign", start)
        host.call(privilio, "openGamePage")
        assertTrue(host.until(10_000) { host.top is PriviLioActivity && host.texts().isNotEmpty() && host.invoked.any { it.method == "firstFrameArrival" } })
        assertTrue(host.until(8000) { host.windows().any { it.findViewById<View>(com.braberio.watermelon.control.R.id.btn_renew_now)?.isShown == true } })
        listOf("btn_renew_now", "layout_pay_wechat", "btn_pay_cancel", "iv_close").forEach { host.touch(it) }
        listOf("remaining_game_duration_recharge", "时长购买", "rb_alipay", "iv_close").forEach { host.touch(it) }
        listOf("control_button", "layout_setting", "画面设置", "btn_exit_game", "btn_right").forEach { host.touch(it) }
        assertTrue(host.until(3000) { host.top is MainActivity })
        // hm_cloud's game screen: its settings panel, the keyboard list, and leaving.
        backend.addUser("t-walk", "u-t-walk", 3_600_000)
        host.call(HmCloudPlugin.CHANNEL, "initSdk", mapOf("packageName" to "com.game.demo", "userId" to "u-t-walk",
            "userToken" to "ut", "mBid" to "b1", "channelID" to "ch-1", "accessKey" to "ak-1", "token" to "t-walk"))
        host.call(HmCloudPlugin.CHANNEL, "playGame", mapOf("gameId" to "g1", "gameName" to "Demo", "userId" to "u-t-walk",
            "packageName" to "com.game.demo", "appChannel" to "ch-1", "playTime" to 3_600_000))
        assertTrue(host.until(10_000) { host.top is GameActivity && GameManager.gameView?.isStreaming == true })
        listOf("btn_setting", "btn_more_keyboard").forEach { host.touch(it) }
        host.back()
        listOf("btn_setting", "btn_exit_game").forEach { host.touch(it) }
        assertTrue(host.until(3000) { host.top is MainActivity })
    }
}
