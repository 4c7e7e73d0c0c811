package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * One recorded check-in: when it happened and how many spoons were declared.
 */
@Serializable
data class CheckIn(
    val atMillis: Long,
    val spoons: Int,
)
