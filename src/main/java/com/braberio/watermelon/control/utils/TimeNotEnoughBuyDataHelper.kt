/*
 * Fetches the purchasable packages for one game from the backend and hands them to a callback as a
 * possibly empty list, never as an error. loadBuyData signs and sends an asynchronous GET.
 * unwrapEncryptedResult then swaps an encrypted "result" for its decrypted JSON. parsePackageList
 * filters the entries, normalizes prices through parsePackageItem and parsePrice, and sorts them.
 * The only shared state is the lazily built OkHttpClient, and serializePackages writes items back
 * under the same keys parsePackageItem reads.
 */
package com.braberio.watermelon.control.utils

import android.os.Build
import android.util.Base64
import com.braberio.watermelon.control.data.model.TimeNotEnoughPackageItem
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.orhanobut.logger.Logger
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * 按游戏 ID 拉取卡包列表。
 * 接口：`/app/common/getBuyDataWithinGame?gameId=`。
 */
object TimeNotEnoughBuyDataHelper {
    /**
     * Read on every access, so a system property set at runtime applies to the next request;
     * otherwise the built-in default host is used.
     */
    val baseUrl: String get() = System.getProperty("app.backend.url", "https://api.service.example")

    /**
     * Its UTF-8 bytes are used directly as the AES key in decryptAES, so their length must be one
     * AES accepts (16, 24 or 32); otherwise decryption throws and the undecrypted response is
     * kept.
     */
    const val aesKey = "REPLACE_WITH_KEY"

    /**
     * One client is shared by all calls so connections and threads are reused; it is created on
     * the first request.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * onResult runs on the caller's thread for the early exits and on an OkHttp background thread
     * otherwise, so a caller touching UI has to switch threads itself.
     */
    fun loadBuyData(
        gameId: String,
        onResult: (List<TimeNotEnoughPackageItem>) -> Unit,
    ) {
        // A blank or whitespace-only id returns an empty list without any network call.
        val gid = gameId.trim()
        if (gid.isEmpty()) {
            onResult(emptyList())
            return
        }
        val userToken = PriviLioSdk.userToken.trim()
        if (userToken.isBlank()) {
            Logger.e("getBuyDataWithinGame gameId=$gid: userToken empty")
            onResult(emptyList())
            return
        }
        // The same millisecond string goes into the signed text and the "time" header so the
        // server can recompute the signature; e.g. token "abc" at time 1234 signs "abc.1234".
        val time = System.currentTimeMillis().toString()
        // 签名：md5(sha256("token.time"))
        val sign = md5Hex(sha256Hex("$userToken.$time"))
        // gid is inserted into the query string as-is, without encoding.
        val url = "$baseUrl/app/common/getBuyDataWithinGame?gameId=$gid"
        val request = Request.Builder()
            .url(url)
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header(
                "App-Os-Info",
                "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.SDK_INT}-${Build.VERSION.INCREMENTAL}",
            )
            .header("Authorization", "Bearer $userToken")
            .header("time", time)
            .header("sign", sign)
            .get()
            .build()

        // enqueue returns at once; the request and both callbacks run on OkHttp's dispatcher
        // threads.
        httpClient.newCall(request).enqueue(object : Callback {
            // Connection errors, timeouts and cancellation arrive here and are reported as an
            // empty list.
            override fun onFailure(call: Call, e: IOException) {
                Logger.e("getBuyDataWithinGame gameId=$gid error:" + e.message)
                onResult(emptyList())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return below.
                response.use { res ->
                    val bodyString = res.body?.string().orEmpty()
                    // On a non-2xx status the body is logged, cut to 240 characters, and an empty
                    // list is delivered.
                    if (!res.isSuccessful) {
                        Logger.e(
                            "getBuyDataWithinGame gameId=$gid http=${res.code} body=${bodyString.take(240)}",
                        )
                        onResult(emptyList())
                        return
                    }
                    // If the body is not JSON or not flagged as encrypted, plain is the body
                    // unchanged.
                    val plain = unwrapEncryptedResult(bodyString)
                    val parsed = parsePackageList(plain)
                    if (parsed.isEmpty()) {
                        Logger.w("getBuyDataWithinGame gameId=$gid parsed empty body=${plain.take(320)}")
                    }
                    onResult(parsed)
                }
            }
        })
    }

    /**
     * The result is replaced only when the root has jmType true and a non-blank "result".
     * Whitespace is stripped before Base64 decoding. Decrypted text starting with { or [ becomes a
     * nested object or array, so extractResultArray can find it. Any failure, such as bad JSON,
     * bad Base64 or bad padding, returns the original text.
     */
    private fun unwrapEncryptedResult(responseText: String): String {
        return runCatching {
            val root = JSONObject(responseText)
            if (!root.optBoolean("jmType", false)) return@runCatching root.toString()
            val encrypted = root.optString("result")
            if (encrypted.isBlank()) return@runCatching root.toString()
            val cleanEncrypted = encrypted.replace(Regex("\\s"), "")
            val decrypted = decryptAES(cleanEncrypted).trim()
            when {
                decrypted.startsWith("{") -> root.put("result", JSONObject(decrypted))
                decrypted.startsWith("[") -> root.put("result", JSONArray(decrypted))
                else -> root.put("result", decrypted)
            }
            root.toString()
        }.getOrElse { responseText }
    }

