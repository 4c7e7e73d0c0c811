package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * A single logged spoon-event. Immutable.
 */
@Serializable
data class LogEntry(
    val id: String,
    val activityId: String,
    val interestId: String,
    val atMillis: Long,          // event time in milliseconds
    val spoonsBefore: Int,       // spoon count at event time
    val outcome: Outcome,
    val spoonsAfter: Int? = null, // optional; omitted when not recorded
)
