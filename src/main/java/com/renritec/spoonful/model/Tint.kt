/*
 * Serializable enum of six tints, each encoded by its constant name.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
enum class Tint { Violet, Lavender, Pink, Deep, Mist, White }
