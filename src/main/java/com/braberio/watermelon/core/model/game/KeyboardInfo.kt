/*
 * One keyboard layout with its hotkey name; every field defaults to an empty string.
 */
package com.braberio.watermelon.core.model.game

data class KeyboardInfo(
    val id: String = "",
    val name: String = "",
    val hotkeyName: String = "",
    val keyboard: String = ""
)
