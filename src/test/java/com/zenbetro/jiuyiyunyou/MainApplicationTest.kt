/*
 * Starts the app through FlutterHost and checks the wiring done at startup: the Hilt singleton
 * component, the MMKV store, the privilio plugin registered on the launcher engine, and the basic
 * config that plugin loads. It also checks that exitGame with no game screen leaves the Flutter
 * activity open, and that a Hilt entry-point activity gets its view model from the graph.
 */
package com.zenbetro.jiuyiyunyou

import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity
import com.braberio.watermelon.control.util.OperationalGuidelineHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.sydalix.hm_cloud.SharedBackend
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel
import com.sydalix.privilio_cloud.PrivilioCloudPlugin
import com.tencent.mmkv.MMKV
import host.FlutterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.ViewModelProvider

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    private val channel = "com.sydalix.privilio_cloud/channel"

    @Test
    fun startBuildsTheHiltGraphAndRegistersThePrivilioPlugin() {
        // Set before start, so the plugin finds this media domain when it loads the basic config
        // on attach.
        SharedBackend.backend.setBasicConfig("customFileDomain", "http://media.local/files")
        val host = FlutterHost.start()
        val app = host.app as MainApplication
        assertTrue(app.generatedComponent() is MainApplication_HiltComponents.SingletonC)
        // MainApplication.onCreate initialised the key-value store the settings managers use.
        assertNotNull(MMKV.defaultMMKV())
        assertTrue(host.main.flutterEngine.plugins.has(PrivilioCloudPlugin::class.java))
        // releaseGame is answered even though no game was started.
        assertTrue(host.call(channel, "releaseGame").done)
        // The plugin's attach loads the basic config; its media domain is the prefix the guide and demo readers use.
        assertTrue(host.until(3000) { PriviLioSdk.imgBaseUrl != null })
        // The relative path from the guide JSON is joined onto the media domain set above.
        assertEquals("http://media.local/files/guide/v1.mp4", OperationalGuidelineHelper.getFirstVideo("{\"video1\":\"guide/v1.mp4\"}"))
    }

    @Test
    fun exitGameWithNoGameScreenLeavesTheFlutterHostOpen() {
        val host = FlutterHost.start()
        assertEquals("success null", host.call(channel, "exitGame").toString())
        host.pump(100)
        assertFalse(host.main.isFinishing)
    }

    @Test
    fun hiltEntryPointActivityGetsItsViewModelFromTheGraph() {
        // Starts the application and its Hilt graph; the activity is then built directly, outside
        // the host's activity tracking.
        FlutterHost.start()
        val activity = Robolectric.buildActivity(KeyboardSelectActivity::class.java).setup().get()
        // KeyboardSelectViewModel needs a RemoteRepository, which only the Hilt factory supplies.
        assertNotNull(ViewModelProvider(activity)[KeyboardSelectViewModel::class.java])
    }
}
