/*
 * Holds one activity's settings as a serializable value and derives its total time from its active
 * and setup minutes.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from encoded input, and decoding then uses those defaults.
 */
@Serializable
data class Activity(
    val id: String,
    val interestId: String,
    val title: String,
    val spoons: Int,
    val size: Size = Size.Short,
    val minutes: Int? = null,
    val setupMinutes: Int? = null,
    val notes: String = "",
    val tip: String = "",
    val launch: Launch? = null,
    val interruptible: Boolean = false,
    val messy: Boolean = false,
    val noisy: Boolean = false,
    val neverShow: Boolean = false,
    val notTodayDay: Long? = null,
) {
    /**
     * Setup counts only when minutes is set: 20 minutes plus 5 setup gives 25, 20 with no setup
     * gives 20, and null minutes gives null even when setup is known.
     */
    val totalMinutes: Int?
        get() = if (minutes != null) minutes + (setupMinutes ?: 0) else null
}
