/*
 * Lets the save-keyboard screen check a remote flag, list categories, and upload a named keyboard
 * layout either into a chosen category or under a numeric type. Each method returns the repository
 * flow unchanged, and the caller collects the Boolean result.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.control.RemoteRepository
import com.braberio.watermelon.core.model.game.KeyboardCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SaveKeyboardConfigViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : ViewModel() {
    fun fetchFlag(): Flow<Boolean> {
        return remoteRepository.fetchFlag()
    }

    fun getKeyboardCategories(): Flow<List<KeyboardCategory>> {
        return remoteRepository.fetchAllCategories()
    }

    /**
     * The arguments go in the order category id, config text, then name, the same order the
     * repository expects; swapping the two strings would still compile.
     */
    fun saveKeyboardToCategory(
        categoryId: String,
        keyboardConfig: String,
        keyboardName: String
    ): Flow<Boolean> {
        return remoteRepository.saveKeyboardToCategory(categoryId, keyboardConfig, keyboardName)
    }

    fun saveKeyboard(type: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean> {
        return remoteRepository.saveKeyboard(type, keyboardConfig, keyboardName)
    }
}
