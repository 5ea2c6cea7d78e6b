/*
 * Each read builds a fresh Calendar, so the values follow the clock and time zone at that moment.
 * Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
 */
package com.`milavia`.bailibaili.main.home.v

import java.util.Calendar

/**
 * The current year and month (1..12) from the device clock.
 */
object DateUtils {
    val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH) + 1
}
