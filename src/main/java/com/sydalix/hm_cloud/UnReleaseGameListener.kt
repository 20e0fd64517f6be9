/*
 * Answers a Flutter query about cloud games that are still running. A success replies with isSucc
 * 1 and a data list holding at most the first channel's cid, package name and app channel, with an
 * empty game name. A failure replies with isSucc 0.
 */
package com.sydalix.hm_cloud

import com.blankj.utilcode.util.LogUtils
import com.privilin.hmcp.beans.CheckCloudServiceResult
import com.privilin.hmcp.listeners.OnGameIsAliveListener
import com.sydalix.hm_cloud.GameManager.gson
import io.flutter.plugin.common.MethodChannel

/**
 * 查询当前是否有未释放的游戏结果监听器
 */
class UnReleaseGameListener(private val callback: MethodChannel.Result?): OnGameIsAliveListener {

    override fun success(channelInfos: MutableList<CheckCloudServiceResult.ChannelInfo>?) {
        LogUtils.d("checkPlayingGame:${channelInfos}")
        val data = mutableMapOf<String, Any>()
        data["isSucc"] = 1
        if (!channelInfos.isNullOrEmpty()) {
            val channelInfo = channelInfos[0]
            LogUtils.d("checkPlayingGame->cid:${channelInfo.cid}, pkgName:${channelInfo.pkgName}, appChannel:${channelInfo.appChannel}")
            data["data"] = arrayOf(mapOf("cid" to channelInfo.cid,
                "pkgName" to channelInfo.pkgName,
                "appChannel" to channelInfo.appChannel,
                "gameName" to ""))
            // The gson round trip turns the array and maps into a plain Map and List tree. Gson
            // parses numbers as doubles, so isSucc arrives as 1.0 here but as 1 in the empty
            // branch.
            callback?.success(gson.fromJson(gson.toJson(data), Map::class.java))
        } else {
            data["data"] = emptyList<Any>()
            callback?.success(data)
        }
    }

    override fun fail(msg: String?) {
        LogUtils.d("checkPlayingGameFail->Msg:$msg")
        callback?.success(mapOf("isSucc" to 0))
    }

}
