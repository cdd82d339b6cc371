package com.sdk.util

import java.util.Calendar

/**
 * Dates of the certificate checks.
 */
object DateUtils {
    /**
     * [calendar] moved to the last day of [month] of [year] (two digits, 20YY), at its end: a certificate
     * expiring that month is valid through it (EMV Book 2, 5.3).
     */
    @JvmStatic
    fun withMonthAndYear(calendar: Calendar, month: Int, year: Int): Calendar = calendar.apply {
        set(2000 + year, month - 1, 1, 23, 59, 59)
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    }
}