    /**
     * Uses ECB with PKCS5 padding and no IV; the input is standard Base64 and the plaintext is
     * read as UTF-8.
     */
    private fun decryptAES(encryptedBase64: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(encryptedBase64, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    /**
     * Each byte becomes two lowercase hex digits, giving 32 characters here and 64 in sha256Hex.
     */
    private fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun sha256Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * An entry is skipped if it is not an object, if status or dataStatus is present and not 1
     * (missing counts as 1), if its id is empty, or if no price text remains. Any JSON error
     * discards the whole list.
     */
    fun parsePackageList(json: String): List<TimeNotEnoughPackageItem> {
        if (json.isBlank()) return emptyList()
        return runCatching {
            val arr = extractResultArray(json) ?: return emptyList()
            val out = ArrayList<TimeNotEnoughPackageItem>()
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                if (o.optInt("status", 1) != 1) continue
                if (o.optInt("dataStatus", 1) != 1) continue
                val item = parsePackageItem(o)
                if (item.id.isEmpty()) continue
                // parsePrice ignores a numeric price of zero or below, so this re-reads the raw
                // value; e.g. price 0 with no payPrice or amount gives "0" and the item is kept.
                val priceText = item.price.ifBlank { o.optString("price", "").trim() }
                if (priceText.isEmpty()) continue
                out.add(if (priceText == item.price) item else item.copy(price = priceText))
            }
            sortPackages(out)
        }.getOrElse {
            Logger.e("parseApiResponse error:" + it.message)
            emptyList()
        }
    }

    /**
     * Looks under "result" first, then "data". The node may be the array itself, or an object
     * holding it under "list" or else "records". null means no list was found.
     */
    private fun extractResultArray(json: String): JSONArray? {
        val root = JSONObject(json)
        val dataNode: Any? = when {
            root.has("result") -> root.opt("result")
            root.has("data") -> root.opt("data")
            else -> null
        }
        return when (dataNode) {
            is JSONArray -> dataNode
            is JSONObject -> dataNode.optJSONArray("list") ?: dataNode.optJSONArray("records")
            else -> null
        }
    }

    /**
     * Missing keys default to "" or 0; gameId comes from the entry itself, not from the requested
     * id.
     */
    fun parsePackageItem(o: JSONObject): TimeNotEnoughPackageItem {
        val id = o.optString("id", "")
        val title = o.optString("title", "")
        val price = parsePrice(o)
        val remark = o.optString("remark", "")
        val replenishment = o.optString("replenishment", "")
        val dataType = o.optInt("dataType", 0)
        val sortCount = o.optInt("sortCount", 0)
        val payGameId = o.optString("gameId", "")
        return TimeNotEnoughPackageItem(
            id = id,
            title = title,
            price = price,
            dataType = dataType,
            sortCount = sortCount,
            remark = remark,
            replenishment = replenishment,
            gameId = payGameId,
        )
    }

    /**
     * The order is: a non-blank string price, trimmed; then a positive numeric price; then
     * payPrice; then amount.
     */
    private fun parsePrice(o: JSONObject): String {
        if (o.has("price") && !o.isNull("price")) {
            val priceValue = o.opt("price")
            when (priceValue) {
                is String -> {
                    val trimmed = priceValue.trim()
                    if (trimmed.isNotEmpty()) return trimmed
                }
            }
            val priceDouble = o.optDouble("price", Double.NaN)
            if (!priceDouble.isNaN() && priceDouble > 0.0) {
                val asLong = priceDouble.toLong()
                // A value within 1e-6 of a whole number prints without decimals, e.g. 12.0 gives
                // "12".
                return if (kotlin.math.abs(priceDouble - asLong) < 1e-6) {
                    asLong.toString()
                } else {
                    // The value is rounded to two places and trailing zeros and the dot are
                    // dropped: 12.5 gives "12.50" then "12.5", and 3.004 gives "3.00" then "3".
                    String.format(Locale.US, "%.2f", priceDouble).trimEnd('0').trimEnd('.')
                }
            }
        }
        return o.optString("payPrice", "").ifBlank {
            o.optString("amount", "")
        }.trim()
    }

    /**
     * Items with dataType 2 come first, then higher sortCount; sortedWith is stable, so ties keep
     * the server's order.
     */
    private fun sortPackages(list: List<TimeNotEnoughPackageItem>): List<TimeNotEnoughPackageItem> {
        if (list.size <= 1) return list
        return list.sortedWith(
            compareBy<TimeNotEnoughPackageItem> { if (it.dataType == 2) 0 else 1 }
                .thenByDescending { it.sortCount },
        )
    }

    /** 将包项（含 [TimeNotEnoughPackageItem.gameId]）序列化为 JSON 数组字符串。 */
    fun serializePackages(items: List<TimeNotEnoughPackageItem>): String {
        // The output is a bare array, which parsePackageList would not read back, because
        // extractResultArray needs an object root.
        val arr = JSONArray()
        items.forEach { item ->
            val o = JSONObject()
            o.put("id", item.id)
            o.put("title", item.title)
            o.put("price", item.price)
            o.put("dataType", item.dataType)
            o.put("sortCount", item.sortCount)
            o.put("remark", item.remark)
            o.put("replenishment", item.replenishment)
            o.put("gameId", item.gameId)
            arr.put(o)
        }
        return arr.toString()
    }
}
