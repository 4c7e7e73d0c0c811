/*
 * Serializable record of a launch: its kind, a target string and an optional label.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
data class Launch(
    val kind: LaunchKind,
    val target: String,
    val label: String = "",
)
