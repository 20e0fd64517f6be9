/*
 * Immutable record of one game: identifiers, cover and logo images, input and keyboard settings,
 * VIP status and playtime durations in seconds. Only videoUrl can be reassigned after
 * construction.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so any new field must have
 * a parcelable type.
 */
@Parcelize
data class GameBean(
    val atID: String,
    val coverImage: String,
    val businessGameId: String = "",
    val gameID: String,
    val gameType: Int,
    val inputMethods: List<String>?,
    val keyboard: String?,
    val keywords: String?,
    val logo: String,
    val name: String,
    val status: Long,
    val tags: List<String>?,
    val xbox: String?,
    val content: String?,
    val modifierStatus: Int?,
    val modifierData: String?,
    var videoUrl: String?,
    val vipExpiredTime: Long = 0,
    val isVip: Boolean = false,
    val remainingDurationSeconds: Int = 0,
    val peakTimeSeconds: Int = 0,
    val freeDurationSeconds: Int = 0,
    val durationPriority: Int = 1,
    val supportOperation: Int = 3,
    val isFirstPlay: Boolean = false,
    val appType: Int? = null,
    val preferMediumResolution: Boolean? = null,
) : Parcelable
