/*
 * Sends a one-way analytics report when a user taps a recharge entry. reportRechargeClick builds
 * the JSON body, and buildTargetPage chooses its targetPage text. The request is signed with
 * sha256 and then md5 over the token and timestamp, and posted asynchronously through one shared
 * OkHttp client. Nothing is returned to the caller; the outcome only reaches the log.
 */
package com.braberio.watermelon.control.utils

import android.os.Build
import android.util.Log
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * 上报用户在「去充值」入口的点击行为。
 *
 * Header：
 * - `Authorization: Bearer <token>` —— 来自 SDK `getUserToken`；
 * - `time` —— Unix 毫秒时间戳；
 * - `sign` —— `sign = MD5( SHA256( token + "." + time ) )`（小写十六进制）；
 * - `Accept-Language`、`User-Agent`、`App-Version`、`App-Version-Code`、`App-Os-Info`。
 *
 * 请求体（JSON）：`sourcePage`、`targetPage`、`targetId`、`entryTime`、`leaveTime`、`dwellTime`、
 * `appVersion`、`platform`。
 */
object AnchorReportHelper {

    const val LOG_TAG = "AnchorReport"
    /**
     * Re-read from the system property on every access, so a property set at runtime takes effect
     * for the next report; when it is unset, the default host is used.
     */
    val BASE_URL: String get() = System.getProperty("app.backend.url", "https://api.report.example")

    /** 点击源 = 游戏内「去充值」弹窗。 */
    const val SOURCE_IN_GAME_RECHARGE = "局内充值弹窗"

    /** 点击源 = 时长不足弹窗。 */
    const val SOURCE_TIME_NOT_ENOUGH = "时长不足弹窗"

    /**
     * Created on first use and then shared by every report, so all requests reuse one client's
     * connection pool and dispatcher.
     */
    val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * 上报一次点击。
     *
     * @param sourcePage 点击源：[SOURCE_IN_GAME_RECHARGE] 或 [SOURCE_TIME_NOT_ENOUGH]。
     * @param packageId 套餐 `packageId`，作为 `targetId` 上报。
     * @param title 套餐名称，用于 targetPage。
     * @param pageType 套餐页类型，影响 targetPage 文案。
     * @param extra 拼在标题前的附加文字。
     */
    fun reportRechargeClick(
        sourcePage: String,
        packageId: String,
        title: String,
        pageType: Int,
        extra: String? = null,
    ) {
        val pid = packageId.trim()
        val token = PriviLioSdk.userToken.trim()
        // Whitespace-only values count as empty because both were trimmed first; the call then
        // returns silently without building a request.
        if (pid.isEmpty() || token.isEmpty()) return // packageId 或 token 为空时不上报

        // One timestamp feeds entryTime, leaveTime and the time header, so the signed time always
        // equals the reported times and dwellTime stays 0.
        val now = System.currentTimeMillis()
        val body = JSONObject()
            .put("sourcePage", sourcePage)
            .put("targetPage", buildTargetPage(title, pageType, extra))
            .put("targetId", pid)
            .put("entryTime", now)
            .put("leaveTime", now)
            .put("dwellTime", 0)
            .put("appVersion", "1.0.0")
            .put("platform", "Android")
            .toString()
        val time = now.toString()
        // The signature hashes the lowercase hex text of SHA-256, not its raw bytes: for token abc
        // and time 1000 the input is abc.1000, and its 64-character hex digest is then MD5-hashed
        // into 32 hex characters.
        val sign = md5(sha256("$token.$time"))

        val request = Request.Builder()
            .url("$BASE_URL/app/anchor/report")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "android")
            .header("App-Version", "1.0.0")
            .header("App-Version-Code", "1")
            .header("App-Os-Info", Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.SDK_INT + "-" + Build.VERSION.INCREMENTAL)
            .header("Authorization", "Bearer $token")
            .header("time", time)
            .header("sign", sign)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .build()

        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not on the
        // caller's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(LOG_TAG, "fail: ${e.message}")
            }

            // Any HTTP status, including error statuses, arrives here and is logged as ok; the
            // body is closed unread to release the connection.
            override fun onResponse(call: Call, response: Response) {
                response.close()
                Log.d(LOG_TAG, "ok $sourcePage")
            }
        })
    }

    /**
     * 点击目标 `targetPage`。
     *
     * - pageType 为 3，或 `extra` 非空且（pageType 为 5 或标题含「畅玩」）时：`extra` + 标题。
     * - 其它情况：`点击{title}购买按钮`；title 为空则退回 `充值`。
     */
    fun buildTargetPage(title: String, pageType: Int, extra: String?): String {
        val t = title.trim()
        val e = extra?.trim().orEmpty()
        // Worked cases: pageType 1 with title VIP and extra x gives the purchase-button phrase
        // around VIP; pageType 5 with extra x and title VIP gives xVIP; pageType 3 with empty
        // extra and empty title gives an empty string, not the fallback.
        return when {
            pageType != 3 && (e.isEmpty() || (pageType != 5 && !t.contains("畅玩"))) ->
                if (t.isNotEmpty()) "点击${t}购买按钮" else "充值"
            else -> e + t
        }
    }

    /**
     * Both hashes write each byte as two lowercase hex digits, so SHA-256 yields 64 characters and
     * MD5 yields 32.
     */
    fun sha256(input: String): String = MessageDigest.getInstance("SHA-256")
        .digest(input.toByteArray()).joinToString("") { "%02x".format(it) }

    fun md5(input: String): String = MessageDigest.getInstance("MD5")
        .digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
}
