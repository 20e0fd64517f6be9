/*
 * Generic envelope for server replies read by Gson: the payload comes from the data key or, as
 * alternate, id, beside code and message. @Keep stops shrinking from stripping the members Gson
 * fills by reflection.
 */
package com.sydalix.hm_cloud.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HttpResponse<T>(
    var exceptionName: String? = null,
    @SerializedName("message")
    var responseMessage: String? = null,
    @SerializedName("code")
    var responseCode: Int? = -1,
    @SerializedName("data", alternate = ["id"])
    val data: T?
) {
    override fun toString(): String {
        return "HttpResponse(responseMessage=$responseMessage, responseCode=$responseCode, data=$data, exceptionName=$exceptionName)"
    }
}
