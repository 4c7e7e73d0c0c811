/*
 * Holds the user's preferences as one immutable, serializable value. Every field has a default, so
 * kotlinx.serialization can decode input with fields missing.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * By default, sizes contains every Size entry.
 */
@Serializable
data class Settings(
    val theme: ThemeMode = ThemeMode.System,
    val motion: MotionMode = MotionMode.System,
    val easyReadingFont: Boolean = false,
    val rotation: Rotation = Rotation.Gentle,
    val sizes: Set<Size> = Size.entries.toSet(),
    val showSizeLabels: Boolean = true,
    val language: Language = Language.System,
)
