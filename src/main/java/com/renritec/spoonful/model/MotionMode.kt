package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/** Motion preference. */
@Serializable
enum class MotionMode { System, Full, Reduced }
