package com.renritec.spoonful.i18n

/**
 * Text for one intro card; link and steps are optional, so a card can be just eyebrow, title and
 * body.
 */
data class IntroCard(
    val eyebrow: String,
    val title: String,
    val body: String,
    /** Optional link shown with the card. */
    val link: String? = null,
    /** Optional numbered steps shown as a list under the body. */
    val steps: List<String> = emptyList(),
)
