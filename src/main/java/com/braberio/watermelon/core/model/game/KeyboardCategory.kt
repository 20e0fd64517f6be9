/*
 * Named group of keyboard layouts; every field has a default, so no-argument construction works.
 */
package com.braberio.watermelon.core.model.game

data class KeyboardCategory(
    val id: String = "",
    val name: String = "",
    val list: List<KeyboardInfo> = emptyList()
)
