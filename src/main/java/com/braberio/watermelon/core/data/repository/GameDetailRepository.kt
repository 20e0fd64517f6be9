/*
 * Exposes game detail queries as flows that each emit one fixed value: an empty list, a null game,
 * an empty name or a default LogoutRemoteBean. None of the onError callbacks is called, and reset
 * does nothing.
 */
package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.core.model.dispatch.LogoutRemoteBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GameDetailRepository {
    fun fetchList(id: Int, onError: (String?) -> Unit): Flow<List<Any?>> = flowOf(emptyList())
    fun fetchListByGameId(gameId: String, onError: (String?) -> Unit): Flow<List<Any?>> = flowOf(emptyList())
    fun fetchGame(id: Int): Flow<Game?> = flowOf(null)
    fun fetchName(id: Int, onError: (String?) -> Unit): Flow<String> = flowOf("")
    fun fetchLogoutStatus(onError: (Int) -> Unit): Flow<LogoutRemoteBean> = flowOf(LogoutRemoteBean())
    fun reset() {}
}
