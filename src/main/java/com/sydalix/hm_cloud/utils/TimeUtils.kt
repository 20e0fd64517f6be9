package com.sydalix.hm_cloud.utils

import java.text.ParseException
import java.text.SimpleDateFormat

/** Parses server dates and keeps the offset between this device's clock and the server's. */
object TimeUtils {
    /** Device time minus server time, in ms. */
    @Volatile
    private var interval: Long = 0L

    /** The time in ms, or -1 when the text does not fit the format. */
    fun string2Millis(time: String, format: SimpleDateFormat): Long = try {
        format.parse(time)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }

    fun setTimeInterval(interval: Long) {
        this.interval = interval
    }

    fun getTimeInterval(): Long = interval
}
