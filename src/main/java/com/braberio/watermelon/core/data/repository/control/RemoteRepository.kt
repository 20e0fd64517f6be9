/*
 * Offers keyboard, category, config, version and user lookups, plus keyboard saves, as flows that
 * each emit one fixed value: empty lists, false, "0", an empty JSONObject or a default
 * UseDetailData. The onError callback in fetchUserInfo is never called.
 */
package com.braberio.watermelon.core.data.repository.control

import com.braberio.watermelon.core.model.config.UseDetailData
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject

class RemoteRepository {
    fun fetchFlag(): Flow<Boolean> = flowOf(false)

    fun fetchKeyboards(status: Int): Flow<List<KeyboardInfo>> = flowOf(emptyList())
    fun fetchKeyboardsByCategory(categoryId: String): Flow<List<KeyboardInfo>> = flowOf(emptyList())
    fun fetchCategories(): Flow<List<KeyboardCategory>> = flowOf(emptyList())
    fun fetchAllCategories(): Flow<List<KeyboardCategory>> = flowOf(emptyList())
    fun fetchVersion(): Flow<String> = flowOf("0")
    fun fetchConfig(): Flow<JSONObject> = flowOf(JSONObject())
    fun fetchUseDetail(): Flow<UseDetailData> = flowOf(UseDetailData())
    /**
     * UserInfo here is the same-package type with duration and expires, not the manage UserInfo;
     * it emits a duration of 0 and an expires of 0.
     */
    fun fetchUserInfo(token: String, onError: (String?) -> Unit): Flow<UserInfo> = flowOf(UserInfo(0, 0L))
    fun saveKeyboard(id: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean> = flowOf(false)
    fun saveKeyboardToCategory(categoryId: String, keyboardConfig: String, keyboardName: String): Flow<Boolean> = flowOf(false)
}
