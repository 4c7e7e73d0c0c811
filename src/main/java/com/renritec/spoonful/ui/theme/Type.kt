package com.renritec.spoonful.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Typography tokens. Each role maps to a [TextStyle].
 */
@Immutable
data class Type(
    val hero: TextStyle,
    val title: TextStyle,
    val heading: TextStyle,
    val cardTitle: TextStyle,
    val body: TextStyle,
    val bodyStrong: TextStyle,
    val small: TextStyle,
    val button: TextStyle,
    val eyebrow: TextStyle,
    val mono: TextStyle,
    val bigNumber: TextStyle,
)
