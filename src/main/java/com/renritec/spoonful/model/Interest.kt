package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * Defaults let stored records missing newer fields still deserialize; isPausedOn treats
 * pausedUntilDay as exclusive, so pausedUntilDay=10 means paused on day 9, active on day 10.
 */
@Serializable
data class Interest(
    val id: String,
    val name: String,
    val groupId: String? = null,
    val icon: String = "star",
    val tint: Tint = Tint.Violet,
    val favourite: Boolean = false,
    val paused: Boolean = false,
    /** When set (a whole-day number), the pause only holds until this day. */
    val pausedUntilDay: Long? = null,
    val order: Int = 0,
) {
    /** Effective paused state for [today]: a toggled pause holds until its optional end day. */
    fun isPausedOn(today: Long): Boolean =
        paused && (pausedUntilDay == null || today < pausedUntilDay)
}
