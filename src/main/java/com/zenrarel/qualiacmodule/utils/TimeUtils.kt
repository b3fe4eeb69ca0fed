/*
 * Converts hours and minutes to decimal hours in quarter steps, converts them back, and prints
 * "HH:MM".
 */
package com.zenrarel.qualiacmodule.utils

import kotlin.math.truncate

internal object TimeUtils {
    fun getNumericDurationFromHourAndMinute(hours: Int, minutes: Int): Float {
        // Minutes are floored to quarters by integer division, so 2h40 gives 2.5.
        return (hours + (minutes / 15) * 0.25).toFloat()
    }

    fun getNumberOfHoursFromNumericHour(numericHour: Float): Int {
        return numericHour.toInt()
    }

    fun getNumberOfMinutesFromNumericHour(numericHour: Float): Int {
        val hours = truncate(numericHour).toInt()
        // The fraction times 60 is truncated, so 2.5 gives 30.
        return ((numericHour - hours) * 100 * 0.6).toInt()
    }

    fun printDurationFromHourAndMinutes(hours: Int, minutes: Int): String {
        return (if (hours < 10) "0$hours" else "$hours") + ":" + if (minutes < 10) "0$minutes" else "$minutes"
    }
}
