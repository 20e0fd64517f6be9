/*
 * Holds six app-side token strings, and formGson builds one from an untyped map.
 */
package com.sydalix.hm_cloud.model

/**
 * App端tokenParams
 */
data class TokenParam(
    val packageName: String,
    val userId: String,
    val userToken: String,
    val mBid: String,
    val channelID: String,
    val accessKey: String
){
    override fun toString(): String {
        // Writes all six fields with their names and values, userToken and accessKey included.
        return "TokenParam(packageName='$packageName', userId='$userId', userToken='$userToken', mBid='$mBid', channelID='$channelID', accessKey='$accessKey')"
    }

    companion object{
        fun formGson(map: Map<*, *>): TokenParam {
            fun getString(map:Map<*,*>,key:String): String {
                // A missing key, a null value or a non-String value becomes an empty string, so
                // {"userId": 42} yields userId "".
                return map[key] as? String ?:""
            }
            return TokenParam(
                getString(map,"packageName"),
                getString(map,"userId"),
                getString(map,"userToken"),
                getString(map,"mBid"),
                getString(map,"channelID"),
                getString(map,"accessKey"),
            )
        }
    }
}
