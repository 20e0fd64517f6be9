/*
 * Handles the SDK init result for a waiting play request. On success it marks GameManager as
 * initialised and starts play with the credentials captured at construction; on failure it only
 * clears the flag.
 */
package com.sydalix.hm_cloud

import com.privilin.hmcp.listeners.OnInitCallBackListener

class HmcpInitCallback(
    private val cid: String,
    private val pinCode: String,
    private val accessKeyId: String,
    private val userId: String,
    private val userToken: String
) : OnInitCallBackListener {
    override fun success() {
        GameManager.also {
            it.initState = true
            it.controlPlay(cid, pinCode, accessKeyId, userId, userToken)
        }
    }

    override fun fail(errorInfo: String?) {
        // Failure starts no play and sends nothing to Flutter.
        GameManager.initState = false
    }
}
