package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/** In-app language mode: follow the device locale, or force English / Spanish / German. */
@Serializable
enum class Language { System, En, Es, De }
