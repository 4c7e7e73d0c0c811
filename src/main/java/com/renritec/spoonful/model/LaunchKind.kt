/*
 * Serializable enum of the two launch kinds; kotlinx.serialization writes each constant by name,
 * so renaming one breaks stored data.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
enum class LaunchKind { Link, App }
