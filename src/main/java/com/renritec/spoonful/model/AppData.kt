package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

/**
 * Root document holding the whole serializable app state.
 */
@Serializable
data class AppData(
    val schema: Int = 1,

    // Onboarding state.
    val onboarded: Boolean = false,
    val languageChosen: Boolean = false,

    // Whether the user has seen the intro.
    val introSeen: Boolean = false,

    val groups: List<Group> = emptyList(),
    val interests: List<Interest> = emptyList(),
    val activities: List<Activity> = emptyList(),
    val log: List<LogEntry> = emptyList(),
    val checkIns: List<CheckIn> = emptyList(),

    /**
     * The current pending selection, or null when there is none.
     */
    val pending: PendingPick? = null,

    val settings: Settings = Settings(),
)
