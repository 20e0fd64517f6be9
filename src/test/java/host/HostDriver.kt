/*
 * Plays a script of steps against the app running under Robolectric. It starts the object-storage
 * and app backend servers and sets the backend's url as a system property before the host starts.
 * It then dispatches each script line to the FlutterHost. After the start and after every step,
 * show logs the top activity and its texts and saves a numbered PNG of all windows into
 * target/screens.
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AppBackend
import standin.OssServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start: runs the app on a phone of 360 x 740 dp and plays the Dart side from a script (`-Dscript=examples/x.calls`), one step a line:
 * `<channel> <method> <json args>`, `click <view id name or text>`, `route <ARouter path> <json string extras>`, `back`, `wait <ms>`. In a step, `${oss}` is
 * the object-storage stand-in's url and `${cwd}` the working directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HostDriver {
    @Test
    fun run() {
        val script = File(System.getProperty("script") ?: error("no -Dscript=<file>"))
        val oss = OssServer().also { it.start() }
        val backend = AppBackend().also { it.start(); System.setProperty("app.backend.url", it.url()) }
        val vars = mapOf("\${oss}" to oss.ipUrl(), "\${cwd}" to File("").absolutePath)
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val host = FlutterHost.start()
        host.followOrientation = true
        host.onInvoked = { println("  invoked: ${it.channel} ${it.method} ${FlutterHost.json(it.arguments)}") }
        var n = 0
        show(host, File(screens, "%02d-start.png".format(n)))
        for (raw in script.readLines()) {
            // Variables are replaced after trimming, and a line that is empty or starts with #
            // after replacement is skipped.
            val line = vars.entries.fold(raw.trim()) { s, (k, v) -> s.replace(k, v) }
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            // The limit of 3 keeps JSON arguments with spaces whole: ch m {"a": 1} splits into ch,
            // m and {"a": 1}.
            val parts = line.split(Regex("\\s+"), limit = 3)
            // A click takes all text after the first space, so names with spaces work; any other
            // first word is a channel name, and the call's result is printed.
            when (parts[0]) {
                "wait" -> host.pump(parts[1].toLong())
                "back" -> host.back()
                "click" -> if (!host.click(line.substringAfter(' ').trim())) println("  not found")
                "route" -> {
                    // Only a JSON object's entries become extras, each as a string; missing or
                    // non-object JSON adds none.
                    val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(parts[1])
                    (FlutterHost.fromJson(parts.getOrElse(2) { "" }) as? Map<*, *>)?.forEach { (k, v) -> postcard.withString(k.toString(), v.toString()) }
                    postcard.navigation(host.top)
                    host.pump()
                }
                else -> println("  result: " + host.call(parts[0], parts[1], FlutterHost.fromJson(parts.getOrElse(2) { "" })))
            }
            // The file name is the step number plus the first two words, with other characters
            // turned to _: step 3, route /a/b, gives 03-route-_a_b.png.
            n++
            show(host, File(screens, "%02d-%s.png".format(n, parts.take(2).joinToString("-").replace(Regex("[^A-Za-z0-9_-]"), "_"))))
        }
        oss.stop()
        backend.stop()
    }

    private fun show(host: FlutterHost, png: File) {
        println("  top: ${host.top.javaClass.name}")
        println("  texts: ${host.texts()}")
        val root = host.top.window.decorView
        // createBitmap rejects a zero width or height, so a root with no size yet still gets a 1x1
        // bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (w in host.windows()) {
            canvas.save()
            // Each window is centred on the root: a 600x400 dialog on the 720x1480 px screen is
            // drawn at 60,540.
            canvas.translate(((root.width - w.width) / 2).toFloat(), ((root.height - w.height) / 2).toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: ${png.path}")
    }
}
