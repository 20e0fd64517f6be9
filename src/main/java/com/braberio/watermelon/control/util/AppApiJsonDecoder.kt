/*
 * Unwraps API responses whose "result" arrives as an encrypted Base64 string. It replaces that
 * string with the decrypted JSON object, array or plain text, so callers see a single shape.
 * normalizeResponse parses the response and checks the jmType flag, then passes the compacted
 * string to decrypt.
 */
package com.braberio.watermelon.control.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONObject

object AppApiJsonDecoder {

    private const val aesKey = "AES_KEY_16_BYTES"

    fun normalizeResponse(raw: String): String {
        // Any failure in parsing, decoding or decrypting returns the raw text unchanged.
        return runCatching {
            val root = JSONObject(raw)
            // Only responses with jmType true are changed; all others are just re-serialized.
            if (root.optBoolean("jmType", false)) {
                val encryptedResult = root.optString("result")
                if (encryptedResult.isNotBlank()) {
                    // All whitespace is stripped before Base64 decoding. The decrypted text is
                    // trimmed so the first-character checks below see a leading { or [.
                    val decodedPayload = decrypt(encryptedResult.replace("\\s".toRegex(), "")).trim()
                    when {
                        decodedPayload.startsWith("{") -> root.put("result", JSONObject(decodedPayload))
                        decodedPayload.startsWith("[") -> root.put("result", JSONArray(decodedPayload))
                        else -> root.put("result", decodedPayload)
                    }
                }
            }
            root.toString()
        }.getOrElse { raw }
    }

    /**
     * Base64-decodes the text, then AES-decrypts it with the fixed key and PKCS5 padding and reads
     * the bytes as UTF-8. Any exception here is caught by the runCatching in normalizeResponse.
     */
    private fun decrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val secretKey = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val decoded = Base64.decode(content, Base64.NO_WRAP)
        return String(cipher.doFinal(decoded), Charsets.UTF_8)
    }
}
