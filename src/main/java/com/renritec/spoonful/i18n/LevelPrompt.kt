package com.renritec.spoonful.i18n

/** Prompts shown in the wizard's starter builders, one per level. */
data class LevelPrompt(val label: String, val placeholder: String)
