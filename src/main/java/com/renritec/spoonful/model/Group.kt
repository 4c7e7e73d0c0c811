package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * A named shelf for interests in the library; groups are listed by order.
 */
@Serializable
data class Group(
    val id: String,
    val name: String,
    val order: Int = 0,
)
