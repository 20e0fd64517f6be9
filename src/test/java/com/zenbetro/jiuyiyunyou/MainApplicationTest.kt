package com.zenbetro.jiuyiyunyou

import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity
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
        val host = FlutterHost.start()
        val app = host.app as MainApplication
        assertTrue(app.generatedComponent() is MainApplication_HiltComponents.SingletonC)
        // MainApplication.onCreate initialised the key-value store the settings managers use.
        assertNotNull(MMKV.defaultMMKV())
        assertTrue(host.main.flutterEngine.plugins.has(PrivilioCloudPlugin::class.java))
        assertTrue(host.call(channel, "releaseGame").done)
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
        FlutterHost.start()
        val activity = Robolectric.buildActivity(KeyboardSelectActivity::class.java).setup().get()
        // KeyboardSelectViewModel needs a RemoteRepository, which only the Hilt factory supplies.
        assertNotNull(ViewModelProvider(activity)[KeyboardSelectViewModel::class.java])
    }
}
