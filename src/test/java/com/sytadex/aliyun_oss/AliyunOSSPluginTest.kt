/*
 * Exercises the Aliyun OSS plugin through its method channel against an OssServer started for each
 * test. initialize points the plugin at that server's endpoint and media-bucket, and upload starts
 * a transfer without waiting for it to end. The outcome is read from the upload_progress,
 * upload_success and upload_fail calls that the plugin makes back, filtered by uuid; finished
 * pumps until either of the last two arrives.
 */
package com.sytadex.aliyun_oss

import host.FlutterHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.OssServer
import java.io.File
import java.security.MessageDigest
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AliyunOSSPluginTest {
    private val channel = "com.sytadex/aliyun_oss_plugin"
    private val oss = OssServer().also { it.start() }
    private val host = FlutterHost.start()

    /**
     * Stops the server that this test instance started when it was created.
     */
    @After
    fun stop() = oss.stop()

    /**
     * Seeding Random with the size gives the same bytes for the same size; tests later compare
     * them with what the server stored.
     */
    private fun file(size: Int) = File.createTempFile("upload", ".bin").apply { writeBytes(Random(size).nextBytes(size)) }

    private fun events(name: String, uuid: String) = host.invoked.filter { it.method == name && (it.arguments as Map<*, *>)["uuid"] == uuid }

    /**
     * Entries in args are added after endpoint and bucket, so a test can override them; the result
     * is the reply's value.
     */
    private fun initialize(args: Map<String, Any?>) =
        host.call(channel, "initialize", mapOf("endpoint" to oss.ipUrl(), "bucket" to "media-bucket") + args).value

    /**
     * With waitMs 0 the looper runs only once, so the returned reply shows whether the plugin
     * answered at once, not that the upload ended.
     */
    private fun upload(f: File, uuid: String, key: String = "dir/" + f.name) =
        host.call(channel, "upload", mapOf("fileName" to "a b.bin", "filePath" to f.path, "objectKey" to key, "uuid" to uuid), 0)

    private fun finished(uuid: String) = host.until(20000) { events("upload_success", uuid).isNotEmpty() || events("upload_fail", uuid).isNotEmpty() }

    @Test
    fun startRegistersThePluginOnTheLauncherEngine() {
        assertTrue(host.main.flutterEngine.plugins.has(AliyunOSSPlugin::class.java))
        assertTrue(host.call(channel, "no_such_method").notImplemented)
    }

    @Test
    fun uploadWithKeysReportsProgressAndTheLocation() {
        // initialize with a key pair answers with the endpoint it was given.
        assertEquals(oss.ipUrl(), initialize(mapOf("accessKeyId" to OssServer.ACCESS_KEY_ID, "secretKeyId" to OssServer.ACCESS_KEY_SECRET)))
        val f = file(300_000)
        // The call is answered when the upload starts; its outcome comes as events.
        assertTrue(upload(f, "u1").done)
        assertTrue(finished("u1"))
        val success = events("upload_success", "u1").single().arguments as Map<*, *>
        assertEquals(oss.ipUrl() + "/media-bucket/dir/" + f.name, success["result"])
        assertArrayEquals(f.readBytes(), oss.`object`("media-bucket", "dir/" + f.name))
        // The last progress event reports all 300000 bytes both as sent and as expected.
        val last = events("upload_progress", "u1").last().arguments as Map<*, *>
        assertEquals(300_000, (last["totalBytesSent"] as Number).toInt())
        assertEquals(300_000, (last["totalBytesExpectedToSend"] as Number).toInt())
    }

    @Test
    fun authUrlFormUploadsWithTemporaryCredentialsFromTheAuthServer() {
        // Only authUrl and authorization are given, with no key pair, and the upload must still
        // store the file byte for byte.
        initialize(mapOf("authUrl" to oss.url() + OssServer.AUTH_PATH, "authorization" to OssServer.AUTHORIZATION))
        val f = file(1000)
        upload(f, "sts")
        assertTrue(finished("sts"))
        assertEquals(1, events("upload_success", "sts").size)
        assertArrayEquals(f.readBytes(), oss.`object`("media-bucket", "dir/" + f.name))
    }

    @Test
    fun uploadOfAMissingFileFails() {
        initialize(mapOf("accessKeyId" to OssServer.ACCESS_KEY_ID, "secretKeyId" to OssServer.ACCESS_KEY_SECRET))
        upload(File("/no/such/file"), "gone")
        assertTrue(finished("gone"))
        assertTrue(events("upload_success", "gone").isEmpty())
    }

    @Test
    fun cancelStopsTheUploadAndDeletesItsRecordOnlyWhenAsked() {
        initialize(mapOf("accessKeyId" to OssServer.ACCESS_KEY_ID, "secretKeyId" to OssServer.ACCESS_KEY_SECRET))
        val record = File(host.main.filesDir, "oatos/oss_record/c1")
        // holdParts(true) keeps the server from finishing parts, so the upload is still running,
        // with its record directory under filesDir, when it is cancelled.
        oss.holdParts(true)
        upload(file(300_000), "c1")
        assertTrue(record.isDirectory)
        // Cancelling without delete answers with the uuid, leads to a fail event marked canceled,
        // and leaves the record directory in place.
        assertEquals("c1", host.call(channel, "cancel_upload", mapOf("uuid" to "c1", "delete" to false)).value)
        oss.holdParts(false)
        assertTrue(finished("c1"))
        assertEquals(true, (events("upload_fail", "c1").single().arguments as Map<*, *>)["canceled"])
        assertTrue(record.isDirectory)

        // With delete set to true the answer is null and the record directory is removed.
        assertEquals(null, host.call(channel, "cancel_upload", mapOf("uuid" to "c1", "delete" to true)).value)
        assertFalse(record.exists())
    }

    @Test
    fun md5IsTheFilesHexDigestOrEmpty() {
        val f = file(5000)
        // Lowercase hex, two digits per byte; a file that cannot be read gives an empty string.
        val hex = MessageDigest.getInstance("MD5").digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(hex, host.call(channel, "calculate_md5", mapOf("filePath" to f.path)).value)
        assertEquals("", host.call(channel, "calculate_md5", mapOf("filePath" to "/no/such/file")).value)
    }
}
