/*
 * Server error thrown as a Throwable; Gson reads its message from either message or msg.
 */
package com.sydalix.hm_cloud.http.bean

import com.google.gson.annotations.SerializedName

data class AppHttpException(@SerializedName("code") val errorCode: Int?,
                            @SerializedName("message", alternate = ["msg"]) var errorMessage: String?
) : Throwable()
