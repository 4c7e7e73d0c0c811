package com.renritec.spoonful.data

import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/** Clock helpers, with dates expressed as epoch-days in the system time zone. */
object Time {
    /**
     * Wall-clock epoch milliseconds; can jump if the device clock changes, so avoid using it for
     * measuring durations.
     */
    fun now(): Long = Clock.System.now().toEpochMilliseconds()

    /** Today's date as days since 1970-01-01. */
    fun today(): Long = Clock.System.todayIn(TimeZone.currentSystemDefault()).toEpochDays()
}
