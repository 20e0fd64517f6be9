package com.braberio.watermelon.control.data.event

/**
 * In-game requests that the control screen passes to the stream fragment.
 */
enum class GameSettingEvent {
    EVENT_HIDE_GAME_PAD,
    EVENT_SHOW_GAME_PAD,
    EVENT_SHOW_INPUT_FULL_KEYBOARD,
}
