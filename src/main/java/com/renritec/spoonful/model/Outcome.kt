package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * How an activity turned out.
 */
@Serializable
enum class Outcome { Done, Partial, Skipped }
