/*
 * Serializable enum of three sizes; Settings.sizes starts with all of them.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
enum class Size { Micro, Short, Session }
