/*
 * Serializable value holding an activity id, a millisecond time and a spoon count.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
data class PendingPick(
    val activityId: String,
    val atMillis: Long,
    val spoons: Int,
)
