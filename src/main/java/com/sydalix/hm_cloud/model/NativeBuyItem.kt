/*
 * Models a purchasable item and decides whether it can be bought now. isCanBuy treats buyStartDate
 * and buyEndDate as a daily clock window, so only the time of day in each timestamp counts, not
 * the date.
 */
package com.sydalix.hm_cloud.model

import java.util.Calendar

data class NativeBuyItem(
    val id: String,
    val title: String,
    val price: String,
    val dataType: Int,
    val remark: String = "",
    val replenishment: String = "",
    val playCardType: Int = 0,
    val buyStartDate: Long = 0,
    val buyEndDate: Long = 0,
    val minutesPrice: String = "",
    val hoursPrice: String = "",
    val isLessThanHour: Boolean = false
) {
    /**
     * 判断时间段售卖功能，是否在允许购买时间内
     */
    fun isCanBuy(timeMillis: Long = System.currentTimeMillis()): Boolean {
        // Items with playCardType 3 skip the window check and can always be bought.
        if (playCardType == 3) {
            return true
        }
        // 当 开始和结束时间有一方为 0 时，可以视为不限制购买时间
        if (buyStartDate <= 0 || buyEndDate <= 0) {
            return true
        }
        // Calendar.getInstance uses the device's default time zone, so all three times are read as
        // local clock times.
        val currentCalendar = Calendar.getInstance().apply { setTimeInMillis(timeMillis) }
        val startCalendar = Calendar.getInstance().apply { setTimeInMillis(buyStartDate) }
        val endCalendar = Calendar.getInstance().apply { setTimeInMillis(buyEndDate) }

        // Each time becomes seconds since local midnight, e.g. 22:30:15 gives 22*3600 + 30*60 + 15
        // = 81015.
        val currentTimeInSeconds =
            currentCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + currentCalendar.get(Calendar.MINUTE) * 60 + currentCalendar.get(Calendar.SECOND)
        val startTimeInSeconds =
            startCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + startCalendar.get(Calendar.MINUTE) * 60 + startCalendar.get(Calendar.SECOND)
        // Both window ends are inclusive. For 22:00-05:00, start is 79200 and end is 18000, so
        // 03:00 (10800) is allowed because it is not above the end.
        val endTimeInSeconds =
            endCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + endCalendar.get(Calendar.MINUTE) * 60 + endCalendar.get(Calendar.SECOND)

        // 当开始时间小于结束时间，判断当前时间是否在开始时间和结束时间之间
        if (startTimeInSeconds <= endTimeInSeconds) return currentTimeInSeconds in startTimeInSeconds..endTimeInSeconds
        // 否则判断是否在其他范围内 eg: 22:00-05:00
        return !(currentTimeInSeconds < startTimeInSeconds && currentTimeInSeconds > endTimeInSeconds)
    }
}
