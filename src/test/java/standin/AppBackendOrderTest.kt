package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The back end's order rules the purchase flows rest on: signed requests, encrypted bodies, unpaid until paid. */
class AppBackendOrderTest {
    private val backend = AppBackend().also { it.start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun ordersNeedTheSignAndTheClientKeyAndStayUnpaidUntilMarkedPaid() {
        val body = """{"orderType":2,"targetId":"p-time-1h","payType":2,"wechatSource":3}"""
        assertEquals(401, post(body, AppBackend.CONTROL_ORDER_AES_KEY, sign = "0123")["code"].asInt)
        assertEquals(400, post(body, "SOME_OTHER_KEY!!")["code"].asInt)
        val order = post(body, AppBackend.CONTROL_ORDER_AES_KEY)["data"].asJsonObject
        val id = order["orderId"].asString
        assertEquals(0, get("/app/order/getOrderDetail/$id")["data"].asJsonObject["status"].asInt)
        backend.markPaid(id)
        assertEquals(1, get("/app/order/getOrderDetail/$id")["data"].asJsonObject["status"].asInt)
    }

    private fun hex(algorithm: String, text: String) =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun open(path: String, sign: String?): HttpURLConnection {
        val time = System.currentTimeMillis().toString()
        return (URL(backend.url() + path).openConnection() as HttpURLConnection).apply {
            setRequestProperty("Authorization", "Bearer demo-token")
            setRequestProperty("time", time)
            setRequestProperty("sign", sign ?: hex("MD5", hex("SHA-256", "demo-token.$time")))
        }
    }

    private fun read(c: HttpURLConnection): JsonObject =
        JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject

    private fun get(path: String) = read(open(path, null))

    private fun post(json: String, key: String, sign: String? = null): JsonObject {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        val parameter = Base64.getEncoder().encodeToString(cipher.doFinal(json.toByteArray()))
        val c = open("/app/order/addOrder", sign)
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"parameter":"$parameter"}""".toByteArray()) }
        return read(c)
    }
}
