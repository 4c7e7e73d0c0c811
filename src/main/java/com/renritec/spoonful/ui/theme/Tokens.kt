package com.renritec.spoonful.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Semantic color tokens for one palette (dark OR light).
 */
@Immutable
data class Tokens(
    val dark: Boolean,

    // Surfaces
    val bg: Color,
    val bgRaise: Color,
    val card: Color,
    val cardHover: Color,

    // Hairlines / rules
    val line: Color,
    val lineStrong: Color,

    // Ink
    val text: Color,
    val muted: Color,
    val faint: Color,

    // Accent (violet ramp)
    val violet: Color,         // primary accent
    val violetHover: Color,
    val violetStrong: Color,
    val violetInk: Color,
    val violetDeep: Color,
    val glow: Color,           // ring/glow color

    // Extras
    val pink: Color,
    val green: Color,
    val amber: Color,
    val lavender: Color,
)
