/*
 * Serializable theme choice; a new Settings uses System.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
enum class ThemeMode { System, Dark, Light }
