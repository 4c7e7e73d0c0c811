package com.renritec.spoonful

import com.renritec.spoonful.logic.DrawRequest

/**
 * One day's drawn cards and which are face-up.
 */
data class Hand(
    val request: DrawRequest,
    val cards: List<String>,
    val faceUp: Set<String> = emptySet(),
    val selected: String? = null,
    val resting: Boolean = false,
)
