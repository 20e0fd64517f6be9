package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zenbetro.jiuyiyunyou.MainActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * Plays the Dart side of the app under Robolectric: starts the launcher activity, sends method-channel calls to
 * the plugins, records the calls the plugins make back, and runs the activities the app starts.
 */
class FlutterHost private constructor() {
    data class Invoked(val channel: String, val method: String, val arguments: Any?)

    class Reply {
        var done = false
        var value: Any? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var notImplemented = false
        override fun toString() = when {
            !done -> "(no reply yet)"
            notImplemented -> "notImplemented"
            errorCode != null -> "error $errorCode: $errorMessage"
            else -> "success ${json(value)}"
        }
    }

    private class Running(val controller: ActivityController<out Activity>, val parent: Activity?, val intent: Intent)

    val app: Application = RuntimeEnvironment.getApplication()
    val invoked = mutableListOf<Invoked>()
    var onInvoked: ((Invoked) -> Unit)? = null
    private val running = mutableListOf<Running>()
    private val listened = mutableSetOf<FlutterActivity>()

    /** Turns the screen, as Android does, for an activity whose manifest asks for landscape or portrait (off by default). */
    var followOrientation = false

    val top: Activity get() = running.last().controller.get()
    val activities: List<Activity> get() = running.map { it.controller.get() }
    val main: FlutterActivity get() = activities.first { it is MainActivity } as FlutterActivity

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // As Android does: CLEAR_TOP finishes the activities over a running instance, SINGLE_TOP hands it the intent.
        val existing = running.lastOrNull { it.controller.get().javaClass == cls }
        if (existing != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            running.subList(running.indexOf(existing) + 1, running.size).forEach { it.controller.get().finish() }
        }
        if (existing != null && (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) &&
            (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || running.last() === existing)) {
            existing.controller.newIntent(intent)
            return
        }
        val parent = running.lastOrNull()?.controller?.get()
        if (followOrientation) turn(app.packageManager.getActivityInfo(intent.component!!, 0).screenOrientation)
        val controller = Robolectric.buildActivity(cls, intent)
        running += Running(controller, parent, intent)
        controller.setup()
        listen()
    }

    private fun turn(orientation: Int) {
        val land = orientation in intArrayOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        val port = orientation in intArrayOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        if (land || port) RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
    }

    private fun listen() {
        for (a in activities) {
            if (a is FlutterActivity && listened.add(a)) {
                a.flutterEngine.dartExecutor.setDartListener { channel, call, reply ->
                    val i = Invoked(channel, call.method, call.arguments)
                    invoked += i
                    onInvoked?.invoke(i)
                    reply?.success(null)
                }
            }
        }
    }

    /** Sends a call from Dart to [channel] on the launcher's engine and pumps until it is answered or [waitMs] pass. */
    fun call(channel: String, method: String, arguments: Any? = null, waitMs: Long = 3000): Reply {
        val reply = Reply()
        main.flutterEngine.dartExecutor.callPlatform(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply.done = true; reply.value = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                reply.done = true; reply.errorCode = errorCode; reply.errorMessage = errorMessage
            }
            override fun notImplemented() { reply.done = true; reply.notImplemented = true }
        })
        until(waitMs) { reply.done }
        return reply
    }

    /** Runs the main looper, in step with real time, for [ms] or until [done]; follows started and finished activities. */
    fun until(ms: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            step()
            if (done()) return true
            if (System.currentTimeMillis() >= end) return false
            Thread.sleep(10)
        }
    }

    fun pump(ms: Long = 0) { until(ms) }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            launch(next)
        }
        for (r in running.toList()) {
            val a = r.controller.get()
            if (a.isFinishing && !a.isDestroyed) {
                running.remove(r)
                val result = shadowOf(a)
                if (r.parent != null && !r.parent.isDestroyed) {
                    runCatching { shadowOf(r.parent).receiveResult(r.intent, result.resultCode, result.resultIntent) }
                }
                r.controller.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    fun back() {
        top.onBackPressed()
        pump()
    }

    /** The top activity is destroyed and created again from its saved state, as Android does on a configuration change. */
    fun recreate(): Activity {
        running.last().controller.recreate()
        pump()
        return top
    }

    /** The views on screen: the top activity's window and the dialogs shown over it. */
    fun windows(): List<View> =
        listOf(top.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { it.isShowing && (it.ownerActivity == null || it.ownerActivity === top) }.map { it.window!!.decorView }

    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach(::walk)
        return out
    }

    /** The shown view whose id has [name] (in any package) or whose text is [name], in the top window first. */
    fun shown(name: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            if (id == name || (v is TextView && v.text.toString().trim() == name)) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return windows().reversed().firstNotNullOfOrNull(::find)
    }

    /** Clicks the shown view whose id has [name] (in any package) or whose text is [name]. */
    fun click(name: String): Boolean {
        val v = shown(name) ?: return false
        var target: View? = v
        while (target != null && !target.isClickable && !tap(target)) target = target.parent as? View
        if (target?.isClickable != false) (target ?: v).performClick()
        pump()
        return true
    }

    /** A finger's down and up on [v] when a touch listener (no click listener) drives it, as the float ball's buttons. */
    private fun tap(v: View): Boolean {
        val info = ReflectionHelpers.getField<Any?>(v, "mListenerInfo") ?: return false
        val touch = ReflectionHelpers.getField<View.OnTouchListener?>(info, "mOnTouchListener") ?: return false
        val now = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(now, now, action, v.width / 2f, v.height / 2f, 0)
            touch.onTouch(v, e)
            e.recycle()
        }
        return true
    }

    companion object {
        fun start(): FlutterHost {
            val host = FlutterHost()
            host.launch(Intent(host.app, MainActivity::class.java).setAction(Intent.ACTION_MAIN))
            host.pump()
            return host
        }

        fun json(v: Any?): String = when (v) {
            null -> "null"
            is String -> org.json.JSONObject.quote(v).replace("\\/", "/")
            is Map<*, *> -> v.entries.joinToString(",", "{", "}") { "${json(it.key.toString())}:${json(it.value)}" }
            is List<*> -> v.joinToString(",", "[", "]") { json(it) }
            else -> v.toString()
        }

        fun fromJson(s: String): Any? {
            val t = s.trim()
            if (t.isEmpty()) return null
            return plain(org.json.JSONTokener(t).nextValue())
        }

        private fun plain(v: Any?): Any? = when (v) {
            org.json.JSONObject.NULL -> null
            is org.json.JSONObject -> v.keys().asSequence().associateWith { plain(v.get(it)) }
            is org.json.JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
            else -> v
        }
    }
}
