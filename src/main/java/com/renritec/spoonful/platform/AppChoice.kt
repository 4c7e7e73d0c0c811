package com.renritec.spoonful.platform

/** An installed-application choice. */
data class AppChoice(val label: String, val target: String)
