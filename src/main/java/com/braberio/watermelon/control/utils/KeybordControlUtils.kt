/*
 * Stores a per-game keyboard-hidden flag in one JSON object under a single MMKV key. Every read
 * parses the whole object, and every write rewrites it.
 */
package com.braberio.watermelon.control.utils

import com.tencent.mmkv.MMKV
import org.json.JSONObject

object KeybordControlUtils {

    val kv = MMKV.defaultMMKV()
    const val STATE_MAP_KEY = "keyboard_state_map"  // 存储所有游戏的状态
    const val HIDE_KEY = "keyboard_hide"
    
    /**
     * 加载所有游戏的键盘状态映射
     * @return Map<gameId, isHidden>，即每个游戏，是否隐藏键盘
     */
    fun loadStateMap(): Map<String, Boolean> {
        // A missing key falls back to an empty object; a stored string that is not valid JSON
        // makes JSONObject throw, and the exception propagates to every caller.
        val jsonString = kv.decodeString(STATE_MAP_KEY, "{}")
        val jsonObject = JSONObject(jsonString)
        return mutableMapOf<String, Boolean>().apply {
            // optBoolean turns any value that is not a boolean into false.
            jsonObject.keys().forEach { gameId ->
                this[gameId] = jsonObject.optBoolean(gameId, false)
            }
        }
    }
    
    /**
     * 判断是否已保存该游戏的键盘状态
     * @param gameId 游戏ID
     * @return 是否存在状态
     */
    fun containsGame(gameId: String): Boolean {
        return loadStateMap().containsKey(gameId)
    }
    
    /**
     * 获取指定游戏的键盘显示状态
     * @param gameId 游戏ID
     * @return 键盘是否隐藏，未保存时为 true
     */
    fun isKeyboardHidden(gameId: String): Boolean {
        // A game with no entry reports hidden, so containsGame is needed to tell a stored true
        // from a missing entry.
        return loadStateMap()[gameId] ?: true
    }
    
    /**
     * 设置指定游戏的键盘状态
     * @param gameId 游戏ID
     * @param isHidden 是否隐藏键盘，true表示隐藏，false表示显示
     */
    fun setKeyboardHidden(gameId: String, isHidden: Boolean) {
        // Read-modify-write: the other games' entries are kept, and this game's entry is added or
        // replaced.
        val stateMap = loadStateMap().toMutableMap()
        stateMap[gameId] = isHidden
        
        val jsonObject = JSONObject(stateMap)
        kv.encode(STATE_MAP_KEY, jsonObject.toString())
    }
}
