/*
 * Gives the keyboard selection screen its layout lists and categories from RemoteRepository,
 * returning each repository flow unchanged so the caller decides where and when to collect it.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.RemoteRepository
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class KeyboardSelectViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : ViewModel() {
    /**
     * Layouts can be looked up by a numeric type or by a category id string, and both lookups
     * produce a list of KeyboardInfo.
     */
    fun getKeyboardsByType(type: Int): Flow<List<KeyboardInfo>> {
        return remoteRepository.fetchKeyboards(type)
    }

    fun getKeyboardsByCategory(categoryId: String): Flow<List<KeyboardInfo>> {
        return remoteRepository.fetchKeyboardsByCategory(categoryId)
    }

    fun getKeyboardCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.fetchAllCategories()
    }
}
